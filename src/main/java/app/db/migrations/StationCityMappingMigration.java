package app.db.migrations;

public class StationCityMappingMigration extends d4.qKw7xn25CG61VD12bShC {
    public StationCityMappingMigration() {
        super(16, 17);
    }

    @Override
    public void ZDlzPmLD4e98BCm404bC(h4.sXQ8rdnOYSC64YYZ0VlA database) {
        // code is the primary key, so each station code maps to at most one city.
        database.q("CREATE TABLE IF NOT EXISTS `StationAndCityMapping` (`code` TEXT NOT NULL, `city` TEXT, PRIMARY KEY(`code`))");
    }
}
