// Plumbing for the h4 stand-ins: a real androidx.sqlite open helper seen as h4.SupportSQLiteOpenHelper;
// every call goes on to the real helper, and the databases it hands out are wrapped likewise.
package h4;

final class WrappedOpenHelper implements SupportSQLiteOpenHelper {
    final androidx.sqlite.db.SupportSQLiteOpenHelper real;

    WrappedOpenHelper(androidx.sqlite.db.SupportSQLiteOpenHelper real) {
        this.real = real;
    }

    @Override
    public String getDatabaseName() {
        return real.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        real.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return Wrappers.database(real.getWritableDatabase());
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return Wrappers.database(real.getReadableDatabase());
    }

    @Override
    public void close() {
        real.close();
    }
}
