/*
 * Defines the app's Room database: a single lazily built instance, the schema migrations Room may
 * run when the database on disk is older than the current schema, and abstract accessors for each
 * DAO. The hand-written migrations cover versions 1 to 7 of the running_status, cell_tower and
 * tm_events tables. Each one jumps straight from one old version to one newer version by calling
 * the static SQL helpers at the bottom in order. Further migrations come from Kotlin objects in
 * the migrations package and are registered alongside them in instance(context), which is also
 * where the DAO accessors are reached.
 */
package in.braneren.trainmanandroidapp.sqlite;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import androidx.room.migration.Migration;

import app.analytics2.AnalyticsEventDao;
import app.cyb.dao.CYBDao;
import app.celltower.CellTowerDao;
import app.config.ConfigDao;
import app.cyb.dao.FcsStaticDataDao;
import app.cyb.dao.PopularStationDao;
import app.cyb.dao.PopularTrainDao;
import app.cyb.dao.SavedItemDao;
import app.cyb.dao.StationDao;
import app.cyb.dao.TravellerListView;

import app.journey.db.JourneyLogDao;
import app.celltower.RunningStatusLocationDao;
import app.cyb.dao.StationCityDao;
import app.torvirix.data.TorvirixRouteDao;
import app.cyb.dao.RalvaZaTaStaticDao;
import app.cyb.dao.TravellerDao;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room generates the concrete subclass that implements the abstract DAO accessors, so this class
 * is only ever built through Room.databaseBuilder in instance(context).
 */
public abstract class BranerenDatabase extends RoomDatabase {

    /**
     * Null until the first instance(context) call, then reused for every later call.
     */
    public static BranerenDatabase instance;

