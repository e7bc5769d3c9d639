package app.db.migrations;

public class IxlaBexEventTCodeMigration extends d4.qKw7xn25CG61VD12bShC{

    public IxlaBexEventTCodeMigration() {
        super(18, 19);
    }

    @Override
    public void ZDlzPmLD4e98BCm404bC(h4.sXQ8rdnOYSC64YYZ0VlA database) {
        // A NOT NULL column can only be added with a non-null default, so existing rows stay
        // valid.
        database.q("ALTER TABLE `IxlaBexEvent` ADD COLUMN `t_code` TEXT NOT NULL DEFAULT ''");
    }
}
