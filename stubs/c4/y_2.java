// Stands in for androidx.room.Room under its obfuscated name c4.y_2: the real builder, which makes
// the generated <Database>_Impl class.
package c4;

import android.content.Context;

public final class y_2 {
    private y_2() {
    }

    /** databaseBuilder(Context, Class, String). */
    public static <T extends androidx.room.RoomDatabase> RoomDatabase.Builder<T> ZDlzPmLD4e98BCm404bC(
            Context context, Class<T> klass, String name) {
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
