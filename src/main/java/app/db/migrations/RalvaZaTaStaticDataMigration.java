/*
 * Moves the Room schema from version 21 to 22 by creating RalvaZaTaStaticData, which has two
 * nullable text columns and an auto-incremented id.
 */
package app.db.migrations;

public class RalvaZaTaStaticDataMigration extends androidx.room.migration.Migration {
    public RalvaZaTaStaticDataMigration() {
        super(21, 22);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `RalvaZaTaStaticData` (`pageWiseData` TEXT, `additionalData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }
}
