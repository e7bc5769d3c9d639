/*
 * Moves the Room schema from version 23 to 24 by adding a nullable taRefundModel text column to
 * cyb.
 */
package app.db.migrations;

public class CybTaRefundMigration extends androidx.room.migration.Migration {
    public CybTaRefundMigration() {
        super(23, 24);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `cyb` ADD COLUMN `taRefundModel` TEXT DEFAULT NULL");
    }
}
