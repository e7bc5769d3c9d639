// Stands in for androidx.room.SharedSQLiteStatement under its obfuscated package c4: the real shared
// statement, handed out through the h4 statement interface.
package c4;

public abstract class SharedSQLiteStatement extends androidx.room.SharedSQLiteStatement {

    public SharedSQLiteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public h4.SupportSQLiteStatement acquire() {
        return h4.Wrappers.statement(super.acquire());
    }
}
