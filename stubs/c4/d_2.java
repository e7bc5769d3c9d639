// Stands in for androidx.room.EntityDeletionOrUpdateAdapter under its obfuscated name c4.d_2: the
// real adapter, binding each entity through h4.rNbefBm4csEueC8IfO0e.
package c4;

public abstract class d_2<T> extends androidx.room.EntityDeletionOrUpdateAdapter<T> {

    public d_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    public abstract void bind(h4.rNbefBm4csEueC8IfO0e statement, T entity);

    @Override
    protected final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity) {
        bind(h4.Wrappers.statement(statement), entity);
    }

    /** handle(T): the number of rows deleted or updated. */
    public final int ZDlzPmLD4e98BCm404bC(T entity) {
        return handle(entity);
    }
}
