/*
 * Moves the Room schema from version 18 to 19 by adding a required t_code text column to
 * IxlaBexEvent.
 */
package app.db.migrations;

public class IxlaBexEventTCodeMigration extends androidx.room.migration.Migration{

    public IxlaBexEventTCodeMigration() {
        super(18, 19);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // SQLite rejects adding a NOT NULL column without a non-null default, so the DEFAULT is
        // required.
        database.execSQL("ALTER TABLE `IxlaBexEvent` ADD COLUMN `t_code` TEXT NOT NULL DEFAULT ''");
    }
}
