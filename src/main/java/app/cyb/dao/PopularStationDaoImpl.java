/*
 * A Room data access object for the PopularStation table. insert and deleteAll run synchronously
 * on the calling thread, each inside its own explicit transaction. getPopularStations builds a
 * Flow that reruns the SELECT and emits a fresh list each time Room reports that the
 * PopularStation table has changed. Because of this, writes made through insert or deleteAll reach
 * active collectors without any extra call.
 */
package app.cyb.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import in.braneren.trainmanandroidapp.sqlite.entities.PopularStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class PopularStationDaoImpl implements PopularStationDao {
    public final RoomDatabase __db;
    /**
     * Compiled once and borrowed per deleteAll call through acquire() and release().
     */
    public final SharedSQLiteStatement __deleteStatement;
    /**
     * Compiles the INSERT once and binds each station's fields into its four placeholders.
     */
    public final EntityInsertionAdapter<PopularStation> __insertionAdapter;

    public PopularStationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<PopularStation>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // An id of 0 is bound as NULL through nullif, and under OR REPLACE a row that
                // clashes on a unique key replaces the old row.
                return "INSERT OR REPLACE INTO `PopularStation` (`city_name`,`code`,`name`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, PopularStation value) {
                // Each of the three text fields is bound as SQL NULL when it is null, and as text
                // otherwise.
                if (value.getCity_name() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCity_name());
                }
                if (value.getCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCode());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                statement.bindLong(4, value.getId());
            }
        };
        this.__deleteStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM PopularStation";
            }
        };
    }

    @Override // app.cyb.dao.PopularStationDao
    public void insert(List<PopularStation> list) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction. With three stations where the second
        // fails, none of the three is kept.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapter.insert(list);
            // Without this mark, endTransaction in the finally block rolls back every row inserted
            // from the list.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.cyb.dao.PopularStationDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction and given back in the finally block
        // after it ends, so this happens even if the delete throws.
        SupportSQLiteStatement _stmt = this.__deleteStatement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteStatement.release(_stmt);
        }
    }

    @Override // app.cyb.dao.PopularStationDao
    public Flow<List<PopularStation>> getPopularStations() {
        // One query object is created per getPopularStations call and reused by every emission of
        // the returned flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PopularStation", 0);
        // The table array tells Room which table to watch. For example, a later insert or
        // deleteAll invalidates PopularStation, and the callable runs again to emit a new list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"PopularStation"}, new Callable<List<PopularStation>>() {
            @Override // java.util.concurrent.Callable
            public List<PopularStation> call() throws Exception {
                String _tmpName;
                String _tmpCode;
                String _tmpCity_name;
                // Each emission opens a new cursor over the reused query.
                Cursor _cursor = DBUtil.query(PopularStationDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
                    int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The list is sized to the row count. An empty table emits an empty list,
                    // never null.
                    List<PopularStation> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCity_name = null;
                        } else {
                            _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
                        }
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        // The constructor takes city name, code and name in that order. The id is
                        // not a constructor argument and is set from its column afterwards.
                        PopularStation _item = new PopularStation(_tmpCity_name, _tmpCode, _tmpName);
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the query must stay usable for later
                    // emissions.
                    _cursor.close();
                }
            }

            // The query outlives each call of the flow, so it is only let go once the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
