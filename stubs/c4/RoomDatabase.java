// Stands in for androidx.room.RoomDatabase (and its Builder) under its obfuscated package c4: it is
// the real RoomDatabase, whose open helper, statements and migrations the generated code sees
// through the h4 interfaces.
package c4;

import android.content.Context;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    /** The generated database builds its open helper from this configuration. */
    public abstract h4.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    @Override
    protected final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(
            androidx.room.DatabaseConfiguration configuration) {
        return createOpenHelper(new DatabaseConfiguration(configuration));
    }

    @Override
    public h4.SupportSQLiteOpenHelper getOpenHelper() {
        return h4.Wrappers.openHelper(super.getOpenHelper());
    }

    @Override
    public h4.rNbefBm4csEueC8IfO0e compileStatement(String sql) {
        return h4.Wrappers.statement(super.compileStatement(sql));
    }

    /** RoomDatabase.Builder: Room.databaseBuilder(...).addMigrations(...).build(). */
    public static class Builder<T extends androidx.room.RoomDatabase> extends androidx.room.RoomDatabase.Builder<T> {

        public Builder(Context context, Class<T> klass, String name) {
            super(context, klass, name);
        }

        /** addMigrations(Migration...). */
        public Builder<T> pMdIRV1uyTNWXDM0VTdG(androidx.room.migration.Migration... migrations) {
            addMigrations(migrations);
            return this;
        }

        /** build(). */
        public T WexanDBwYVK6yMxDvq50() {
            return build();
        }
    }
}
