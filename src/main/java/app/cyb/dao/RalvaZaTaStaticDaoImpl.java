/*
 * Saves, clears and loads a RalvaZaTaStaticData record through Room using Kotlin suspend calls.
 * Each method hands a Callable to CoroutinesRoom.execute, which runs it and resumes the caller
 * through the Continuation with its result or exception. The write path turns the page-wise and
 * additional data into JSON text with the shared converter before binding, and the read path
 * parses the same columns back with it, so both directions depend on one format. insert2 and
 * deleteAll each commit inside their own transaction, while getStaticData reads without one and
 * can be cancelled.
 */
package app.cyb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ralvaza.json.RalvaZaJsonConverter;

import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaAdditionalData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaPageWiseData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for RalvaZaTaStaticData. The two model fields are stored as JSON text through the
 * converter, and the id is stored as an integer key.
 */
public final class RalvaZaTaStaticDaoImpl implements RalvaZaTaStaticDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<RalvaZaTaStaticData> insertionAdapter;
   /**
    * One converter instance serves both the insert binding and the read parsing.
    */
   public final RalvaZaJsonConverter converter = new RalvaZaJsonConverter();
   public final SharedSQLiteStatement clearStatement;

   public RalvaZaTaStaticDaoImpl(RoomDatabase __db) {
      super();
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<RalvaZaTaStaticData>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, RalvaZaTaStaticData value) {
            // The converter may return null, which is then stored as SQL NULL instead of being
            // passed to bindString.
            String _tmp = RalvaZaTaStaticDaoImpl.this.converter.toJsonPageWiseData(value.getPageWiseData());
            if (_tmp == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, _tmp);
            }

            String _tmp_1 = RalvaZaTaStaticDaoImpl.this.converter.toJsonAdditionalData(value.getAdditionalData());
            if (_tmp_1 == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _tmp_1);
            }

            // Bound last, at position 3, to match the column order in createQuery.
            statement.bindLong(3, value.getId());
         }

         @Override
         public String createQuery() {
            // As with other Room inserts here, nullif stores an id of 0 as NULL, and a clashing
            // key replaces the existing row.
            return "INSERT OR REPLACE INTO `RalvaZaTaStaticData` (`pageWiseData`,`additionalData`,`id`) VALUES (?,?,nullif(?, 0))";
         }
      };
      this.clearStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM RalvaZaTaStaticData";
         }
      };
   }

   @Override
   public Object insert2(final RalvaZaTaStaticData staticData, Continuation<? super Unit> $completion) {
      // true tells Room this is transactional work; the Callable still opens, marks and ends its
      // own transaction.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            RalvaZaTaStaticDaoImpl.this.database.beginTransaction();

            Unit _result;
            try {
               RalvaZaTaStaticDaoImpl.this.insertionAdapter.insert(staticData);
               RalvaZaTaStaticDaoImpl.this.database.setTransactionSuccessful();
               // Unit is produced only after a successful commit; a failed insert throws out of
               // the Callable and the caller gets the exception instead.
               _result = Unit.INSTANCE;
            } finally {
               RalvaZaTaStaticDaoImpl.this.database.endTransaction();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = RalvaZaTaStaticDaoImpl.this.clearStatement.acquire();
            RalvaZaTaStaticDaoImpl.this.database.beginTransaction();

            Unit _result;
            try {
               _stmt.executeUpdateDelete();
               RalvaZaTaStaticDaoImpl.this.database.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } finally {
               RalvaZaTaStaticDaoImpl.this.database.endTransaction();
               // Released after the transaction ends, even when the delete throws, so the shared
               // statement can be acquired again.
               RalvaZaTaStaticDaoImpl.this.clearStatement.release(_stmt);
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object getStaticData(Continuation<? super RalvaZaTaStaticData> $completion) {
      final String _sql = "SELECT * FROM RalvaZaTaStaticData";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The signal lets cancelling the calling coroutine interrupt the running query.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<RalvaZaTaStaticData>() {
         public RalvaZaTaStaticData call() throws Exception {
            Cursor _cursor = DBUtil.query(RalvaZaTaStaticDaoImpl.this.database, _statement, false, null);

            RalvaZaTaStaticData _result;
            try {
               int _cursorIndexOfPageWiseData = CursorUtil.getColumnIndexOrThrow(_cursor, "pageWiseData");
               int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               // Only the first row is read, so any further rows are ignored; an empty table makes
               // the result null.
               if (_cursor.moveToFirst()) {
                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfPageWiseData)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfPageWiseData);
                  }

                  // The converter is called even when the column is NULL, so it alone decides what
                  // a missing value becomes.
                  RalvaZaTaPageWiseData _tmpPageWiseData = RalvaZaTaStaticDaoImpl.this.converter.parsePageWiseData(_tmp);
                  String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfAdditionalData);
                  }

                  RalvaZaTaAdditionalData _tmpAdditionalData = RalvaZaTaStaticDaoImpl.this.converter.parseAdditionalData(_tmp_1);
                  _result = new RalvaZaTaStaticData(_tmpPageWiseData, _tmpAdditionalData);
                  // The constructor takes only the two model fields, so the id is set afterwards
                  // from its column.
                  _result.setId(_cursor.getInt(_cursorIndexOfId));
               } else {
                  _result = null;
               }
            } finally {
               _cursor.close();
               // Released right after this single read, since the query runs only once per call.
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   /**
    * The JSON columns are handled by the converter field, so no Room type converters are listed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
