package app.db.migrations;

public class CybTaModelMigration extends d4.qKw7xn25CG61VD12bShC {
    public CybTaModelMigration() {
        super(15, 16);
    }

    @Override
    public void ZDlzPmLD4e98BCm404bC(h4.sXQ8rdnOYSC64YYZ0VlA database) {
        // The column is nullable with a NULL default, so existing cyb rows need no backfill.
        database.q("ALTER TABLE `cyb` ADD COLUMN `taModel` TEXT DEFAULT NULL");
    }
}
