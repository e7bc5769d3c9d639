package app.db.migrations;

public class RalvaZaTaStaticDataMigration extends d4.qKw7xn25CG61VD12bShC {
    public RalvaZaTaStaticDataMigration() {
        super(21, 22);
    }

    @Override
    public void ZDlzPmLD4e98BCm404bC(h4.sXQ8rdnOYSC64YYZ0VlA database) {
        // AUTOINCREMENT ids are never reused, even after rows are deleted.
        database.q("CREATE TABLE IF NOT EXISTS `RalvaZaTaStaticData` (`pageWiseData` TEXT, `additionalData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }
}
