// Stands in for androidx.room.EntityInsertionAdapter under its obfuscated package c4: the real
// adapter, binding each entity through the h4 statement interface.
package c4;

public abstract class EntityInsertionAdapter<T> extends androidx.room.EntityInsertionAdapter<T> {

    public EntityInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    public abstract void bind(h4.SupportSQLiteStatement statement, T entity);

    @Override
    protected final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity) {
        bind(h4.Wrappers.statement(statement), entity);
    }
}
