/*
 * Writes and deletes rows of the irctcPassengers table for IrctcBookingTravellerDetailObject
 * values. The constructor builds an insertion adapter that binds all sixteen fields of a traveller
 * in column order, plus shared delete statements. insertAll and hideProgress each run their single
 * operation inside a transaction on the injected database. updateTravellers only wraps the
 * interface's default onTravellersFetched in a transaction.
 */
package app.cyb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Writes the irctcPassengers rows that CybPassMapperDaoImpl.getSavedPassengers reads back through its
 * join.
 */
public final class TravellerListDaoImpl implements TravellerListView {
  public final RoomDatabase db;

  /**
   * Shared insert that replaces on conflict, so a traveller whose id hits a uniqueness constraint
   * overwrites the stored row instead of failing.
   */
  public final EntityInsertionAdapter<IrctcBookingTravellerDetailObject> insertAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByIdStatement;

  public TravellerListDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<IrctcBookingTravellerDetailObject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `irctcPassengers` (`id`,`user_id`,`age`,`name`,`gender`,`berth_choice`,`food_choice`,`nationality`,`passport_number`,`opted_berth`,`opted_ss_concession`,`bedroll_choice`,`hasOptedForBerth`,`hasOptedForSeniorCitizenConcession`,`hasOptedForBedroll`,`passportNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt,
          final IrctcBookingTravellerDetailObject entity) {
        // Parameter positions follow the column list in createQuery one for one; adding or
        // reordering a column means changing both together.
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.user_id);
        stmt.bindLong(3, entity.age);
        // Null strings are bound with bindNull, so a missing name is stored as SQL NULL and read
        // back as null.
        if (entity.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.name);
        }
        if (entity.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.gender);
        }
        if (entity.berth_choice == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.berth_choice);
        }
        if (entity.food_choice == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.food_choice);
        }
        if (entity.nationality == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.nationality);
        }
        if (entity.passport_number == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.passport_number);
        }
        // Booleans are stored as 1 or 0; the reader in CybPassMapperDaoImpl treats any nonzero
        // value as true.
        final int _tmp = entity.opted_berth ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1 = entity.opted_ss_concession ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.bedroll_choice ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.hasOptedForBerth ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4 = entity.hasOptedForSeniorCitizenConcession ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5 = entity.hasOptedForBedroll ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        if (entity.passportNumber == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.passportNumber);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from irctcPassengers";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM irctcPassengers where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ArrayList<IrctcBookingTravellerDetailObject> travellers) {
    // Same Room guard against blocking work inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The adapter inserts each traveller in turn inside this one transaction, so a failure on
      // any of them rolls back all earlier rows of the list; an empty list inserts nothing and
      // still commits.
      this.insertAdapter.insert(travellers);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateTravellers(final ArrayList<IrctcBookingTravellerDetailObject> irctcBookingTravellerDetailObject) {
    this.db.beginTransaction();
    try {
      // Whatever the interface's default onTravellersFetched does with this DAO runs in one
      // transaction, committed only if it returns without throwing.
      TravellerListView.DefaultImpls.onTravellersFetched(TravellerListDaoImpl.this, irctcBookingTravellerDetailObject);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Deletes every traveller row. cyb_pass_mapper is not touched here, so its passengerId values
   * can point at missing rows, which the inner join in getSavedPassengers then drops.
   */
  @Override
  public void hideProgress() {
    // Guard first, then acquire, so a rejected call never takes the shared delete statement.
    this.db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
