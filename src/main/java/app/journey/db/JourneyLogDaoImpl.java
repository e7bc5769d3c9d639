package app.journey.db;

import android.database.Cursor;

import c4.b0_2;
import c4.e_2;
import c4.f0_2;

import e4.VxRXsyOxXfCDNa9IUTN5;
import e4.qKw7xn25CG61VD12bShC;

import h4.rNbefBm4csEueC8IfO0e;

import java.util.Collections;
import java.util.List;

public final class JourneyLogDaoImpl implements JourneyLogDao {
    public final b0_2 db;

    public final e_2<app.journey.db.JourneyLog> __insertionAdapterOfJourneyLog;

    public JourneyLogDaoImpl(final b0_2 database) {
        this.db = database;
        this.__insertionAdapterOfJourneyLog = new e_2<app.journey.db.JourneyLog>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the key. Any
                // nonzero id replaces the existing row with that id.
                return "INSERT OR REPLACE INTO `ct_journey_log_table` (`id`,`train_number`,`journey_date`,`mcc`,`mnc`,`lac`,`cid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final rNbefBm4csEueC8IfO0e statement,
                    final app.journey.db.JourneyLog value) {
                // Bind indexes are 1-based and must follow the column order in the query above.
                statement.c0(1, value.getId());
                if (value.getTrainNumber() == null) {
                    statement.P0(2);
                } else {
                    statement.r(2, value.getTrainNumber());
                }
                if (value.getDate() == null) {
                    statement.P0(3);
                } else {
                    statement.r(3, value.getDate());
                }
                if (value.getMcc() == null) {
                    statement.P0(4);
                } else {
                    statement.r(4, value.getMcc());
                }
                if (value.getMnc() == null) {
                    statement.P0(5);
                } else {
                    statement.r(5, value.getMnc());
                }
                statement.c0(6, value.getLac());
                statement.c0(7, value.getCid());
            }
        };
    }

    @Override
    public void insert(final JourneyLog journey_log) {
        this.db.assertNotSuspendingTransaction();
        // If the insert throws, the finally block ends the transaction before it is marked
        // successful, so the write is rolled back.
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfJourneyLog.insert(journey_log);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public JourneyLog find(final int lac, final int cid, final String mcc, final String mnc,
            final String trainNumber, final String date) {
        final String _sql = "SELECT * from ct_journey_log_table where `lac` = ? AND `cid` = ? AND `mcc` = ? AND `mnc` = ? AND `train_number` = ? AND `journey_date` = ?";
        // 6 is the number of ? placeholders in the query and must change with them.
        final f0_2 _statement = f0_2.cwKx34ZsrV2tSMUV0KxI(_sql, 6);
        // Placeholder order is lac, cid, mcc, mnc, train_number, journey_date. Each index must
        // match its column.
        int _argIndex = 1;
        _statement.c0(_argIndex, lac);
        _argIndex = 2;
        _statement.c0(_argIndex, cid);
        _argIndex = 3;
        if (mcc == null) {
            _statement.P0(_argIndex);
        } else {
            _statement.r(_argIndex, mcc);
        }
        _argIndex = 4;
        if (mnc == null) {
            _statement.P0(_argIndex);
        } else {
            _statement.r(_argIndex, mnc);
        }
        _argIndex = 5;
        if (trainNumber == null) {
            _statement.P0(_argIndex);
        } else {
            _statement.r(_argIndex, trainNumber);
        }
        _argIndex = 6;
        if (date == null) {
            _statement.P0(_argIndex);
        } else {
            _statement.r(_argIndex, date);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = qKw7xn25CG61VD12bShC.LEeq4qrHU5M8V3lU4Nz5(this.db, _statement, false, null);
        try {
            // Columns are located by name, so the order of columns returned by SELECT * does not
            // matter.
            final int _cursorIndexOfId = VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "id");
            final int _cursorIndexOfTrainNumber = VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "train_number");
            final int _cursorIndexOfDate = VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "journey_date");
            final int _cursorIndexOfMcc = VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "mcc");
            final int _cursorIndexOfMnc = VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "mnc");
            final int _cursorIndexOfLac = VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "lac");
            final int _cursorIndexOfCid = VxRXsyOxXfCDNa9IUTN5.xvepTbJpDDbNQL6JMFCE(_cursor, "cid");
            final JourneyLog _result;
            // Only the first row is read. The query has no ORDER BY, so if duplicates exist, which
            // one comes back is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new JourneyLog();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                // A NULL text column stays null instead of being read as a string.
                if (_cursor.isNull(_cursorIndexOfTrainNumber)) {
                    _result.setTrainNumber(null);
                } else {
                    _result.setTrainNumber(_cursor.getString(_cursorIndexOfTrainNumber));
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _result.setDate(null);
                } else {
                    _result.setDate(_cursor.getString(_cursorIndexOfDate));
                }
                if (_cursor.isNull(_cursorIndexOfMcc)) {
                    _result.setMcc(null);
                } else {
                    _result.setMcc(_cursor.getString(_cursorIndexOfMcc));
                }
                if (_cursor.isNull(_cursorIndexOfMnc)) {
                    _result.setMnc(null);
                } else {
                    _result.setMnc(_cursor.getString(_cursorIndexOfMnc));
                }
                _result.setLac(_cursor.getInt(_cursorIndexOfLac));
                _result.setCid(_cursor.getInt(_cursorIndexOfCid));
            } else {
                // No matching row yields null, not an empty object.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed in finally, even if reading a column throws.
            _cursor.close();
            _statement.a();
        }
    }

    /**
     * Empty because every field maps directly to an int or text column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
