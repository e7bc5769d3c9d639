// Stands in for androidx.sqlite.db.SupportSQLiteDatabase under its obfuscated package h4: it is the
// real interface, so Room's own callbacks and invalidation tracker take it as it is.
package h4;

public interface SupportSQLiteDatabase extends androidx.sqlite.db.SupportSQLiteDatabase {
}
