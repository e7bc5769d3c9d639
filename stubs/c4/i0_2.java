// Stands in for androidx.room.SharedSQLiteStatement under its obfuscated name c4.i0_2.
package c4;

public abstract class i0_2 extends SharedSQLiteStatement {

    public i0_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public h4.rNbefBm4csEueC8IfO0e acquire() {
        return h4.Wrappers.statement(super.acquire());
    }
}
