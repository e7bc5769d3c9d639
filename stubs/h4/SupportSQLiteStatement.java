// Stands in for androidx.sqlite.db.SupportSQLiteStatement under its obfuscated package h4; values are
// bound as parameters by the real statement underneath.
package h4;

public interface SupportSQLiteStatement extends androidx.sqlite.db.SupportSQLiteStatement {

    /** bindNull(int). */
    default void P0(int index) {
        bindNull(index);
    }

    /** bindString(int, String). */
    default void r(int index, String value) {
        bindString(index, value);
    }
}
