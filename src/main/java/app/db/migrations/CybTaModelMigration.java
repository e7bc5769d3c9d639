/*
 * Moves the Room schema from version 15 to 16 by adding a nullable taModel text column to cyb.
 */
package app.db.migrations;

public class CybTaModelMigration extends androidx.room.migration.Migration {
    public CybTaModelMigration() {
        super(15, 16);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `cyb` ADD COLUMN `taModel` TEXT DEFAULT NULL");
    }
}
