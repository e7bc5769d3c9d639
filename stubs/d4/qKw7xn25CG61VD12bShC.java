// Stands in for androidx.room.migration.Migration under its obfuscated name d4.qKw7xn25CG61VD12bShC:
// a real Migration, so Room finds it by its versions and runs it on the database seen as h4.
package d4;

public abstract class qKw7xn25CG61VD12bShC extends androidx.room.migration.Migration {

    public qKw7xn25CG61VD12bShC(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /** migrate(SupportSQLiteDatabase). */
    public abstract void ZDlzPmLD4e98BCm404bC(h4.sXQ8rdnOYSC64YYZ0VlA database);

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        ZDlzPmLD4e98BCm404bC(h4.Wrappers.database(database));
    }
}
