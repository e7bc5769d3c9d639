/*
 * Maps Reminder objects to and from rows of the reminder table through Room. The constructor
 * builds three adapters. Each adapter holds one SQL statement and a bind step that copies entity
 * fields into numbered placeholders. insert, update and delete each run one adapter inside a
 * transaction that commits only if the adapter call returns normally. getAll reads every row back,
 * highest id first. The position property of Reminder is stored as the reminder_id column, so it
 * is the row key for every write and delete.
 */
package app.cyb.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.reminder.model.Reminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReminderDaoImpl implements SavedItemDao {
  /**
   * Database used by all three adapters and by getAll; every transaction here begins and ends on
   * it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  public final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  public final EntityDeletionOrUpdateAdapter<Reminder> __updateAdapterOfReminder;

  public ReminderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a Reminder whose nonzero position matches an existing reminder_id
    // overwrites that row instead of failing.
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // A zero reminder_id becomes NULL so that SQLite assigns a new id
        return "INSERT OR REPLACE INTO `reminder` (`train_no`,`train_name`,`station_name`,`booking_date`,`reminder_date`,`ring`,`reminder_id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Reminder entity) {
        // Null text fields are bound with bindNull so the column stores SQL NULL; placeholder
        // numbers follow the column order in the INSERT.
        if (entity.getTrainNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrainNo());
        }
        if (entity.getTrainName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTrainName());
        }
        if (entity.getStationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStationName());
        }
        if (entity.getBookingDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBookingDate());
        }
        if (entity.getReminderDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReminderDate());
        }
        // The boolean ring is stored as an integer: true becomes 1 and false becomes 0; getAll
        // reads any nonzero value back as true.
        final int _tmp = entity.getRing() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // Position goes to the last placeholder, which the query wraps in nullif, so position 0
        // inserts a new row while position 5 writes the row with id 5.
        statement.bindLong(7, entity.getPosition());
      }
    };
    // Matches only on reminder_id, so the other fields of the passed Reminder play no part in
    // which row is removed; a position with no matching row deletes nothing.
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reminder` WHERE `reminder_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Reminder entity) {
        statement.bindLong(1, entity.getPosition());
      }
    };
    // Position is bound both as the new reminder_id and in the WHERE clause, so the key is set to
    // its own value and only the other six columns actually change.
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `reminder` SET `train_no` = ?,`train_name` = ?,`station_name` = ?,`booking_date` = ?,`reminder_date` = ?,`ring` = ?,`reminder_id` = ? WHERE `reminder_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Reminder entity) {
        if (entity.getTrainNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrainNo());
        }
        if (entity.getTrainName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTrainName());
        }
        if (entity.getStationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStationName());
        }
        if (entity.getBookingDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBookingDate());
        }
        if (entity.getReminderDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReminderDate());
        }
        final int _tmp = entity.getRing() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getPosition());
        // Placeholder 8 is the WHERE key; if no row has that id, the update changes nothing and
        // raises no error.
        statement.bindLong(8, entity.getPosition());
      }
    };
  }

  @Override
  public void update(final Reminder reminder) {
    // Fails fast if called inside a suspending transaction, before this blocking transaction is
    // started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReminder.handle(reminder);
      // Marking success before endTransaction makes it commit; if handle throws, this line is
      // skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This call returns nothing, so the id SQLite assigns for position 0 is not written back
      // into the passed Reminder.
      __insertionAdapterOfReminder.insert(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Reminder> getAll() {
    // Rows come back with the highest reminder_id first.
    final String _sql = "select * from reminder order by reminder_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow fails if
      // a column is missing from the result.
      final int _cursorIndexOfTrainNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "train_no");
      final int _cursorIndexOfTrainName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "train_name");
      final int _cursorIndexOfStationName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "station_name");
      final int _cursorIndexOfBookingDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "booking_date");
      final int _cursorIndexOfReminderDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_date");
      final int _cursorIndexOfRing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ring");
      final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
      // Sized to the row count so the list does not grow during the loop; an empty table yields an
      // empty list, not null.
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Reminder _item;
        final String _tmpTrainNo;
        if (_cursor.isNull(_cursorIndexOfTrainNo)) {
          _tmpTrainNo = null;
        } else {
          _tmpTrainNo = _cursor.getString(_cursorIndexOfTrainNo);
        }
        final String _tmpTrainName;
        if (_cursor.isNull(_cursorIndexOfTrainName)) {
          _tmpTrainName = null;
        } else {
          _tmpTrainName = _cursor.getString(_cursorIndexOfTrainName);
        }
        final String _tmpStationName;
        if (_cursor.isNull(_cursorIndexOfStationName)) {
          _tmpStationName = null;
        } else {
          _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
        }
        final String _tmpBookingDate;
        if (_cursor.isNull(_cursorIndexOfBookingDate)) {
          _tmpBookingDate = null;
        } else {
          _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
        }
        final String _tmpReminderDate;
        if (_cursor.isNull(_cursorIndexOfReminderDate)) {
          _tmpReminderDate = null;
        } else {
          _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
        }
        final boolean _tmpRing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRing);
        _tmpRing = _tmp != 0;
        // The constructor takes the six data fields only, so the id is set afterwards from
        // reminder_id.
        _item = new Reminder(_tmpTrainNo,_tmpTrainName,_tmpStationName,_tmpBookingDate,_tmpReminderDate,_tmpRing);
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps directly to a string, an integer or a
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
