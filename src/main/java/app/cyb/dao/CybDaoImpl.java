/*
 * Keeps the cyb table of unfinished bookings in step with the app and reads it back as
 * CYBMainModel objects, converting every nested object and date by hand through one shared
 * converter. Each write method acquires its own prepared SharedSQLiteStatement, binds the slots in
 * the order the SQL names them, runs it inside a transaction and releases it in a finally block.
 * Reads bind a pooled query and map every column by name, then set the id on the model after
 * construction. Two Flow queries re-run whenever cyb changes, and for the same status they split
 * the rows between one headline row and a newest-first list. Status values of 5 or less act as the
 * pending range in several statements, and 12 is excluded from the headline and removed by the
 * expiry delete.
 */
package app.cyb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.utility.CYBConverter;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the "continue your booking" table (cyb).
 */
public final class CybDaoImpl implements CYBDao {
    /**
     * All JSON and Date columns pass through this one converter instance in both directions. The
     * DAO does not rely on Room applying type converters for it.
     */
    public final CYBConverter converter = new CYBConverter();
    /**
     * Every statement, query, cursor and transaction in this class goes through this one database
     * instance. Reads use it for DBUtil.query, writes use it for beginTransaction and
     * endTransaction, and the two Flows use it to register for invalidation of the cyb table.
     */
    public final RoomDatabase database;
    /**
     * Each SharedSQLiteStatement is reused across calls. Every acquire must be matched by a
     * release, including when execution throws. Otherwise the shared statement stays taken and
     * later calls have to compile a new one.
     */
    public final SharedSQLiteStatement insertFirstStatement;
    /**
     * Each statement field below backs one DAO method. The field names describe the SQL, which can
     * differ from the method name that uses it. For example, deleteByStationsAndTrainStatement is
     * executed by updateBookingStatusByPnr, and deleteByIdStatement is executed by
     * markBookingCancelled.
     */
    public final SharedSQLiteStatement deleteOldBookingsStatement;
    public final SharedSQLiteStatement updateTrainStatement;
    public final SharedSQLiteStatement updateJourneyDetailsStatement;
    public final SharedSQLiteStatement updatePassengersStatement;
    public final SharedSQLiteStatement deleteByStationsAndTrainStatement;
    /**
     * Used by updateRefundStatus. It writes login, booking id and status on one row found by its
     * local id.
     */
    public final SharedSQLiteStatement updateLoginAndStatusStatement;
    /**
     * Used by updateBookingStatus. It touches every row that shares a tmBookingId and also
     * refreshes timeStamp.
     */
    public final SharedSQLiteStatement updateStatusByTmBookingIdStatement;
    /**
     * Used by updateBookingPnr. It changes only the tmBookingId value on every row holding the old
     * one.
     */
    public final SharedSQLiteStatement updateTmBookingIdStatement;
    public final SharedSQLiteStatement clearTableStatement;
    public final SharedSQLiteStatement deleteByTmBookingIdStatement;
    public final SharedSQLiteStatement insertWithDetailsStatement;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement updateBookingStatusCodeStatement;
    public final SharedSQLiteStatement deleteExpiredStatement;
    public final SharedSQLiteStatement updateAvlStringStatement;
    public final SharedSQLiteStatement updateStatusByIdStatement;
    public final SharedSQLiteStatement updatePassengersObjectStatement;
    public final SharedSQLiteStatement updatePassengerCountStatement;
    public final SharedSQLiteStatement updateTmBookingIdAndLoginStatement;
    public final SharedSQLiteStatement updateZenleVioStatement;

