/*
 * Moves the Room schema from version 20 to 21 by creating FcsStaticDataBasicModel, whose rows get
 * auto-incremented ids and whose other columns are all nullable.
 */
package app.db.migrations;

public class FcsStaticDataMigration extends androidx.room.migration.Migration {
    public FcsStaticDataMigration() {
        super(20, 21);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `FcsStaticDataBasicModel` (`fcsEnabled` INTEGER, `fcsExtraInfoModule` TEXT, `fcsPageWiseStaticData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }
}
