// Stands in for androidx.sqlite.db.SupportSQLiteStatement under its obfuscated name
// h4.rNbefBm4csEueC8IfO0e.
package h4;

public interface rNbefBm4csEueC8IfO0e extends SupportSQLiteStatement {

    /** bindLong(int, long). */
    default void c0(int index, long value) {
        bindLong(index, value);
    }

    /** executeUpdateDelete(). */
    default int x() {
        return executeUpdateDelete();
    }
}
