// Stands in for androidx.room.RoomSQLiteQuery under its obfuscated package c4: a pooled real
// RoomSQLiteQuery holds the SQL and its bound arguments.
package c4;

public class RoomSQLiteQuery implements androidx.sqlite.db.SupportSQLiteQuery {
    final androidx.room.RoomSQLiteQuery query;

    RoomSQLiteQuery(androidx.room.RoomSQLiteQuery query) {
        this.query = query;
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** acquire(String, int). */
    public static RoomSQLiteQuery cwKx34ZsrV2tSMUV0KxI(String sql, int argumentCount) {
        return acquire(sql, argumentCount);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(androidx.sqlite.db.SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }

    /** release(). */
    public void a() {
        release();
    }
}
