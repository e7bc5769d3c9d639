/*
 * Stores and reads PopularTrain rows in a Room database. The constructor builds two reusable SQL
 * pieces over the shared database: an insert adapter that binds the entity's six text fields and
 * its id, and a shared DELETE statement. insert and deleteAll each wrap their statement in a
 * transaction and must not be called from inside a suspending transaction. getAllBelteTo returns a
 * Flow that re-runs the SELECT whenever Room reports a change to the PopularTrain table, so writes
 * made through insert or deleteAll reach its collectors.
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

import in.braneren.trainmanandroidapp.sqlite.entities.PopularTrain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class PopularTrainDaoImpl implements PopularTrainDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<PopularTrain> insertionAdapter;
   public final SharedSQLiteStatement clearStatement;

   public PopularTrainDaoImpl(RoomDatabase __db) {
      super();
      this.database = __db;
      // Parameters are bound by position, so indexes 1 to 6 must follow the column order in
      // createQuery, with the id last at 7.
      this.insertionAdapter = new EntityInsertionAdapter<PopularTrain>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, PopularTrain value) {
            // A null field is bound with bindNull rather than passed to bindString; each of the
            // six text fields follows this pattern.
            if (value.getCode() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getCode());
            }

            if (value.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getName());
            }

            if (value.getOrigin_code() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getOrigin_code());
            }

            if (value.getOrigin_city() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getOrigin_city());
            }

            if (value.getDest_code() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getDest_code());
            }

            if (value.getDest_city() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getDest_city());
            }

            // The id is always bound as a number; the nullif in the query decides how 0 is stored.
            statement.bindLong(7, value.getId());
         }

         @Override
         public String createQuery() {
            // INSERT OR REPLACE overwrites a row that clashes on a key instead of failing.
            // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is written with a
            // NULL id rather than 0, while one with id 42 replaces any row already holding 42.
            return "INSERT OR REPLACE INTO `PopularTrain` (`code`,`name`,`origin_code`,`origin_city`,`dest_code`,`dest_city`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
         }
      };
      // One compiled DELETE is kept and handed out through acquire and release, so repeated clears
      // reuse it.
      this.clearStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM PopularTrain";
         }
      };
   }

   @Override
   public void insert(List<PopularTrain> belteTo) {
      this.database.assertNotSuspendingTransaction();
      // One transaction covers the whole list: if any row fails, endTransaction runs without
      // setTransactionSuccessful and the rows already written by this call are rolled back. An
      // empty list commits an empty transaction.
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(belteTo);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void deleteAll() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.clearStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Released only after the transaction ends, so the shared statement is free for the next
         // deleteAll even when the delete throws.
         this.clearStatement.release(_stmt);
      }

   }

   @Override
   public Flow<List<PopularTrain>> getAllBelteTo() {
      final String _sql = "SELECT * FROM PopularTrain";
      // Acquired once and reused on every re-run of the query, so it is not released after each
      // read; finalize releases it when the callable is collected.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // false runs the query outside a transaction; the table name array tells Room which table
      // changes should re-run the callable and emit a fresh list.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"PopularTrain"}, new Callable<List<PopularTrain>>() {
         public List<PopularTrain> call() throws Exception {
            Cursor _cursor = DBUtil.query(PopularTrainDaoImpl.this.database, _statement, false, null);

            List<PopularTrain> _items;
            try {
               // Column positions are looked up by name on each run and throw if a column is
               // missing, so a renamed column fails at once rather than filling the wrong field.
               int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfOriginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_code");
               int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_city");
               int _cursorIndexOfDestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_code");
               int _cursorIndexOfDestCity = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_city");
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               // Pre-sized to the row count; an empty table yields an empty list, never null.
               List<PopularTrain> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpCode;
                  if (_cursor.isNull(_cursorIndexOfCode)) {
                     _tmpCode = null;
                  } else {
                     _tmpCode = _cursor.getString(_cursorIndexOfCode);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpOrigin_code;
                  if (_cursor.isNull(_cursorIndexOfOriginCode)) {
                     _tmpOrigin_code = null;
                  } else {
                     _tmpOrigin_code = _cursor.getString(_cursorIndexOfOriginCode);
                  }

                  String _tmpOrigin_city;
                  if (_cursor.isNull(_cursorIndexOfOriginCity)) {
                     _tmpOrigin_city = null;
                  } else {
                     _tmpOrigin_city = _cursor.getString(_cursorIndexOfOriginCity);
                  }

                  String _tmpDest_code;
                  if (_cursor.isNull(_cursorIndexOfDestCode)) {
                     _tmpDest_code = null;
                  } else {
                     _tmpDest_code = _cursor.getString(_cursorIndexOfDestCode);
                  }

                  String _tmpDest_city;
                  if (_cursor.isNull(_cursorIndexOfDestCity)) {
                     _tmpDest_city = null;
                  } else {
                     _tmpDest_city = _cursor.getString(_cursorIndexOfDestCity);
                  }

                  // The constructor takes only the six text fields, so the id is set afterwards
                  // from its own column.
                  PopularTrain _item = new PopularTrain(_tmpCode, _tmpName, _tmpOrigin_code, _tmpOrigin_city, _tmpDest_code, _tmpDest_city);
                  _item.setId(_cursor.getInt(_cursorIndexOfId));
                  _result.add(_item);
               }

               _items = _result;
            } finally {
               // The cursor is closed even when reading a row throws, while the statement stays
               // open for the next emission.
               _cursor.close();
            }

            return _items;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Every column is a plain string or integer, so no type converters are listed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
