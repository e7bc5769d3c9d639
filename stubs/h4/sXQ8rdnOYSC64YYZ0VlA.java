// Stands in for androidx.sqlite.db.SupportSQLiteDatabase under its obfuscated name
// h4.sXQ8rdnOYSC64YYZ0VlA, as the migrations receive it.
package h4;

public interface sXQ8rdnOYSC64YYZ0VlA extends SupportSQLiteDatabase {

    /** execSQL(String). */
    default void q(String sql) {
        execSQL(sql);
    }
}
