package app.cyb.dao;

import android.database.Cursor;

import c4.b0_2;
import c4.d_2;
import c4.e_2;
import c4.f0_2;
import e4.qKw7xn25CG61VD12bShC;
import h4.rNbefBm4csEueC8IfO0e;

import app.reminder.model.Reminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps Reminder to the reminder table, keyed by reminder_id, which the entity exposes as its
 * position.
 */
public final class ReminderDaoImpl implements SavedItemDao {
  public final b0_2 __db;

  public final e_2<Reminder> __insertionAdapterOfReminder;

  public final d_2<Reminder> __deletionAdapterOfReminder;

  public final d_2<Reminder> __updateAdapterOfReminder;

  public ReminderDaoImpl(final b0_2 __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a reminder whose position matches an existing reminder_id overwrites
    // that row instead of failing.
    this.__insertionAdapterOfReminder = new e_2<Reminder>(__db) {
      @Override
      public String createQuery() {
        // A zero reminder_id becomes NULL so that SQLite assigns a new id
        return "INSERT OR REPLACE INTO `reminder` (`train_no`,`train_name`,`station_name`,`booking_date`,`reminder_date`,`ring`,`reminder_id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final rNbefBm4csEueC8IfO0e statement,
          final Reminder entity) {
        if (entity.getTrainNo() == null) {
          statement.P0(1);
        } else {
          statement.r(1, entity.getTrainNo());
        }
        if (entity.getTrainName() == null) {
          statement.P0(2);
        } else {
          statement.r(2, entity.getTrainName());
        }
        if (entity.getStationName() == null) {
          statement.P0(3);
        } else {
          statement.r(3, entity.getStationName());
        }
        if (entity.getBookingDate() == null) {
          statement.P0(4);
        } else {
          statement.r(4, entity.getBookingDate());
        }
        if (entity.getReminderDate() == null) {
          statement.P0(5);
        } else {
          statement.r(5, entity.getReminderDate());
        }
        // ring is stored as 1 or 0; getAll reads any nonzero value back as true.
        final int _tmp = entity.getRing() ? 1 : 0;
        statement.c0(6, _tmp);
        // The query turns a position of 0 into NULL, so a reminder that was never saved gets a
        // fresh id.
        statement.c0(7, entity.getPosition());
      }
    };
    this.__deletionAdapterOfReminder = new d_2<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reminder` WHERE `reminder_id` = ?";
      }

      @Override
      public void bind(final rNbefBm4csEueC8IfO0e statement,
          final Reminder entity) {
        // Only the position is bound, so the row is matched by id alone and the other fields play
        // no part.
        statement.c0(1, entity.getPosition());
      }
    };
    // UPDATE OR ABORT: a constraint conflict aborts this statement instead of replacing another
    // row.
    this.__updateAdapterOfReminder = new d_2<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `reminder` SET `train_no` = ?,`train_name` = ?,`station_name` = ?,`booking_date` = ?,`reminder_date` = ?,`ring` = ?,`reminder_id` = ? WHERE `reminder_id` = ?";
      }

      @Override
      public void bind(final rNbefBm4csEueC8IfO0e statement,
          final Reminder entity) {
        if (entity.getTrainNo() == null) {
          statement.P0(1);
        } else {
          statement.r(1, entity.getTrainNo());
        }
        if (entity.getTrainName() == null) {
          statement.P0(2);
        } else {
          statement.r(2, entity.getTrainName());
        }
        if (entity.getStationName() == null) {
          statement.P0(3);
        } else {
          statement.r(3, entity.getStationName());
        }
        if (entity.getBookingDate() == null) {
          statement.P0(4);
        } else {
          statement.r(4, entity.getBookingDate());
        }
        if (entity.getReminderDate() == null) {
          statement.P0(5);
        } else {
          statement.r(5, entity.getReminderDate());
        }
        final int _tmp = entity.getRing() ? 1 : 0;
        statement.c0(6, _tmp);
        // Both slots carry the same position, so the id is rewritten to itself and the WHERE
        // clause finds the row by it; a position with no row updates nothing.
        statement.c0(7, entity.getPosition());
        statement.c0(8, entity.getPosition());
      }
    };
  }

  @Override
  public void update(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the write does not throw, so endTransaction
    // rolls a failed write back.
    __db.beginTransaction();
    try {
      __updateAdapterOfReminder.ZDlzPmLD4e98BCm404bC(reminder);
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
      __deletionAdapterOfReminder.ZDlzPmLD4e98BCm404bC(reminder);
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
      __insertionAdapterOfReminder.insert(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Reminder> getAll() {
    // Highest reminder_id first, which is the most recent insert when SQLite assigns the ids.
    final String _sql = "select * from reminder order by reminder_id desc";
    final f0_2 _statement = f0_2.cwKx34ZsrV2tSMUV0KxI(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = qKw7xn25CG61VD12bShC.LEeq4qrHU5M8V3lU4Nz5(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrainNo = e4.VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "train_no");
      final int _cursorIndexOfTrainName = e4.VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "train_name");
      final int _cursorIndexOfStationName = e4.VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "station_name");
      final int _cursorIndexOfBookingDate = e4.VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "booking_date");
      final int _cursorIndexOfReminderDate = e4.VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "reminder_date");
      final int _cursorIndexOfRing = e4.VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "ring");
      final int _cursorIndexOfPosition = e4.VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "reminder_id");
      // An empty table gives an empty list, never null.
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
        _item = new Reminder(_tmpTrainNo,_tmpTrainName,_tmpStationName,_tmpBookingDate,_tmpReminderDate,_tmpRing);
        // The constructor takes no id, so position is set afterwards from reminder_id.
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are released even if reading a row throws.
      _cursor.close();
      _statement.a();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
