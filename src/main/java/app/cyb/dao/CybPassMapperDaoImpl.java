/*
 * Stores and reads pairs of int values in cyb_pass_mapper (cybModelInd with passengerId), and
 * reads back the irctcPassengers rows linked to one cybModelInd through a join. The constructor
 * builds four shared statements once. Each of insertCybMapping, deletePassengersByCybId, deleteAll
 * and deleteByCybIdAndPassengerId acquires one of them, binds its int arguments as longs, runs it
 * inside its own transaction and releases it in a finally block. getSavedPassengers instead
 * acquires a one-parameter query, walks the cursor and copies each column into a new
 * IrctcBookingTravellerDetailObject. updateFare only wraps the interface's default updateStatus in
 * a transaction.
 */
package app.cyb.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CybPassMapperDaoImpl implements TravellerDao {
  public final RoomDatabase db;

  /**
   * Reused compiled insert; each call acquires it, and release must follow so the next caller can
   * take the same prepared statement instead of compiling a new one.
   */
  public final SharedSQLiteStatement insertStatement;

  public final SharedSQLiteStatement deleteByModelStatement;

  public final SharedSQLiteStatement deleteByModelAndPassengerStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public CybPassMapperDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If the new pair conflicts with a uniqueness constraint on cyb_pass_mapper, SQLite
        // deletes the old row and inserts this one rather than throwing.
        final String _query = "INSERT OR REPLACE into cyb_pass_mapper (cybModelInd,passengerId) values (?,?) ";
        return _query;
      }
    };
    this.deleteByModelStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cyb_pass_mapper where cybModelInd=?";
        return _query;
      }
    };
    this.deleteByModelAndPassengerStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cyb_pass_mapper where cybModelInd=? and passengerId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cyb_pass_mapper";
        return _query;
      }
    };
  }

  @Override
  public void insertCybMapping(final int index, final int passId) {
    // Room check that throws if a blocking call is made while a suspending transaction is active
    // on this database.
    this.db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.insertStatement.acquire();
    // Placeholders are 1-based: index fills cybModelInd and passId fills passengerId, so swapping
    // the two bindings would store the pair reversed.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, index);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, passId);
    // setTransactionSuccessful is reached only if the insert returns; if it throws, endTransaction
    // in the finally block rolls the write back.
    this.db.beginTransaction();
    try {
      _stmt.executeInsert();
      this.db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, and the release sits in finally, so
      // the shared statement is returned even when executeInsert fails.
      this.db.endTransaction();
      this.insertStatement.release(_stmt);
    }
  }

  @Override
  public void deletePassengersByCybId(final int passId) {
    this.db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteByModelStatement.acquire();
    int _argIndex = 1;
    // The argument named passId is matched against cybModelInd, so this removes every mapping row
    // for that model value, whatever its passengerId; a value with no rows deletes nothing and
    // does not fail.
    _stmt.bindLong(_argIndex, passId);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteByModelStatement.release(_stmt);
    }
  }

  @Override
  public void updateFare(final int index, final int passId) {
    // Whatever database work the interface's default updateStatus does on this DAO runs in one
    // transaction, committed only if that call returns without throwing.
    this.db.beginTransaction();
    try {
      TravellerDao.DefaultImpls.updateStatus(CybPassMapperDaoImpl.this, index, passId);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      // Empties cyb_pass_mapper only; irctcPassengers rows stay, so getSavedPassengers returns
      // empty lists until new mappings are inserted.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByCybIdAndPassengerId(final int cybPassMapperId, final int passengerId) {
    this.db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteByModelAndPassengerStatement.acquire();
    int _argIndex = 1;
    // Both values must match, so this removes at most the rows for one passenger under one
    // cybModelInd and leaves that model's other passengers mapped.
    _stmt.bindLong(_argIndex, cybPassMapperId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, passengerId);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteByModelAndPassengerStatement.release(_stmt);
    }
  }

  @Override
  public List<IrctcBookingTravellerDetailObject> getSavedPassengers(final int bookingId) {
    // Inner join: a mapping row whose passengerId has no irctcPassengers row with that id yields
    // no result, and only irctcPassengers columns are returned, so the mapping columns never reach
    // the cursor.
    final String _sql = "SELECT irctcPassengers.* FROM cyb_pass_mapper join irctcPassengers on  irctcPassengers.id= cyb_pass_mapper.passengerId  where cybModelInd=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a name absent from
      // irctcPassengers makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBerthChoice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "berth_choice");
      final int _cursorIndexOfFoodChoice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "food_choice");
      final int _cursorIndexOfNationality = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
      final int _cursorIndexOfPassportNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "passport_number");
      final int _cursorIndexOfOptedBerth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "opted_berth");
      final int _cursorIndexOfOptedSsConcession = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "opted_ss_concession");
      final int _cursorIndexOfBedrollChoice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bedroll_choice");
      final int _cursorIndexOfHasOptedForBerth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasOptedForBerth");
      final int _cursorIndexOfHasOptedForSeniorCitizenConcession = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasOptedForSeniorCitizenConcession");
      final int _cursorIndexOfHasOptedForBedroll = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasOptedForBedroll");
      final int _cursorIndexOfPassportNumber_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "passportNumber");
      // Sized from the row count; with no matching rows the loop never runs and an empty list, not
      // null, is returned.
      final List<IrctcBookingTravellerDetailObject> _result = new ArrayList<IrctcBookingTravellerDetailObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IrctcBookingTravellerDetailObject _item;
        _item = new IrctcBookingTravellerDetailObject();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.user_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.age = _cursor.getInt(_cursorIndexOfAge);
        // Text columns keep SQL NULL as a Java null; a plain getString is used only once isNull
        // has ruled that out.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfBerthChoice)) {
          _item.berth_choice = null;
        } else {
          _item.berth_choice = _cursor.getString(_cursorIndexOfBerthChoice);
        }
        if (_cursor.isNull(_cursorIndexOfFoodChoice)) {
          _item.food_choice = null;
        } else {
          _item.food_choice = _cursor.getString(_cursorIndexOfFoodChoice);
        }
        if (_cursor.isNull(_cursorIndexOfNationality)) {
          _item.nationality = null;
        } else {
          _item.nationality = _cursor.getString(_cursorIndexOfNationality);
        }
        if (_cursor.isNull(_cursorIndexOfPassportNumber)) {
          _item.passport_number = null;
        } else {
          _item.passport_number = _cursor.getString(_cursorIndexOfPassportNumber);
        }
        // Flags are stored as integers and any nonzero value reads as true, e.g. a stored 2 gives
        // opted_berth = true, 0 gives false.
        final int _tmp = _cursor.getInt(_cursorIndexOfOptedBerth);
        _item.opted_berth = _tmp != 0;
        final int _tmp_1 = _cursor.getInt(_cursorIndexOfOptedSsConcession);
        _item.opted_ss_concession = _tmp_1 != 0;
        final int _tmp_2 = _cursor.getInt(_cursorIndexOfBedrollChoice);
        _item.bedroll_choice = _tmp_2 != 0;
        final int _tmp_3 = _cursor.getInt(_cursorIndexOfHasOptedForBerth);
        _item.hasOptedForBerth = _tmp_3 != 0;
        final int _tmp_4 = _cursor.getInt(_cursorIndexOfHasOptedForSeniorCitizenConcession);
        _item.hasOptedForSeniorCitizenConcession = _tmp_4 != 0;
        final int _tmp_5 = _cursor.getInt(_cursorIndexOfHasOptedForBedroll);
        _item.hasOptedForBedroll = _tmp_5 != 0;
        // passportNumber is a separate column from passport_number read earlier, and each field is
        // filled only from its own column.
        if (_cursor.isNull(_cursorIndexOfPassportNumber_1)) {
          _item.passportNumber = null;
        } else {
          _item.passportNumber = _cursor.getString(_cursorIndexOfPassportNumber_1);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, closing the cursor and handing the query object back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to int, String or boolean, which are
   * converted inline above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
