/*
 * Stores and reads location records in the running_status table through Room. The constructor
 * builds two reusable statements against the given database: an upsert that binds all nineteen
 * columns of a RunningStatusLocationData, and a delete with a time_stamp cutoff. saveAll and
 * deleteOlder run those statements inside a transaction. getLocations builds a one-off query and
 * copies each row into a new object. deleteOlder removes rows strictly below a cutoff and
 * getLocations returns rows at or above it, so the same cutoff splits the table into what is
 * pruned and what is read.
 */
package app.celltower;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import in.braneren.trainmanandroidapp.sqlite.runningStatus.RunningStatusLocationData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RunningStatusDaoImpl implements  RunningStatusLocationDao {
    // Database that every statement and transaction in this class runs against; it is fixed at
    // construction.
    public final RoomDatabase __db;

    // Built once in the constructor; it keeps the INSERT text from createQuery and fills it for
    // each entity through bind.
    public final EntityInsertionAdapter<RunningStatusLocationData> insertionAdapter;

    // One compiled DELETE reused across calls; deleteOlder acquires it before binding and releases
    // it afterwards so it is not handed out while still in use.
    public final SharedSQLiteStatement deleteStatement;



    public RunningStatusDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<RunningStatusLocationData>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides on the table's primary key or a unique
                // constraint overwrite the stored row instead of failing the insert. The column
                // order here fixes the placeholder positions that bind fills.
                return "INSERT OR REPLACE INTO `running_status` (`time_stamp`,`latitude`,`longitude`,`ct_lat`,`ct_lng`,`location_provider`,`mcc`,`mnc`,`train_number`,`station`,`journeydate`,`cell_id`,`lac`,`journey_date`,`timestamp`,`user_id`,`accuracy`,`request_type`,`strength`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 19 in the column order of createQuery; changing either side
            // alone shifts later values into the wrong columns. Nullable strings take an explicit
            // bindNull because bindString does not accept null.
            @Override
            public void bind(SupportSQLiteStatement stmt, RunningStatusLocationData value) {
                // The long field timeStamp goes to column time_stamp, which deleteOlder and
                // getLocations filter on; the String field time_stamp goes to column timestamp at
                // position 15.
                stmt.bindLong(1, value.timeStamp);
                stmt.bindDouble(2, value.lat);
                stmt.bindDouble(3, value.lng);
                stmt.bindDouble(4, value.ct_lat);
                stmt.bindDouble(5, value.ct_lng);
                if (value.provider == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.provider);
                }
                if (value.mcc == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.mcc);
                }
                if (value.mnc == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.mnc);
                }
                if (value.train_number == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.train_number);
                }
                if (value.stationCode == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.stationCode);
                }
                // journeyDate is a long stored in journeydate, separate from the String
                // journey_date at position 14.
                stmt.bindLong(11, value.journeyDate);
                stmt.bindLong(12, value.cell_id);
                stmt.bindLong(13, value.lac);
                if (value.journey_date == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.journey_date);
                }
                if (value.time_stamp == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.time_stamp);
                }
                // device_id is stored under the column user_id.
                if (value.device_id == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.device_id);
                }
                stmt.bindDouble(17, value.accuracy);
                if (value.request_type == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.request_type);
                }
                stmt.bindLong(19, value.strength);
            }
        };
        // The single placeholder is the cutoff; rows whose time_stamp equals it are kept.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM running_status WHERE `time_stamp` < ?";
            }
        };
    }

    @Override
    public void saveAll(final RunningStatusLocationData... locations) {
        // Guards against blocking access from a context tied to a Room suspending transaction,
        // since this method opens its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities go in one transaction. If any insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back, so no row is written.
            insertionAdapter.insert(locations);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteOlder(final long timeStamp) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens; the release in finally returns it
        // for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        // Example: with rows stamped 100, 200 and 300, deleteOlder(200) removes only the row at
        // 100.
        _stmt.bindLong(_argIndex, timeStamp);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public RunningStatusLocationData[] getLocations(long time_stamp) {
        // Uses the same cutoff as deleteOlder, inverted: with rows stamped 100, 200 and 300,
        // getLocations(200) returns the rows at 300 and then 200, newest first.
        final String _sql = "Select * from running_status WHERE `time_stamp` >= ? ORDER BY time_stamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time_stamp);
        __db.assertNotSuspendingTransaction();
        // Passing false for maybeCopy keeps the database cursor as is rather than copying it into
        // memory; the cursor and the pooled query are both freed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop. getColumnIndexOrThrow
            // throws if any of the nineteen columns is absent, so a schema mismatch fails before
            // any row is read.
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfCtLat = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_lat");
            final int _cursorIndexOfCtLng = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_lng");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "location_provider");
            final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
            final int _cursorIndexOfMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
            final int _cursorIndexOfTrainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "train_number");
            final int _cursorIndexOfStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "station");
            final int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journeydate");
            final int _cursorIndexOfCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_id");
            final int _cursorIndexOfLac = CursorUtil.getColumnIndexOrThrow(_cursor, "lac");
            // journey_date and timestamp are separate String columns beside journeydate and
            // time_stamp, which is why their index names end in 2.
            final int _cursorIndexOfJourneyDate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_date");
            final int _cursorIndexOfTimeStamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
            final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
            // The array is sized from the row count up front and _index fills it in cursor order;
            // a query with no rows gives an empty array, not null.
            final RunningStatusLocationData[] _result = new RunningStatusLocationData[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final RunningStatusLocationData _item;
                _item = new RunningStatusLocationData();
                _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item.lat = _cursor.getDouble(_cursorIndexOfLat);
                _item.lng = _cursor.getDouble(_cursorIndexOfLng);
                _item.ct_lat = _cursor.getDouble(_cursorIndexOfCtLat);
                _item.ct_lng = _cursor.getDouble(_cursorIndexOfCtLng);
                // String columns are checked with isNull first so that a SQL NULL becomes a Java
                // null; primitive columns are read directly.
                if (_cursor.isNull(_cursorIndexOfProvider)) {
                    _item.provider = null;
                } else {
                    _item.provider = _cursor.getString(_cursorIndexOfProvider);
                }
                if (_cursor.isNull(_cursorIndexOfMcc)) {
                    _item.mcc = null;
                } else {
                    _item.mcc = _cursor.getString(_cursorIndexOfMcc);
                }
                if (_cursor.isNull(_cursorIndexOfMnc)) {
                    _item.mnc = null;
                } else {
                    _item.mnc = _cursor.getString(_cursorIndexOfMnc);
                }
                if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
                    _item.train_number = null;
                } else {
                    _item.train_number = _cursor.getString(_cursorIndexOfTrainNumber);
                }
                if (_cursor.isNull(_cursorIndexOfStationCode)) {
                    _item.stationCode = null;
                } else {
                    _item.stationCode = _cursor.getString(_cursorIndexOfStationCode);
                }
                _item.journeyDate = _cursor.getLong(_cursorIndexOfJourneyDate);
                _item.cell_id = _cursor.getInt(_cursorIndexOfCellId);
                _item.lac = _cursor.getInt(_cursorIndexOfLac);
                if (_cursor.isNull(_cursorIndexOfJourneyDate2)) {
                    _item.journey_date = null;
                } else {
                    _item.journey_date = _cursor.getString(_cursorIndexOfJourneyDate2);
                }
                if (_cursor.isNull(_cursorIndexOfTimeStamp2)) {
                    _item.time_stamp = null;
                } else {
                    _item.time_stamp = _cursor.getString(_cursorIndexOfTimeStamp2);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.device_id = null;
                } else {
                    _item.device_id = _cursor.getString(_cursorIndexOfDeviceId);
                }
                _item.accuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
                if (_cursor.isNull(_cursorIndexOfRequestType)) {
                    _item.request_type = null;
                } else {
                    _item.request_type = _cursor.getString(_cursorIndexOfRequestType);
                }
                _item.strength = _cursor.getInt(_cursorIndexOfStrength);
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            // Runs on both normal return and exceptions; release returns the query object to
            // Room's pool, so it must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every mapped field is bound and read as a long, double, float, int or String,
    // all of which SQLite stores directly.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
