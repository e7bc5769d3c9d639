// Stands in for androidx.room.util.CursorUtil under its obfuscated name e4.VxRXsyOxXfCDNa9IUTN5.
package e4;

import android.database.Cursor;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }

    /** getColumnIndexOrThrow(Cursor, String). */
    public static int xvepTbJpDDbNQL6JMFCE(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