    /**
     * Only the SQL text is defined here. A statement is compiled when it is first acquired, not
     * during construction.
     */
    public CybDaoImpl(RoomDatabase database) {
        // The field is assigned before any statement is built. Every later method reaches the
        // database only through this field, so it shares the instance the statements were created
        // against.
        this.database = database;
        // The sub-select reuses the id of a pending row for the same route and train, so the insert replaces it.
        insertFirstStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite sorts NULL last under DESC. So a pending row that already holds this
                // train number is reused before one whose trainNumber is still NULL. When nothing
                // matches, the sub-select yields NULL for id and the statement inserts instead of
                // replacing. OR REPLACE deletes the matched row and writes a new one. Every column
                // missing from this list (tmBookingId, wsUserLogin, quotaCode, classCode,
                // avlString, lastUpdatedAVlTime, noOfPassengers, taModel, taRefundModel) is
                // therefore reset to its default rather than kept. Slots 1 to 3 feed the
                // sub-select, and slots 4 to 18 follow the column list after id.
                return "INSERT or REPLACE  into cyb (id,fromStnCode,toStnCode,fromStnName,toStnName,trainNumber,trainName,timeStamp,bookingStatus,journeyDateAsString,dateOfJourneyWhenPage,irctcBookingPendingSummary,train,irctcBookingWithPassengersObject,originallySelectedFromStn,originallySelectedToStn) values ((select id from cyb where originallySelectedFromStn =? and originallySelectedToStn=? and (trainNumber=? or trainNumber is NULL) and bookingStatus<=5 order by trainNumber DESC LIMIT 1 ) ,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Used only by deleteOldBookings. The SQL has no placeholders, so the acquired statement
        // runs without any binding.
        deleteOldBookingsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Each call removes exactly one row, the seventh newest by timeStamp. With six
                // rows or fewer nothing is deleted. With nine rows only the seventh goes, and the
                // eighth and ninth stay. A NULL timeStamp sorts last under DESC, so such rows
                // count as the oldest.
                return "DELETE FROM cyb WHERE id IN (SELECT id FROM cyb ORDER BY timestamp DESC LIMIT 1 OFFSET 6)";
            }
        };
        updateTrainStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb set train=?,timeStamp=? ,bookingStatus='2',trainNumber=?,dateOfJourneyWhenPage=? where id=? ";
            }
        };
        // Used by updateJourneyDetails. It binds seven slots: passenger JSON, timeStamp, journey
        // Long, from code, from name, passenger count, and finally the id in the WHERE clause. The
        // status is written in the SQL itself, not bound.
        updateJourneyDetailsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb set irctcBookingWithPassengersObject=? ,timeStamp=?,bookingStatus='4' ,dateOfJourneyWhenPage=?, fromStnCode=? ,fromStnName=? ,noOfPassengers=? where id=?";
            }
        };
        // Used by updatePassengersForBooking. It binds three slots: passenger JSON, timeStamp and
        // the local id. The status is fixed in the SQL text.
        updatePassengersStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb set irctcBookingWithPassengersObject=?,timeStamp=? ,bookingStatus='5' where id=?";
            }
        };
        // Used by updateBookingStatusByPnr. Like the insert sub-selects it compares the originally
        // selected stations, but it also requires trainNumber to equal the bound value and limits
        // itself to pending rows.
        deleteByStationsAndTrainStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from cyb where originallySelectedFromStn=? and originallySelectedToStn=? and trainNumber=? and bookingStatus<=5";
            }
        };
        // Bind order is login 1, booking id 2, status 3 and local id 4. The status here is a bound
        // value, not a literal.
        updateLoginAndStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb set wsUserLogin=?, tmBookingId=?,bookingStatus=?  where id=?";
            }
        };
        // The WHERE clause uses tmBookingId, so one call can change several rows that share a
        // booking id, and rows without one are never touched.
        updateStatusByTmBookingIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb set wsUserLogin=?,bookingStatus=?,timeStamp=?  where tmBookingId=?";
            }
        };
        // The table is written CYB here. SQLite treats table names case-insensitively, so this is
        // the same cyb table that the Flows observe.
        updateTmBookingIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE CYB SET tmBookingId=?  where tmBookingId=?";
            }
        };
        // Has no WHERE clause and no slots. Used by clearCybTable.
        clearTableStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from cyb";
            }
        };
        // Used by deletePendingBooking. Only tmBookingId is compared, so status and stations play
        // no part in which rows go.
        deleteByTmBookingIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM CYB WHERE tmBookingId=?";
            }
        };
        // Used by insertBookingWithDetails. Like insertFirstStatement it finds the row to replace
        // through a sub-select, but its column list also carries login, booking id, quota, class,
        // availability and both ZenleVio model columns. A replaced row therefore gets these from
        // the arguments instead of having them reset.
        insertWithDetailsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Slot layout: 1 to 3 feed the sub-select, and 4 to 12 run from fromStnCode to
                // bookingStatus. irctcBookingPendingSummary is always written as NULL, slot 13 is
                // train, and slots 14 to 25 run from timeStamp to taRefundModel, with the
                // passenger object at 20. Adding a column to this list shifts every later slot
                // bound in insertBookingWithDetails. The sub-select matches on the originally
                // selected stations, and its NULL ordering and REPLACE reset work as in
                // insertFirstStatement.
                return "INSERT or REPLACE  into cyb (id,fromStnCode,toStnCode,fromStnName,toStnName,trainNumber,trainName,journeyDateAsString,dateOfJourneyWhenPage,bookingStatus,irctcBookingPendingSummary,train,irctcBookingWithPassengersObject,timeStamp ,quotaCode,classCode,originallySelectedFromStn,originallySelectedToStn,avlString,irctcBookingWithPassengersObject,wsUserLogin,tmBookingId,lastUpdatedAVlTime,taModel,taRefundModel) values ((select id from cyb where originallySelectedFromStn =? and originallySelectedToStn=? and bookingStatus<=5 and  (trainNumber=? or trainNumber is NULL) order by trainNumber DESC LIMIT 1 ) ,?,?,?,?,?,?,?,?,?,null,?,null,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Used by markBookingCancelled, and keyed on the local primary key.
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from cyb where id=?";
            }
        };
        // Used by updateBookingStatusCode. The status slot comes first and the booking id second.
        updateBookingStatusCodeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb SET bookingStatus=? where tmBookingId=?";
            }
        };
        // Used by deleteBookingById. Its one slot is the cut-off Long compared against the stored
        // journey value.
        deleteExpiredStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // NULL compared with <= is never true. Rows without a dateOfJourneyWhenPage are
                // therefore removed only when their status is 12. The bound value must use the
                // same Long encoding that converter.dateToLong writes into this column. A row whose
                // value equals it is removed as well.
                return "DELETE FROM cyb WHERE dateOfJourneyWhenPage <=? or bookingStatus==12";
            }
        };
        updateAvlStringStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb set avlString=?,lastUpdatedAVlTime=? where trainNumber=? and quotaCode=? and classCode=? ";
            }
        };
        // Used by updateSeatNumbers. The status slot comes first and the local id second.
        updateStatusByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb SET bookingStatus=? where id=?";
            }
        };
        updatePassengersObjectStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb set irctcBookingWithPassengersObject=? where id=?";
            }
        };
        // Used by updateBookingPassengerCount. The count slot comes first and the local id second.
        updatePassengerCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb set noOfPassengers=? where id=?";
            }
        };
        // Used by updateTrainBookingDetails. The new id and login come first and the old id is
        // last, in the WHERE clause.
        updateTmBookingIdAndLoginStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cyb set tmBookingId=?, wsUserLogin=? where tmBookingId=?";
            }
        };
        // Used by updateZenleVioFlight. SQL keywords are case-insensitive, so the mixed-case
        // UPDate parses as UPDATE. taModel and avlString are set together on one row found by its
        // id.
        updateZenleVioStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDate cyb set taModel=?, avlString=? where id=?";
            }
        };
    }

    /**
     * Resolves a row's local id from its current station codes and train number. The returned id
     * is the key that getCybById and the by-id write methods, such as updateSeatNumbers,
     * markBookingCancelled and updateJourneyDetails, take.
     */
    @Override
    public Object getPrimaryKeyByRequiredField(String fromStnCode, String toStnCode, String trainNumber, Continuation<? super Long> $completion) {
        // A null argument binds NULL, and "column = NULL" is never true. So a null code or train
        // number finds no row and the result is null. This lookup uses fromStnCode and toStnCode,
        // not the originally selected stations that the insert sub-selects compare.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id from cyb where fromStnCode=? and toStnCode=? and trainNumber=?", 3);
        // Each nullable argument is checked and turned into an explicit bindNull. The same
        // null-or-value pattern repeats for every nullable slot in the methods below.
        if (fromStnCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, fromStnCode);
        }
        if (toStnCode == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, toStnCode);
        }
        if (trainNumber == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, trainNumber);
        }
        // The signal lets cancellation of the calling coroutine abort a query that is still
        // running.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false: the read runs outside a transaction; only the write methods pass true.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The cursor is read and closed inside this callable on Room's worker thread, so
                // no copy of it is requested. A null signal is passed to the query call itself.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Returns null both when no row matches and when the id column is NULL. The
                    // query has no ORDER BY, so with several matches the first row SQLite returns
                    // wins.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
                } finally {
                    // The cursor and the pooled query are both handed back on every path,
                    // including when reading throws. The query must not be used again after
                    // release, which is why it is acquired anew on each call.
                    cursor.close();
                    query.release();
                }
            }
        }, $completion);
    }

    /**
     * Fetches one row by its primary key and maps it column by column, the same way the two Flow
     * methods do. The id passed in is the value that setId stores on returned models.
     */
    @Override
    public Object getCybById(long id, Continuation<? super CYBMainModel> $completion) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *FROM cyb where id=?", 1);
        query.bindLong(1, id);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<CYBMainModel>() {
            @Override
            public CYBMainModel call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                CYBMainModel model;
                try {
                    // Indexes are looked up by name once, before any row is read, so the mapping
                    // does not depend on the column order of SELECT *. getColumnIndexOrThrow fails
                    // the whole read if the table lacks any of these columns.
                    int passengersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "irctcBookingWithPassengersObject");
                    int trainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "train");
                    int pendingSummaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "irctcBookingPendingSummary");
                    int bookingStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookingStatus");
                    int timeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int trainNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trainNumber");
                    int fromStnCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromStnCode");
                    int toStnCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "toStnCode");
                    int dateOfJourneyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfJourneyWhenPage");
                    int tmBookingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmBookingId");
                    int wsUserLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wsUserLogin");
                    int trainNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trainName");
                    int journeyDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "journeyDateAsString");
                    int fromStnNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromStnName");
                    int toStnNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "toStnName");
                    int classCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classCode");
                    int quotaCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quotaCode");
                    int originallySelectedFromStnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originallySelectedFromStn");
                    int originallySelectedToStnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originallySelectedToStn");
                    int avlStringColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avlString");
                    int lastUpdatedAvlTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAVlTime");
                    int noOfPassengersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noOfPassengers");
                    int taModelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taModel");
                    int taRefundModelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taRefundModel");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    if (cursor.moveToFirst()) {
                        // Each JSON column is read as text only when it is not NULL and is then
                        // given to the converter. The converter therefore receives null for an
                        // empty column and decides what model, if any, that becomes.
                        String passengersJson = cursor.isNull(passengersColumn) ? null : cursor.getString(passengersColumn);
                        IrctcBookingWithPassengersObject passengers = converter.parseBookingWithPassengers(passengersJson);
                        String trainJson = cursor.isNull(trainColumn) ? null : cursor.getString(trainColumn);
                        TrainListBranerenResponse.Train train = converter.parseTrain(trainJson);
                        String pendingSummaryJson = cursor.isNull(pendingSummaryColumn) ? null : cursor.getString(pendingSummaryColumn);
                        IrctcBookingPendingSummaryDetailObject pendingSummary = converter.parsePendingSummaryDetail(pendingSummaryJson);
                        // bookingStatus is read with no null check. A NULL in this column reads as
                        // 0 from an Android cursor, which falls inside the pending range used by
                        // the observe queries.
                        int bookingStatus = cursor.getInt(bookingStatusColumn);
                        // Nullable numeric columns are boxed only when a value is present. A NULL
                        // column stays null here instead of turning into the 0 that getLong would
                        // return for it.
                        Long timeStamp = cursor.isNull(timeStampColumn) ? null : Long.valueOf(cursor.getLong(timeStampColumn));
                        String trainNumber = cursor.isNull(trainNumberColumn) ? null : cursor.getString(trainNumberColumn);
                        String fromStnCode = cursor.isNull(fromStnCodeColumn) ? null : cursor.getString(fromStnCodeColumn);
                        String toStnCode = cursor.isNull(toStnCodeColumn) ? null : cursor.getString(toStnCodeColumn);
                        Long dateOfJourneyMillis = cursor.isNull(dateOfJourneyColumn) ? null : Long.valueOf(cursor.getLong(dateOfJourneyColumn));
                        // The stored Long is turned back into a Date through the converter. It
                        // must be the inverse of dateToLong, which the insert and update methods
                        // use to write this column.
                        Date dateOfJourney = converter.longToDate(dateOfJourneyMillis);
                        String tmBookingId = cursor.isNull(tmBookingIdColumn) ? null : cursor.getString(tmBookingIdColumn);
                        String wsUserLogin = cursor.isNull(wsUserLoginColumn) ? null : cursor.getString(wsUserLoginColumn);
                        String trainName = cursor.isNull(trainNameColumn) ? null : cursor.getString(trainNameColumn);
                        String journeyDate = cursor.isNull(journeyDateColumn) ? null : cursor.getString(journeyDateColumn);
                        String fromStnName = cursor.isNull(fromStnNameColumn) ? null : cursor.getString(fromStnNameColumn);
                        String toStnName = cursor.isNull(toStnNameColumn) ? null : cursor.getString(toStnNameColumn);
                        String classCode = cursor.isNull(classCodeColumn) ? null : cursor.getString(classCodeColumn);
                        String quotaCode = cursor.isNull(quotaCodeColumn) ? null : cursor.getString(quotaCodeColumn);
                        String originallySelectedFromStn = cursor.isNull(originallySelectedFromStnColumn) ? null : cursor.getString(originallySelectedFromStnColumn);
                        String originallySelectedToStn = cursor.isNull(originallySelectedToStnColumn) ? null : cursor.getString(originallySelectedToStnColumn);
                        String avlString = cursor.isNull(avlStringColumn) ? null : cursor.getString(avlStringColumn);
                        Long lastUpdatedAvlTime = cursor.isNull(lastUpdatedAvlTimeColumn) ? null : Long.valueOf(cursor.getLong(lastUpdatedAvlTimeColumn));
                        // noOfPassengers stays null when the column is NULL. This happens after
                        // insertIntoCYBDbFirst replaces a row, and after updateJourneyDetails
                        // receives a null count.
                        Integer noOfPassengers = cursor.isNull(noOfPassengersColumn) ? null : Integer.valueOf(cursor.getInt(noOfPassengersColumn));
                        String taModelJson = cursor.isNull(taModelColumn) ? null : cursor.getString(taModelColumn);
                        ZenleVioFlightsModel taModel = converter.parseZenleVioFlights(taModelJson);
                        String taRefundModelJson = cursor.isNull(taRefundModelColumn) ? null : cursor.getString(taRefundModelColumn);
                        ZenleVioRefundModel taRefundModel = converter.parseZenleVioRefund(taRefundModelJson);
                        // The argument order must match the CYBMainModel constructor exactly. The
                        // same list appears in both Flow methods and has to change in all three
                        // places together.
                        model = new CYBMainModel(passengers, train, pendingSummary, bookingStatus, timeStamp, trainNumber,
                                fromStnCode, toStnCode, dateOfJourney, tmBookingId, wsUserLogin, trainName, journeyDate,
                                fromStnName, toStnName, classCode, quotaCode, originallySelectedFromStn,
                                originallySelectedToStn, avlString, lastUpdatedAvlTime, noOfPassengers, taModel,
                                taRefundModel);
                        // id is not a constructor argument, so it is filled in after construction.
                        // Skipping this would leave models without the id that the update and
                        // delete methods key on.
                        model.setId(cursor.getLong(idColumn));
                    } else {
                        // An unknown id yields null rather than an exception.
                        model = null;
                    }
                } finally {
                    // This query is one-shot, so it is released together with the cursor. The two
                    // Flow queries below keep theirs until finalize.
                    cursor.close();
                    query.release();
                }
                return model;
            }
        }, $completion);
    }

    /**
     * Returns a Flow whose query is acquired and bound once, right here, before anything collects
     * it. The status is fixed for the life of the Flow, so watching a different status requires
     * another call.
     */
    @Override
    public Flow<List<CYBMainModel>> observeCybModels(int status) {
        // Returns the pending rows (bookingStatus 5 or less) except the one row observeCybModel
        // picks for the same status, newest first. Example: with status 4 and rows (status 5, time
        // 100), (status 4, time 200), (status 2, time 300), the sub-select removes the status-5
        // row and the list is the time-300 row, then the time-200 row. If no row other than a
        // status-12 row has a status at or above the argument, the sub-select is empty, NOT IN
        // excludes nothing, and every pending row is returned. SQLite column names are
        // case-insensitive, so "timestamp" here and "timeStamp" elsewhere name the same column.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cyb  where id not in (SELECT id  from cyb where (bookingStatus >=? and bookingStatus!=12) ORDER BY bookingStatus DESC, timestamp DESC LIMIT 1) and bookingStatus<=5 order by timestamp DESC", 1);
        // Single slot: the status that decides which row the sub-select treats as the headline and
        // leaves out of this list.
        query.bindLong(1, status);
        // Naming "cyb" ties the Flow to invalidation of that table. Any write to it, including
        // clearCybTable and deleteBookingsByIds, re-runs the query and emits a fresh list.
        return CoroutinesRoom.createFlow(database, false, new String[]{"cyb"}, new Callable<List<CYBMainModel>>() {
            @Override
            public List<CYBMainModel> call() throws Exception {
                // Runs on every emission. Each run opens a fresh cursor over the same bound query,
                // so a change to cyb gives a new list and never alters one already emitted.
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<CYBMainModel> list;
                try {
                    // Column indexes are resolved again on every run because each run opens a new
                    // cursor.
                    int passengersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "irctcBookingWithPassengersObject");
                    int trainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "train");
                    int pendingSummaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "irctcBookingPendingSummary");
                    int bookingStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookingStatus");
                    int timeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int trainNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trainNumber");
                    int fromStnCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromStnCode");
                    int toStnCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "toStnCode");
                    int dateOfJourneyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfJourneyWhenPage");
                    int tmBookingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmBookingId");
                    int wsUserLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wsUserLogin");
                    int trainNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trainName");
                    int journeyDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "journeyDateAsString");
                    int fromStnNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromStnName");
                    int toStnNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "toStnName");
                    int classCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classCode");
                    int quotaCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quotaCode");
                    int originallySelectedFromStnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originallySelectedFromStn");
                    int originallySelectedToStnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originallySelectedToStn");
                    int avlStringColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avlString");
                    int lastUpdatedAvlTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAVlTime");
                    int noOfPassengersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noOfPassengers");
                    int taModelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taModel");
                    int taRefundModelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taRefundModel");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is empty, never null, when no row qualifies.
                    list = new ArrayList<>(cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once in
                    // the newest-first order of the SQL, and the list keeps that order.
                    while (cursor.moveToNext()) {
                        String passengersJson = cursor.isNull(passengersColumn) ? null : cursor.getString(passengersColumn);
                        IrctcBookingWithPassengersObject passengers = converter.parseBookingWithPassengers(passengersJson);
                        String trainJson = cursor.isNull(trainColumn) ? null : cursor.getString(trainColumn);
                        TrainListBranerenResponse.Train train = converter.parseTrain(trainJson);
                        String pendingSummaryJson = cursor.isNull(pendingSummaryColumn) ? null : cursor.getString(pendingSummaryColumn);
                        IrctcBookingPendingSummaryDetailObject pendingSummary = converter.parsePendingSummaryDetail(pendingSummaryJson);
                        // Rows with a NULL status fail bookingStatus<=5 and never get this far.
                        // Here the int is therefore always the stored value.
                        int bookingStatus = cursor.getInt(bookingStatusColumn);
                        Long timeStamp = cursor.isNull(timeStampColumn) ? null : Long.valueOf(cursor.getLong(timeStampColumn));
                        String trainNumber = cursor.isNull(trainNumberColumn) ? null : cursor.getString(trainNumberColumn);
                        String fromStnCode = cursor.isNull(fromStnCodeColumn) ? null : cursor.getString(fromStnCodeColumn);
                        String toStnCode = cursor.isNull(toStnCodeColumn) ? null : cursor.getString(toStnCodeColumn);
                        Long dateOfJourneyMillis = cursor.isNull(dateOfJourneyColumn) ? null : Long.valueOf(cursor.getLong(dateOfJourneyColumn));
                        Date dateOfJourney = converter.longToDate(dateOfJourneyMillis);
                        String tmBookingId = cursor.isNull(tmBookingIdColumn) ? null : cursor.getString(tmBookingIdColumn);
                        String wsUserLogin = cursor.isNull(wsUserLoginColumn) ? null : cursor.getString(wsUserLoginColumn);
                        String trainName = cursor.isNull(trainNameColumn) ? null : cursor.getString(trainNameColumn);
                        String journeyDate = cursor.isNull(journeyDateColumn) ? null : cursor.getString(journeyDateColumn);
                        String fromStnName = cursor.isNull(fromStnNameColumn) ? null : cursor.getString(fromStnNameColumn);
                        String toStnName = cursor.isNull(toStnNameColumn) ? null : cursor.getString(toStnNameColumn);
                        String classCode = cursor.isNull(classCodeColumn) ? null : cursor.getString(classCodeColumn);
                        String quotaCode = cursor.isNull(quotaCodeColumn) ? null : cursor.getString(quotaCodeColumn);
                        String originallySelectedFromStn = cursor.isNull(originallySelectedFromStnColumn) ? null : cursor.getString(originallySelectedFromStnColumn);
                        String originallySelectedToStn = cursor.isNull(originallySelectedToStnColumn) ? null : cursor.getString(originallySelectedToStnColumn);
                        String avlString = cursor.isNull(avlStringColumn) ? null : cursor.getString(avlStringColumn);
                        Long lastUpdatedAvlTime = cursor.isNull(lastUpdatedAvlTimeColumn) ? null : Long.valueOf(cursor.getLong(lastUpdatedAvlTimeColumn));
                        Integer noOfPassengers = cursor.isNull(noOfPassengersColumn) ? null : Integer.valueOf(cursor.getInt(noOfPassengersColumn));
                        String taModelJson = cursor.isNull(taModelColumn) ? null : cursor.getString(taModelColumn);
                        ZenleVioFlightsModel taModel = converter.parseZenleVioFlights(taModelJson);
                        String taRefundModelJson = cursor.isNull(taRefundModelColumn) ? null : cursor.getString(taRefundModelColumn);
                        ZenleVioRefundModel taRefundModel = converter.parseZenleVioRefund(taRefundModelJson);
                        // Each row becomes a separate model. Nothing is shared between items
                        // except the converter that parsed their JSON.
                        CYBMainModel item = new CYBMainModel(passengers, train, pendingSummary, bookingStatus, timeStamp,
                                trainNumber, fromStnCode, toStnCode, dateOfJourney, tmBookingId, wsUserLogin, trainName,
                                journeyDate, fromStnName, toStnName, classCode, quotaCode, originallySelectedFromStn,
                                originallySelectedToStn, avlString, lastUpdatedAvlTime, noOfPassengers, taModel,
                                taRefundModel);
                        // The id is set after construction, for the same reason as in getCybById.
                        // Without it, items could not be passed back to the by-id methods.
                        item.setId(cursor.getLong(idColumn));
                        list.add(item);
                    }
                } finally {
                    // Only the cursor is closed here. The query stays acquired for later runs, as
                    // the finalize comment below explains.
                    cursor.close();
                }
                return list;
            }

            // The query is released only when this callable is finalized, not after each call. The
            // Flow runs call() again every time the cyb table changes and needs the same bound
            // query on every run.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Emits the single headline row for a status. Paired with observeCybModels for the same
     * status, this is the row that list leaves out. The headline may also have a status above 5,
     * which the list never shows. Example: status 3 with rows (status 7, time 100) and (status 4,
     * time 200) gives the status-7 row here and the status-4 row in the list.
     */
    @Override
    public Flow<CYBMainModel> observeCybModel(int status) {
        // Picks a single row: the highest status at or above the argument, with ties going to the
        // newest timeStamp. Status 12 never qualifies. The inner query of observeCybModels repeats
        // this filter and ordering word for word. The two must change together, or the headline
        // row would also appear in the list or drop out of both.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cyb where bookingStatus >=? and bookingStatus!=12 ORDER BY bookingStatus DESC, timestamp DESC LIMIT 1", 1);
        // As in observeCybModels, this binding holds for the whole life of the returned Flow.
        query.bindLong(1, status);
        return CoroutinesRoom.createFlow(database, false, new String[]{"cyb"}, new Callable<CYBMainModel>() {
            @Override
            public CYBMainModel call() throws Exception {
                // A new cursor is opened on each invalidation of cyb. LIMIT 1 means at most one
                // row is ever read.
                Cursor cursor = DBUtil.query(database, query, false, null);
                CYBMainModel model;
                try {
                    // Column indexes are resolved per run, because the cursor is new each time.
                    int passengersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "irctcBookingWithPassengersObject");
                    int trainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "train");
                    int pendingSummaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "irctcBookingPendingSummary");
                    int bookingStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookingStatus");
                    int timeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int trainNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trainNumber");
                    int fromStnCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromStnCode");
                    int toStnCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "toStnCode");
                    int dateOfJourneyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfJourneyWhenPage");
                    int tmBookingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmBookingId");
                    int wsUserLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "wsUserLogin");
                    int trainNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trainName");
                    int journeyDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "journeyDateAsString");
                    int fromStnNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromStnName");
                    int toStnNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "toStnName");
                    int classCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classCode");
                    int quotaCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quotaCode");
                    int originallySelectedFromStnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originallySelectedFromStn");
                    int originallySelectedToStnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originallySelectedToStn");
                    int avlStringColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avlString");
                    int lastUpdatedAvlTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAVlTime");
                    int noOfPassengersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noOfPassengers");
                    int taModelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taModel");
                    int taRefundModelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taRefundModel");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // An empty result emits null; the Flow itself keeps running and emits again on
                    // the next table change.
                    if (cursor.moveToFirst()) {
                        String passengersJson = cursor.isNull(passengersColumn) ? null : cursor.getString(passengersColumn);
                        IrctcBookingWithPassengersObject passengers = converter.parseBookingWithPassengers(passengersJson);
                        String trainJson = cursor.isNull(trainColumn) ? null : cursor.getString(trainColumn);
                        TrainListBranerenResponse.Train train = converter.parseTrain(trainJson);
                        String pendingSummaryJson = cursor.isNull(pendingSummaryColumn) ? null : cursor.getString(pendingSummaryColumn);
                        IrctcBookingPendingSummaryDetailObject pendingSummary = converter.parsePendingSummaryDetail(pendingSummaryJson);
                        // A NULL status cannot satisfy bookingStatus >= ?, so the selected row
                        // always holds a real status and the raw getInt is exact here.
                        int bookingStatus = cursor.getInt(bookingStatusColumn);
                        Long timeStamp = cursor.isNull(timeStampColumn) ? null : Long.valueOf(cursor.getLong(timeStampColumn));
                        String trainNumber = cursor.isNull(trainNumberColumn) ? null : cursor.getString(trainNumberColumn);
                        String fromStnCode = cursor.isNull(fromStnCodeColumn) ? null : cursor.getString(fromStnCodeColumn);
                        String toStnCode = cursor.isNull(toStnCodeColumn) ? null : cursor.getString(toStnCodeColumn);
                        Long dateOfJourneyMillis = cursor.isNull(dateOfJourneyColumn) ? null : Long.valueOf(cursor.getLong(dateOfJourneyColumn));
                        Date dateOfJourney = converter.longToDate(dateOfJourneyMillis);
                        String tmBookingId = cursor.isNull(tmBookingIdColumn) ? null : cursor.getString(tmBookingIdColumn);
                        String wsUserLogin = cursor.isNull(wsUserLoginColumn) ? null : cursor.getString(wsUserLoginColumn);
                        String trainName = cursor.isNull(trainNameColumn) ? null : cursor.getString(trainNameColumn);
                        String journeyDate = cursor.isNull(journeyDateColumn) ? null : cursor.getString(journeyDateColumn);
                        String fromStnName = cursor.isNull(fromStnNameColumn) ? null : cursor.getString(fromStnNameColumn);
                        String toStnName = cursor.isNull(toStnNameColumn) ? null : cursor.getString(toStnNameColumn);
                        String classCode = cursor.isNull(classCodeColumn) ? null : cursor.getString(classCodeColumn);
                        String quotaCode = cursor.isNull(quotaCodeColumn) ? null : cursor.getString(quotaCodeColumn);
                        String originallySelectedFromStn = cursor.isNull(originallySelectedFromStnColumn) ? null : cursor.getString(originallySelectedFromStnColumn);
                        String originallySelectedToStn = cursor.isNull(originallySelectedToStnColumn) ? null : cursor.getString(originallySelectedToStnColumn);
                        String avlString = cursor.isNull(avlStringColumn) ? null : cursor.getString(avlStringColumn);
                        Long lastUpdatedAvlTime = cursor.isNull(lastUpdatedAvlTimeColumn) ? null : Long.valueOf(cursor.getLong(lastUpdatedAvlTimeColumn));
                        Integer noOfPassengers = cursor.isNull(noOfPassengersColumn) ? null : Integer.valueOf(cursor.getInt(noOfPassengersColumn));
                        String taModelJson = cursor.isNull(taModelColumn) ? null : cursor.getString(taModelColumn);
                        ZenleVioFlightsModel taModel = converter.parseZenleVioFlights(taModelJson);
                        String taRefundModelJson = cursor.isNull(taRefundModelColumn) ? null : cursor.getString(taRefundModelColumn);
                        ZenleVioRefundModel taRefundModel = converter.parseZenleVioRefund(taRefundModelJson);
                        // Built with the same argument order as in getCybById and
                        // observeCybModels.
                        model = new CYBMainModel(passengers, train, pendingSummary, bookingStatus, timeStamp, trainNumber,
                                fromStnCode, toStnCode, dateOfJourney, tmBookingId, wsUserLogin, trainName, journeyDate,
                                fromStnName, toStnName, classCode, quotaCode, originallySelectedFromStn,
                                originallySelectedToStn, avlString, lastUpdatedAvlTime, noOfPassengers, taModel,
                                taRefundModel);
                        model.setId(cursor.getLong(idColumn));
                    } else {
                        model = null;
                    }
                } finally {
                    cursor.close();
                }
                return model;
            }

            // Released here rather than in call(), for the same reason as in observeCybModels:
            // each change to cyb re-runs call() with this query.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Empty because the conversions are done by hand through the converter field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes every row carrying this tmBookingId, whatever its status. A null id matches no row
     * and deletes nothing.
     */
    @Override
    public Object deletePendingBooking(String bookingId, Continuation<? super Unit> $completion) {
        // true makes Room run the callable as a write transaction on its transaction executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before binding, and every slot is bound again
                // on each call, so each execution runs with this call's argument.
                SupportSQLiteStatement statement = deleteByTmBookingIdStatement.acquire();
                if (bookingId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, bookingId);
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back. The release in finally returns the shared statement
                // on both paths.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByTmBookingIdStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Updates every row with this tmBookingId, setting login, status and timeStamp in one
     * statement. The slots are login 1, status 2, time 3 and id 4. A null timeNow writes NULL,
     * which puts the row last in the newest-first queries and makes it count as oldest in
     * deleteOldBookings. A null bookingId updates nothing.
     */
    @Override
    public Object updateBookingStatus(String loginId, String bookingId, int status, Long timeNow, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Example: loginId "u", status 6, timeNow 1000 and bookingId "B" bind u, 6, 1000
                // and B. Every row holding tmBookingId B then gets login u, status 6 and timeStamp
                // 1000.
                SupportSQLiteStatement statement = updateStatusByTmBookingIdStatement.acquire();
                if (loginId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, loginId);
                }
                statement.bindLong(2, status);
                if (timeNow == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timeNow);
                }
                if (bookingId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, bookingId);
                }
                // The transaction wraps one statement. A failure is rolled back and thrown to the
                // caller, and the Flows see no change because nothing was committed.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateStatusByTmBookingIdStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Changes only noOfPassengers on the row with this local id. Status and timeStamp are left
     * untouched, so the row keeps its place in the observe queries.
     */
    @Override
    public Object updateBookingPassengerCount(long localBookingId, int numberOfPassengers, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The count is a primitive, so it is always bound as a number. An id with no row
                // updates nothing and does not throw.
                SupportSQLiteStatement statement = updatePassengerCountStatement.acquire();
                statement.bindLong(1, numberOfPassengers);
                statement.bindLong(2, localBookingId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updatePassengerCountStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * The arguments come new first, then old, matching the SQL slots. updateTrainBookingDetails
     * takes the old id first. Every row sharing the old id is moved, whatever its status. A null
     * old id matches no row.
     */
    @Override
    public Object updateBookingPnr(String newTmBookingId, String oldTmBookingId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Example: new "N" and old "O" move every row holding O over to N. Passing the
                // same value twice matches rows but leaves them as they were.
                SupportSQLiteStatement statement = updateTmBookingIdStatement.acquire();
                if (newTmBookingId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, newTmBookingId);
                }
                if (oldTmBookingId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, oldTmBookingId);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateTmBookingIdStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Deletes both rows whose journey value is at or before currentDate and all status-12 rows, in
     * one statement.
     */
    @Override
    public Object deleteBookingById(long currentDate, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The cut-off is bound as a raw Long and not passed through the converter.
                // Example: a stored journey value of 500 with currentDate 499 keeps the row unless
                // its status is 12. With currentDate 600 the row is deleted.
                SupportSQLiteStatement statement = deleteExpiredStatement.acquire();
                statement.bindLong(1, currentDate);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteExpiredStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Returns the row id from executeInsert, or -1 when no row was written. trainNumber is bound
     * twice (slots 3 and 8), and the originally selected stations are bound twice (slots 1 and 2,
     * and 17 and 18), because the sub-select and the column list each need them.
     */
    @Override
    public Object insertBookingWithDetails(String fromStnCode, String toStnCode, String fromStnName, String toStnName,
            String trainNumber, String trainName, String journeyDate, Date dateOfJourneyWhenPage,
            TrainListBranerenResponse.Train train, int bookingStatus, Long timeStamp, String classCode,
            String quotaCode, String originallySelectedFromStn, String originallySelectedToStn, String avlString,
            IrctcBookingWithPassengersObject passengers, String wsUserLogin, String tmBookingId,
            Long lastUpdatedAVlTime, ZenleVioFlightsModel taModel, ZenleVioRefundModel taRefundModel,
            Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The binds follow the slot layout given with insertWithDetailsStatement. Each one
                // reads a captured parameter, so the callable can run later on Room's worker
                // thread with the values the caller passed.
                SupportSQLiteStatement statement = insertWithDetailsStatement.acquire();
                if (originallySelectedFromStn == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, originallySelectedFromStn);
                }
                if (originallySelectedToStn == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, originallySelectedToStn);
                }
                // trainNumber fills slot 3 for the sub-select here, and is bound again at slot 8
                // as the stored column value.
                if (trainNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, trainNumber);
                }
                if (fromStnCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fromStnCode);
                }
                if (toStnCode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, toStnCode);
                }
                if (fromStnName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fromStnName);
                }
                if (toStnName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, toStnName);
                }
                if (trainNumber == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, trainNumber);
                }
                if (trainName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, trainName);
                }
                if (journeyDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, journeyDate);
                }
                // converter.dateToLong decides the stored Long; a null result binds NULL.
                Long dateMillis = converter.dateToLong(dateOfJourneyWhenPage);
                if (dateMillis == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, dateMillis);
                }
                // bookingStatus is a primitive, so it is bound directly with no null branch. The
                // status written here decides whether the new row falls in the pending range of 5
                // or less.
                statement.bindLong(12, bookingStatus);
                // The train model is turned into JSON here, on the worker thread, just before
                // binding. A null JSON result stores NULL in the train column.
                String trainJson = converter.trainToJson(train);
                if (trainJson == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, trainJson);
                }
                if (timeStamp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, timeStamp);
                }
                if (quotaCode == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, quotaCode);
                }
                if (classCode == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, classCode);
                }
                // These repeat slots 1 and 2 as stored values. A replacing insert writes the same
                // originally selected stations it matched on.
                if (originallySelectedFromStn == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, originallySelectedFromStn);
                }
                if (originallySelectedToStn == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, originallySelectedToStn);
                }
                if (avlString == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, avlString);
                }
                // The serialized passenger object goes into slot 20. If the converter returns
                // null, the column is stored as NULL.
                String passengersJson = converter.bookingWithPassengersToJson(passengers);
                if (passengersJson == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, passengersJson);
                }
                if (wsUserLogin == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, wsUserLogin);
                }
                if (tmBookingId == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, tmBookingId);
                }
                if (lastUpdatedAVlTime == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, lastUpdatedAVlTime);
                }
                // The two ZenleVio models are serialized by separate converter methods and fill
                // the last two slots, 24 and 25.
                String taModelJson = converter.flightsToJson(taModel);
                if (taModelJson == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, taModelJson);
                }
                String taRefundModelJson = converter.refundToJson(taRefundModel);
                if (taRefundModelJson == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, taRefundModelJson);
                }
                database.beginTransaction();
                // Declared outside the try so it can be returned after the finally has ended the
                // transaction and released the statement. If executeInsert throws, the exception
                // propagates and no id is returned.
                Long insertedId;
                try {
                    insertedId = statement.executeInsert();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    insertWithDetailsStatement.release(statement);
                }
                // Boxed from the primitive that executeInsert returns, so the value handed to the
                // continuation is never null.
                return insertedId;
            }
        }, $completion);
    }

    /**
     * Unlike insertBookingWithDetails, this writes the pending summary and leaves login, booking
     * id, quota, class and trip-assurance columns out. When an existing row is replaced, those
     * columns are reset. Returns the row id from executeInsert.
     */
    @Override
    public Object insertIntoCYBDbFirst(String fromStnCode, String toStnCode, String trainNumber, Long timeStamp,
            int bookingStatus, String trainName, String fromStnName, String toStnName, String journeyDate,
            Date dateOfJourneyWhenPage, IrctcBookingPendingSummaryDetailObject irctcBookingPendingSummary,
            TrainListBranerenResponse.Train train, IrctcBookingWithPassengersObject passengers,
            String originallySelectedFromStn, String originallySelectedToStn, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Slots 1 to 3 choose the row to replace by originally selected stations and
                // train. Slots 17 and 18 repeat the same stations as stored values, so both pairs
                // must be bound.
                SupportSQLiteStatement statement = insertFirstStatement.acquire();
                if (originallySelectedFromStn == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, originallySelectedFromStn);
                }
                if (originallySelectedToStn == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, originallySelectedToStn);
                }
                if (trainNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, trainNumber);
                }
                // The station codes and names in slots 4 to 7 are what the fromStnCode and
                // toStnCode lookup in getPrimaryKeyByRequiredField will later compare.
                if (fromStnCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fromStnCode);
                }
                if (toStnCode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, toStnCode);
                }
                if (fromStnName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fromStnName);
                }
                if (toStnName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, toStnName);
                }
                if (trainNumber == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, trainNumber);
                }
                if (trainName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, trainName);
                }
                // Here timeStamp (slot 10) comes before bookingStatus (slot 11), the reverse of
                // insertBookingWithDetails. Each method's slot order follows its own statement's
                // column list.
                if (timeStamp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, timeStamp);
                }
                statement.bindLong(11, bookingStatus);
                // The journey date is stored twice: as text in slot 12 and as the converter's Long
                // in slot 13. Only the Long is used by the expiry delete.
                if (journeyDate == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, journeyDate);
                }
                Long dateMillis = converter.dateToLong(dateOfJourneyWhenPage);
                if (dateMillis == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, dateMillis);
                }
                // Only this insert writes irctcBookingPendingSummary. insertBookingWithDetails
                // stores NULL in that column.
                String pendingSummaryJson = converter.pendingSummaryToJson(irctcBookingPendingSummary);
                if (pendingSummaryJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, pendingSummaryJson);
                }
                String trainJson = converter.trainToJson(train);
                if (trainJson == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, trainJson);
                }
                String passengersJson = converter.bookingWithPassengersToJson(passengers);
                if (passengersJson == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, passengersJson);
                }
                if (originallySelectedFromStn == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, originallySelectedFromStn);
                }
                if (originallySelectedToStn == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, originallySelectedToStn);
                }
                database.beginTransaction();
                Long insertedId;
                try {
                    // On success this returns the id of the inserted row. When the sub-select
                    // matched an existing pending row, that row's id is reused and returned.
                    insertedId = statement.executeInsert();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    insertFirstStatement.release(statement);
                }
                return insertedId;
            }
        }, $completion);
    }

    /**
     * Takes the same parameters as insertIntoCYBDbFirst and passes them unchanged, in the same
     * order, to the interface default. It adds the continuation that the transaction block
     * supplies. Whatever Long that default body produces is the result.
     */
    @Override
    public Object insertIntoCYBDb(String fromStnCode, String toStnCode, String trainNumber, Long timeStamp,
            int bookingStatus, String trainName, String fromStnName, String toStnName, String journeyDate,
            Date dateOfJourneyWhenPage, IrctcBookingPendingSummaryDetailObject irctcBookingPendingSummary,
            TrainListBranerenResponse.Train train, IrctcBookingWithPassengersObject passengers,
            String originallySelectedFromStn, String originallySelectedToStn, Continuation<? super Long> $completion) {
        // Whatever the interface default does runs inside one Room transaction, with this DAO as
        // the receiver. Its reads and writes then all commit together or all roll back.
        return RoomDatabaseKt.withTransaction(database,
                continuation -> CYBDao.DefaultImpls.insertIntoCYBDb(this, fromStnCode, toStnCode,
                        trainNumber, timeStamp, bookingStatus, trainName, fromStnName, toStnName, journeyDate,
                        dateOfJourneyWhenPage, irctcBookingPendingSummary, train, passengers,
                        originallySelectedFromStn, originallySelectedToStn, continuation),
                $completion);
    }

    /**
     * oldTmBookingId is the first parameter but binds last (slot 3), because it belongs to the
     * WHERE clause. All rows with the old id receive both the new id and the login.
     */
    @Override
    public Object updateTrainBookingDetails(String oldTmBookingId, String newTmBookingId, String wsUserLogin, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Example: old "A", new "B", login "u". Every row with tmBookingId A gets B and u,
                // and a second call with old id A then matches nothing.
                SupportSQLiteStatement statement = updateTmBookingIdAndLoginStatement.acquire();
                if (newTmBookingId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, newTmBookingId);
                }
                if (wsUserLogin == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, wsUserLogin);
                }
                if (oldTmBookingId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, oldTmBookingId);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateTmBookingIdAndLoginStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Removes every row, including those past status 5. Observing Flows then emit an empty list
     * and null.
     */
    @Override
    public Object clearCybTable(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL has no slots, so the statement runs exactly as acquired.
                SupportSQLiteStatement statement = clearTableStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearTableStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Only rows with status 5 or less are deleted. A row whose trainNumber is NULL is not matched,
     * even though the insert sub-selects do match such rows. A null trainNumber deletes nothing.
     */
    @Override
    public Object updateBookingStatusByPnr(String originallySelectedFromStn,
            String originallySelectedToStn, String trainNumber, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement deletes rows rather than updating a status. Example: on the same
                // originally selected route, rows (status 3, train 123) and (status 8, train 123)
                // with trainNumber 123 lose only the status-3 row.
                SupportSQLiteStatement statement = deleteByStationsAndTrainStatement.acquire();
                if (originallySelectedFromStn == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, originallySelectedFromStn);
                }
                if (originallySelectedToStn == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, originallySelectedToStn);
                }
                if (trainNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, trainNumber);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByStationsAndTrainStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Sets status 5, the top of the pending range, and writes dateTime into timeStamp. The row
     * therefore moves up in both status-first and newest-first ordering.
     */
    @Override
    public Object updatePassengersForBooking(long bookingId, IrctcBookingWithPassengersObject passengers, Long dateTime, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = updatePassengersStatement.acquire();
                // Bind order is passenger JSON 1, dateTime 2 and local id 3. If the converter
                // returns null for the passengers, the column is cleared to NULL.
                String passengersJson = converter.bookingWithPassengersToJson(passengers);
                if (passengersJson == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, passengersJson);
                }
                if (dateTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, dateTime);
                }
                statement.bindLong(3, bookingId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updatePassengersStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * See deleteOldBookingsStatement: at most one row, the seventh newest, is removed per call.
     */
    @Override
    public Object deleteOldBookings(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement has no slots and runs as acquired, in a transaction of its own,
                // separate from any insert that came before it.
                SupportSQLiteStatement statement = deleteOldBookingsStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteOldBookingsStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Matches by tmBookingId and leaves timeStamp and login untouched. A status change here does
     * not move the row in newest-first order. A null id updates nothing.
     */
    @Override
    public Object updateBookingStatusCode(String bookingId, int bookingStatus, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The parameters come as id then status, but the bind order is status 1 and
                // booking id 2, following the SET-then-WHERE layout of the SQL.
                SupportSQLiteStatement statement = updateBookingStatusCodeStatement.acquire();
                statement.bindLong(1, bookingStatus);
                if (bookingId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bookingId);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateBookingStatusCodeStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Matches by local id and changes only the status. Setting 12 removes the row from both
     * observe queries and makes deleteBookingById remove it.
     */
    @Override
    public Object updateSeatNumbers(long bookingId, int bookingStatus, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Only bookingStatus is rewritten: status in slot 1, local id in slot 2. No seat
                // column is touched by this statement.
                SupportSQLiteStatement statement = updateStatusByIdStatement.acquire();
                statement.bindLong(1, bookingStatus);
                statement.bindLong(2, bookingId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateStatusByIdStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Always sets status 4, whatever the current status, so a row above 5 returns to the pending
     * range. Only the from station is overwritten; the to station and the originally selected
     * stations stay as they are. dateTime becomes timeStamp, and a null numberOfPassengers writes
     * NULL.
     */
    @Override
    public Object updateJourneyDetails(long bookingId, IrctcBookingWithPassengersObject passengers,
            Date dateOfJourneyWhenPage, String fromStnCode, String fromStnName, Long dateTime,
            Integer numberOfPassengers, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The slot order follows the SET clause: passenger JSON, timeStamp, journey Long,
                // from code, from name and count. The id in the WHERE clause comes last, at slot
                // 7.
                SupportSQLiteStatement statement = updateJourneyDetailsStatement.acquire();
                String passengersJson = converter.bookingWithPassengersToJson(passengers);
                if (passengersJson == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, passengersJson);
                }
                if (dateTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, dateTime);
                }
                // The Date is converted with the same dateToLong the inserts use, so the expiry
                // delete compares it on the same scale.
                Long dateMillis = converter.dateToLong(dateOfJourneyWhenPage);
                if (dateMillis == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, dateMillis);
                }
                if (fromStnCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fromStnCode);
                }
                if (fromStnName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fromStnName);
                }
                if (numberOfPassengers == null) {
                    statement.bindNull(6);
                } else {
                    // The Integer is unboxed only after the null check above, so a null count
                    // never throws here.
                    statement.bindLong(6, numberOfPassengers.intValue());
                }
                statement.bindLong(7, bookingId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateJourneyDetailsStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Writes avlString along with the trip-assurance model, so passing null clears any stored
     * availability string. taRefundModel is left untouched.
     */
    @Override
    public Object updateZenleVioFlight(long bookingId, ZenleVioFlightsModel data, String avlString,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Bind order is serialized model 1, avlString 2 and local id 3. An id with no row
                // updates nothing.
                SupportSQLiteStatement statement = updateZenleVioStatement.acquire();
                String taModelJson = converter.flightsToJson(data);
                if (taModelJson == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, taModelJson);
                }
                if (avlString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, avlString);
                }
                statement.bindLong(3, bookingId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateZenleVioStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * Matches by local id. Unlike updateBookingStatus, timeStamp is not refreshed, so the row
     * keeps its position in newest-first order. Null login or booking id values are written as
     * NULL.
     */
    @Override
    public Object updateRefundStatus(String wsUserLogin, String tmBookingId, long id, int bookingStatus, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Example: login "u", booking id "B", id 42 and status 9 set login u, tmBookingId
                // B and status 9 on row 42 only. A status above 5 takes the row out of the pending
                // list.
                SupportSQLiteStatement statement = updateLoginAndStatusStatement.acquire();
                if (wsUserLogin == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, wsUserLogin);
                }
                if (tmBookingId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmBookingId);
                }
                statement.bindLong(3, bookingStatus);
                statement.bindLong(4, id);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateLoginAndStatusStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * An id with no row deletes nothing and does not throw.
     */
    @Override
    public Object markBookingCancelled(long bookingId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The row is deleted rather than marked, so a later getCybById with this id
                // returns null and both Flows drop the row on their next emission.
                SupportSQLiteStatement statement = deleteByIdStatement.acquire();
                statement.bindLong(1, bookingId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByIdStatement.release(statement);
                }
            }
        }, $completion);
    }

    /**
     * The only write that builds its SQL at run time, because the number of placeholders depends
     * on the size of the list.
     */
    @Override
    public Object deleteBookingsByIds(List<Long> ids, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is built on every call with one placeholder per id. For example, [3, 7,
                // 9] gives "delete from cyb where id in (?,?,?)". It is compiled directly rather
                // than taken from a SharedSQLiteStatement, so there is nothing to release
                // afterwards. A null list throws at ids.size(). An empty list produces "in ()",
                // which SQLite accepts and which matches no row.
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("delete from cyb where id in (");
                StringUtil.appendPlaceholders(builder, ids.size());
                String sql = builder.append(")").toString();
                // The statement is compiled for this call alone and is not shared, so no other
                // caller can hold or rebind it while it runs.
                SupportSQLiteStatement statement = database.compileStatement(sql);
                // Placeholders are 1-based. Element i of the list binds to slot i + 1, in list
                // order, so the first id goes to slot 1.
                int index = 1;
                for (Long id : ids) {
                    // A null element binds NULL, which equals no id, so that slot deletes nothing.
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindLong(index, id);
                    }
                    index++;
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
