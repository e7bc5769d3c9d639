/*
 * Implements station and train storage on a Room database. The constructor builds the insertion
 * adapters and the shared delete statements once. Each query acquires a RoomSQLiteQuery, binds its
 * arguments through bindString and passes it to queryStations, queryTrains or queryCount. Those
 * helpers read the cursor into entity objects, then close the cursor and release the query so the
 * pooled query object can be reused. Every write runs in an explicit transaction that ends in a
 * finally block, so a write that throws is rolled back.
 */
package app.cyb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.reminder.model.TrainInfo;

import in.braneren.trainmanandroidapp.sqlite.entities.Station;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over the Station and Train tables. Every method blocks the calling thread.
 */
public final class StationTrainDao implements StationDao {
  public final RoomDatabase database;

  /**
   * Both adapters use INSERT OR REPLACE, so a row that collides on a unique key replaces the old
   * row instead of failing the whole insert.
   */
  public final EntityInsertionAdapter<Station> stationInsertionAdapter;

  public final EntityInsertionAdapter<TrainInfo> trainInsertionAdapter;

  public final SharedSQLiteStatement deleteAllStationsStatement;

  public final SharedSQLiteStatement deleteAllTrainsStatement;

  public StationTrainDao(RoomDatabase database) {
    this.database = database;
    this.stationInsertionAdapter = new EntityInsertionAdapter<Station>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Station` (`code`,`name`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Station value) {
        // Values bind by 1-based index in the order of the column list in createQuery, so code is
        // 1, name is 2 and position is 3. A null string has to go through bindNull.
        if (value.code == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.code);
        }
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        statement.bindLong(3, value.position);
      }
    };
    this.trainInsertionAdapter = new EntityInsertionAdapter<TrainInfo>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Train` (`code`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TrainInfo value) {
        if (value.code == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.code);
        }
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
      }
    };
    // Shared statements compile their SQL once and are handed out by acquire, so every use through
    // execute must release them again.
    this.deleteAllStationsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Station";
      }
    };
    this.deleteAllTrainsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Train";
      }
    };
  }

  @Override
  public long[] insertStations(List<Station> stationsList) {
    // Throws if a suspending Room transaction is active, because this blocking call cannot join
    // that transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one row id per station, in list order. Without setTransactionSuccessful,
      // endTransaction rolls back, so either every row commits or none does.
      long[] ids = stationInsertionAdapter.insertAndReturnIdsArray(stationsList);
      database.setTransactionSuccessful();
      return ids;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Station getStationByCode(String code) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Station WHERE code = ? LIMIT 1", 1);
    // The bind index is 1-based and matches the single placeholder count given to acquire.
    bindString(query, 1, code);
    List<Station> stations = queryStations(query);
    // LIMIT 1 leaves at most one row; an empty list means no match and yields null.
    return stations.isEmpty() ? null : stations.get(0);
  }

  @Override
  public Station findStation(String name, String code) {
    // Both conditions must hold on the same row, so a known code paired with a different name
    // still yields null.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Station WHERE name = ? AND code = ? LIMIT 1", 2);
    bindString(query, 1, name);
    bindString(query, 2, code);
    List<Station> stations = queryStations(query);
    return stations.isEmpty() ? null : stations.get(0);
  }

  @Override
  public List<Station> getAllStations() {
    // Rows come back sorted by position, which is the order autocomplete and city searches also
    // use.
    return queryStations(RoomSQLiteQuery.acquire("SELECT * FROM Station ORDER BY position", 0));
  }

  @Override
  public int countStations() {
    return queryCount(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Station", 0));
  }

  @Override
  public void deleteAllStations() {
    execute(deleteAllStationsStatement);
  }

  @Override
  public void insertTrains(List<TrainInfo> routesList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Unlike insertStations, this discards the row ids and returns nothing.
      trainInsertionAdapter.insert(routesList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public TrainInfo getTrainInfoByNumber(String trainNo) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Train WHERE code = ? LIMIT 1", 1);
    bindString(query, 1, trainNo);
    List<TrainInfo> trains = queryTrains(query);
    return trains.isEmpty() ? null : trains.get(0);
  }

  @Override
  public int countTrains() {
    return queryCount(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Train", 0));
  }

  /**
   * Trains whose name contains the text, for a search typed as words rather than a number.
   */
  @Override
  public List<TrainInfo> getTrainRoutesByStation(String stationCode) {
    // Wildcards are joined around the bound value, so the text stays a parameter. For example,
    // "Exp" matches any name containing Exp in any ASCII case, because SQLite LIKE ignores ASCII
    // case by default. A % or _ inside the text still acts as a wildcard.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Train WHERE name LIKE '%' || ? || '%' ORDER BY code", 1);
    bindString(query, 1, stationCode);
    return queryTrains(query);
  }

  @Override
  public List<Station> getStationsByCity(String cityName) {
    // Returns only stations with a mapping row whose city equals cityName exactly. A station with
    // two such mapping rows would appear twice.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT Station.* FROM Station JOIN StationAndCityMapping ON StationAndCityMapping.code = Station.code WHERE StationAndCityMapping.city = ? ORDER BY Station.position", 1);
    bindString(query, 1, cityName);
    return queryStations(query);
  }

  /**
   * Stations whose code starts with the text or whose name contains it, in list order.
   */
  @Override
  public List<Station> autocompleteStationCodeAndName(String text) {
    // The same text fills both placeholders. For "ND", a code starting with ND matches by prefix,
    // and so does any name containing nd in any ASCII case.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Station WHERE code LIKE ? || '%' OR name LIKE '%' || ? || '%' ORDER BY position", 2);
    bindString(query, 1, text);
    bindString(query, 2, text);
    return queryStations(query);
  }

  /**
   * Trains whose number starts with the text.
   */
  @Override
  public List<TrainInfo> getTrainRoutesByNumber(String trainNumber) {
    // Codes are compared as text. For "12", codes 12001 and 12951 match but 11204 does not, and
    // the results sort as strings.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Train WHERE code LIKE ? || '%' ORDER BY code", 1);
    bindString(query, 1, trainNumber);
    return queryTrains(query);
  }

  @Override
  public void deleteAllTrains() {
    execute(deleteAllTrainsStatement);
  }

  /**
   * Sends a null value to bindNull. Because NULL never equals or LIKEs anything in these WHERE
   * clauses, a lookup given null returns null and a search returns an empty list.
   */
  public static void bindString(RoomSQLiteQuery query, int index, String value) {
    if (value == null) {
      query.bindNull(index);
    } else {
      query.bindString(index, value);
    }
  }

  /**
   * The statement is acquired before the transaction opens and released in finally after the
   * transaction ends, so it returns to the pool even when the delete throws.
   */
  public final void execute(SharedSQLiteStatement shared) {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = shared.acquire();
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      shared.release(statement);
    }
  }

  public final int queryCount(RoomSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      // COUNT(*) always yields one row; the 0 fallback only covers an empty cursor.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      query.release();
    }
  }

  public final List<Station> queryStations(RoomSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor, and null passes no cancellation signal.
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      // Column indexes are resolved once, before the loop. A result that lacks any of these
      // columns throws at this point.
      int codeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "code");
      int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
      // The list is sized to the row count up front. The cursor starts before the first row, so
      // moveToNext visits every row, and no rows leaves the list empty.
      List<Station> result = new ArrayList<Station>(cursor.getCount());
      while (cursor.moveToNext()) {
        // A SQL NULL becomes a Java null rather than the empty string.
        String code = cursor.isNull(codeColumn) ? null : cursor.getString(codeColumn);
        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
        result.add(new Station(code, name, cursor.getInt(positionColumn)));
      }
      return result;
    } finally {
      // The cursor is closed before the query is released, and both steps run on success and on
      // exception.
      cursor.close();
      query.release();
    }
  }

  public final List<TrainInfo> queryTrains(RoomSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      int codeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "code");
      int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      List<TrainInfo> result = new ArrayList<TrainInfo>(cursor.getCount());
      while (cursor.moveToNext()) {
        String code = cursor.isNull(codeColumn) ? null : cursor.getString(codeColumn);
        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
        result.add(new TrainInfo(code, name));
      }
      return result;
    } finally {
      cursor.close();
      query.release();
    }
  }

  /**
   * Empty because every column is a plain string or number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
