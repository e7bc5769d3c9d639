/*
 * Room migration from schema version 13 to 14 that adds a Config table of optional text values
 * under unique text keys.
 */
package app.db.migrations;

public class ConfigMigration extends androidx.room.migration.Migration{

    public ConfigMigration() {
        super(13, 14);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
    }
}
