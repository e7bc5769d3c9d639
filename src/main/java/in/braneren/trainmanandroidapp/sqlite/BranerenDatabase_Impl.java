/*
 * Defines and manages the app's SQLite database through Room: 21 tables at schema version 24. Each
 * table is named in five separate lists that must stay in step: tracked, created, dropped,
 * validated and cleared. RoomOpenHelper drives the lifecycle. For a new file it calls
 * createAllTables and then onCreate; on each open it checks the stored identity hash and calls
 * onOpen; for an older file it runs migrations and then onValidateSchema. getAutoMigrations and
 * getRequiredTypeConverters tell Room which migrations to register and which converters the DAOs
 * need. DAO accessors build each implementation once, locking on this object and caching it in a
 * volatile field.
 */
package in.braneren.trainmanandroidapp.sqlite;

import app.analytics2.AnalyticsEventDao;
import app.analytics2.AnalyticsEventDao2;
import app.analytics2.ClassMarker;
import app.analytics2.EmptyClassList;
import app.celltower.CellTowerDao;
import app.celltower.CellTowerDao2;
import app.celltower.RunningStatusDaoImpl;
import app.celltower.RunningStatusLocationDao;
import app.config.ConfigDao;
import app.config.ConfigDaoImpl;
import app.cyb.dao.CYBDao;
import app.cyb.dao.CybDaoImpl;
import app.cyb.dao.CybPassMapperDaoImpl;
import app.cyb.dao.FcsStaticDataDao;
import app.cyb.dao.FcsStaticDataDaoImpl;
import app.cyb.dao.RalvaZaTaStaticDao;
import app.cyb.dao.RalvaZaTaStaticDaoImpl;
import app.cyb.dao.PopularStationDao;
import app.cyb.dao.PopularStationDaoImpl;
import app.cyb.dao.PopularTrainDao;
import app.cyb.dao.PopularTrainDaoImpl;
import app.cyb.dao.ReminderDaoImpl;
import app.cyb.dao.SavedItemDao;
import app.cyb.dao.StationCityDao;
import app.cyb.dao.StationCityDaoImpl;
import app.cyb.dao.StationDao;
import app.cyb.dao.StationTrainDao;
import app.cyb.dao.TravellerDao;
import app.cyb.dao.TravellerListDaoImpl;
import app.cyb.dao.TravellerListView;
import app.journey.db.JourneyLogDao;
import app.journey.db.JourneyLogDaoImpl;
import app.db.migrations.CybTaModelMigration;
import app.db.migrations.CybTaRefundMigration;
import app.db.migrations.ConfigMigration;
import app.db.migrations.FcsStaticDataMigration;
import app.db.migrations.IrctcPassengersMigration;
import app.db.migrations.RalvaZaTaStaticDataMigration;
import app.db.migrations.RebuildIxlaBexPnrTablesMigration;
import app.db.migrations.IxlaBexEventScrappingMigration;
import app.db.migrations.IxlaBexEventTCodeMigration;
import app.db.migrations.IxlaBexPnrEventTablesMigration;
import app.db.migrations.StationCityMappingMigration;
import app.torvirix.data.TorvirixRouteDao;
import app.torvirix.data.TorvirixRouteDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of BranerenDatabase holding the schema definition, the open-helper wiring and the
 * DAO instances; the warning suppression covers every member below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BranerenDatabase_Impl extends BranerenDatabase {
  // Each DAO field starts null and is filled at most once by its accessor under the lock on this
  // database. volatile lets a thread that skips the lock see a fully built object stored by
  // another thread. This one is set by stationDao() to a StationTrainDao.
  public volatile StationDao stationDao;

  // Set by runningStatusLocationDao() to a RunningStatusDaoImpl bound to this database.
  public volatile RunningStatusLocationDao runningStatusLocationDao;

  // Set by cellTowerDao() to a CellTowerDao2.
  public volatile CellTowerDao cellTowerDao;

  // Set by journeyLogDao() to a JourneyLogDaoImpl.
  public volatile JourneyLogDao journeyLogDao;

  // Set by savedItemDao() to a ReminderDaoImpl, so the field type and the implementation name
  // differ.
  public volatile SavedItemDao savedItemDao;

  // Set by popularStationDao() to a PopularStationDaoImpl.
  public volatile PopularStationDao popularStationDao;

  // Set by popularTrainDao() to a PopularTrainDaoImpl.
  public volatile PopularTrainDao popularTrainDao;

  // Set by torvirixRouteDao() to a TorvirixRouteDaoImpl.
  public volatile TorvirixRouteDao torvirixRouteDao;

  // Set by configDao() to a ConfigDaoImpl.
  public volatile ConfigDao configDao;

  // Set by cybDao() to a CybDaoImpl.
  public volatile CYBDao cybDao;

  // Filled by passengerDao(), not by an accessor named after this field; it holds a
  // TravellerListDaoImpl.
  public volatile TravellerListView travellerListView;

  // Filled by cybMapperDao() with a CybPassMapperDaoImpl; again the accessor name does not follow
  // the field name.
  public volatile TravellerDao travellerDao;

  // Set by stationCityDao() to a StationCityDaoImpl.
  public volatile StationCityDao stationCityDao;

  // Set by fcsStaticDataDao() to a FcsStaticDataDaoImpl.
  public volatile FcsStaticDataDao fcsStaticDataDao;

  // Set by ralvaZaTaStaticDao() to a RalvaZaTaStaticDaoImpl.
  public volatile RalvaZaTaStaticDao ralvaZaTaStaticDao;

  // Set by analyticsEventDao() to an AnalyticsEventDao2.
  public volatile AnalyticsEventDao analyticsEventDao;

  // Builds the tracker that lets observers learn when rows in the listed tables change.
  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // Empty because the schema declares no FTS table, so no shadow table has to be mapped back to
    // a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view has to be expanded into the tables it
    // reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 21 names are the same tables, in the same order, as in createAllTables. Room looks up
    // observed table names in this list, so a table added to the schema but left out here cannot
    // be observed.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Train","Station","running_status","cell_tower","tm_events","tm_events_v2","ct_journey_log_table","reminder","unomerdata","PopularStation","PopularTrain","TorvirixRouteDetails","Config","cyb","irctcPassengers","cyb_pass_mapper","StationAndCityMapping","PnrEvent","IxlaBexEvent","FcsStaticDataBasicModel","RalvaZaTaStaticData");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(24) declares schema version 24. For a file stored at a lower version,
    // RoomOpenHelper runs the registered migrations and then onValidateSchema. When no migration
    // path exists and destructive fallback is allowed, it calls dropAllTables and then
    // createAllTables instead. The two strings after the delegate are the identity hashes checked
    // on every open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(24) {
      // Runs on a brand-new file before onCreate. Each statement uses IF NOT EXISTS, and no table
      // declares a foreign key, so the order of these statements does not affect the result.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // code is both NOT NULL and the single primary key, so a second Train row with the same
        // code violates the key unless the insert uses a conflict strategy; name may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Train` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
        // Non-unique index over (code, name), both ascending. onValidateSchema expects an index
        // with exactly this name, column list and uniqueness, so renaming it here alone makes
        // validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Train_code_name` ON `Train` (`code`, `name`)");
        // Station adds a NOT NULL position integer to the Train layout and carries its own
        // non-unique (code, name) index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Station` (`code` TEXT NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Station_code_name` ON `Station` (`code`, `name`)");
        // Keyed on time_stamp without AUTOINCREMENT, so the caller supplies the key: two rows both
        // stored with time_stamp 1000 collide. journeydate (INTEGER) and journey_date (TEXT) are
        // separate columns, as are time_stamp and timestamp. Changing one of a pair leaves the
        // other untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `running_status` (`time_stamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `ct_lat` REAL NOT NULL, `ct_lng` REAL NOT NULL, `location_provider` TEXT, `mcc` TEXT, `mnc` TEXT, `train_number` TEXT, `station` TEXT, `journeydate` INTEGER NOT NULL, `cell_id` INTEGER NOT NULL, `lac` INTEGER NOT NULL, `journey_date` TEXT, `timestamp` TEXT, `user_id` TEXT, `accuracy` REAL NOT NULL, `request_type` TEXT, `strength` INTEGER NOT NULL, PRIMARY KEY(`time_stamp`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a null id lets SQLite assign
        // the next one. AUTOINCREMENT also keeps the highest issued id in sqlite_sequence, so
        // deleted ids are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cell_tower` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mcc` TEXT, `mnc` TEXT, `lac` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `trainNo` TEXT, `stationCode` TEXT, `isFound` TEXT)");
        // tm_events keeps nine fixed fields per row; duration, timeStamp and androidVersion are
        // NOT NULL integers and the text fields may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tm_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `status` TEXT, `source` TEXT, `duration` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `deviceId` TEXT, `appVersion` TEXT, `androidVersion` INTEGER NOT NULL)");
        // tm_events_v2 holds one nullable payload text and a NOT NULL timeStamp besides the
        // auto-assigned id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tm_events_v2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payload` TEXT, `timeStamp` INTEGER NOT NULL)");
        // lac and cid are NOT NULL integers here; the train, date and network code columns may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ct_journey_log_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `train_number` TEXT, `journey_date` TEXT, `mcc` TEXT, `mnc` TEXT, `lac` INTEGER NOT NULL, `cid` INTEGER NOT NULL)");
        // Every reminder column is NOT NULL. An insert missing any of train_no, train_name,
        // station_name, booking_date or reminder_date fails with a constraint error; the key
        // reminder_id comes last and is auto-assigned.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`train_no` TEXT NOT NULL, `train_name` TEXT NOT NULL, `station_name` TEXT NOT NULL, `booking_date` TEXT NOT NULL, `reminder_date` TEXT NOT NULL, `ring` INTEGER NOT NULL, `reminder_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // All eight unomerdata columns are NOT NULL, including the flags isUploaded and
        // sync_status, which are stored as TEXT rather than INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unomerdata` (`reward` TEXT NOT NULL, `rewardCurrency` TEXT NOT NULL, `isRewardEnabledOnThisSurvey` TEXT NOT NULL, `responseCode` TEXT NOT NULL, `responseStatus` TEXT NOT NULL, `isUploaded` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `unomer_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // PopularStation has only NOT NULL columns with an auto-assigned id key, so rows with the
        // same code are allowed and told apart by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PopularStation` (`city_name` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // PopularTrain likewise has only NOT NULL columns and an auto-assigned id; code is not a
        // key, so the same code can appear on several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PopularTrain` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `origin_code` TEXT NOT NULL, `origin_city` TEXT NOT NULL, `dest_code` TEXT NOT NULL, `dest_city` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Composite key (fromStation, toStation, journeyDate). A row for A to B on one journeyDate
        // and another for A to B on a different date coexist, while a second A to B row for the
        // same date violates the key. fromCode, toCode and requestCode are not part of it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TorvirixRouteDetails` (`fromStation` TEXT NOT NULL, `toStation` TEXT NOT NULL, `fromCode` TEXT NOT NULL, `toCode` TEXT NOT NULL, `requestCode` INTEGER NOT NULL, `journeyDate` TEXT NOT NULL, PRIMARY KEY(`fromStation`, `toStation`, `journeyDate`))");
        // Every identifier in these statements is backquoted, which lets SQL keywords such as key
        // here, and from and to in IxlaBexEvent, serve as column names. value may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // cyb has 25 columns. Only bookingStatus, fromStnCode, toStnCode, journeyDateAsString,
        // fromStnName, toStnName and id are NOT NULL, so reads of nullable integers such as
        // timeStamp or noOfPassengers must tolerate null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cyb` (`irctcBookingWithPassengersObject` TEXT, `train` TEXT, `irctcBookingPendingSummary` TEXT, `bookingStatus` INTEGER NOT NULL, `timeStamp` INTEGER, `trainNumber` TEXT, `fromStnCode` TEXT NOT NULL, `toStnCode` TEXT NOT NULL, `dateOfJourneyWhenPage` INTEGER, `tmBookingId` TEXT, `wsUserLogin` TEXT, `trainName` TEXT, `journeyDateAsString` TEXT NOT NULL, `fromStnName` TEXT NOT NULL, `toStnName` TEXT NOT NULL, `classCode` TEXT, `quotaCode` TEXT, `originallySelectedFromStn` TEXT, `originallySelectedToStn` TEXT, `avlString` TEXT, `lastUpdatedAVlTime` INTEGER, `noOfPassengers` INTEGER, `taModel` TEXT, `taRefundModel` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed on id without AUTOINCREMENT, so each id comes from the inserted object and a
        // repeated id violates the key. passport_number and passportNumber are two separate
        // nullable columns, and opted_berth and hasOptedForBerth are also separate columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `irctcPassengers` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `age` INTEGER NOT NULL, `name` TEXT, `gender` TEXT, `berth_choice` TEXT, `food_choice` TEXT, `nationality` TEXT, `passport_number` TEXT, `opted_berth` INTEGER NOT NULL, `opted_ss_concession` INTEGER NOT NULL, `bedroll_choice` INTEGER NOT NULL, `hasOptedForBerth` INTEGER NOT NULL, `hasOptedForSeniorCitizenConcession` INTEGER NOT NULL, `hasOptedForBedroll` INTEGER NOT NULL, `passportNumber` TEXT, PRIMARY KEY(`id`))");
        // Link table keyed on the pair (cybModelInd, passengerId). A passenger can link to several
        // cyb rows and a cyb row to several passengers, but inserting (3, 7) twice violates the
        // key. No foreign key ties these columns to cyb or irctcPassengers, so deleting from
        // either leaves links in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cyb_pass_mapper` (`cybModelInd` INTEGER NOT NULL, `passengerId` INTEGER NOT NULL, PRIMARY KEY(`cybModelInd`, `passengerId`))");
        // Maps a station code to a nullable city; code is the key, so each station has at most one
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StationAndCityMapping` (`code` TEXT NOT NULL, `city` TEXT, PRIMARY KEY(`code`))");
        // Every PnrEvent column except user_id and fail_reason is NOT NULL; the auto-assigned key
        // id is listed last.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PnrEvent` (`pnr` TEXT NOT NULL, `user_id` INTEGER, `service` TEXT NOT NULL, `overall_success` INTEGER NOT NULL, `time` INTEGER NOT NULL, `fail_reason` TEXT, `hit_order` TEXT NOT NULL, `backup_source_type` TEXT NOT NULL, `irctc_api` INTEGER NOT NULL, `backup_source` INTEGER NOT NULL, `tm_server_side` INTEGER NOT NULL, `indian_rail_scrapping` INTEGER NOT NULL, `request_timestamp` TEXT NOT NULL, `platform` TEXT NOT NULL, `version` TEXT NOT NULL, `os_version` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `network_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // user_id, fail_reason, scrapping_time, is_requested_by_user and scrappingStartTime are
        // the only nullable columns. t_code is the only column in the schema with a DEFAULT, so an
        // insert that omits it still satisfies its NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IxlaBexEvent` (`from` TEXT NOT NULL, `to` TEXT NOT NULL, `date` TEXT NOT NULL, `travel_class` TEXT NOT NULL, `quota` TEXT NOT NULL, `user_id` INTEGER, `service` TEXT NOT NULL, `t_code` TEXT NOT NULL DEFAULT '', `irctc_scrapping` INTEGER NOT NULL, `indian_rail_scrapping` INTEGER NOT NULL, `irctc_n_call` INTEGER NOT NULL, `time` INTEGER NOT NULL, `overall_success` INTEGER NOT NULL, `fail_reason` TEXT, `hit_order` TEXT NOT NULL, `request_timestamp` TEXT NOT NULL, `platform` TEXT NOT NULL, `version` TEXT NOT NULL, `os_version` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `network_type` TEXT NOT NULL, `scrapping_time` INTEGER, `is_requested_by_user` INTEGER, `scrappingStartTime` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Apart from the auto-assigned id, every FcsStaticDataBasicModel column may be null,
        // including the fcsEnabled integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FcsStaticDataBasicModel` (`fcsEnabled` INTEGER, `fcsExtraInfoModule` TEXT, `fcsPageWiseStaticData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // RalvaZaTaStaticData holds two nullable text columns next to its auto-assigned id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RalvaZaTaStaticData` (`pageWiseData` TEXT, `additionalData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's bookkeeping table, whose single row holds the identity hash checked on open. It
        // is created with the user tables but is not among the tables tracked, dropped, validated
        // or cleared elsewhere in this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row and overwrites any earlier
        // hash. The string must equal the first hash passed to RoomOpenHelper after the delegate;
        // on open, a stored value matching neither of those two hashes stops the open with an
        // error.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eea1d5d165a0b7ec7bdd9213f67d5df9')");
      }

      // Used for a destructive migration. Every user table is dropped and RoomOpenHelper then
      // calls createAllTables to rebuild them empty, so all rows are lost. room_master_table is
      // not dropped, but createAllTables rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Train`");
        _db.execSQL("DROP TABLE IF EXISTS `Station`");
        _db.execSQL("DROP TABLE IF EXISTS `running_status`");
        _db.execSQL("DROP TABLE IF EXISTS `cell_tower`");
        _db.execSQL("DROP TABLE IF EXISTS `tm_events`");
        _db.execSQL("DROP TABLE IF EXISTS `tm_events_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `ct_journey_log_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder`");
        _db.execSQL("DROP TABLE IF EXISTS `unomerdata`");
        _db.execSQL("DROP TABLE IF EXISTS `PopularStation`");
        _db.execSQL("DROP TABLE IF EXISTS `PopularTrain`");
        _db.execSQL("DROP TABLE IF EXISTS `TorvirixRouteDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `Config`");
        _db.execSQL("DROP TABLE IF EXISTS `cyb`");
        _db.execSQL("DROP TABLE IF EXISTS `irctcPassengers`");
        _db.execSQL("DROP TABLE IF EXISTS `cyb_pass_mapper`");
        _db.execSQL("DROP TABLE IF EXISTS `StationAndCityMapping`");
        _db.execSQL("DROP TABLE IF EXISTS `PnrEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `IxlaBexEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `FcsStaticDataBasicModel`");
        _db.execSQL("DROP TABLE IF EXISTS `RalvaZaTaStaticData`");
        // mCallbacks is null when the builder registered no callback. Each callback is told of the
        // destructive migration after the drops, while the tables are gone and not yet recreated.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file, after createAllTables has built the tables and the identity hash
      // is stored, so registered callbacks can seed or adjust the fresh file.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard and index loop as dropAllTables: callbacks run in the order they were
        // added to the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after the identity hash has been checked and any creation or migration
      // has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection so RoomDatabase methods such as isOpen() can reach it; it is
        // set before the callbacks run, so a callback that uses this database finds it open.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection before any callback runs, so the
        // callbacks below work against a database whose change tracking is ready.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and drops any Room FTS content-sync triggers. The shadow-table map
      // in createInvalidationTracker is empty, so this schema declares no FTS table that such
      // triggers would serve.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Does nothing. After migrations, RoomOpenHelper checks the result through onValidateSchema,
      // not through work here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema, one table at a time in createAllTables order, with the schema
      // this class expects. RoomOpenHelper runs it after migrations and throws an
      // IllegalStateException carrying the message when the result is invalid, so a migration that
      // leaves any table different stops the database from opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, notNull, position in the primary key (0 when
        // not in it, 1-based otherwise) and default value. The map is keyed by name and sized to
        // the column count, so column order in the table is not compared.
        final HashMap<String, TableInfo.Column> _columnsTrain = new HashMap<String, TableInfo.Column>(2);
        // code: TEXT, notNull true, first and only key column, matching PRIMARY KEY(code) in the
        // Train CREATE statement.
        _columnsTrain.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrain.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means no foreign keys are expected; a Train table that had one would fail
        // the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrain = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, and both columns are ascending; this must agree
        // with the CREATE INDEX statement for Train.
        _indicesTrain.add(new TableInfo.Index("index_Train_code_name", false, Arrays.asList("code", "name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTrain = new TableInfo("Train", _columnsTrain, _foreignKeysTrain, _indicesTrain);
        final TableInfo _existingTrain = TableInfo.read(_db, "Train");
        // On the first mismatch the method returns at once, so only one table is reported even
        // when several differ; fixing that table may then reveal the next.
        if (!_infoTrain.equals(_existingTrain)) {
          // The entity class name appears only in this message text; the comparison itself uses
          // the table name Train.
          return new RoomOpenHelper.ValidationResult(false, "Train(in.braneren.trainmanandroidapp.sqlite.entities.Train).\n"
                  + " Expected:\n" + _infoTrain + "\n"
                  + " Found:\n" + _existingTrain);
        }
        // Station expects three columns: key code, nullable name and NOT NULL position, plus the
        // index checked below.
        final HashMap<String, TableInfo.Column> _columnsStation = new HashMap<String, TableInfo.Column>(3);
        _columnsStation.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStation = new HashSet<TableInfo.Index>(1);
        // Must match index_Station_code_name in createAllTables by name, columns, order and
        // non-uniqueness.
        _indicesStation.add(new TableInfo.Index("index_Station_code_name", false, Arrays.asList("code", "name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoStation = new TableInfo("Station", _columnsStation, _foreignKeysStation, _indicesStation);
        final TableInfo _existingStation = TableInfo.read(_db, "Station");
        if (!_infoStation.equals(_existingStation)) {
          return new RoomOpenHelper.ValidationResult(false, "Station(in.braneren.trainmanandroidapp.sqlite.entities.Station).\n"
                  + " Expected:\n" + _infoStation + "\n"
                  + " Found:\n" + _existingStation);
        }
        // running_status expects 19 columns with time_stamp as key column 1 and no indices; the
        // initial capacity 19 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsRunningStatus = new HashMap<String, TableInfo.Column>(19);
        _columnsRunningStatus.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("ct_lat", new TableInfo.Column("ct_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("ct_lng", new TableInfo.Column("ct_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("location_provider", new TableInfo.Column("location_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("mcc", new TableInfo.Column("mcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("mnc", new TableInfo.Column("mnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("train_number", new TableInfo.Column("train_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("station", new TableInfo.Column("station", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // journeydate is the INTEGER, NOT NULL column; journey_date below is a separate nullable
        // TEXT column, so neither can be folded into the other without failing this check.
        _columnsRunningStatus.put("journeydate", new TableInfo.Column("journeydate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("cell_id", new TableInfo.Column("cell_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("lac", new TableInfo.Column("lac", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("journey_date", new TableInfo.Column("journey_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("request_type", new TableInfo.Column("request_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningStatus.put("strength", new TableInfo.Column("strength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningStatus = new TableInfo("running_status", _columnsRunningStatus, _foreignKeysRunningStatus, _indicesRunningStatus);
        final TableInfo _existingRunningStatus = TableInfo.read(_db, "running_status");
        if (!_infoRunningStatus.equals(_existingRunningStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "running_status(in.braneren.trainmanandroidapp.sqlite.runningStatus.RunningStatusLocationData).\n"
                  + " Expected:\n" + _infoRunningStatus + "\n"
                  + " Found:\n" + _existingRunningStatus);
        }
        // cell_tower: id is key position 1. AUTOINCREMENT is not part of what TableInfo compares,
        // so this check reads an id key the same whether or not the keyword is present.
        final HashMap<String, TableInfo.Column> _columnsCellTower = new HashMap<String, TableInfo.Column>(11);
        _columnsCellTower.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("mcc", new TableInfo.Column("mcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("mnc", new TableInfo.Column("mnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("lac", new TableInfo.Column("lac", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("trainNo", new TableInfo.Column("trainNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("stationCode", new TableInfo.Column("stationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellTower.put("isFound", new TableInfo.Column("isFound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCellTower = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCellTower = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCellTower = new TableInfo("cell_tower", _columnsCellTower, _foreignKeysCellTower, _indicesCellTower);
        final TableInfo _existingCellTower = TableInfo.read(_db, "cell_tower");
        if (!_infoCellTower.equals(_existingCellTower)) {
          return new RoomOpenHelper.ValidationResult(false, "cell_tower(in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity).\n"
                  + " Expected:\n" + _infoCellTower + "\n"
                  + " Found:\n" + _existingCellTower);
        }
        // tm_events expects nine columns; duration, timeStamp and androidVersion have notNull true
        // and the text fields false.
        final HashMap<String, TableInfo.Column> _columnsTmEvents = new HashMap<String, TableInfo.Column>(9);
        _columnsTmEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEvents.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEvents.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEvents.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEvents.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEvents.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEvents.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEvents.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEvents.put("androidVersion", new TableInfo.Column("androidVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTmEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTmEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTmEvents = new TableInfo("tm_events", _columnsTmEvents, _foreignKeysTmEvents, _indicesTmEvents);
        final TableInfo _existingTmEvents = TableInfo.read(_db, "tm_events");
        if (!_infoTmEvents.equals(_existingTmEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "tm_events(in.braneren.trainmanandroidapp.analytics.db.EventDM).\n"
                  + " Expected:\n" + _infoTmEvents + "\n"
                  + " Found:\n" + _existingTmEvents);
        }
        // tm_events_v2 expects three columns, with payload the only one allowed to be null.
        final HashMap<String, TableInfo.Column> _columnsTmEventsV2 = new HashMap<String, TableInfo.Column>(3);
        _columnsTmEventsV2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEventsV2.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTmEventsV2.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTmEventsV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTmEventsV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTmEventsV2 = new TableInfo("tm_events_v2", _columnsTmEventsV2, _foreignKeysTmEventsV2, _indicesTmEventsV2);
        final TableInfo _existingTmEventsV2 = TableInfo.read(_db, "tm_events_v2");
        if (!_infoTmEventsV2.equals(_existingTmEventsV2)) {
          return new RoomOpenHelper.ValidationResult(false, "tm_events_v2(in.braneren.trainmanandroidapp.analytics.db.EventDMV2).\n"
                  + " Expected:\n" + _infoTmEventsV2 + "\n"
                  + " Found:\n" + _existingTmEventsV2);
        }
        // ct_journey_log_table expects seven columns: key id, NOT NULL lac and cid, and four
        // nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsCtJourneyLogTable = new HashMap<String, TableInfo.Column>(7);
        _columnsCtJourneyLogTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtJourneyLogTable.put("train_number", new TableInfo.Column("train_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtJourneyLogTable.put("journey_date", new TableInfo.Column("journey_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtJourneyLogTable.put("mcc", new TableInfo.Column("mcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtJourneyLogTable.put("mnc", new TableInfo.Column("mnc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtJourneyLogTable.put("lac", new TableInfo.Column("lac", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtJourneyLogTable.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCtJourneyLogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCtJourneyLogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCtJourneyLogTable = new TableInfo("ct_journey_log_table", _columnsCtJourneyLogTable, _foreignKeysCtJourneyLogTable, _indicesCtJourneyLogTable);
        final TableInfo _existingCtJourneyLogTable = TableInfo.read(_db, "ct_journey_log_table");
        if (!_infoCtJourneyLogTable.equals(_existingCtJourneyLogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ct_journey_log_table(in.braneren.trainmanandroidapp.trainRunningStatusNew.analytics.CTJourneyLogTable).\n"
                  + " Expected:\n" + _infoCtJourneyLogTable + "\n"
                  + " Found:\n" + _existingCtJourneyLogTable);
        }
        // reminder: every column has notNull true. reminder_id is put last, as in the CREATE
        // statement, although the map makes that order irrelevant.
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(7);
        _columnsReminder.put("train_no", new TableInfo.Column("train_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("train_name", new TableInfo.Column("train_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("station_name", new TableInfo.Column("station_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("booking_date", new TableInfo.Column("booking_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("reminder_date", new TableInfo.Column("reminder_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("ring", new TableInfo.Column("ring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("reminder_id", new TableInfo.Column("reminder_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
        if (!_infoReminder.equals(_existingReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "reminder(in.braneren.trainmanandroidapp.sqlite.entities.Reminder).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        // unomerdata expects eight columns, all with notNull true, and unomer_id as key position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsUnomerdata = new HashMap<String, TableInfo.Column>(8);
        _columnsUnomerdata.put("reward", new TableInfo.Column("reward", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnomerdata.put("rewardCurrency", new TableInfo.Column("rewardCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnomerdata.put("isRewardEnabledOnThisSurvey", new TableInfo.Column("isRewardEnabledOnThisSurvey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnomerdata.put("responseCode", new TableInfo.Column("responseCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnomerdata.put("responseStatus", new TableInfo.Column("responseStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnomerdata.put("isUploaded", new TableInfo.Column("isUploaded", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnomerdata.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnomerdata.put("unomer_id", new TableInfo.Column("unomer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnomerdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnomerdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnomerdata = new TableInfo("unomerdata", _columnsUnomerdata, _foreignKeysUnomerdata, _indicesUnomerdata);
        final TableInfo _existingUnomerdata = TableInfo.read(_db, "unomerdata");
        if (!_infoUnomerdata.equals(_existingUnomerdata)) {
          return new RoomOpenHelper.ValidationResult(false, "unomerdata(in.braneren.trainmanandroidapp.sqlite.entities.UnomerSurvey).\n"
                  + " Expected:\n" + _infoUnomerdata + "\n"
                  + " Found:\n" + _existingUnomerdata);
        }
        // PopularStation expects four NOT NULL columns with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsPopularStation = new HashMap<String, TableInfo.Column>(4);
        _columnsPopularStation.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularStation.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularStation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularStation = new TableInfo("PopularStation", _columnsPopularStation, _foreignKeysPopularStation, _indicesPopularStation);
        final TableInfo _existingPopularStation = TableInfo.read(_db, "PopularStation");
        if (!_infoPopularStation.equals(_existingPopularStation)) {
          return new RoomOpenHelper.ValidationResult(false, "PopularStation(in.braneren.trainmanandroidapp.sqlite.entities.PopularStation).\n"
                  + " Expected:\n" + _infoPopularStation + "\n"
                  + " Found:\n" + _existingPopularStation);
        }
        // PopularTrain expects seven NOT NULL columns; code is position 0, so it is not part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsPopularTrain = new HashMap<String, TableInfo.Column>(7);
        _columnsPopularTrain.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularTrain.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularTrain.put("origin_code", new TableInfo.Column("origin_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularTrain.put("origin_city", new TableInfo.Column("origin_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularTrain.put("dest_code", new TableInfo.Column("dest_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularTrain.put("dest_city", new TableInfo.Column("dest_city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularTrain.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularTrain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularTrain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularTrain = new TableInfo("PopularTrain", _columnsPopularTrain, _foreignKeysPopularTrain, _indicesPopularTrain);
        final TableInfo _existingPopularTrain = TableInfo.read(_db, "PopularTrain");
        if (!_infoPopularTrain.equals(_existingPopularTrain)) {
          return new RoomOpenHelper.ValidationResult(false, "PopularTrain(in.braneren.trainmanandroidapp.sqlite.entities.PopularTrain).\n"
                  + " Expected:\n" + _infoPopularTrain + "\n"
                  + " Found:\n" + _existingPopularTrain);
        }
        // Key positions 1, 2 and 3 on fromStation, toStation and journeyDate must follow the order
        // in PRIMARY KEY(...). A table keyed on the same three columns in another order fails
        // here.
        final HashMap<String, TableInfo.Column> _columnsTorvirixRouteDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsTorvirixRouteDetails.put("fromStation", new TableInfo.Column("fromStation", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorvirixRouteDetails.put("toStation", new TableInfo.Column("toStation", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorvirixRouteDetails.put("fromCode", new TableInfo.Column("fromCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorvirixRouteDetails.put("toCode", new TableInfo.Column("toCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorvirixRouteDetails.put("requestCode", new TableInfo.Column("requestCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorvirixRouteDetails.put("journeyDate", new TableInfo.Column("journeyDate", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTorvirixRouteDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTorvirixRouteDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTorvirixRouteDetails = new TableInfo("TorvirixRouteDetails", _columnsTorvirixRouteDetails, _foreignKeysTorvirixRouteDetails, _indicesTorvirixRouteDetails);
        final TableInfo _existingTorvirixRouteDetails = TableInfo.read(_db, "TorvirixRouteDetails");
        if (!_infoTorvirixRouteDetails.equals(_existingTorvirixRouteDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "TorvirixRouteDetails(in.braneren.trainmanandroidapp.irctcBooking.torvirix.TorvirixRouteDetails).\n"
                  + " Expected:\n" + _infoTorvirixRouteDetails + "\n"
                  + " Found:\n" + _existingTorvirixRouteDetails);
        }
        // Config expects key as the only key column and value as nullable text.
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsConfig.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "Config");
        if (!_infoConfig.equals(_existingConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "Config(in.braneren.trainmanandroidapp.offline.Config).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // cyb expects 25 columns, the same 25 as its CREATE statement. A migration that adds or
        // leaves out a column, or flips one column's nullability, fails here.
        final HashMap<String, TableInfo.Column> _columnsCyb = new HashMap<String, TableInfo.Column>(25);
        _columnsCyb.put("irctcBookingWithPassengersObject", new TableInfo.Column("irctcBookingWithPassengersObject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("train", new TableInfo.Column("train", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("irctcBookingPendingSummary", new TableInfo.Column("irctcBookingPendingSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("bookingStatus", new TableInfo.Column("bookingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("trainNumber", new TableInfo.Column("trainNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("fromStnCode", new TableInfo.Column("fromStnCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("toStnCode", new TableInfo.Column("toStnCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("dateOfJourneyWhenPage", new TableInfo.Column("dateOfJourneyWhenPage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("tmBookingId", new TableInfo.Column("tmBookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("wsUserLogin", new TableInfo.Column("wsUserLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("trainName", new TableInfo.Column("trainName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("journeyDateAsString", new TableInfo.Column("journeyDateAsString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("fromStnName", new TableInfo.Column("fromStnName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("toStnName", new TableInfo.Column("toStnName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("classCode", new TableInfo.Column("classCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("quotaCode", new TableInfo.Column("quotaCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("originallySelectedFromStn", new TableInfo.Column("originallySelectedFromStn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("originallySelectedToStn", new TableInfo.Column("originallySelectedToStn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("avlString", new TableInfo.Column("avlString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("lastUpdatedAVlTime", new TableInfo.Column("lastUpdatedAVlTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("noOfPassengers", new TableInfo.Column("noOfPassengers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("taModel", new TableInfo.Column("taModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("taRefundModel", new TableInfo.Column("taRefundModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCyb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCyb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCyb = new TableInfo("cyb", _columnsCyb, _foreignKeysCyb, _indicesCyb);
        final TableInfo _existingCyb = TableInfo.read(_db, "cyb");
        if (!_infoCyb.equals(_existingCyb)) {
          return new RoomOpenHelper.ValidationResult(false, "cyb(in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel).\n"
                  + " Expected:\n" + _infoCyb + "\n"
                  + " Found:\n" + _existingCyb);
        }
        // irctcPassengers expects 16 columns with id at key position 1; user_id, age and the opted
        // or hasOptedFor flags are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsIrctcPassengers = new HashMap<String, TableInfo.Column>(16);
        _columnsIrctcPassengers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("berth_choice", new TableInfo.Column("berth_choice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("food_choice", new TableInfo.Column("food_choice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("passport_number", new TableInfo.Column("passport_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("opted_berth", new TableInfo.Column("opted_berth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("opted_ss_concession", new TableInfo.Column("opted_ss_concession", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("bedroll_choice", new TableInfo.Column("bedroll_choice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("hasOptedForBerth", new TableInfo.Column("hasOptedForBerth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("hasOptedForSeniorCitizenConcession", new TableInfo.Column("hasOptedForSeniorCitizenConcession", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("hasOptedForBedroll", new TableInfo.Column("hasOptedForBedroll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIrctcPassengers.put("passportNumber", new TableInfo.Column("passportNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIrctcPassengers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIrctcPassengers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIrctcPassengers = new TableInfo("irctcPassengers", _columnsIrctcPassengers, _foreignKeysIrctcPassengers, _indicesIrctcPassengers);
        final TableInfo _existingIrctcPassengers = TableInfo.read(_db, "irctcPassengers");
        if (!_infoIrctcPassengers.equals(_existingIrctcPassengers)) {
          return new RoomOpenHelper.ValidationResult(false, "irctcPassengers(in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject).\n"
                  + " Expected:\n" + _infoIrctcPassengers + "\n"
                  + " Found:\n" + _existingIrctcPassengers);
        }
        // cybModelInd is key position 1 and passengerId position 2, matching PRIMARY
        // KEY(cybModelInd, passengerId).
        final HashMap<String, TableInfo.Column> _columnsCybPassMapper = new HashMap<String, TableInfo.Column>(2);
        _columnsCybPassMapper.put("cybModelInd", new TableInfo.Column("cybModelInd", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCybPassMapper.put("passengerId", new TableInfo.Column("passengerId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCybPassMapper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCybPassMapper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCybPassMapper = new TableInfo("cyb_pass_mapper", _columnsCybPassMapper, _foreignKeysCybPassMapper, _indicesCybPassMapper);
        final TableInfo _existingCybPassMapper = TableInfo.read(_db, "cyb_pass_mapper");
        if (!_infoCybPassMapper.equals(_existingCybPassMapper)) {
          return new RoomOpenHelper.ValidationResult(false, "cyb_pass_mapper(in.braneren.trainmanandroidapp.sqlite.entities.MapperBwCYBAndPassenger).\n"
                  + " Expected:\n" + _infoCybPassMapper + "\n"
                  + " Found:\n" + _existingCybPassMapper);
        }
        // StationAndCityMapping expects code as the single key and city as nullable text.
        final HashMap<String, TableInfo.Column> _columnsStationAndCityMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsStationAndCityMapping.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationAndCityMapping.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationAndCityMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationAndCityMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationAndCityMapping = new TableInfo("StationAndCityMapping", _columnsStationAndCityMapping, _foreignKeysStationAndCityMapping, _indicesStationAndCityMapping);
        final TableInfo _existingStationAndCityMapping = TableInfo.read(_db, "StationAndCityMapping");
        if (!_infoStationAndCityMapping.equals(_existingStationAndCityMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "StationAndCityMapping(in.braneren.trainmanandroidapp.sqlite.entities.StationAndCityMapping).\n"
                  + " Expected:\n" + _infoStationAndCityMapping + "\n"
                  + " Found:\n" + _existingStationAndCityMapping);
        }
        // PnrEvent expects 19 columns; user_id and fail_reason are the only ones with notNull
        // false.
        final HashMap<String, TableInfo.Column> _columnsPnrEvent = new HashMap<String, TableInfo.Column>(19);
        _columnsPnrEvent.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("service", new TableInfo.Column("service", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("overall_success", new TableInfo.Column("overall_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("fail_reason", new TableInfo.Column("fail_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("hit_order", new TableInfo.Column("hit_order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("backup_source_type", new TableInfo.Column("backup_source_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("irctc_api", new TableInfo.Column("irctc_api", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("backup_source", new TableInfo.Column("backup_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("tm_server_side", new TableInfo.Column("tm_server_side", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("indian_rail_scrapping", new TableInfo.Column("indian_rail_scrapping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("request_timestamp", new TableInfo.Column("request_timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("os_version", new TableInfo.Column("os_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("network_type", new TableInfo.Column("network_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPnrEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPnrEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPnrEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPnrEvent = new TableInfo("PnrEvent", _columnsPnrEvent, _foreignKeysPnrEvent, _indicesPnrEvent);
        final TableInfo _existingPnrEvent = TableInfo.read(_db, "PnrEvent");
        if (!_infoPnrEvent.equals(_existingPnrEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "PnrEvent(in.braneren.trainmanandroidapp.analytics.model.PnrEvent).\n"
                  + " Expected:\n" + _infoPnrEvent + "\n"
                  + " Found:\n" + _existingPnrEvent);
        }
        // IxlaBexEvent expects 25 columns, the same as its CREATE statement, with id at key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsIxlaBexEvent = new HashMap<String, TableInfo.Column>(25);
        _columnsIxlaBexEvent.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("travel_class", new TableInfo.Column("travel_class", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("quota", new TableInfo.Column("quota", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("service", new TableInfo.Column("service", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fifth argument is the declared default written as SQL text. It must be the same text
        // as the DEFAULT in the IxlaBexEvent CREATE statement, because validation compares
        // defaults as written. Every other column passes null here because none declares a
        // default.
        _columnsIxlaBexEvent.put("t_code", new TableInfo.Column("t_code", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("irctc_scrapping", new TableInfo.Column("irctc_scrapping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("indian_rail_scrapping", new TableInfo.Column("indian_rail_scrapping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("irctc_n_call", new TableInfo.Column("irctc_n_call", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("overall_success", new TableInfo.Column("overall_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("fail_reason", new TableInfo.Column("fail_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("hit_order", new TableInfo.Column("hit_order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("request_timestamp", new TableInfo.Column("request_timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("os_version", new TableInfo.Column("os_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("network_type", new TableInfo.Column("network_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("scrapping_time", new TableInfo.Column("scrapping_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("is_requested_by_user", new TableInfo.Column("is_requested_by_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("scrappingStartTime", new TableInfo.Column("scrappingStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxlaBexEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIxlaBexEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIxlaBexEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIxlaBexEvent = new TableInfo("IxlaBexEvent", _columnsIxlaBexEvent, _foreignKeysIxlaBexEvent, _indicesIxlaBexEvent);
        final TableInfo _existingIxlaBexEvent = TableInfo.read(_db, "IxlaBexEvent");
        if (!_infoIxlaBexEvent.equals(_existingIxlaBexEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "IxlaBexEvent(in.braneren.trainmanandroidapp.analytics.model.IxlaBexEvent).\n"
                  + " Expected:\n" + _infoIxlaBexEvent + "\n"
                  + " Found:\n" + _existingIxlaBexEvent);
        }
        // FcsStaticDataBasicModel expects four columns, and only id has notNull true.
        final HashMap<String, TableInfo.Column> _columnsFcsStaticDataBasicModel = new HashMap<String, TableInfo.Column>(4);
        _columnsFcsStaticDataBasicModel.put("fcsEnabled", new TableInfo.Column("fcsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcsStaticDataBasicModel.put("fcsExtraInfoModule", new TableInfo.Column("fcsExtraInfoModule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcsStaticDataBasicModel.put("fcsPageWiseStaticData", new TableInfo.Column("fcsPageWiseStaticData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFcsStaticDataBasicModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFcsStaticDataBasicModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFcsStaticDataBasicModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFcsStaticDataBasicModel = new TableInfo("FcsStaticDataBasicModel", _columnsFcsStaticDataBasicModel, _foreignKeysFcsStaticDataBasicModel, _indicesFcsStaticDataBasicModel);
        final TableInfo _existingFcsStaticDataBasicModel = TableInfo.read(_db, "FcsStaticDataBasicModel");
        if (!_infoFcsStaticDataBasicModel.equals(_existingFcsStaticDataBasicModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FcsStaticDataBasicModel(in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel).\n"
                  + " Expected:\n" + _infoFcsStaticDataBasicModel + "\n"
                  + " Found:\n" + _existingFcsStaticDataBasicModel);
        }
        // RalvaZaTaStaticData expects three columns, and only id has notNull true.
        final HashMap<String, TableInfo.Column> _columnsRalvaZaTaStaticData = new HashMap<String, TableInfo.Column>(3);
        _columnsRalvaZaTaStaticData.put("pageWiseData", new TableInfo.Column("pageWiseData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalvaZaTaStaticData.put("additionalData", new TableInfo.Column("additionalData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalvaZaTaStaticData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalvaZaTaStaticData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalvaZaTaStaticData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalvaZaTaStaticData = new TableInfo("RalvaZaTaStaticData", _columnsRalvaZaTaStaticData, _foreignKeysRalvaZaTaStaticData, _indicesRalvaZaTaStaticData);
        final TableInfo _existingRalvaZaTaStaticData = TableInfo.read(_db, "RalvaZaTaStaticData");
        if (!_infoRalvaZaTaStaticData.equals(_existingRalvaZaTaStaticData)) {
          return new RoomOpenHelper.ValidationResult(false, "RalvaZaTaStaticData(in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticData).\n"
                  + " Expected:\n" + _infoRalvaZaTaStaticData + "\n"
                  + " Found:\n" + _existingRalvaZaTaStaticData);
        }
        // Reached only when all 21 tables match; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eea1d5d165a0b7ec7bdd9213f67d5df9", "7a67b4c4af6e4d9f5734de70ef951fb0");
    // Builds the SQLite configuration. The file name comes from the Room builder configuration,
    // and _openHelper is the callback that receives create, upgrade, downgrade and open events and
    // forwards them to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory given to the builder creates the actual helper. The file is opened only when a
    // readable or writable database is first requested, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the 11 migration objects Room adds to its migration set. Room picks among all registered
  // migrations by their start and end versions, so the order of this list does not decide the
  // order in which they run. A new instance of each is built on every call.
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // The spec map argument is not read, since getRequiredAutoMigrationSpecs names no spec class
    // for any of these.
    return Arrays.asList(new ConfigMigration(), new IrctcPassengersMigration(), new CybTaModelMigration(), new StationCityMappingMigration(), new IxlaBexPnrEventTablesMigration(), new IxlaBexEventTCodeMigration(), new RebuildIxlaBexPnrTablesMigration(), new FcsStaticDataMigration(), new RalvaZaTaStaticDataMigration(), new IxlaBexEventScrappingMigration(), new CybTaRefundMigration());
  }

  // Returns an empty set, so Room requires no spec object from the builder for any migration in
  // getAutoMigrations.
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO type to the converter classes its implementation needs, taken from a static
  // method on that implementation. When the database is initialized, Room looks for each listed
  // class among the converters given to the builder and throws if one is absent.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Key and value pair by the same implementation that the matching accessor builds, for example
    // StationDao with StationTrainDao from stationDao().
    _typeConvertersMap.put(StationDao.class, StationTrainDao.getRequiredConverters());
    _typeConvertersMap.put(RunningStatusLocationDao.class, RunningStatusDaoImpl.getRequiredConverters());
    // CellTowerDao reads its list from CellTowerDao2.getDependencies(), on the class
    // cellTowerDao() builds, rather than from a method named getRequiredConverters.
    _typeConvertersMap.put(CellTowerDao.class, CellTowerDao2.getDependencies());
    _typeConvertersMap.put(JourneyLogDao.class, JourneyLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClassMarker.class, EmptyClassList.emptyClasses());
    // SavedItemDao takes ReminderDaoImpl's list, matching the object savedItemDao() builds.
    _typeConvertersMap.put(SavedItemDao.class, ReminderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PopularTrainDao.class, PopularTrainDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PopularStationDao.class, PopularStationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PopularTrainDao.class, PopularTrainDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TorvirixRouteDao.class, TorvirixRouteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CYBDao.class, CybDaoImpl.getRequiredConverters());
    // TravellerListView pairs with TravellerListDaoImpl and TravellerDao with CybPassMapperDaoImpl,
    // the same pairing that passengerDao() and cybMapperDao() construct. Swapping the keys
    // would check the wrong converters.
    _typeConvertersMap.put(TravellerListView.class, TravellerListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TravellerDao.class, CybPassMapperDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StationCityDao.class, StationCityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FcsStaticDataDao.class, FcsStaticDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RalvaZaTaStaticDao.class, RalvaZaTaStaticDaoImpl.getRequiredConverters());
    // AnalyticsEventDao pairs with AnalyticsEventDao2, the class analyticsEventDao() constructs.
    _typeConvertersMap.put(AnalyticsEventDao.class, AnalyticsEventDao2.getRequiredConverters());
    // A fresh mutable map is built on each call, so changes a caller makes to it do not affect
    // later calls.
    return _typeConvertersMap;
  }

  // Returns the single StationTrainDao for this database and creates it on first use; every
  // accessor below follows the same pattern.
  @Override
  public StationDao stationDao() {
    // Fast path: once the field is set, it is read without locking, and volatile guarantees the
    // object seen is fully constructed.
    if (stationDao != null) {
      return stationDao;
    } else {
      // The lock is this database object, shared by every DAO accessor, so two threads creating
      // different DAOs for the first time wait for each other.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have created the DAO between
        // the first check and taking the lock; this stops a second instance being built.
        if(stationDao == null) {
          stationDao = new StationTrainDao(this);
        }
        // Returns whatever the field holds after the check, whether this thread or another created
        // it.
        return stationDao;
      }
    }
  }

  // Same double-checked creation as stationDao(); builds one RunningStatusDaoImpl.
  @Override
  public RunningStatusLocationDao runningStatusLocationDao() {
    if (runningStatusLocationDao != null) {
      return runningStatusLocationDao;
    } else {
      synchronized(this) {
        if(runningStatusLocationDao == null) {
          runningStatusLocationDao = new RunningStatusDaoImpl(this);
        }
        return runningStatusLocationDao;
      }
    }
  }

  // Same double-checked creation; builds one CellTowerDao2.
  @Override
  public CellTowerDao cellTowerDao() {
    if (cellTowerDao != null) {
      return cellTowerDao;
    } else {
      synchronized(this) {
        if(cellTowerDao == null) {
          cellTowerDao = new CellTowerDao2(this);
        }
        return cellTowerDao;
      }
    }
  }

  // Same double-checked creation; builds one JourneyLogDaoImpl.
  @Override
  public JourneyLogDao journeyLogDao() {
    if (journeyLogDao != null) {
      return journeyLogDao;
    } else {
      synchronized(this) {
        if(journeyLogDao == null) {
          journeyLogDao = new JourneyLogDaoImpl(this);
        }
        return journeyLogDao;
      }
    }
  }

  // Same double-checked creation; the SavedItemDao returned is a ReminderDaoImpl.
  @Override
  public SavedItemDao savedItemDao() {
    if (savedItemDao != null) {
      return savedItemDao;
    } else {
      synchronized(this) {
        if(savedItemDao == null) {
          savedItemDao = new ReminderDaoImpl(this);
        }
        return savedItemDao;
      }
    }
  }

  // Same double-checked creation; builds one PopularStationDaoImpl.
  @Override
  public PopularStationDao popularStationDao() {
    if (popularStationDao != null) {
      return popularStationDao;
    } else {
      synchronized(this) {
        if(popularStationDao == null) {
          popularStationDao = new PopularStationDaoImpl(this);
        }
        return popularStationDao;
      }
    }
  }

  // Same double-checked creation; builds one PopularTrainDaoImpl.
  @Override
  public PopularTrainDao popularTrainDao() {
    if (popularTrainDao != null) {
      return popularTrainDao;
    } else {
      synchronized(this) {
        if(popularTrainDao == null) {
          popularTrainDao = new PopularTrainDaoImpl(this);
        }
        return popularTrainDao;
      }
    }
  }

  // Same double-checked creation; builds one TorvirixRouteDaoImpl.
  @Override
  public TorvirixRouteDao torvirixRouteDao() {
    if (torvirixRouteDao != null) {
      return torvirixRouteDao;
    } else {
      synchronized(this) {
        if(torvirixRouteDao == null) {
          torvirixRouteDao = new TorvirixRouteDaoImpl(this);
        }
        return torvirixRouteDao;
      }
    }
  }

  // Same double-checked creation; builds one ConfigDaoImpl.
  @Override
  public ConfigDao configDao() {
    if (configDao != null) {
      return configDao;
    } else {
      synchronized(this) {
        if(configDao == null) {
          configDao = new ConfigDaoImpl(this);
        }
        return configDao;
      }
    }
  }

  // Same double-checked creation; builds one CybDaoImpl.
  @Override
  public CYBDao cybDao() {
    if (cybDao != null) {
      return cybDao;
    } else {
      synchronized(this) {
        if(cybDao == null) {
          cybDao = new CybDaoImpl(this);
        }
        return cybDao;
      }
    }
  }

  // This is built once as a TravellerListDaoImpl, using the same locking as stationDao().
  @Override
  public TravellerListView passengerDao() {
    if (travellerListView != null) {
      return travellerListView;
    } else {
      synchronized(this) {
        if(travellerListView == null) {
          travellerListView = new TravellerListDaoImpl(this);
        }
        return travellerListView;
      }
    }
  }

  // Same double-checked creation. The field is travellerDao, the accessor cybMapperDao, and the
  // object a CybPassMapperDaoImpl.
  @Override
  public TravellerDao cybMapperDao() {
    if (travellerDao != null) {
      return travellerDao;
    } else {
      synchronized(this) {
        if(travellerDao == null) {
          travellerDao = new CybPassMapperDaoImpl(this);
        }
        return travellerDao;
      }
    }
  }

  // Same double-checked creation; builds one StationCityDaoImpl.
  @Override
  public StationCityDao stationCityDao() {
    if (stationCityDao != null) {
      return stationCityDao;
    } else {
      synchronized(this) {
        if(stationCityDao == null) {
          stationCityDao = new StationCityDaoImpl(this);
        }
        return stationCityDao;
      }
    }
  }

  // Same double-checked creation; builds one FcsStaticDataDaoImpl.
  @Override
  public FcsStaticDataDao fcsStaticDataDao() {
    if (fcsStaticDataDao != null) {
      return fcsStaticDataDao;
    } else {
      synchronized(this) {
        if(fcsStaticDataDao == null) {
          fcsStaticDataDao = new FcsStaticDataDaoImpl(this);
        }
        return fcsStaticDataDao;
      }
    }
  }

  // Same double-checked creation; builds one RalvaZaTaStaticDaoImpl.
  @Override
  public RalvaZaTaStaticDao ralvaZaTaStaticDao() {
    if (ralvaZaTaStaticDao != null) {
      return ralvaZaTaStaticDao;
    } else {
      synchronized(this) {
        if(ralvaZaTaStaticDao == null) {
          ralvaZaTaStaticDao = new RalvaZaTaStaticDaoImpl(this);
        }
        return ralvaZaTaStaticDao;
      }
    }
  }

  // Same double-checked creation; builds one AnalyticsEventDao2.
  @Override
  public AnalyticsEventDao analyticsEventDao() {
    if (analyticsEventDao != null) {
      return analyticsEventDao;
    } else {
      synchronized(this) {
        if(analyticsEventDao == null) {
          analyticsEventDao = new AnalyticsEventDao2(this);
        }
        return analyticsEventDao;
      }
    }
  }

  // Deletes every row from all 21 tables in one transaction while keeping the tables themselves,
  // then flushes the log and compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and the VACUUM block.
    super.assertNotMainThread();
    // Getting the writable database may itself create or migrate the file before anything is
    // deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than on _db directly, so Room's own
      // transaction handling, including change tracking, takes part.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes does not matter. Deleting
      // rows does not reset AUTOINCREMENT counters: if the highest reminder_id issued was 7, the
      // next reminder inserted after clearing still gets 8.
      _db.execSQL("DELETE FROM `Train`");
      _db.execSQL("DELETE FROM `Station`");
      _db.execSQL("DELETE FROM `running_status`");
      _db.execSQL("DELETE FROM `cell_tower`");
      _db.execSQL("DELETE FROM `tm_events`");
      _db.execSQL("DELETE FROM `tm_events_v2`");
      _db.execSQL("DELETE FROM `ct_journey_log_table`");
      _db.execSQL("DELETE FROM `reminder`");
      _db.execSQL("DELETE FROM `unomerdata`");
      _db.execSQL("DELETE FROM `PopularStation`");
      _db.execSQL("DELETE FROM `PopularTrain`");
      _db.execSQL("DELETE FROM `TorvirixRouteDetails`");
      _db.execSQL("DELETE FROM `Config`");
      _db.execSQL("DELETE FROM `cyb`");
      _db.execSQL("DELETE FROM `irctcPassengers`");
      // The link rows are cleared together with cyb and irctcPassengers in the same transaction,
      // so no link survives the tables it pairs.
      _db.execSQL("DELETE FROM `cyb_pass_mapper`");
      _db.execSQL("DELETE FROM `StationAndCityMapping`");
      _db.execSQL("DELETE FROM `PnrEvent`");
      _db.execSQL("DELETE FROM `IxlaBexEvent`");
      _db.execSQL("DELETE FROM `FcsStaticDataBasicModel`");
      _db.execSQL("DELETE FROM `RalvaZaTaStaticData`");
      // Success is marked only after all 21 deletes. If any delete throws, this line is skipped
      // and endTransaction rolls back every delete, leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded; ending through RoomDatabase lets the tracker
      // notice which tables changed.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The cursor is closed
      // at once because only the side effect is wanted; without write-ahead logging there is
      // nothing to copy.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller still has a transaction open,
      // the compaction is skipped and the freed space stays in the file until a later VACUUM.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
