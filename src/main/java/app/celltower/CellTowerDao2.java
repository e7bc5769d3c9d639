/*
 * Implements CellTowerDao over a Room database for the cell_tower table: a batch upsert, a delete
 * of every row for one train number, and a lookup of one tower by lac, cid, mcc, mnc and train
 * number. The constructor builds one reusable insert adapter and one shared delete statement on
 * the given database. insertAll and deleteByKey each run their write inside their own transaction.
 * findTower maps the first matching row, field by field, into a new entity.
 */
package app.celltower;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity;

import java.util.Collections;
import java.util.List;

public final class CellTowerDao2 implements CellTowerDao
{
  /**
   * Database that all queries and transactions run on; it is also handed to both statement holders
   * so they compile against it.
   */
  public final RoomDatabase __db;

  /**
   * Holds the compiled upsert and binds each entity's eleven columns in the order of the INSERT
   * column list.
   */
  public final EntityInsertionAdapter<CellTowerDBEntity> __insertionAdapterOfCellTowerDBEntity;

  /**
   * A shared delete statement keyed on trainNo; it is acquired and released around each use, so
   * one compiled statement is reused across calls.
   */
  public final SharedSQLiteStatement __deletionAdapterOfCellTowerDBEntity;

  public CellTowerDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCellTowerDBEntity = new EntityInsertionAdapter<CellTowerDBEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so such an entity is inserted without an
        // explicit key; OR REPLACE makes a row that clashes on a unique key overwrite the stored
        // row instead of failing.
        return "INSERT OR REPLACE INTO `cell_tower` (`id`,`mcc`,`mnc`,`lac`,`cid`,`confidence`,`latitude`,`longitude`,`trainNo`,`stationCode`,`isFound`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, CellTowerDBEntity __entity) {
        // Parameter indexes follow the column list: id is 1, mcc is 2 and isFound is 11; each
        // nullable string binds SQL NULL explicitly.
        __stmt.bindLong(1, __entity.id);
        if (__entity.mcc == null) {
          __stmt.bindNull(2);
        } else {
          __stmt.bindString(2, __entity.mcc);
        }
        if (__entity.mnc == null) {
          __stmt.bindNull(3);
        } else {
          __stmt.bindString(3, __entity.mnc);
        }
        __stmt.bindLong(4, __entity.lac);
        __stmt.bindLong(5, __entity.cid);
        __stmt.bindLong(6, __entity.confidence);
        __stmt.bindDouble(7, __entity.latitude);
        __stmt.bindDouble(8, __entity.longitude);
        if (__entity.trainNo == null) {
          __stmt.bindNull(9);
        } else {
          __stmt.bindString(9, __entity.trainNo);
        }
        if (__entity.stationCode == null) {
          __stmt.bindNull(10);
        } else {
          __stmt.bindString(10, __entity.stationCode);
        }
        if (__entity.isFound == null) {
          __stmt.bindNull(11);
        } else {
          __stmt.bindString(11, __entity.isFound);
        }
      }
    };
    this.__deletionAdapterOfCellTowerDBEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cell_tower WHERE `trainNo` = ?";
      }
    };
  }

  @Override
  public void deleteByKey(final String trainNumber) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deletionAdapterOfCellTowerDBEntity.acquire();
    int _argIndex = 1;
    // A null trainNumber binds NULL, and trainNo = NULL is never true in SQL, so the call then
    // deletes nothing.
    if (trainNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trainNumber);
    }
    // setTransactionSuccessful is reached only if the delete does not throw; otherwise
    // endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even after a failure, so the next caller
      // can acquire it.
      __deletionAdapterOfCellTowerDBEntity.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<CellTowerDBEntity> trips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part-way leaves none of this
      // batch stored.
      __insertionAdapterOfCellTowerDBEntity.insert(trips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CellTowerDBEntity findTower(final int lac, final int cid, final String mcc,
      final String mnc, final String trainNo) {
    // Every condition uses =, so a null mcc, mnc or trainNo matches no row and the method returns
    // null.
    final String _sql = "SELECT * from cell_tower where `lac` = ? AND `cid` = ? AND `mcc` = ? AND `mnc` = ? AND `trainNo` = ?";
    // The 5 is the number of ? placeholders; the pooled query is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lac);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cid);
    _argIndex = 3;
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
    if (trainNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainNo);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, but a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMcc = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
      final int _cursorIndexOfMnc = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
      final int _cursorIndexOfLac = CursorUtil.getColumnIndexOrThrow(_cursor, "lac");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTrainNo = CursorUtil.getColumnIndexOrThrow(_cursor, "trainNo");
      final int _cursorIndexOfStationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stationCode");
      final int _cursorIndexOfIsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "isFound");
      final CellTowerDBEntity _result;
      // Only the first row is read; when several rows share these five values, the one returned
      // depends on the database's row order, and no row at all gives null.
      if (_cursor.moveToFirst()) {
        _result = new CellTowerDBEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMcc)) {
          _result.mcc = null;
        } else {
          _result.mcc = _cursor.getString(_cursorIndexOfMcc);
        }
        if (_cursor.isNull(_cursorIndexOfMnc)) {
          _result.mnc = null;
        } else {
          _result.mnc = _cursor.getString(_cursorIndexOfMnc);
        }
        _result.lac = _cursor.getInt(_cursorIndexOfLac);
        _result.cid = _cursor.getInt(_cursorIndexOfCid);
        _result.confidence = _cursor.getInt(_cursorIndexOfConfidence);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        if (_cursor.isNull(_cursorIndexOfTrainNo)) {
          _result.trainNo = null;
        } else {
          _result.trainNo = _cursor.getString(_cursorIndexOfTrainNo);
        }
        if (_cursor.isNull(_cursorIndexOfStationCode)) {
          _result.stationCode = null;
        } else {
          _result.stationCode = _cursor.getString(_cursorIndexOfStationCode);
        }
        if (_cursor.isNull(_cursorIndexOfIsFound)) {
          _result.isFound = null;
        } else {
          _result.isFound = _cursor.getString(_cursorIndexOfIsFound);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no extra classes this DAO needs; the returned list is empty and immutable.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
