/*
 * Implements ConfigDao over the Room table Config. insert writes a whole list in one blocking
 * transaction with INSERT OR REPLACE. getAll returns a Flow that reruns the SELECT and emits a new
 * list whenever Room reports a change to Config. Both operations share the database and the one
 * insertion adapter built in the constructor.
 */
package app.config;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDaoImpl implements ConfigDao {
  public final RoomDatabase database;
  
  public final EntityInsertionAdapter<Config2> _insertionAdapterOfConfig;
  
  public ConfigDaoImpl(RoomDatabase database) {
    this.database = database;
    this._insertionAdapterOfConfig = new EntityInsertionAdapter<Config2>(database) {
      @Override
      public String createQuery() {
        // On a constraint conflict, OR REPLACE deletes the old row and inserts the new one instead
        // of aborting the batch.
        return "INSERT OR REPLACE INTO `Config` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Config2 entity) {
        // Placeholders are 1-based, and a null key or value is bound as SQL NULL instead of being
        // passed to bindString.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
      }
    };
  }

  @Override
  public void insert(final List<Config2> setting) {
    // Throws if the caller is inside a suspending Room transaction, because this method opens its
    // own blocking one.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back the
      // whole list.
      _insertionAdapterOfConfig.insert(setting);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flow<List<Config2>> getAll() {
    final String sql = "SELECT * FROM Config";
    // The query takes no bind arguments, and the statement lives as long as the Flow and is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"Config"}, new Callable<List<Config2>>() {
      @Override
      public List<Config2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Looks each column index up by name once per run and throws if the column is missing.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Presized to the row count, so an empty table yields an empty list and never null.
          final List<Config2> _result = new ArrayList<Config2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Config2 _item;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // Config2 rejects a null key, so a row with a NULL key makes this emission throw.
            _item = new Config2(_tmpKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  
  // Returns no type converters, because both columns map to plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
