/*
 * Room migrations whose bodies all delegate to SchemaSteps: jump(from, to) builds one Migration
 * that replays each version's step after from, up to and including to, in increasing order. Each
 * object lists migrations from every earlier version to its one target, so Room can bring any
 * older database to that version in a single migration. Steps 2 to 7 call BranerenDatabase, and
 * the later steps run their SQL here.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase

/**
 * The schema history from version 2 to 13, one step per version. Versions 2 to 7 are
 * BranerenDatabase's steps; 8 adds the station and train search tables, 9 the FCS static data, 10
 * the saved travellers, 11 the common tables (events, journey log, reminders, surveys, tatkal routes)
 * and the cell-tower position of a running-status reading, 12 continue-your-booking and 13 its
 * travellers. Versions 14 to 24 are app.db.migrations. Tables are created IF NOT EXISTS, so a later
 * step that creates the same table again changes nothing.
 */
internal object SchemaSteps {

    fun upgrade(database: SupportSQLiteDatabase, from: Int, to: Int) {
        // The range is inclusive, so jump(5, 8) runs steps 6, 7 and 8; from equal to to gives an
        // empty range and runs nothing.
        for (version in from + 1..to) {
            step(database, version)
        }
    }

    private fun step(database: SupportSQLiteDatabase, version: Int) {
        // A version with no branch, such as 1 or anything above 13, does nothing, since a when
        // statement without else just falls through.
        when (version) {
            2 -> BranerenDatabase.createRunningStatusTable(database)
            3 -> BranerenDatabase.createCellTowerTable(database)
            4 -> BranerenDatabase.addCellTowerLocation(database)
            5 -> BranerenDatabase.addRunningStatusColumns(database)
            6 -> BranerenDatabase.addCellTowerConfidence(database)
            7 -> BranerenDatabase.createTmEventsTable(database)
            8 -> {
                // Column names, types, NOT NULL flags, keys and index names must match what Room
                // expects for each entity at this version, or Room's schema check after the
                // migration throws an IllegalStateException.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Train` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Train_code_name` ON `Train` (`code`, `name`)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `Station` (`code` TEXT NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`code`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Station_code_name` ON `Station` (`code`, `name`)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `PopularStation` (`city_name` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `PopularTrain` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `origin_code` TEXT NOT NULL, `origin_city` TEXT NOT NULL, `dest_code` TEXT NOT NULL, `dest_city` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            }
            9 -> database.execSQL("CREATE TABLE IF NOT EXISTS `FcsStaticDataBasicModel` (`fcsEnabled` INTEGER, `fcsExtraInfoModule` TEXT, `fcsPageWiseStaticData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            // Pairs such as opted_berth and hasOptedForBerth, or passport_number and
            // passportNumber, are separate columns and must stay as listed to match the entity.
            10 -> database.execSQL("CREATE TABLE IF NOT EXISTS `irctcPassengers` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `age` INTEGER NOT NULL, `name` TEXT, `gender` TEXT, `berth_choice` TEXT, `food_choice` TEXT, `nationality` TEXT, `passport_number` TEXT, `opted_berth` INTEGER NOT NULL, `opted_ss_concession` INTEGER NOT NULL, `bedroll_choice` INTEGER NOT NULL, `hasOptedForBerth` INTEGER NOT NULL, `hasOptedForSeniorCitizenConcession` INTEGER NOT NULL, `hasOptedForBedroll` INTEGER NOT NULL, `passportNumber` TEXT, PRIMARY KEY(`id`))")
            11 -> {
                // SQLite needs a default when adding a NOT NULL column, so existing readings get
                // 0. ADD COLUMN has no IF NOT EXISTS, so running step 11 twice on one database
                // fails with a duplicate column error.
                database.execSQL("ALTER TABLE `running_status` ADD COLUMN `ct_lat` REAL NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `running_status` ADD COLUMN `ct_lng` REAL NOT NULL DEFAULT 0")
                database.execSQL("CREATE TABLE IF NOT EXISTS `tm_events_v2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payload` TEXT, `timeStamp` INTEGER NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `ct_journey_log_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `train_number` TEXT, `journey_date` TEXT, `mcc` TEXT, `mnc` TEXT, `lac` INTEGER NOT NULL, `cid` INTEGER NOT NULL)")
                // AUTOINCREMENT makes SQLite never reuse a reminder_id, even after rows are
                // deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`train_no` TEXT NOT NULL, `train_name` TEXT NOT NULL, `station_name` TEXT NOT NULL, `booking_date` TEXT NOT NULL, `reminder_date` TEXT NOT NULL, `ring` INTEGER NOT NULL, `reminder_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `unomerdata` (`reward` TEXT NOT NULL, `rewardCurrency` TEXT NOT NULL, `isRewardEnabledOnThisSurvey` TEXT NOT NULL, `responseCode` TEXT NOT NULL, `responseStatus` TEXT NOT NULL, `isUploaded` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `unomer_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                // The composite key allows one row per route and journey date; inserting the same
                // three values again conflicts.
                database.execSQL("CREATE TABLE IF NOT EXISTS `TorvirixRouteDetails` (`fromStation` TEXT NOT NULL, `toStation` TEXT NOT NULL, `fromCode` TEXT NOT NULL, `toCode` TEXT NOT NULL, `requestCode` INTEGER NOT NULL, `journeyDate` TEXT NOT NULL, PRIMARY KEY(`fromStation`, `toStation`, `journeyDate`))")
            }
            12 -> database.execSQL("CREATE TABLE IF NOT EXISTS `cyb` (`irctcBookingWithPassengersObject` TEXT, `train` TEXT, `irctcBookingPendingSummary` TEXT, `bookingStatus` INTEGER NOT NULL, `timeStamp` INTEGER, `trainNumber` TEXT, `fromStnCode` TEXT NOT NULL, `toStnCode` TEXT NOT NULL, `dateOfJourneyWhenPage` INTEGER, `tmBookingId` TEXT, `wsUserLogin` TEXT, `trainName` TEXT, `journeyDateAsString` TEXT NOT NULL, `fromStnName` TEXT NOT NULL, `toStnName` TEXT NOT NULL, `classCode` TEXT, `quotaCode` TEXT, `originallySelectedFromStn` TEXT, `originallySelectedToStn` TEXT, `avlString` TEXT, `lastUpdatedAVlTime` INTEGER, `noOfPassengers` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            // The composite key links each passenger to a cyb row at most once; no foreign key
            // here checks that either id exists.
            13 -> database.execSQL("CREATE TABLE IF NOT EXISTS `cyb_pass_mapper` (`cybModelInd` INTEGER NOT NULL, `passengerId` INTEGER NOT NULL, PRIMARY KEY(`cybModelInd`, `passengerId`))")
        }
    }

    /**
     * A migration straight from `from` to `to`, applying each step in between once.
     */
    fun jump(from: Int, to: Int): Migration = object : Migration(from, to) {
        // The from and to used here are the same numbers given to Migration, so the range Room
        // records and the steps that run always agree.
        override fun migrate(database: SupportSQLiteDatabase) = upgrade(database, from, to)
    }
}

/** Migrations from each of versions 1 to 7 to version 8. */
object StationMigrations {
    /**
     * Each migrationN starts at version N; migration3, for example, runs steps 4 to 8 on a
     * version-3 database.
     */
    val migration1 = SchemaSteps.jump(1, 8)
    val migration2 = SchemaSteps.jump(2, 8)
    val migration3 = SchemaSteps.jump(3, 8)
    val migration4 = SchemaSteps.jump(4, 8)
    val migration5 = SchemaSteps.jump(5, 8)
    val migration6 = SchemaSteps.jump(6, 8)
    val migration7 = SchemaSteps.jump(7, 8)
}

/** Migrations from each of versions 1 to 8 to version 9. */
object FcsStaticDataMigrations {
    /**
     * migration8 runs only step 9, and migration1 runs every step from 2 to 9.
     */
    val migration1 = SchemaSteps.jump(1, 9)
    val migration2 = SchemaSteps.jump(2, 9)
    val migration3 = SchemaSteps.jump(3, 9)
    val migration4 = SchemaSteps.jump(4, 9)
    val migration5 = SchemaSteps.jump(5, 9)
    val migration6 = SchemaSteps.jump(6, 9)
    val migration7 = SchemaSteps.jump(7, 9)
    val migration8 = SchemaSteps.jump(8, 9)
}

/** Migrations from each of versions 1 to 9 to version 10. */
object TravellerMigrations {
    /**
     * Adding a schema version means adding its branch in step and a new object with a migration
     * from every older version; the earlier objects keep their own targets.
     */
    val migration1 = SchemaSteps.jump(1, 10)
    val migration2 = SchemaSteps.jump(2, 10)
    val migration3 = SchemaSteps.jump(3, 10)
    val migration4 = SchemaSteps.jump(4, 10)
    val migration5 = SchemaSteps.jump(5, 10)
    val migration6 = SchemaSteps.jump(6, 10)
    val migration7 = SchemaSteps.jump(7, 10)
    val migration8 = SchemaSteps.jump(8, 10)
    val migration9 = SchemaSteps.jump(9, 10)
}

/** Migrations from each of versions 1 to 10 to version 11. */
object CommonMigrations {
    /**
     * migration10 runs step 11 alone: the two running_status columns and six new tables, in one
     * migration.
     */
    val migration1 = SchemaSteps.jump(1, 11)
    val migration2 = SchemaSteps.jump(2, 11)
    val migration3 = SchemaSteps.jump(3, 11)
    val migration4 = SchemaSteps.jump(4, 11)
    val migration5 = SchemaSteps.jump(5, 11)
    val migration6 = SchemaSteps.jump(6, 11)
    val migration7 = SchemaSteps.jump(7, 11)
    val migration8 = SchemaSteps.jump(8, 11)
    val migration9 = SchemaSteps.jump(9, 11)
    val migration10 = SchemaSteps.jump(10, 11)
}

/** Migrations from each of versions 1 to 11 to version 12. */
object CybMigrations {
    val migration1 = SchemaSteps.jump(1, 12)
    val migration2 = SchemaSteps.jump(2, 12)
    val migration3 = SchemaSteps.jump(3, 12)
    val migration4 = SchemaSteps.jump(4, 12)
    val migration5 = SchemaSteps.jump(5, 12)
    val migration6 = SchemaSteps.jump(6, 12)
    val migration7 = SchemaSteps.jump(7, 12)
    val migration8 = SchemaSteps.jump(8, 12)
    val migration9 = SchemaSteps.jump(9, 12)
    val migration10 = SchemaSteps.jump(10, 12)
    val migration11 = SchemaSteps.jump(11, 12)
}

/** Migrations from each of versions 1 to 12 to version 13. */
object PassengerMigrations {
    /**
     * migration12 runs only step 13, the cyb_pass_mapper table, and migration1 takes a version-1
     * database through steps 2 to 13.
     */
    val migration1 = SchemaSteps.jump(1, 13)
    val migration2 = SchemaSteps.jump(2, 13)
    val migration3 = SchemaSteps.jump(3, 13)
    val migration4 = SchemaSteps.jump(4, 13)
    val migration5 = SchemaSteps.jump(5, 13)
    val migration6 = SchemaSteps.jump(6, 13)
    val migration7 = SchemaSteps.jump(7, 13)
    val migration8 = SchemaSteps.jump(8, 13)
    val migration9 = SchemaSteps.jump(9, 13)
    val migration10 = SchemaSteps.jump(10, 13)
    val migration11 = SchemaSteps.jump(11, 13)
    val migration12 = SchemaSteps.jump(12, 13)
}
