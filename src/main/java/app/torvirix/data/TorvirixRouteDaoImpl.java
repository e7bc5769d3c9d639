/*
 * Stores and reads route records in Room's TorvirixRouteDetails table. The constructor builds
 * prepared-statement adapters over the shared database, delete runs the deletion adapter inside a
 * transaction, and the two queries map cursor rows back into immutable TorvirixRouteDetails
 * objects by column name. Both queries borrow their statement from Room's pool and, in finally
 * blocks, close the cursor and release the statement, so neither leaves resources open even when
 * mapping throws.
 */
package app.torvirix.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over the TorvirixRouteDetails table. Each method runs blocking queries on the calling
 * thread.
 */
public final class TorvirixRouteDaoImpl implements TorvirixRouteDao {
    /**
     * The database every statement runs against; its transaction calls bracket delete.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TorvirixRouteDetails> __insertionAdapterOfTorvirixRouteDetails;
    public final EntityDeletionOrUpdateAdapter<TorvirixRouteDetails> __deletionAdapterOfTorvirixRouteDetails;

    public TorvirixRouteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTorvirixRouteDetails = new EntityInsertionAdapter<TorvirixRouteDetails>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict abort this statement with an
                // exception while keeping earlier changes of the surrounding transaction.
                return "INSERT OR ABORT INTO `TorvirixRouteDetails` (`fromStation`,`toStation`,`fromCode`,`toCode`,`requestCode`,`journeyDate`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TorvirixRouteDetails entity) {
                // Null getter values are bound as SQL NULL instead of strings. Bind indexes are
                // one-based and follow the column list in createQuery.
                if (entity.getFromStation() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFromStation());
                }
                if (entity.getToStation() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToStation());
                }
                if (entity.getFromCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFromCode());
                }
                if (entity.getToCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getToCode());
                }
                // requestCode is a primitive int, so it is always bound, widened to long.
                statement.bindLong(5, (long)entity.getRequestCode());
                if (entity.getJourneyDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getJourneyDate());
                }
            }
        };
        this.__deletionAdapterOfTorvirixRouteDetails = new EntityDeletionOrUpdateAdapter<TorvirixRouteDetails>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on fromStation, toStation and journeyDate only, so every row
                // sharing those three values is removed regardless of its codes or requestCode. A
                // NULL bound here matches no row, since NULL = NULL is not true in SQL.
                return "DELETE FROM `TorvirixRouteDetails` WHERE `fromStation` = ? AND `toStation` = ? AND `journeyDate` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TorvirixRouteDetails entity) {
                if (entity.getFromStation() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFromStation());
                }
                if (entity.getToStation() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToStation());
                }
                if (entity.getJourneyDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getJourneyDate());
                }
            }
        };
    }

    @Override
    public void delete(TorvirixRouteDetails torvirixRouteDetails) {
        // Throws if called from within a suspending coroutine transaction, where this blocking
        // call is not allowed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__deletionAdapterOfTorvirixRouteDetails.handle(torvirixRouteDetails);
            // endTransaction in the finally block commits only when this line was reached; if
            // handle throws, the delete is rolled back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public List<TorvirixRouteDetails> getAll() {
        String _sql = "SELECT * FROM TorvirixRouteDetails";
        // acquire borrows a pooled statement sized for zero bind arguments, and the release in
        // finally returns it to the pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        List<TorvirixRouteDetails> _result;
        try {
            // Column indexes are resolved by name once per query, so the mapping does not depend
            // on the column order of SELECT *. A missing column throws before any row is read.
            int _cursorIndexOfFromStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStation");
            int _cursorIndexOfToStation = CursorUtil.getColumnIndexOrThrow(_cursor, "toStation");
            int _cursorIndexOfFromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCode");
            int _cursorIndexOfToCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toCode");
            int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
            int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyDate");
            // Presized to the row count; an empty table yields an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                // Each text column maps SQL NULL to Java null before construction, while
                // requestCode is read directly as an int.
                String fromStation = _cursor.isNull(_cursorIndexOfFromStation) ? null : _cursor.getString(_cursorIndexOfFromStation);
                String toStation = _cursor.isNull(_cursorIndexOfToStation) ? null : _cursor.getString(_cursorIndexOfToStation);
                String fromCode = _cursor.isNull(_cursorIndexOfFromCode) ? null : _cursor.getString(_cursorIndexOfFromCode);
                String toCode = _cursor.isNull(_cursorIndexOfToCode) ? null : _cursor.getString(_cursorIndexOfToCode);
                int requestCode = _cursor.getInt(_cursorIndexOfRequestCode);
                String journeyDate = _cursor.isNull(_cursorIndexOfJourneyDate) ? null : _cursor.getString(_cursorIndexOfJourneyDate);
                _result.add(new TorvirixRouteDetails(fromStation, toStation, fromCode, toCode, requestCode, journeyDate));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public TorvirixRouteDetails findByRequestCode(int requestCode) {
        String _sql = "SELECT * FROM TorvirixRouteDetails where requestCode=?";
        // One bind slot holds the request code, and bindLong's index is one-based.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, (long)requestCode);
        this.__db.assertNotSuspendingTransaction();
        TorvirixRouteDetails _result = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        try {
            int _cursorIndexOfFromStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStation");
            int _cursorIndexOfToStation = CursorUtil.getColumnIndexOrThrow(_cursor, "toStation");
            int _cursorIndexOfFromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCode");
            int _cursorIndexOfToCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toCode");
            int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
            int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyDate");
            // Only the first row is mapped, so when several rows share the request code the rest
            // are ignored. With no rows, _result stays null.
            if (_cursor.moveToFirst()) {
                String fromStation = _cursor.isNull(_cursorIndexOfFromStation) ? null : _cursor.getString(_cursorIndexOfFromStation);
                String toStation = _cursor.isNull(_cursorIndexOfToStation) ? null : _cursor.getString(_cursorIndexOfToStation);
                String fromCode = _cursor.isNull(_cursorIndexOfFromCode) ? null : _cursor.getString(_cursorIndexOfFromCode);
                String toCode = _cursor.isNull(_cursorIndexOfToCode) ? null : _cursor.getString(_cursorIndexOfToCode);
                int foundRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
                String journeyDate = _cursor.isNull(_cursorIndexOfJourneyDate) ? null : _cursor.getString(_cursorIndexOfJourneyDate);
                _result = new TorvirixRouteDetails(fromStation, toStation, fromCode, toCode, foundRequestCode, journeyDate);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * No type converters are listed, because every column is stored as text or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
