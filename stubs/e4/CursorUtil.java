// Stands in for androidx.room.util.CursorUtil under its obfuscated package e4: hands on to the real
// one.
package e4;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** getColumnIndexOrThrow(Cursor, String). */
    public static int xvepTbJpDDbNQL6JMFCE(Cursor cursor, String name) {
        return getColumnIndexOrThrow(cursor, name);
    }
}
