package app.cyb.dao;

import android.database.Cursor;

import c4.b0_2;
import c4.e_2;
import c4.f0_2;
import c4.i0_2;
import e4.qKw7xn25CG61VD12bShC;
import h4.rNbefBm4csEueC8IfO0e;

import in.braneren.trainmanandroidapp.sqlite.entities.StationAndCityMapping;

import java.util.Collections;
import java.util.List;

public final class StationCityDaoImpl implements StationCityDao {
  public final b0_2 __db;

  public final e_2<StationAndCityMapping> __insertionAdapterOfStationAndCityMapping;

  public final i0_2 __preparedStmtOfDeleteAllMappings;

  public StationCityDaoImpl(final b0_2 __db) {
    this.__db = __db;
    // A row that conflicts on a unique key of StationAndCityMapping is replaced, so reloading
    // mappings does not fail on duplicates.
    this.__insertionAdapterOfStationAndCityMapping = new e_2<StationAndCityMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StationAndCityMapping` (`code`,`city`) VALUES (?,?)";
      }

      @Override
      public void bind(final rNbefBm4csEueC8IfO0e statement,
          final StationAndCityMapping entity) {
        if (entity.getCode() == null) {
          statement.P0(1);
        } else {
          statement.r(1, entity.getCode());
        }
        if (entity.getCity() == null) {
          statement.P0(2);
        } else {
          statement.r(2, entity.getCity());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMappings = new i0_2(__db) {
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
      // The whole list is written in one transaction, so a failure part way through keeps none of
      // it.
      __insertionAdapterOfStationAndCityMapping.insert(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after it ends,
    // even when the delete throws.
    final rNbefBm4csEueC8IfO0e _stmt = __preparedStmtOfDeleteAllMappings.acquire();
    __db.beginTransaction();
    try {
      _stmt.x();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMappings.release(_stmt);
    }
  }

  @Override
  public String getCityName(final String stationCode) {
    final String _sql = "SELECT city  FROM StationAndCityMapping where code=?";
    final f0_2 _statement = f0_2.cwKx34ZsrV2tSMUV0KxI(_sql, 1);
    if (stationCode == null) {
      _statement.P0(1);
    } else {
      _statement.r(1, stationCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = qKw7xn25CG61VD12bShC.LEeq4qrHU5M8V3lU4Nz5(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read; null comes back both when no row matches and when its
      // city is NULL.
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
      _statement.a();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
