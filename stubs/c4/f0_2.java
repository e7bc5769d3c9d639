// Stands in for androidx.room.RoomSQLiteQuery under its obfuscated name c4.f0_2.
package c4;

public class f0_2 extends RoomSQLiteQuery {

    f0_2(androidx.room.RoomSQLiteQuery query) {
        super(query);
    }

    /** acquire(String, int). */
    public static f0_2 cwKx34ZsrV2tSMUV0KxI(String sql, int argumentCount) {
        return new f0_2(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindNull(int). */
    public void P0(int index) {
        bindNull(index);
    }

    /** bindString(int, String). */
    public void r(int index, String value) {
        bindString(index, value);
    }

    /** bindLong(int, long). */
    public void c0(int index, long value) {
        bindLong(index, value);
    }
}
