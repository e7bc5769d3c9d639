// Stands in for androidx.room.EntityInsertionAdapter under its obfuscated name c4.e_2: the real
// adapter, binding each entity through h4.rNbefBm4csEueC8IfO0e.
package c4;

public abstract class e_2<T> extends androidx.room.EntityInsertionAdapter<T> {

    public e_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    public abstract void bind(h4.rNbefBm4csEueC8IfO0e statement, T entity);

    @Override
    protected final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity) {
        bind(h4.Wrappers.statement(statement), entity);
    }
}
