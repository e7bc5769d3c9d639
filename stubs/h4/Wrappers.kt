// Plumbing for the h4 stand-ins: shows a real androidx.sqlite database, statement or open helper
// under the obfuscated h4 interfaces, handing every call on to the real object.
@file:JvmName("Wrappers")

package h4

private class WrappedDatabase(private val real: androidx.sqlite.db.SupportSQLiteDatabase) :
    sXQ8rdnOYSC64YYZ0VlA, androidx.sqlite.db.SupportSQLiteDatabase by real {
    override fun compileStatement(sql: String): rNbefBm4csEueC8IfO0e = statement(real.compileStatement(sql))
}

private class WrappedStatement(real: androidx.sqlite.db.SupportSQLiteStatement) :
    rNbefBm4csEueC8IfO0e, androidx.sqlite.db.SupportSQLiteStatement by real

fun database(db: androidx.sqlite.db.SupportSQLiteDatabase): sXQ8rdnOYSC64YYZ0VlA =
    db as? sXQ8rdnOYSC64YYZ0VlA ?: WrappedDatabase(db)

fun statement(statement: androidx.sqlite.db.SupportSQLiteStatement): rNbefBm4csEueC8IfO0e =
    statement as? rNbefBm4csEueC8IfO0e ?: WrappedStatement(statement)

fun openHelper(helper: androidx.sqlite.db.SupportSQLiteOpenHelper): SupportSQLiteOpenHelper =
    helper as? SupportSQLiteOpenHelper ?: WrappedOpenHelper(helper)
