/*
 * Stores and looks up station-code to city-name pairs in the StationAndCityMapping table.
 * insertAll writes a whole list in one transaction and replaces any conflicting row. clearAll
 * empties the table through one reusable DELETE statement. getCityName reads the city for a single
 * code. Each write commits only when its statement runs without throwing.
 */
package app.cyb.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.braneren.trainmanandroidapp.sqlite.entities.StationAndCityMapping;

import java.util.Collections;
import java.util.List;

public final class StationCityDaoImpl implements StationCityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<StationAndCityMapping> __insertionAdapterOfStationAndCityMapping;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllMappings;

  public StationCityDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes a row that conflicts with an existing one overwrite it instead of aborting
    // the whole batch.
    this.__insertionAdapterOfStationAndCityMapping = new EntityInsertionAdapter<StationAndCityMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StationAndCityMapping` (`code`,`city`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final StationAndCityMapping entity) {
        if (entity.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCode());
        }
        if (entity.getCity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCity());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMappings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StationAndCityMapping";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<StationAndCityMapping> mappings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so either every mapping is stored or, after
      // a failure, none is; an empty list commits with no change.
      __insertionAdapterOfStationAndCityMapping.insert(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMappings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMappings.release(_stmt);
    }
  }

  @Override
  public String getCityName(final String stationCode) {
    final String _sql = "SELECT city  FROM StationAndCityMapping where code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null code binds SQL NULL; since code=NULL is never true in SQL, the lookup then finds no
    // row and returns null.
    if (stationCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, stationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read; no row and a NULL city both give null, so callers
      // cannot tell these two cases apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
