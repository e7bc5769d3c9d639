package app.db.migrations;

public class FcsStaticDataMigration extends d4.qKw7xn25CG61VD12bShC {
    public FcsStaticDataMigration() {
        super(20, 21);
    }

    @Override
    public void ZDlzPmLD4e98BCm404bC(h4.sXQ8rdnOYSC64YYZ0VlA database) {
        // fcsEnabled has no NOT NULL, so rows may hold NULL as well as numbers.
        database.q("CREATE TABLE IF NOT EXISTS `FcsStaticDataBasicModel` (`fcsEnabled` INTEGER, `fcsExtraInfoModule` TEXT, `fcsPageWiseStaticData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }
}
