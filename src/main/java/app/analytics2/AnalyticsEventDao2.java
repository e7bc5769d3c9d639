/*
 * Every write binds an entity's fields to a fixed column order by position, and every read finds
 * columns by name. Inserts go through the replacing adapters inside a transaction and return the
 * id SQLite settled on. Reads pull whole tables, rebuild each event through its constructor and
 * then set its id from the row. The save methods delete by that id, with one transaction per list,
 * so the id read back is what links a read to a later delete. fail_reason and hit_order pass
 * through the shared converter in both directions, so its write and read methods must agree.
 */
package app.analytics2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.braneren.trainmanandroidapp.analytics.EventsTypeConverter;
import in.braneren.trainmanandroidapp.analytics.model.PnrEvent;
import in.braneren.trainmanandroidapp.analytics.model.IxlaBexEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fare.ApiJsonResponse;

/**
 * This is the Room DAO for the PnrEvent and IxlaBexEvent tables. There is one prepared-statement
 * adapter per insert, update and delete form, all bound to the same database. Room adapters reuse
 * one compiled statement per adapter.
 */
public final class AnalyticsEventDao2 implements AnalyticsEventDao {
    /**
     * Set first in the constructor. Every adapter built after it is created with this same
     * database, and every method below opens its transactions and queries on it.
     */
    public final RoomDatabase database;

    /**
     * One converter instance is shared by every adapter and both queries. It turns fail_reason and
     * hit_order into JSON text and back.
     */
    public final EventsTypeConverter typeConverter = new EventsTypeConverter();

    /**
     * The nineteen-column OR REPLACE insert that insertPnrEvent uses. A nonzero id that already
     * exists overwrites that row, and id 0 gets a new one.
     */
    public final EntityInsertionAdapter<PnrEvent> pnrInsertOrReplace;

    /**
     * Same columns and values as pnrInsertOrReplace, but OR IGNORE keeps the stored row when the
     * id is taken. The new values are dropped, not merged.
     */
    public final EntityInsertionAdapter<PnrEvent> pnrInsertOrIgnore;

    /**
     * The twenty-five-column OR REPLACE insert behind insertIxlaBexEvent. Its id handling matches
     * the PnrEvent adapter.
     */
    public final EntityInsertionAdapter<IxlaBexEvent> seatInsertOrReplace;

    /**
     * OR IGNORE form of seatInsertOrReplace: when the id already exists, the stored row stays and
     * the new values are discarded.
     */
    public final EntityInsertionAdapter<IxlaBexEvent> seatInsertOrIgnore;

    /**
     * Deletes one PnrEvent row per entity, matched by id. savePnrEvents runs it over a whole list.
     */
    public final EntityDeletionOrUpdateAdapter<PnrEvent> pnrDelete;

    /**
     * The IxlaBexEvent counterpart of pnrDelete, run over a whole list by saveIxlaBexEvents.
     */
    public final EntityDeletionOrUpdateAdapter<IxlaBexEvent> seatDelete;

    /**
     * Binds twenty placeholders: the nineteen SET values in insert column order, then the id again
     * for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<PnrEvent> pnrUpdate;

    /**
     * Binds twenty-six placeholders: twenty-five SET values, then the id again for the WHERE
     * clause.
     */
    public final EntityDeletionOrUpdateAdapter<IxlaBexEvent> seatUpdate;

