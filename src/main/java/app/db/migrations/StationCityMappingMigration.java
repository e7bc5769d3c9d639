/*
 * Moves the Room schema from version 16 to 17 by creating StationAndCityMapping, which maps each
 * unique station code to an optional city.
 */
package app.db.migrations;

public class StationCityMappingMigration extends androidx.room.migration.Migration {
    public StationCityMappingMigration() {
        super(16, 17);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `StationAndCityMapping` (`code` TEXT NOT NULL, `city` TEXT, PRIMARY KEY(`code`))");
    }
}
