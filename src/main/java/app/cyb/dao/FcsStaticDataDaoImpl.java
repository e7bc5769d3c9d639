/*
 * A Room data access object for FcsStaticDataBasicModel rows, whose three methods are suspend
 * functions run through CoroutinesRoom.execute with the caller's Continuation. insertStaticData
 * writes one model with INSERT OR REPLACE inside a transaction. getFcsStaticData reads back only
 * the first row of the table. clearStaticData deletes every row. Writing and reading share the
 * converter, which turns the two nested models into strings and back, so a change to one direction
 * must match the other.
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

import converters.Converters;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsExtraInfoModule;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsPageWiseStaticData;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FcsStaticDataDaoImpl implements FcsStaticDataDao {
    public final RoomDatabase __db;
    /**
     * A single compiled DELETE statement that is borrowed with acquire() and must be handed back
     * with release() after each use.
     */
    public final SharedSQLiteStatement __deleteStatement;
    /**
     * Compiles the INSERT once and binds the fields of each entity passed to insert() into its
     * four placeholders.
     */
    public final EntityInsertionAdapter<FcsStaticDataBasicModel> __insertionAdapter;
    public final Converters converter = new Converters();

    public FcsStaticDataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<FcsStaticDataBasicModel>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so 0 is never written as a key value.
                // Under OR REPLACE, a row that clashes on a unique key is replaced rather than
                // raising an error.
                return "INSERT OR REPLACE INTO `FcsStaticDataBasicModel` (`fcsEnabled`,`fcsExtraInfoModule`,`fcsPageWiseStaticData`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, FcsStaticDataBasicModel value) {
                // A nullable Boolean is stored as an integer: true gives 1, false gives 0, and
                // null gives SQL NULL.
                if (value.getFcsEnabled() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getFcsEnabled().booleanValue() ? 1L : 0L);
                }
                // The converter may return null for the nested model, and that null is stored as
                // SQL NULL rather than as text.
                String _tmp2 = FcsStaticDataDaoImpl.this.converter.fromExtraInfoModule(value.getFcsExtraInfoModule());
                if (_tmp2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp2);
                }
                String _tmp3 = FcsStaticDataDaoImpl.this.converter.fromPageWiseStaticData(value.getFcsPageWiseStaticData());
                if (_tmp3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp3);
                }
                // The id is always bound as a number. A value of 0 then becomes NULL through the
                // nullif in the query.
                statement.bindLong(4, value.getId());
            }
        };
        this.__deleteStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM FcsStaticDataBasicModel";
            }
        };
    }

    @Override // app.cyb.dao.FcsStaticDataDao
    public Object insertStaticData(final FcsStaticDataBasicModel fcsStaticDataBasicModel, Continuation<? super Unit> continuation) {
        // The true argument marks the work as transactional for Room. The callable also opens its
        // own transaction so that a failed insert leaves the table unchanged.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                FcsStaticDataDaoImpl.this.__db.beginTransaction();
                try {
                    FcsStaticDataDaoImpl.this.__insertionAdapter.insert(fcsStaticDataBasicModel);
                    // Only a transaction marked successful before endTransaction is committed. If
                    // insert throws, this line is skipped and the finally block rolls the write
                    // back.
                    FcsStaticDataDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FcsStaticDataDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.cyb.dao.FcsStaticDataDao
    public Object getFcsStaticData(Continuation<? super FcsStaticDataBasicModel> continuation) {
        // The query has no bind arguments. It is returned to Room's pool in the finally block
        // below once the single read is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FcsStaticDataBasicModel", 0);
        // A cancellation signal is created for this read, and false means the query runs without a
        // transaction.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<FcsStaticDataBasicModel>() {
            @Override // java.util.concurrent.Callable
            public FcsStaticDataBasicModel call() throws Exception {
                Boolean _tmpFcsEnabled;
                String _tmp;
                FcsStaticDataBasicModel _result = null;
                Cursor _cursor = DBUtil.query(FcsStaticDataDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name, so the read fails with an exception
                    // if the table lacks any of the four columns.
                    int _cursorIndexOfFcsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "fcsEnabled");
                    int _cursorIndexOfFcsExtraInfoModule = CursorUtil.getColumnIndexOrThrow(_cursor, "fcsExtraInfoModule");
                    int _cursorIndexOfFcsPageWiseStaticData = CursorUtil.getColumnIndexOrThrow(_cursor, "fcsPageWiseStaticData");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Only the first row is used. On an empty table moveToFirst is false, _result
                    // stays null, and the suspend call resumes with null.
                    if (_cursor.moveToFirst()) {
                        Integer _tmp2 = null;
                        if (_cursor.isNull(_cursorIndexOfFcsEnabled)) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = Integer.valueOf(_cursor.getInt(_cursorIndexOfFcsEnabled));
                        }
                        if (_tmp2 == null) {
                            _tmpFcsEnabled = null;
                        } else {
                            // The stored integer maps back to a Boolean: NULL gives null, 0 gives
                            // false, and any other value (for example 2) gives true.
                            _tmpFcsEnabled = Boolean.valueOf(_tmp2.intValue() != 0);
                        }
                        if (_cursor.isNull(_cursorIndexOfFcsExtraInfoModule)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfFcsExtraInfoModule);
                        }
                        // When the column is NULL, the converter is called with null, and whatever
                        // it returns for null becomes the field value.
                        FcsExtraInfoModule _tmpFcsExtraInfoModule = FcsStaticDataDaoImpl.this.converter.toExtraInfoModule(_tmp);
                        String _tmp3 = _cursor.isNull(_cursorIndexOfFcsPageWiseStaticData) ? null : _cursor.getString(_cursorIndexOfFcsPageWiseStaticData);
                        FcsPageWiseStaticData _tmpFcsPageWiseStaticData = FcsStaticDataDaoImpl.this.converter.toPageWiseStaticData(_tmp3);
                        // The constructor takes no id, so the stored id is set afterwards from its
                        // own column.
                        _result = new FcsStaticDataBasicModel(_tmpFcsEnabled, _tmpFcsExtraInfoModule, _tmpFcsPageWiseStaticData);
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement happen even if a conversion
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // app.cyb.dao.FcsStaticDataDao
    public Object clearStaticData(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The shared statement is borrowed before the transaction starts and is returned
                // only after the transaction ends, so it is not released while in use.
                SupportSQLiteStatement _stmt = FcsStaticDataDaoImpl.this.__deleteStatement.acquire();
                FcsStaticDataDaoImpl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    FcsStaticDataDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FcsStaticDataDaoImpl.this.__db.endTransaction();
                    FcsStaticDataDaoImpl.this.__deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