    /**
     * Every adapter is built here against the one database and captures this instance, so its bind
     * method reads typeConverter when it binds. As a field initializer, typeConverter is already
     * set before this constructor body runs.
     */
    public AnalyticsEventDao2(RoomDatabase database) {
        this.database = database;
        // This replacing insert adapter is the one used by insertPnrEvent. The statement is
        // compiled once and reused for each insert.
        this.pnrInsertOrReplace = new EntityInsertionAdapter<PnrEvent>(database) {
            @Override
            public String createQuery() {
                // The id is bound last and wrapped in nullif, so an event whose id is 0 is stored
                // with a NULL id and SQLite assigns it a fresh rowid. Any other id is written as
                // given, and under OR REPLACE it overwrites the row that already holds that id.
                // The nineteen columns listed here must stay in the same order as the bind indices
                // in bind() below.
                return "INSERT OR REPLACE INTO `PnrEvent` (`pnr`,`user_id`,`service`,`overall_success`,`time`,`fail_reason`,`hit_order`,`backup_source_type`,`irctc_api`,`backup_source`,`tm_server_side`,`indian_rail_scrapping`,`request_timestamp`,`platform`,`version`,`os_version`,`device_id`,`network_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PnrEvent entity) {
                // Nullable fields are bound to NULL explicitly because Android's bindString does
                // not accept a null value. Each index must match the position of its column in the
                // insert statement.
                if (entity.getPnr() == null) {
                    // Index 1 takes pnr. A null pnr is stored as NULL and read back as null by
                    // getPnrEvents.
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getPnr());
                }
                if (entity.getUser_id() == null) {
                    stmt.bindNull(2);
                } else {
                    // user_id is a nullable Integer widened to a 64-bit value here. The read
                    // methods bring it back with getInt, so a stored 42 returns as 42.
                    stmt.bindLong(2, entity.getUser_id());
                }
                if (entity.getService() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getService());
                }
                // Primitive fields can never be null, so they are bound directly. These columns
                // therefore never receive NULL from these adapters.
                stmt.bindLong(4, entity.getOverall_success());
                // time is a long bound at full width, so a value such as 3000000000, which is past
                // the int range, is stored unchanged.
                stmt.bindLong(5, entity.getTime());
                // fail_reason is stored as JSON text produced by typeConverter. If the converter
                // returns null, the column is stored as NULL.
                final String _tmp = typeConverter.toJsonString(entity.getFail_reason());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // The hit_order list is stored as a single JSON text value. On read it is rebuilt
                // with toStringList, so both converter methods must agree on the format.
                final String _tmp_1 = typeConverter.toJsonFromList(entity.getHit_order());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // backup_source_type sits at 8, between the two converter columns and the four int
                // fields, which matches its place in the column list.
                if (entity.getBackup_source_type() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getBackup_source_type());
                }
                // Indices 9 to 12 hold four int fields, and os_version at 16 is a fifth. All five
                // are written as plain integers and read back with getInt.
                stmt.bindLong(9, entity.getIrctc_api());
                stmt.bindLong(10, entity.getBackup_source());
                stmt.bindLong(11, entity.getTm_server_side());
                stmt.bindLong(12, entity.getIndian_rail_scrapping());
                // Indices 13 to 15 and 17 to 18 are nullable text fields. os_version at 16 is the
                // only primitive among them.
                if (entity.getRequest_timestamp() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getRequest_timestamp());
                }
                if (entity.getPlatform() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getPlatform());
                }
                if (entity.getVersion() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getVersion());
                }
                stmt.bindLong(16, entity.getOs_version());
                if (entity.getDevice_id() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getDevice_id());
                }
                if (entity.getNetwork_type() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getNetwork_type());
                }
                // The id is bound at the nullif(?, 0) placeholder, so an id of 0 is stored as NULL
                // and replaced by a SQLite-assigned rowid.
                stmt.bindLong(19, entity.getId());
            }
        };
        // Built like the replacing PnrEvent adapter but with OR IGNORE. If the same nonzero id is
        // inserted twice, the row keeps the first event's values.
        this.pnrInsertOrIgnore = new EntityInsertionAdapter<PnrEvent>(database) {
            @Override
            public String createQuery() {
                // Same column list and nullif rule as the replacing adapter above. The difference
                // is conflict handling: when a row with the same id already exists, it is kept and
                // this insert writes nothing.
                return "INSERT OR IGNORE INTO `PnrEvent` (`pnr`,`user_id`,`service`,`overall_success`,`time`,`fail_reason`,`hit_order`,`backup_source_type`,`irctc_api`,`backup_source`,`tm_server_side`,`indian_rail_scrapping`,`request_timestamp`,`platform`,`version`,`os_version`,`device_id`,`network_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PnrEvent entity) {
                // Binds exactly as the replacing adapter does. The two bind bodies must change
                // together, or one event would be stored differently depending on which adapter
                // wrote it.
                if (entity.getPnr() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getPnr());
                }
                if (entity.getUser_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, entity.getUser_id());
                }
                if (entity.getService() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getService());
                }
                stmt.bindLong(4, entity.getOverall_success());
                stmt.bindLong(5, entity.getTime());
                // fail_reason at 6 and hit_order at 7 go through the converter before binding, as
                // in every PnrEvent adapter, so the read methods can decode rows written by any of
                // them.
                final String _tmp = typeConverter.toJsonString(entity.getFail_reason());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1 = typeConverter.toJsonFromList(entity.getHit_order());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                if (entity.getBackup_source_type() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getBackup_source_type());
                }
                stmt.bindLong(9, entity.getIrctc_api());
                stmt.bindLong(10, entity.getBackup_source());
                stmt.bindLong(11, entity.getTm_server_side());
                stmt.bindLong(12, entity.getIndian_rail_scrapping());
                if (entity.getRequest_timestamp() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getRequest_timestamp());
                }
                if (entity.getPlatform() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getPlatform());
                }
                if (entity.getVersion() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getVersion());
                }
                stmt.bindLong(16, entity.getOs_version());
                if (entity.getDevice_id() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getDevice_id());
                }
                if (entity.getNetwork_type() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getNetwork_type());
                }
                // Same nullif placeholder as the replacing adapter: an id of 0 becomes a new
                // rowid. A nonzero id that already exists makes this insert a no-op.
                stmt.bindLong(19, entity.getId());
            }
        };
        // This replacing insert adapter is the one used by insertIxlaBexEvent.
        this.seatInsertOrReplace = new EntityInsertionAdapter<IxlaBexEvent>(database) {
            @Override
            public String createQuery() {
                // Backticks are needed because from and to are SQL keywords. The id is the
                // twenty-fifth placeholder and goes through nullif: 0 means SQLite assigns a new
                // rowid, and any other value replaces the existing row with that id. The bind
                // indices below follow this column order exactly.
                return "INSERT OR REPLACE INTO `IxlaBexEvent` (`from`,`to`,`date`,`travel_class`,`quota`,`user_id`,`service`,`t_code`,`irctc_scrapping`,`indian_rail_scrapping`,`irctc_n_call`,`time`,`overall_success`,`fail_reason`,`hit_order`,`request_timestamp`,`platform`,`version`,`os_version`,`device_id`,`network_type`,`scrapping_time`,`is_requested_by_user`,`scrappingStartTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IxlaBexEvent entity) {
                // Indices 1 to 8 cover the nullable leading fields, from through t_code. Each is
                // bound as NULL when absent, so a read gives back null for it.
                if (entity.getFrom() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getFrom());
                }
                if (entity.getTo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTo());
                }
                if (entity.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getDate());
                }
                if (entity.getTravel_class() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getTravel_class());
                }
                if (entity.getQuota() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getQuota());
                }
                // user_id sits at 6 in this table, after five leading text fields, but it is bound
                // the same way as in PnrEvent.
                if (entity.getUser_id() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getUser_id());
                }
                if (entity.getService() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getService());
                }
                if (entity.getT_code() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getT_code());
                }
                // Indices 9 to 13 are the primitive fields: three ints, the long time and
                // overall_success. They are bound as plain integers with no null branch.
                stmt.bindLong(9, entity.getIrctc_scrapping());
                stmt.bindLong(10, entity.getIndian_rail_scrapping());
                stmt.bindLong(11, entity.getIrctc_n_call());
                stmt.bindLong(12, entity.getTime());
                stmt.bindLong(13, entity.getOverall_success());
                // The converter output lands at 14 and 15 here, not at 6 and 7 as in PnrEvent,
                // because this table lists thirteen columns before fail_reason.
                final String _tmp = typeConverter.toJsonString(entity.getFail_reason());
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
                final String _tmp_1 = typeConverter.toJsonFromList(entity.getHit_order());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                // Indices 16 to 18 and 20 to 21 are nullable text, bound as NULL or as their
                // value. os_version sits at 19 between them.
                if (entity.getRequest_timestamp() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getRequest_timestamp());
                }
                if (entity.getPlatform() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getPlatform());
                }
                if (entity.getVersion() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getVersion());
                }
                stmt.bindLong(19, entity.getOs_version());
                if (entity.getDevice_id() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getDevice_id());
                }
                if (entity.getNetwork_type() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getNetwork_type());
                }
                // scrapping_time is a nullable Long. A value such as 1500 is bound as 1500, and an
                // absent one is stored as NULL.
                if (entity.getScrapping_time() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, entity.getScrapping_time());
                }
                // The Boolean is stored as 1, 0 or NULL. A null flag stays NULL rather than being
                // folded into false, so reading it back can tell "not set" apart from false.
                final Integer _tmp_2 = entity.is_requested_by_user() == null ? null : (entity.is_requested_by_user() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_2);
                }
                // scrappingStartTime is bound as text at 24, just before the id. On read it is
                // restored by a setter, because the constructor does not take it.
                if (entity.getScrappingStartTime() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, entity.getScrappingStartTime());
                }
                // The twenty-fifth placeholder is nullif(?, 0), so an id of 0 becomes a new rowid.
                // A nonzero id replaces the row that has it.
                stmt.bindLong(25, entity.getId());
            }
        };
        // The OR IGNORE IxlaBexEvent adapter, built with the same database and converter as the
        // replacing one.
        this.seatInsertOrIgnore = new EntityInsertionAdapter<IxlaBexEvent>(database) {
            @Override
            public String createQuery() {
                // Same columns and nullif rule as the replacing IxlaBexEvent adapter. On an id
                // conflict the existing row is kept and nothing is written.
                return "INSERT OR IGNORE INTO `IxlaBexEvent` (`from`,`to`,`date`,`travel_class`,`quota`,`user_id`,`service`,`t_code`,`irctc_scrapping`,`indian_rail_scrapping`,`irctc_n_call`,`time`,`overall_success`,`fail_reason`,`hit_order`,`request_timestamp`,`platform`,`version`,`os_version`,`device_id`,`network_type`,`scrapping_time`,`is_requested_by_user`,`scrappingStartTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IxlaBexEvent entity) {
                // Same twenty-five bindings at the same indices as the replacing IxlaBexEvent
                // adapter. A column change has to be made in both bind bodies and in both SQL
                // strings.
                if (entity.getFrom() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getFrom());
                }
                if (entity.getTo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTo());
                }
                if (entity.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getDate());
                }
                if (entity.getTravel_class() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getTravel_class());
                }
                if (entity.getQuota() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getQuota());
                }
                if (entity.getUser_id() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getUser_id());
                }
                if (entity.getService() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getService());
                }
                if (entity.getT_code() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getT_code());
                }
                stmt.bindLong(9, entity.getIrctc_scrapping());
                stmt.bindLong(10, entity.getIndian_rail_scrapping());
                stmt.bindLong(11, entity.getIrctc_n_call());
                stmt.bindLong(12, entity.getTime());
                stmt.bindLong(13, entity.getOverall_success());
                final String _tmp = typeConverter.toJsonString(entity.getFail_reason());
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
                final String _tmp_1 = typeConverter.toJsonFromList(entity.getHit_order());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                if (entity.getRequest_timestamp() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getRequest_timestamp());
                }
                if (entity.getPlatform() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getPlatform());
                }
                if (entity.getVersion() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getVersion());
                }
                stmt.bindLong(19, entity.getOs_version());
                if (entity.getDevice_id() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getDevice_id());
                }
                if (entity.getNetwork_type() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getNetwork_type());
                }
                if (entity.getScrapping_time() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, entity.getScrapping_time());
                }
                // The flag is encoded as 1, 0 or NULL the same way in every IxlaBexEvent adapter,
                // so the read decodes any row the same way.
                final Integer _tmp_2 = entity.is_requested_by_user() == null ? null : (entity.is_requested_by_user() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_2);
                }
                if (entity.getScrappingStartTime() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, entity.getScrappingStartTime());
                }
                // Bound into nullif(?, 0). With OR IGNORE, id 0 still inserts a fresh row, while
                // an id that is already present writes nothing.
                stmt.bindLong(25, entity.getId());
            }
        };
        // This delete adapter is used by savePnrEvents, one execution per event in the list.
        this.pnrDelete = new EntityDeletionOrUpdateAdapter<PnrEvent>(database) {
            @Override
            public String createQuery() {
                // Only the id is matched; every other field of the event is ignored. An event with
                // id 0 matches no row inserted through these adapters, because nullif never lets 0
                // be stored as an id.
                return "DELETE FROM `PnrEvent` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PnrEvent entity) {
                // The single placeholder is the id. The rest of the entity is never read by this
                // adapter.
                stmt.bindLong(1, entity.getId());
            }
        };
        // This delete adapter is used by saveIxlaBexEvents, one execution per event in the list.
        this.seatDelete = new EntityDeletionOrUpdateAdapter<IxlaBexEvent>(database) {
            @Override
            public String createQuery() {
                // Deletes by id alone. An event carrying id 0 matches no row written by these
                // adapters, since 0 is turned into a SQLite-assigned id on insert.
                return "DELETE FROM `IxlaBexEvent` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IxlaBexEvent entity) {
                // getId is the only getter read here. An event whose other fields differ from the
                // stored row still deletes it, so an event with id 7 removes row 7 and nothing
                // else.
                stmt.bindLong(1, entity.getId());
            }
        };
        // This update adapter rewrites every column of the row that has the event's id.
        this.pnrUpdate = new EntityDeletionOrUpdateAdapter<PnrEvent>(database) {
            @Override
            public String createQuery() {
                // The SET clause writes id back to itself, and the WHERE clause finds the row by
                // that same value, so an update never changes a row's key. If no row has the id,
                // nothing changes and no error is raised. Under OR ABORT, a constraint failure
                // undoes only this statement's changes and throws.
                return "UPDATE OR ABORT `PnrEvent` SET `pnr` = ?,`user_id` = ?,`service` = ?,`overall_success` = ?,`time` = ?,`fail_reason` = ?,`hit_order` = ?,`backup_source_type` = ?,`irctc_api` = ?,`backup_source` = ?,`tm_server_side` = ?,`indian_rail_scrapping` = ?,`request_timestamp` = ?,`platform` = ?,`version` = ?,`os_version` = ?,`device_id` = ?,`network_type` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PnrEvent entity) {
                // Indices 1 to 18 follow the SET clause, which lists the columns in the same order
                // as the insert statements, so these bindings mirror the insert adapters.
                if (entity.getPnr() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getPnr());
                }
                if (entity.getUser_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, entity.getUser_id());
                }
                if (entity.getService() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getService());
                }
                stmt.bindLong(4, entity.getOverall_success());
                stmt.bindLong(5, entity.getTime());
                final String _tmp = typeConverter.toJsonString(entity.getFail_reason());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1 = typeConverter.toJsonFromList(entity.getHit_order());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                if (entity.getBackup_source_type() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getBackup_source_type());
                }
                // The four int fields at 9 to 12 are written even when unchanged, because the SET
                // clause always assigns every column.
                stmt.bindLong(9, entity.getIrctc_api());
                stmt.bindLong(10, entity.getBackup_source());
                stmt.bindLong(11, entity.getTm_server_side());
                stmt.bindLong(12, entity.getIndian_rail_scrapping());
                if (entity.getRequest_timestamp() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getRequest_timestamp());
                }
                if (entity.getPlatform() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getPlatform());
                }
                if (entity.getVersion() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getVersion());
                }
                // os_version at 16 and the text fields at 17 and 18 complete the SET values before
                // the two id bindings.
                stmt.bindLong(16, entity.getOs_version());
                if (entity.getDevice_id() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getDevice_id());
                }
                if (entity.getNetwork_type() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getNetwork_type());
                }
                stmt.bindLong(19, entity.getId());
                // Index 19 feeds SET id and index 20 feeds WHERE id. Both come from the same
                // getId() call, which keeps the row on its own key. If two different values were
                // bound, the update would move the matched row to another id.
                stmt.bindLong(20, entity.getId());
            }
        };
        // This update adapter rewrites all twenty-five columns of the row that has the event's id.
        this.seatUpdate = new EntityDeletionOrUpdateAdapter<IxlaBexEvent>(database) {
            @Override
            public String createQuery() {
                // Same rule as the PnrEvent update: id is set to itself and also used in the WHERE
                // clause, giving twenty-six placeholders for twenty-five columns. A row that
                // doesn't exist is left alone, and a constraint failure aborts only this
                // statement.
                return "UPDATE OR ABORT `IxlaBexEvent` SET `from` = ?,`to` = ?,`date` = ?,`travel_class` = ?,`quota` = ?,`user_id` = ?,`service` = ?,`t_code` = ?,`irctc_scrapping` = ?,`indian_rail_scrapping` = ?,`irctc_n_call` = ?,`time` = ?,`overall_success` = ?,`fail_reason` = ?,`hit_order` = ?,`request_timestamp` = ?,`platform` = ?,`version` = ?,`os_version` = ?,`device_id` = ?,`network_type` = ?,`scrapping_time` = ?,`is_requested_by_user` = ?,`scrappingStartTime` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IxlaBexEvent entity) {
                // Indices 1 to 24 repeat the insert bindings in the same order. Only the trailing
                // pair, 25 and 26 for the id, differs from the insert adapters.
                if (entity.getFrom() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getFrom());
                }
                if (entity.getTo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTo());
                }
                if (entity.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getDate());
                }
                if (entity.getTravel_class() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getTravel_class());
                }
                if (entity.getQuota() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getQuota());
                }
                // user_id at 6 is written as NULL when the event has none, so an update can clear
                // a stored user id.
                if (entity.getUser_id() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getUser_id());
                }
                if (entity.getService() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getService());
                }
                if (entity.getT_code() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getT_code());
                }
                stmt.bindLong(9, entity.getIrctc_scrapping());
                stmt.bindLong(10, entity.getIndian_rail_scrapping());
                stmt.bindLong(11, entity.getIrctc_n_call());
                stmt.bindLong(12, entity.getTime());
                stmt.bindLong(13, entity.getOverall_success());
                // Both converter columns are rewritten on every update. When the converter returns
                // null, the stored JSON becomes NULL.
                final String _tmp = typeConverter.toJsonString(entity.getFail_reason());
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
                final String _tmp_1 = typeConverter.toJsonFromList(entity.getHit_order());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                if (entity.getRequest_timestamp() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getRequest_timestamp());
                }
                if (entity.getPlatform() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getPlatform());
                }
                if (entity.getVersion() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getVersion());
                }
                // os_version at 19 is always written as an integer. This update has no way to
                // leave a column as it was.
                stmt.bindLong(19, entity.getOs_version());
                if (entity.getDevice_id() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getDevice_id());
                }
                if (entity.getNetwork_type() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getNetwork_type());
                }
                // A null scrapping_time writes NULL over whatever was stored, since every column
                // is reassigned.
                if (entity.getScrapping_time() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, entity.getScrapping_time());
                }
                // Same Boolean encoding as the inserts: true becomes 1, false becomes 0, and null
                // becomes NULL.
                final Integer _tmp_2 = entity.is_requested_by_user() == null ? null : (entity.is_requested_by_user() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_2);
                }
                if (entity.getScrappingStartTime() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, entity.getScrappingStartTime());
                }
                stmt.bindLong(25, entity.getId());
                // Index 25 feeds SET id and index 26 feeds WHERE id, both from one getId() value,
                // so the row keeps its key.
                stmt.bindLong(26, entity.getId());
            }
        };
    }

    /**
     * No type converters have to be supplied to the database builder. The EventsTypeConverter used
     * here is created directly in its own field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Long insertPnrEvent(PnrEvent pnr2) {
        // This Room check fails fast when the blocking call is made from a coroutine context
        // inherited from a suspending transaction but off that transaction's thread. It runs
        // before the transaction is opened.
        database.assertNotSuspendingTransaction();
        // Each call opens its own transaction, so inserting ten events one at a time commits ten
        // times.
        database.beginTransaction();
        try {
            // With OR REPLACE, the returned rowid is the newly assigned one when the event's id
            // was 0, or the event's own id when it was nonzero. The long result is boxed to match
            // the interface.
            final long _result = pnrInsertOrReplace.insertAndReturnId(pnr2);
            // This must come after the insert and before endTransaction. Without it,
            // endTransaction rolls the insert back. If insertAndReturnId throws, this line is
            // skipped and the finally block rolls back.
            database.setTransactionSuccessful();
            // For example, an event with id 0 inserted into a table that has never held a row
            // returns 1. A later event with id 1 replaces that row and also returns 1.
            return _result;
        } finally {
            // This runs even when the insert throws. Because the transaction was not marked
            // successful in that case, it is rolled back and the connection is never left inside
            // an open transaction.
            database.endTransaction();
        }
    }

    @Override
    public Long insertIxlaBexEvent(IxlaBexEvent sae) {
        // Runs before beginTransaction, so a call from the wrong coroutine context throws without
        // leaving a transaction open.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same id rule as insertPnrEvent: 0 returns a freshly assigned rowid, and any other id
            // returns that id after its row is replaced.
            final long _result = seatInsertOrReplace.insertAndReturnId(sae);
            // Reached only if the insert returned, so endTransaction commits exactly when an id
            // was obtained.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits the insert when it was marked successful and rolls it back otherwise. Either
            // way, no transaction is left open.
            database.endTransaction();
        }
    }

    // Removes the given events from the PnrEvent table.
    @Override
    public void savePnrEvents(List<PnrEvent> pnrEventList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each element runs the delete statement once inside this single transaction, so
            // either all the matching rows go or, if any delete throws, none do. An empty list
            // deletes nothing. An event whose id matches no row is passed over without error.
            pnrDelete.handleMultiple(pnrEventList);
            // Reached only after every element of the list has run its delete, so the commit
            // covers the whole list.
            database.setTransactionSuccessful();
        } finally {
            // For example, if the third of five deletes throws, this rolls back and the two rows
            // already deleted are back in the table.
            database.endTransaction();
        }
    }

    // Removes the given events from the IxlaBexEvent table.
    @Override
    public void saveIxlaBexEvents(List<IxlaBexEvent> eventList) {
        // Same check as savePnrEvents, made once per call rather than once per event.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same all-or-nothing rule as savePnrEvents: one transaction covers every delete. An
            // empty list is a no-op, and ids with no row are skipped silently.
            seatDelete.handleMultiple(eventList);
            // Marks the batch for commit, so a list of 20 events is committed as one unit.
            database.setTransactionSuccessful();
        } finally {
            // Ends the single transaction opened above. It commits the marked batch, or undoes
            // every delete in it if the batch was never marked.
            database.endTransaction();
        }
    }

    @Override
    public List<IxlaBexEvent> getIxlaBexEvents() {
        // There is no WHERE, ORDER BY or LIMIT, so each call returns the whole table, however many
        // rows it has, in whatever order SQLite yields them.
        final String _sql = "SELECT * FROM IxlaBexEvent";
        // The query takes zero bind arguments. The statement comes from Room's shared pool and
        // must be released, which the finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the query runs, so a blocking read from a suspending transaction's
        // context throws before any cursor is opened.
        database.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the query runs to completion once it starts.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are located by name, so their order in the table does not matter. A renamed
            // or missing column throws here before any row is read.
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTravelClass = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_class");
            final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
            final int _cursorIndexOfTCode = CursorUtil.getColumnIndexOrThrow(_cursor, "t_code");
            final int _cursorIndexOfIrctcScrapping = CursorUtil.getColumnIndexOrThrow(_cursor, "irctc_scrapping");
            final int _cursorIndexOfIndianRailScrapping = CursorUtil.getColumnIndexOrThrow(_cursor, "indian_rail_scrapping");
            final int _cursorIndexOfIrctcNCall = CursorUtil.getColumnIndexOrThrow(_cursor, "irctc_n_call");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfOverallSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_success");
            final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_reason");
            final int _cursorIndexOfHitOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hit_order");
            final int _cursorIndexOfRequestTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "request_timestamp");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "network_type");
            final int _cursorIndexOfScrappingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scrapping_time");
            final int _cursorIndexOfIsRequestedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_requested_by_user");
            final int _cursorIndexOfScrappingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scrappingStartTime");
            // Looked up along with the others even though id is applied through a setter, so a
            // missing id column also fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is presized to the row count. An empty table returns an empty list, never
            // null.
            final List<IxlaBexEvent> _result = new ArrayList<IxlaBexEvent>(_cursor.getCount());
            // moveToNext starts before the first row and returns false once past the last. The
            // body therefore runs once per row, and not at all for an empty table.
            while(_cursor.moveToNext()) {
                final IxlaBexEvent _item;
                final String _tmpFrom;
                // Every text column follows this shape: NULL becomes null, and any other value is
                // read with getString.
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                } else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                final String _tmpTo;
                if (_cursor.isNull(_cursorIndexOfTo)) {
                    _tmpTo = null;
                } else {
                    _tmpTo = _cursor.getString(_cursorIndexOfTo);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpTravel_class;
                if (_cursor.isNull(_cursorIndexOfTravelClass)) {
                    _tmpTravel_class = null;
                } else {
                    _tmpTravel_class = _cursor.getString(_cursorIndexOfTravelClass);
                }
                final String _tmpQuota;
                if (_cursor.isNull(_cursorIndexOfQuota)) {
                    _tmpQuota = null;
                } else {
                    _tmpQuota = _cursor.getString(_cursorIndexOfQuota);
                }
                final Integer _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    // user_id is nullable, so NULL is kept as null instead of becoming 0.
                    _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
                }
                final String _tmpService;
                if (_cursor.isNull(_cursorIndexOfService)) {
                    _tmpService = null;
                } else {
                    _tmpService = _cursor.getString(_cursorIndexOfService);
                }
                final String _tmpT_code;
                if (_cursor.isNull(_cursorIndexOfTCode)) {
                    _tmpT_code = null;
                } else {
                    _tmpT_code = _cursor.getString(_cursorIndexOfTCode);
                }
                // Non-null int columns are read without a null check. A NULL stored in one would
                // come back from the cursor as 0.
                final int _tmpIrctc_scrapping;
                _tmpIrctc_scrapping = _cursor.getInt(_cursorIndexOfIrctcScrapping);
                final int _tmpIndian_rail_scrapping;
                _tmpIndian_rail_scrapping = _cursor.getInt(_cursorIndexOfIndianRailScrapping);
                final int _tmpIrctc_n_call;
                _tmpIrctc_n_call = _cursor.getInt(_cursorIndexOfIrctcNCall);
                final long _tmpTime;
                // time is read with getLong, so values above 2147483647 come back intact, matching
                // the bindLong that wrote them.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final int _tmpOverall_success;
                _tmpOverall_success = _cursor.getInt(_cursorIndexOfOverallSuccess);
                // fail_reason is read as raw text, or null when the column is NULL, and handed to
                // toJsonObject to rebuild the object.
                final ApiJsonResponse _tmpFail_reason;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfFailReason)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfFailReason);
                }
                _tmpFail_reason = typeConverter.toJsonObject(_tmp_4);
                final List<String> _tmpHit_order;
                // hit_order is read as JSON text, or null, and converted back into a list by
                // toStringList.
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfHitOrder)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfHitOrder);
                }
                // Whatever toStringList returns for this text, including for null, becomes the
                // event's hit_order.
                _tmpHit_order = typeConverter.toStringList(_tmp_5);
                final String _tmpRequest_timestamp;
                if (_cursor.isNull(_cursorIndexOfRequestTimestamp)) {
                    _tmpRequest_timestamp = null;
                } else {
                    _tmpRequest_timestamp = _cursor.getString(_cursorIndexOfRequestTimestamp);
                }
                final String _tmpPlatform;
                if (_cursor.isNull(_cursorIndexOfPlatform)) {
                    _tmpPlatform = null;
                } else {
                    _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                // os_version was written with bindLong from an int and is read back with getInt.
                final int _tmpOs_version;
                _tmpOs_version = _cursor.getInt(_cursorIndexOfOsVersion);
                final String _tmpDevice_id;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDevice_id = null;
                } else {
                    _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final String _tmpNetwork_type;
                if (_cursor.isNull(_cursorIndexOfNetworkType)) {
                    _tmpNetwork_type = null;
                } else {
                    _tmpNetwork_type = _cursor.getString(_cursorIndexOfNetworkType);
                }
                final Long _tmpScrapping_time;
                // scrapping_time is nullable, so NULL stays null rather than reading as 0.
                if (_cursor.isNull(_cursorIndexOfScrappingTime)) {
                    _tmpScrapping_time = null;
                } else {
                    // getLong keeps the full 64-bit value that bindLong wrote at index 22.
                    _tmpScrapping_time = _cursor.getLong(_cursorIndexOfScrappingTime);
                }
                final Boolean _tmpIs_requested_by_user;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsRequestedByUser)) {
                    _tmp_6 = null;
                } else {
                    // Read as an Integer first, so the NULL check above can keep three outcomes
                    // before the conversion to Boolean.
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsRequestedByUser);
                }
                // Any nonzero stored value reads back as true: a stored 2 gives true, a stored 0
                // gives false, and NULL stays null.
                _tmpIs_requested_by_user = _tmp_6 == null ? null : _tmp_6 != 0;
                // The constructor takes neither scrappingStartTime nor id, so both are set through
                // setters after the object is built. A column added to the table must be handled
                // in one of these two places, or it is silently dropped on read.
                _item = new IxlaBexEvent(_tmpFrom,_tmpTo,_tmpDate,_tmpTravel_class,_tmpQuota,_tmpUser_id,_tmpService,_tmpT_code,_tmpIrctc_scrapping,_tmpIndian_rail_scrapping,_tmpIrctc_n_call,_tmpTime,_tmpOverall_success,_tmpFail_reason,_tmpHit_order,_tmpRequest_timestamp,_tmpPlatform,_tmpVersion,_tmpOs_version,_tmpDevice_id,_tmpNetwork_type,_tmpScrapping_time,_tmpIs_requested_by_user);
                final String _tmpScrappingStartTime;
                if (_cursor.isNull(_cursorIndexOfScrappingStartTime)) {
                    _tmpScrappingStartTime = null;
                } else {
                    _tmpScrappingStartTime = _cursor.getString(_cursorIndexOfScrappingStartTime);
                }
                // Applied after construction because the constructor has no parameter for it. A
                // NULL column sets null.
                _item.setScrappingStartTime(_tmpScrappingStartTime);
                // The id must be filled in here for saveIxlaBexEvents to find and delete this row
                // later. An event left at 0 deletes nothing.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // Rows are appended in cursor order, so the list follows the order the SELECT
                // produced.
                _result.add(_item);
            }
            // Returned before the finally block runs. The events hold values that were already
            // read, so closing the cursor afterwards does not affect them.
            return _result;
        } finally {
            // The cursor is closed first, then the statement is returned to the pool. This happens
            // even if reading a row throws.
            _cursor.close();
            // Runs after close, so the statement goes back to Room's pool only once the cursor no
            // longer uses it.
            _statement.release();
        }
    }

    @Override
    public List<PnrEvent> getPnrEvents() {
        // The query takes no arguments and returns every stored PnrEvent row in whatever order
        // SQLite yields them.
        final String _sql = "SELECT * FROM PnrEvent";
        // Acquired with zero arguments because the SQL has no placeholders. The finally block
        // releases it exactly once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same check as the other read, made before the cursor is opened.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Name lookup throws if the table lacks one of these nineteen columns, before any row
            // is read.
            final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
            final int _cursorIndexOfOverallSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_success");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfFailReason = CursorUtil.getColumnIndexOrThrow(_cursor, "fail_reason");
            final int _cursorIndexOfHitOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hit_order");
            final int _cursorIndexOfBackupSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_source_type");
            final int _cursorIndexOfIrctcApi = CursorUtil.getColumnIndexOrThrow(_cursor, "irctc_api");
            final int _cursorIndexOfBackupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_source");
            final int _cursorIndexOfTmServerSide = CursorUtil.getColumnIndexOrThrow(_cursor, "tm_server_side");
            final int _cursorIndexOfIndianRailScrapping = CursorUtil.getColumnIndexOrThrow(_cursor, "indian_rail_scrapping");
            final int _cursorIndexOfRequestTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "request_timestamp");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "network_type");
            // Found like any other column. A table without id throws here before the list is
            // built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized from the cursor's row count. An empty table yields an empty list.
            final List<PnrEvent> _result = new ArrayList<PnrEvent>(_cursor.getCount());
            // One PnrEvent is built per row. An empty table skips the loop and returns the
            // presized empty list.
            while(_cursor.moveToNext()) {
                final PnrEvent _item;
                final String _tmpPnr;
                // Text columns use the same NULL-to-null pattern as in getIxlaBexEvents.
                if (_cursor.isNull(_cursorIndexOfPnr)) {
                    _tmpPnr = null;
                } else {
                    _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
                }
                final Integer _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    // A stored user_id such as 42 reads back as 42, while NULL stays null instead
                    // of becoming 0.
                    _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
                }
                final String _tmpService;
                if (_cursor.isNull(_cursorIndexOfService)) {
                    _tmpService = null;
                } else {
                    _tmpService = _cursor.getString(_cursorIndexOfService);
                }
                // Primitive columns are read without a null check, so a stored NULL would come
                // back as 0.
                final int _tmpOverall_success;
                _tmpOverall_success = _cursor.getInt(_cursorIndexOfOverallSuccess);
                final long _tmpTime;
                // time uses getLong, as in the IxlaBexEvent read, so large values are not cut down
                // to the int range.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final ApiJsonResponse _tmpFail_reason;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFailReason)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfFailReason);
                }
                // The JSON text, or null, is turned back into an ApiJsonResponse by the same
                // converter that wrote it.
                _tmpFail_reason = typeConverter.toJsonObject(_tmp_1);
                final List<String> _tmpHit_order;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHitOrder)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfHitOrder);
                }
                // The hit_order text is handed to toStringList, the reader paired with
                // toJsonFromList on write. NULL is passed in as null.
                _tmpHit_order = typeConverter.toStringList(_tmp_2);
                final String _tmpBackup_source_type;
                if (_cursor.isNull(_cursorIndexOfBackupSourceType)) {
                    _tmpBackup_source_type = null;
                } else {
                    _tmpBackup_source_type = _cursor.getString(_cursorIndexOfBackupSourceType);
                }
                final int _tmpIrctc_api;
                // irctc_api, backup_source, tm_server_side and indian_rail_scrapping are plain
                // ints. They are written with bindLong and read back here with getInt.
                _tmpIrctc_api = _cursor.getInt(_cursorIndexOfIrctcApi);
                final int _tmpBackup_source;
                _tmpBackup_source = _cursor.getInt(_cursorIndexOfBackupSource);
                final int _tmpTm_server_side;
                _tmpTm_server_side = _cursor.getInt(_cursorIndexOfTmServerSide);
                final int _tmpIndian_rail_scrapping;
                _tmpIndian_rail_scrapping = _cursor.getInt(_cursorIndexOfIndianRailScrapping);
                final String _tmpRequest_timestamp;
                if (_cursor.isNull(_cursorIndexOfRequestTimestamp)) {
                    _tmpRequest_timestamp = null;
                } else {
                    _tmpRequest_timestamp = _cursor.getString(_cursorIndexOfRequestTimestamp);
                }
                final String _tmpPlatform;
                if (_cursor.isNull(_cursorIndexOfPlatform)) {
                    _tmpPlatform = null;
                } else {
                    _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                final int _tmpOs_version;
                // os_version is read as an int, the same width it was bound from.
                _tmpOs_version = _cursor.getInt(_cursorIndexOfOsVersion);
                final String _tmpDevice_id;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDevice_id = null;
                } else {
                    _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final String _tmpNetwork_type;
                if (_cursor.isNull(_cursorIndexOfNetworkType)) {
                    _tmpNetwork_type = null;
                } else {
                    _tmpNetwork_type = _cursor.getString(_cursorIndexOfNetworkType);
                }
                // The constructor has no id parameter, so the id is set afterwards. Without that
                // step every returned event would carry id 0 and match no row in savePnrEvents.
                _item = new PnrEvent(_tmpPnr,_tmpUser_id,_tmpService,_tmpOverall_success,_tmpTime,_tmpFail_reason,_tmpHit_order,_tmpBackup_source_type,_tmpIrctc_api,_tmpBackup_source,_tmpTm_server_side,_tmpIndian_rail_scrapping,_tmpRequest_timestamp,_tmpPlatform,_tmpVersion,_tmpOs_version,_tmpDevice_id,_tmpNetwork_type);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // Added after its id is set, so each returned event already carries the key that
                // savePnrEvents matches on.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released, on both the normal and
            // the exceptional path.
            _cursor.close();
            _statement.release();
        }
    }
}
