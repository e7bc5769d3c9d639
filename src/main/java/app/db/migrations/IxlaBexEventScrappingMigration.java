/*
 * Moves the Room schema from version 22 to 23 by adding two integer columns and one text column,
 * all nullable, to IxlaBexEvent.
 */
package app.db.migrations;

public class IxlaBexEventScrappingMigration extends androidx.room.migration.Migration {
    public IxlaBexEventScrappingMigration() {
        super(22, 23);
    }


    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // SQLite's ADD COLUMN takes one column per statement, so each column needs its own ALTER.
        database.execSQL("ALTER TABLE `IxlaBexEvent` ADD COLUMN `scrapping_time` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `IxlaBexEvent` ADD COLUMN `is_requested_by_user` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `IxlaBexEvent` ADD COLUMN `scrappingStartTime` TEXT DEFAULT NULL");
    }
}
