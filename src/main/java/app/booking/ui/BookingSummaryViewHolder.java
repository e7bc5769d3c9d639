/*
 * Fills one booking-summary layout from a booking, its seat availability and the train's route.
 * bindBooking writes the station, train, status, quota, class and traveller text and can flash the
 * status background. It then works out the boarding and arrival dates, using the find methods to
 * read each stop's dayArrive and shifting the availability date by the day differences. setDate
 * and setArriveDate write the results, and a missing station or any failure falls back to an
 * unshifted date with a blank arrival.
 */
package app.booking.ui;

import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestInfantDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestPassengerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class BookingSummaryViewHolder {
    public TextView fromStationShorter;
    public TextView fromStation;
    public TextView trainNumber;
    public TextView trainName;
    public TextView toStationShorter;
    public TextView toStation;
    public TextView currentStatus;
    public TextView quota;
    public TextView travelClass;
    public TextView travellers;
    public TextView date;
    public TextView arriveDate;
    public LinearLayout trainNumberNameIcon;
    public TextView infantNote;

    /**
     * Looks up each view by id in the given group; an id absent from the layout leaves that field
     * null, and a later setText on it throws.
     */
    public BookingSummaryViewHolder(ViewGroup view) {

        fromStationShorter = view.findViewById(R.id.fromStationShorterIdBookingsummary);
        fromStation = view.findViewById(R.id.fromStationIdBookingsummary);
        trainNumber = view.findViewById(R.id.trainNumberIdBookingsummary);
        trainName = view.findViewById(R.id.trainNameIdBookingsummary);
        toStationShorter = view.findViewById(R.id.toStationShorterIdBookingsummary);
        toStation = view.findViewById(R.id.toStationIdBookingsummary);
        currentStatus = view.findViewById(R.id.currentStatusBookingsummary);
        quota = view.findViewById(R.id.quotaBookingsummary);
        travelClass = view.findViewById(R.id.classBookingsummary);
        travellers = view.findViewById(R.id.travellersBookingsummary);
        date = view.findViewById(R.id.dateBookingsummary);
        arriveDate = view.findViewById(R.id.arriveDateBookingsummary);
        infantNote = view.findViewById(R.id.infantNotePreBookingSummary);
        trainNumberNameIcon = view.findViewById(R.id.trainNumberNameIconBookingsummary);
    }

    /**
     * Zeroes the time fields in place, so a calendar made from now stands for today's midnight and
     * later day arithmetic moves whole days.
     */
    public final void clearTimeOfDay(final Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Scans the stopping stations in route order and returns the first whose code equals
     * stationCode, or null if none does; a null trainDetail throws here.
     */
    public final StationForRunningStatus findStation(final TrainDetailObject trainDetail, final String stationCode) {
        for (final StationForRunningStatus station : trainDetail.routeListWithOnlyStopages) {
            if (Objects.equals(station.stationCode, stationCode)) {
                return station;
            }
        }
        return null;
    }

    /**
     * availability, bookingObject and its two traveller lists must be non-null; a null train or
     * trainDetail only works because the date block catches the exception it causes.
     */
    public void bindBooking(final TrainListAvailabilityIrctcResponseWithPassenger availability,
                            final IrctcBookingWithPassengersObject bookingObject,
                            final boolean highlightFirstTime,
                            final TrainDetailObject trainDetail,
                            final TrainListBranerenResponse.Train train) {
        fromStationShorter.setText(bookingObject.boardingStation);
        fromStation.setText(bookingObject.boardingStationFull);

        toStationShorter.setText(bookingObject.reservationUptoStation);
        toStation.setText(bookingObject.reservationUptoStationFull);

        trainNumber.setText(availability.trainNo);
        trainName.setText(availability.trainName);

        currentStatus.setText(availability.getAvailabilityDayBasis().availablityStatus);
        // The status background must be a TransitionDrawable or the cast throws; it fades over
        // 1000 ms, and a main-thread handler starts the reverse fade 1000 ms later.
        if (highlightFirstTime) {
            final TransitionDrawable drawable = (TransitionDrawable) currentStatus.getBackground();
            drawable.startTransition(1000);
            new Handler(Looper.getMainLooper())
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawable.reverseTransition(1000);
                        }
                    }
                            , 1000);
        }

        quota.setText(BranerenUtils.quotaCodeToName(availability.quota) + " (" + availability.quota + ")");

        travelClass.setText(BranerenUtils.quotaCodeToName(availability.enqClass) + " (" + availability.enqClass + ")");

        // Each adult, then each infant, becomes its name plus small grey "(age | gender)" text and
        // two non-breaking spaces, all in one HTML string; empty lists give an empty string.
        String travellersText = "";
        for (IrctcBookingRequestPassengerDetailObject p : bookingObject.passengerList){
            travellersText += p.passengerName +
                    BranerenUtils.wrapFontColor("<small>" +
                            " (" + p.passengerAge + " | " + p.passengerGender + ")" +
                            " </small>&nbsp;&nbsp;", "#868686");
        }
        for (IrctcBookingRequestInfantDetailObject p : bookingObject.infantList) {
            travellersText += p.name +
                    BranerenUtils.wrapFontColor("<small>" +
                            " (" + p.age + " | " + p.gender + ")" +
                            " </small>&nbsp;&nbsp;", "#868686");
        }
        travellers.setText(Html.fromHtml(travellersText));
        // The infant note is shown only when at least one infant is booked.
        if (bookingObject.infantList.size() > 0) {
            infantNote.setVisibility(View.VISIBLE);
        } else {
            infantNote.setVisibility(View.GONE);
        }

        // Both calendars start at today's midnight; calendarFrom takes the availability date only
        // when it parses, otherwise today stays as the fallback.
        final Calendar calendarFrom = Calendar.getInstance();
        clearTimeOfDay(calendarFrom);

        final Calendar calendarTo = Calendar.getInstance();
        clearTimeOfDay(calendarTo);

        final Date availableDate = BranerenUtils.parseDayMonthYearDashed(availability.getAvailabilityDayBasis().availablityDate);

        if (availableDate != null) {
            calendarFrom.setTime(availableDate);
        }


        // Example: origin (train.ocode) dayArrive 1, boarding stop 2 and destination 3 turn an
        // availability date of the 10th into boarding on the 11th and arrival on the 12th;
        // Calendar.add rolls across month ends.
        try {
            final StationForRunningStatus ocode = findStation(trainDetail, train.ocode);
            final StationForRunningStatus boardingStation = findBoardingStation(trainDetail, bookingObject);

            // Without both stations there is no day offset, so the availability date is shown as
            // it is and the arrival is left blank.
            if (ocode == null || boardingStation == null) {
                setDate(BranerenUtils.formatDayMonthWeekday(calendarFrom.getTime()));
                setArriveDate("");
                return;
            }

            // A non-numeric dayArrive throws NumberFormatException, which the catch below handles.
            final int ocodeDay = Integer.parseInt(ocode.dayArrive);
            final int boardingStationDay = Integer.parseInt(boardingStation.dayArrive);

            // Shift from the origin station's day to the boarding station's day
            calendarFrom.add(Calendar.DATE, boardingStationDay - ocodeDay);

            setDate(BranerenUtils.formatDayMonthWeekday(calendarFrom.getTime()));
            final StationForRunningStatus uptoStation = findReservationUptoStation(trainDetail, bookingObject);
            // Arrival counts from the already shifted boarding date, so only the
            // boarding-to-destination day difference is added.
            calendarTo.setTime(calendarFrom.getTime());
            if (uptoStation != null) {
                final int startStationDay = boardingStationDay;
                final int endStationDay = Integer.parseInt(uptoStation.dayArrive);
                calendarTo.add(Calendar.DATE, endStationDay - startStationDay);

                setArriveDate(BranerenUtils.formatDayMonthWeekday(calendarTo.getTime()));
            } else {
                setArriveDate("");
            }
        } catch (Exception e) {
            setDate(BranerenUtils.formatDayMonthWeekday(calendarFrom.getTime()));
            setArriveDate("");
        }
    }

    /**
     * Returns null for a null trainDetail instead of letting findStation throw, and looks up the
     * booking's boardingStation code.
     */
    public final StationForRunningStatus findBoardingStation(final TrainDetailObject trainDetail,
                                                        final IrctcBookingWithPassengersObject bookingRequest) {
        if (trainDetail != null) {
            return findStation(trainDetail, bookingRequest.boardingStation);
        } else {
            return null;
        }
    }

    public final void setArriveDate(String arriveDate) {
        this.arriveDate.setText(arriveDate);
    }

    /**
     * Same null guard as findBoardingStation, keyed on the booking's reservationUptoStation code.
     */
    public final StationForRunningStatus findReservationUptoStation(final TrainDetailObject trainDetail,
                                                               final IrctcBookingWithPassengersObject bookingRequest) {
        if (trainDetail != null) {
            return findStation(trainDetail, bookingRequest.reservationUptoStation);
        } else {
            return null;
        }
    }


    public final void setDate(String date) {
        this.date.setText(date);
    }

}
