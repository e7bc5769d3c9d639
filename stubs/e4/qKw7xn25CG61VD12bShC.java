// Stands in for androidx.room.util.DBUtil under its obfuscated name e4.qKw7xn25CG61VD12bShC.
package e4;

import android.database.Cursor;
import android.os.CancellationSignal;

public final class qKw7xn25CG61VD12bShC {
    private qKw7xn25CG61VD12bShC() {
    }

    /** query(RoomDatabase, SupportSQLiteQuery, boolean, CancellationSignal). */
    public static Cursor LEeq4qrHU5M8V3lU4Nz5(androidx.room.RoomDatabase db,
            androidx.sqlite.db.SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
