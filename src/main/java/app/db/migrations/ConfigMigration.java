package app.db.migrations;

public class ConfigMigration extends d4.qKw7xn25CG61VD12bShC{

    public ConfigMigration() {
        super(13, 14);
    }

    @Override
    public void ZDlzPmLD4e98BCm404bC(h4.sXQ8rdnOYSC64YYZ0VlA database) {
        // key is the primary key and NOT NULL, so each key holds exactly one value.
        database.q("CREATE TABLE IF NOT EXISTS `Config` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
    }
}