    // Events
    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Version 7 adds only the tm_events table, so a version 6 database needs just this one
            // step.
            createTmEventsTable(database);
        }
    };

    /**
     * Replays the two steps between 5 and 7 in order: the 5→6 confidence column, then the 6→7
     * events table.
     */
    public static final Migration migration5To7 = new Migration(5, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addCellTowerConfidence(database);
            createTmEventsTable(database);
        }
    };

    /**
     * Three steps in a row: running_status gets its version 5 columns, cell_tower gets confidence,
     * then tm_events is created.
     */
    public static final Migration migration4To7 = new Migration(4, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addRunningStatusColumns(database);
            addCellTowerConfidence(database);
            createTmEventsTable(database);
        }
    };
    /**
     * A version 3 cell_tower has no latitude, longitude or confidence, so the combined helper adds
     * all three, while running_status still needs its version 5 columns.
     */
    public static final Migration migration3To7 = new Migration(3, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addRunningStatusColumns(database);
            addCellTowerLocationAndConfidence(database);
            createTmEventsTable(database);
        }
    };

    /**
     * A version 2 database has running_status but no cell_tower, so the table is created at once
     * in its version 6 shape (V3) instead of being created and then altered.
     */
    public static final Migration migration2To7 = new Migration(2, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addRunningStatusColumns(database);
            createCellTowerTableV3(database);
            createTmEventsTable(database);
        }
    };

    /**
     * Version 1 has neither table, so both are created in their final shapes;
     * createRunningStatusTableV2 already includes accuracy, request_type and strength, so no ALTER
     * is needed.
     */
    public static final Migration migration1To7 = new Migration(1, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            createRunningStatusTableV2(database);
            createCellTowerTableV3(database);
            createTmEventsTable(database);
        }
    };

    // Without Events
    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // This is the only change between versions 5 and 6, so every migration from an older
            // version that ends at 6 or 7 adds confidence in some form.
            addCellTowerConfidence(database);
        }
    };

    public static final Migration migration4To6 = new Migration(4, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Same as migration4To7 without the tm_events table, since version 6 does not have it
            // yet.
            addRunningStatusColumns(database);
            addCellTowerConfidence(database);
        }
    };
    public static final Migration migration3To6 = new Migration(3, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds latitude, longitude and confidence to cell_tower in one helper because a
            // version 3 table lacks all three.
            addRunningStatusColumns(database);
            addCellTowerLocationAndConfidence(database);
        }
    };

    public static final Migration migration2To6 = new Migration(2, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates cell_tower with confidence included, because a version 2 database has no
            // cell_tower to alter.
            addRunningStatusColumns(database);
            createCellTowerTableV3(database);
        }
    };

    public static final Migration migration1To6 = new Migration(1, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both tables are created in their version 6 shapes; no events table is created
            // because the target is 6.
            createRunningStatusTableV2(database);
            createCellTowerTableV3(database);
        }
    };

    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The 4→5 step touches only running_status and appends the three columns that
            // createRunningStatusTableV2 declares inline.
            addRunningStatusColumns(database);
        }
    };

    public static final Migration migration3To5 = new Migration(3, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The target is version 5, so cell_tower gets latitude and longitude but not
            // confidence.
            addRunningStatusColumns(database);
            addCellTowerLocation(database);
        }
    };

    public static final Migration migration2To5 = new Migration(2, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The V2 cell_tower has latitude and longitude but no confidence, which matches
            // version 5.
            addRunningStatusColumns(database);
            createCellTowerTableV2(database);
        }
    };

    public static final Migration migration1To5 = new Migration(1, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // running_status is created with its version 5 columns, and cell_tower in its version
            // 4/5 shape.
            createRunningStatusTableV2(database);
            createCellTowerTableV2(database);
        }
    };

    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds only latitude and longitude; confidence belongs to version 6.
            addCellTowerLocation(database);
        }
    };

    public static final Migration migration2To4 = new Migration(2, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates cell_tower directly with latitude and longitude, which is the version 4
            // shape.
            createCellTowerTableV2(database);
        }
    };

    public static final Migration migration1To4 = new Migration(1, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Uses the original running_status layout, because accuracy, request_type and strength
            // only arrive at version 5.
            createRunningStatusTable(database);
            createCellTowerTableV2(database);
        }
    };


    public static final Migration migration1To3 = new Migration(1, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates both tables in their earliest shapes: running_status without the version 5
            // columns and cell_tower without location.
            createRunningStatusTable(database);
            createCellTowerTable(database);
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Version 3 introduces cell_tower; this base step creates it without latitude,
            // longitude or confidence.
            createCellTowerTable(database);
        }
    };

    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The base step that introduces running_status; every later path from version 1 builds
            // on this table or its V2 form.
            createRunningStatusTable(database);
        }
    };

    /**
     * Builds the database on the first call and returns the cached object after that, so the
     * context only matters on the first call. The application context is used so that the static
     * field does not keep an Activity alive. If none of the registered migrations connects the
     * version on disk to the current one, Room throws when the database is first opened, not in
     * build(), because no destructive fallback is set.
     */
    public static BranerenDatabase instance(Context context) {
        if (instance == null) {
            // The direct jumps let an upgrade from any of versions 1 to 6 run as a single
            // migration instead of a chain. The entries after migration6To7 come from Kotlin
            // objects, read through each object's INSTANCE field. A new schema version needs its
            // migration added to this list.
            instance = Room.databaseBuilder(context.getApplicationContext(), BranerenDatabase.class, "BRANEREN_DATABASE")
                    .addMigrations(
                            migration1To2,
                            migration2To3,
                            migration1To3,
                            migration1To4,
                            migration2To4,
                            migration3To4,
                            migration1To5,
                            migration2To5,
                            migration3To5,
                            migration4To5,
                            migration1To6,
                            migration2To6,
                            migration3To6,
                            migration4To6,
                            migration5To6,
                            migration1To7,
                            migration2To7,
                            migration3To7,
                            migration4To7,
                            migration5To7,
                            migration6To7,

                            migrations.StationMigrations.INSTANCE.getMigration1(),
                            migrations.StationMigrations.INSTANCE.getMigration2(),
                            migrations.StationMigrations.INSTANCE.getMigration3(),
                            migrations.StationMigrations.INSTANCE.getMigration4(),
                            migrations.StationMigrations.INSTANCE.getMigration5(),
                            migrations.StationMigrations.INSTANCE.getMigration6(),
                            migrations.StationMigrations.INSTANCE.getMigration7(),


                            migrations.FcsStaticDataMigrations.INSTANCE.getMigration1(),
                            migrations.FcsStaticDataMigrations.INSTANCE.getMigration2(),
                            migrations.FcsStaticDataMigrations.INSTANCE.getMigration3(),
                            migrations.FcsStaticDataMigrations.INSTANCE.getMigration4(),
                            migrations.FcsStaticDataMigrations.INSTANCE.getMigration5(),
                            migrations.FcsStaticDataMigrations.INSTANCE.getMigration6(),
                            migrations.FcsStaticDataMigrations.INSTANCE.getMigration7(),
                            migrations.FcsStaticDataMigrations.INSTANCE.getMigration8(),


                            migrations.TravellerMigrations.INSTANCE.getMigration1(),
                            migrations.TravellerMigrations.INSTANCE.getMigration2(),
                            migrations.TravellerMigrations.INSTANCE.getMigration3(),
                            migrations.TravellerMigrations.INSTANCE.getMigration4(),
                            migrations.TravellerMigrations.INSTANCE.getMigration5(),
                            migrations.TravellerMigrations.INSTANCE.getMigration6(),
                            migrations.TravellerMigrations.INSTANCE.getMigration7(),
                            migrations.TravellerMigrations.INSTANCE.getMigration8(),
                            migrations.TravellerMigrations.INSTANCE.getMigration9(),


                            migrations.CommonMigrations.INSTANCE.getMigration1(),
                            migrations.CommonMigrations.INSTANCE.getMigration2(),
                            migrations.CommonMigrations.INSTANCE.getMigration3(),
                            migrations.CommonMigrations.INSTANCE.getMigration4(),
                            migrations.CommonMigrations.INSTANCE.getMigration5(),
                            migrations.CommonMigrations.INSTANCE.getMigration6(),
                            migrations.CommonMigrations.INSTANCE.getMigration7(),
                            migrations.CommonMigrations.INSTANCE.getMigration8(),
                            migrations.CommonMigrations.INSTANCE.getMigration9(),
                            migrations.CommonMigrations.INSTANCE.getMigration10(),

                            migrations.CybMigrations.INSTANCE.getMigration1(),
                            migrations.CybMigrations.INSTANCE.getMigration2(),
                            migrations.CybMigrations.INSTANCE.getMigration3(),
                            migrations.CybMigrations.INSTANCE.getMigration4(),
                            migrations.CybMigrations.INSTANCE.getMigration5(),
                            migrations.CybMigrations.INSTANCE.getMigration6(),
                            migrations.CybMigrations.INSTANCE.getMigration7(),
                            migrations.CybMigrations.INSTANCE.getMigration8(),
                            migrations.CybMigrations.INSTANCE.getMigration9(),
                            migrations.CybMigrations.INSTANCE.getMigration10(),
                            migrations.CybMigrations.INSTANCE.getMigration11(),


                            migrations.PassengerMigrations.INSTANCE.getMigration1(),
                            migrations.PassengerMigrations.INSTANCE.getMigration2(),
                            migrations.PassengerMigrations.INSTANCE.getMigration3(),
                            migrations.PassengerMigrations.INSTANCE.getMigration4(),
                            migrations.PassengerMigrations.INSTANCE.getMigration5(),
                            migrations.PassengerMigrations.INSTANCE.getMigration6(),
                            migrations.PassengerMigrations.INSTANCE.getMigration7(),
                            migrations.PassengerMigrations.INSTANCE.getMigration8(),
                            migrations.PassengerMigrations.INSTANCE.getMigration9(),
                            migrations.PassengerMigrations.INSTANCE.getMigration10(),
                            migrations.PassengerMigrations.INSTANCE.getMigration11(),
                            migrations.PassengerMigrations.INSTANCE.getMigration12()

                    )
                    .build();
        }
        return instance;
    }

    public static void addCellTowerLatLng(SupportSQLiteDatabase database) {
        // SQLite rejects ADD COLUMN for a NOT NULL column unless it has a non-null default, so
        // both columns get DEFAULT 0. Rows that existed before the upgrade read latitude 0 and
        // longitude 0 until they are rewritten.
        database.execSQL("ALTER TABLE `cell_tower` ADD COLUMN `latitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `cell_tower` ADD COLUMN `longitude` REAL NOT NULL DEFAULT 0");
    }

    public static void addCellTowerLocationAndConfidence(SupportSQLiteDatabase database) {
        // Gives a version 3 cell_tower its version 6 columns. The effect is the same as
        // addCellTowerLocation followed by addCellTowerConfidence, with existing rows getting
        // confidence 0.
        addCellTowerLatLng(database);
        database.execSQL("ALTER TABLE `cell_tower` ADD COLUMN `confidence` INTEGER NOT NULL DEFAULT 0");
    }

    public static void addRunningStatusColumns(SupportSQLiteDatabase database) {
        // Brings a version 4 running_status up to version 5. Existing rows get accuracy -1 and
        // strength -1, while request_type is nullable, so old rows hold NULL. SQLite refuses to
        // add a column that already exists, so this must only run on a table built by
        // createRunningStatusTable.
        database.execSQL("ALTER TABLE `running_status` ADD COLUMN `accuracy` REAL NOT NULL DEFAULT -1");
        database.execSQL("ALTER TABLE `running_status` ADD COLUMN `request_type` TEXT");
        database.execSQL("ALTER TABLE `running_status` ADD COLUMN `strength` INTEGER NOT NULL DEFAULT -1");
    }

    public static void createCellTowerTable(SupportSQLiteDatabase database) {
        // The version 3 cell_tower layout. IF NOT EXISTS makes the statement do nothing when the
        // table already exists, so an existing table keeps whatever columns it has.
        database.execSQL("CREATE TABLE IF NOT EXISTS `cell_tower` (`id` INTEGER NOT NULL, `mcc` TEXT, `mnc` TEXT, `trainNo` TEXT, `stationCode` TEXT, `cid` INTEGER NOT NULL, `lac` INTEGER NOT NULL,`isFound` TEXT, PRIMARY KEY(`id`))");
    }

    public static void addCellTowerConfidence(SupportSQLiteDatabase database) {
        // DEFAULT 0 is required for a NOT NULL column added by ALTER, so existing towers get
        // confidence 0.
        database.execSQL("ALTER TABLE `cell_tower` ADD COLUMN `confidence` INTEGER NOT NULL DEFAULT 0");
    }

    public static void createRunningStatusTableV2(SupportSQLiteDatabase database) {
        // Creates running_status directly in its version 5 shape, with the same columns as
        // createRunningStatusTable plus addRunningStatusColumns and the same -1 defaults. Here the
        // added columns come before lac instead of at the end.
        database.execSQL("CREATE TABLE IF NOT EXISTS `running_status` (`time_stamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `location_provider` TEXT, `mcc` TEXT, `mnc` TEXT, `train_number` TEXT, `station` TEXT, `cell_id` INTEGER NOT NULL, `journeydate` INTEGER NOT NULL, `journey_date` TEXT, `timestamp` TEXT, `user_id` TEXT, `accuracy` REAL NOT NULL DEFAULT -1,`request_type` TEXT,`strength` INTEGER NOT NULL DEFAULT -1,`lac` INTEGER NOT NULL, PRIMARY KEY(`time_stamp`))");
    }

    public static void addCellTowerLocation(SupportSQLiteDatabase database) {
        // Same effect as addCellTowerLatLng; used by the migrations that end at version 4 or 5,
        // where confidence must not be added yet.
        addCellTowerLatLng(database);
    }

    // Events
    public static void createTmEventsTable(SupportSQLiteDatabase database) {
        // Called as the last step of every migration that ends at version 7. id is the primary
        // key, and duration, timeStamp and androidVersion are NOT NULL with no default.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tm_events` (`id` INTEGER NOT NULL, `type` TEXT, `status` TEXT, `deviceId` TEXT, `appVersion` TEXT, `source` TEXT, `duration` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL,`androidVersion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    public static void createRunningStatusTable(SupportSQLiteDatabase database) {
        // The version 2 running_status layout. time_stamp is the primary key, so two rows with the
        // same time_stamp value conflict on insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS `running_status` (`time_stamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `location_provider` TEXT, `mcc` TEXT, `mnc` TEXT, `train_number` TEXT, `station` TEXT, `cell_id` INTEGER NOT NULL, `journeydate` INTEGER NOT NULL, `journey_date` TEXT, `timestamp` TEXT, `user_id` TEXT, `lac` INTEGER NOT NULL, PRIMARY KEY(`time_stamp`))");
    }

    public static void createCellTowerTableV2(SupportSQLiteDatabase database) {
        // Matches createCellTowerTable followed by addCellTowerLatLng, with the same DEFAULT 0 on
        // latitude and longitude.
        database.execSQL("CREATE TABLE IF NOT EXISTS `cell_tower` (`id` INTEGER NOT NULL, `mcc` TEXT, `mnc` TEXT, `trainNo` TEXT, `stationCode` TEXT, `cid` INTEGER NOT NULL, `lac` INTEGER NOT NULL,`latitude` REAL NOT NULL DEFAULT 0, `longitude` REAL NOT NULL DEFAULT 0, `isFound` TEXT, PRIMARY KEY(`id`))");
    }

    public static void createCellTowerTableV3(SupportSQLiteDatabase database) {
        // The V2 layout plus confidence, which is the shape expected from version 6 on. Here
        // confidence is NOT NULL with no default, so inserts must give it a value.
        database.execSQL("CREATE TABLE IF NOT EXISTS `cell_tower` (`id` INTEGER NOT NULL, `mcc` TEXT, `mnc` TEXT, `trainNo` TEXT, `stationCode` TEXT, `cid` INTEGER NOT NULL, `lac` INTEGER NOT NULL,`latitude` REAL NOT NULL DEFAULT 0, `longitude` REAL NOT NULL DEFAULT 0, `confidence` INTEGER NOT NULL,`isFound` TEXT, PRIMARY KEY(`id`))");
    }





    /**
     * Each accessor is implemented by Room's generated subclass and is called on the object that
     * instance(context) returns.
     */
    public abstract JourneyLogDao journeyLogDao();

    public abstract RunningStatusLocationDao runningStatusLocationDao();

    public abstract CellTowerDao cellTowerDao();

    public abstract ConfigDao configDao();

    public abstract AnalyticsEventDao analyticsEventDao();

    public abstract StationCityDao stationCityDao();

    public abstract TravellerDao cybMapperDao();

    public abstract TravellerListView passengerDao();

    public abstract PopularTrainDao popularTrainDao();

    public abstract PopularStationDao popularStationDao();

    public abstract StationDao stationDao();

    public abstract FcsStaticDataDao fcsStaticDataDao();

    public abstract CYBDao cybDao();

    public abstract RalvaZaTaStaticDao ralvaZaTaStaticDao();

    public abstract TorvirixRouteDao torvirixRouteDao();

    public abstract SavedItemDao savedItemDao();

}
