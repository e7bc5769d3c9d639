// Stands in for androidx.room.util.DBUtil under its obfuscated package e4: hands on to the real one.
package e4;

import android.database.Cursor;
import android.os.CancellationSignal;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(androidx.room.RoomDatabase db, androidx.sqlite.db.SupportSQLiteQuery query,
            boolean maybeCopy, CancellationSignal signal) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, signal);
    }

    /** query(RoomDatabase, SupportSQLiteQuery, boolean, CancellationSignal). */
    public static Cursor LEeq4qrHU5M8V3lU4Nz5(androidx.room.RoomDatabase db,
            androidx.sqlite.db.SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return query(db, query, maybeCopy, signal);
    }

    public static CancellationSignal createCancellationSignal() {
        return androidx.room.util.DBUtil.createCancellationSignal();
    }

    public static void dropFtsSyncTriggers(androidx.sqlite.db.SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }
}
