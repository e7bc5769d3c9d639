package app.db.migrations;

public class IxlaBexEventScrappingMigration extends d4.qKw7xn25CG61VD12bShC {
    public IxlaBexEventScrappingMigration() {
        super(22, 23);
    }


    @Override
    public void ZDlzPmLD4e98BCm404bC(h4.sXQ8rdnOYSC64YYZ0VlA database) {
        // SQLite adds one column per ALTER TABLE, hence three statements; existing rows get NULL
        // in each new column.
        database.q("ALTER TABLE `IxlaBexEvent` ADD COLUMN `scrapping_time` INTEGER DEFAULT NULL");
        database.q("ALTER TABLE `IxlaBexEvent` ADD COLUMN `is_requested_by_user` INTEGER DEFAULT NULL");
        database.q("ALTER TABLE `IxlaBexEvent` ADD COLUMN `scrappingStartTime` TEXT DEFAULT NULL");
    }
}
