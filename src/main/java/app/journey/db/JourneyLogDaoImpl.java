/*
 * Room-style DAO that stores JourneyLog rows in ct_journey_log_table and looks them up. insert
 * runs a prepared INSERT OR REPLACE inside a transaction, binding fields in the column order of
 * its SQL. find binds six filter values into a pooled query. It maps at most the first matching
 * row back into a JourneyLog, or returns null. Both paths call assertNotSuspendingTransaction
 * before touching the database, and find always returns its cursor and statement in a finally
 * block.
 */
package app.journey.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class JourneyLogDaoImpl implements JourneyLogDao {
    public final RoomDatabase db;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<app.journey.db.JourneyLog> __insertionAdapterOfJourneyLog;

    public JourneyLogDaoImpl(final RoomDatabase database) {
        this.db = database;
        this.__insertionAdapterOfJourneyLog = new EntityInsertionAdapter<app.journey.db.JourneyLog>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so the database assigns the key. Any other id
                // is written as given, and because of OR REPLACE it overwrites the row that
                // already has that key.
                return "INSERT OR REPLACE INTO `ct_journey_log_table` (`id`,`train_number`,`journey_date`,`mcc`,`mnc`,`lac`,`cid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final app.journey.db.JourneyLog value) {
                // Bind positions are 1-based and must match the column list above. Each string
                // field is bound as SQL NULL when it is null, because bindString is not given a
                // null value.
                statement.bindLong(1, value.getId());
                if (value.getTrainNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTrainNumber());
                }
                if (value.getDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDate());
                }
                if (value.getMcc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getMcc());
                }
                if (value.getMnc() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getMnc());
                }
                // lac and cid are primitive ints, so they are always bound as numbers and never as
                // NULL.
                statement.bindLong(6, value.getLac());
                statement.bindLong(7, value.getCid());
            }
        };
    }

    @Override
    public void insert(final JourneyLog journey_log) {
        this.db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If insert throws, the write is rolled back.
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfJourneyLog.insert(journey_log);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public JourneyLog find(final int lac, final int cid, final String mcc, final String mnc,
            final String trainNumber, final String date) {
        // The six placeholders are, in order, lac, cid, mcc, mnc, train_number and journey_date.
        // The _argIndex values below must follow this order.
        final String _sql = "SELECT * from ct_journey_log_table where `lac` = ? AND `cid` = ? AND `mcc` = ? AND `mnc` = ? AND `train_number` = ? AND `journey_date` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lac);
        _argIndex = 2;
        _statement.bindLong(_argIndex, cid);
        _argIndex = 3;
        // A null argument is bound as SQL NULL, but `column = NULL` is never true in SQL. So a
        // null mcc, mnc, trainNumber or date makes find return null even when a stored row holds
        // NULL there.
        if (mcc == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mcc);
        }
        _argIndex = 4;
        if (mnc == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mnc);
        }
        _argIndex = 5;
        if (trainNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, trainNumber);
        }
        _argIndex = 6;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Each lookup throws if the result set lacks that column, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTrainNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "train_number");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_date");
            final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
            final int _cursorIndexOfMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
            final int _cursorIndexOfLac = CursorUtil.getColumnIndexOrThrow(_cursor, "lac");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final JourneyLog _result;
            // Only the first row is read. Extra matches are ignored, and an empty result gives
            // null.
            if (_cursor.moveToFirst()) {
                _result = new JourneyLog();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
                    _result.setTrainNumber(null);
                } else {
                    _result.setTrainNumber(_cursor.getString(_cursorIndexOfTrainNumber));
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _result.setDate(null);
                } else {
                    _result.setDate(_cursor.getString(_cursorIndexOfDate));
                }
                if (_cursor.isNull(_cursorIndexOfMcc)) {
                    _result.setMcc(null);
                } else {
                    _result.setMcc(_cursor.getString(_cursorIndexOfMcc));
                }
                if (_cursor.isNull(_cursorIndexOfMnc)) {
                    _result.setMnc(null);
                } else {
                    _result.setMnc(_cursor.getString(_cursorIndexOfMnc));
                }
                _result.setLac(_cursor.getInt(_cursorIndexOfLac));
                _result.setCid(_cursor.getInt(_cursorIndexOfCid));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on success and on exception. The cursor is closed and the pooled statement is
            // handed back, so neither may be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every stored field is an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
