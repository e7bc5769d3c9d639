package app.db.migrations;

public class CybTaRefundMigration extends d4.qKw7xn25CG61VD12bShC {
    public CybTaRefundMigration() {
        super(23, 24);
    }

    @Override
    public void ZDlzPmLD4e98BCm404bC(h4.sXQ8rdnOYSC64YYZ0VlA database) {
        // Existing cyb rows get NULL; cyb itself is created in IrctcPassengersMigration.
        database.q("ALTER TABLE `cyb` ADD COLUMN `taRefundModel` TEXT DEFAULT NULL");
    }
}
