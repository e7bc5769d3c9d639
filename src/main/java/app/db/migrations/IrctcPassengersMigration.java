/*
 * Moves the Room schema from version 14 to 15 by creating three tables: passengers keyed by an id
 * the caller supplies, cyb rows with auto-incremented ids, and a table that links the two.
 */
package app.db.migrations;

public class IrctcPassengersMigration extends androidx.room.migration.Migration {
    public IrctcPassengersMigration() {
        super(14, 15);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // new tables for newly added objects
        database.execSQL("CREATE TABLE IF NOT EXISTS `irctcPassengers` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `age` INTEGER NOT NULL, `name` TEXT, `gender` TEXT, `berth_choice` TEXT, `food_choice` TEXT, `nationality` TEXT, `passport_number` TEXT, `opted_berth` INTEGER NOT NULL, `opted_ss_concession` INTEGER NOT NULL, `bedroll_choice` INTEGER NOT NULL, `hasOptedForBerth` INTEGER NOT NULL, `hasOptedForSeniorCitizenConcession` INTEGER NOT NULL, `hasOptedForBedroll` INTEGER NOT NULL, `passportNumber` TEXT, PRIMARY KEY(`id`))");
        // Later migrations in this package (15 to 16 and 23 to 24) add columns to cyb, so they
        // depend on this step running first.
        database.execSQL("CREATE TABLE IF NOT EXISTS `cyb` (`irctcBookingWithPassengersObject` TEXT, `train` TEXT, `irctcBookingPendingSummary` TEXT, `bookingStatus` INTEGER NOT NULL, `timeStamp` INTEGER, `trainNumber` TEXT, `fromStnCode` TEXT NOT NULL, `toStnCode` TEXT NOT NULL, `dateOfJourneyWhenPage` INTEGER, `tmBookingId` TEXT, `wsUserLogin` TEXT, `trainName` TEXT, `journeyDateAsString` TEXT NOT NULL, `fromStnName` TEXT NOT NULL, `toStnName` TEXT NOT NULL, `classCode` TEXT, `quotaCode` TEXT, `originallySelectedFromStn` TEXT, `originallySelectedToStn` TEXT, `avlString` TEXT, `lastUpdatedAVlTime` INTEGER, `noOfPassengers` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The composite primary key lets one cyb row link to many passengers and a passenger to
        // many cyb rows, but it rejects the same pair twice; IF NOT EXISTS makes the statement do
        // nothing when a table of that name already exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS `cyb_pass_mapper` (`cybModelInd` INTEGER NOT NULL, `passengerId` INTEGER NOT NULL, PRIMARY KEY(`cybModelInd`, `passengerId`))");
    }

}
