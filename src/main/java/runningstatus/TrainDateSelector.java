/*
 * Tracks which start dates of one train can be picked and which one is chosen. The constructor
 * fills availableDates from the train's weekly run pattern and journey length; addDate and
 * selectDate grow that list without same-day duplicates and re-sort it, and selectDate sets
 * selectedDate and notifies the DateChangeListener. setDateFromPnr selects a booking's start date
 * only if the list already holds it, while getBestDate and findNextRunDate pick a default from the
 * list or from the run pattern. availableDates is null when buildInitialDates finds no run
 * pattern, so most readers check for null first.
 */
package runningstatus;

import app.sylania.SylaNiaUtils;
import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TrainDateSelector {

    public TrainDetailObject trainDetail;
    public DateChangeListener reminder;
    /**
     * Overwritten in the constructor by buildInitialDates, which can return null.
     */
    public ArrayList<Date> availableDates = new ArrayList<>();
    public Date selectedDate;
    /**
     * True only after setDateFromPnr selects a date; each later successful selectDate sets it back
     * to false.
     */
    public boolean fromPnr = false;

    public TrainDateSelector(TrainDetailObject trainDetail, DateChangeListener reminder) {
        this.reminder = reminder;
        this.trainDetail = trainDetail;

        availableDates = buildInitialDates();
    }

    /**
     * Discards its argument, so the log calls in this class have no effect beyond building their
     * strings.
     */
    public static void log(String message) {
        // Logging is disabled.
    }

    /**
     * Matches with DateTimeUtils.allOnSameDay rather than Date.equals; a null or empty list gives
     * false.
     */
    public final boolean containsDate(Date dateToAdd) {
        if (availableDates != null && availableDates.size() > 0) {
            for (Date date : availableDates) {
                if (DateTimeUtils.allOnSameDay(dateToAdd, date)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String formatDate(Date date) {
        // A null date gives an empty string; otherwise a US-locale pattern such as "05 Mar, Tue".
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        if (date == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("dd MMM, EE", Locale.US);
        return format.format(date);
    }

    /**
     * Returns now if the train runs today. Otherwise it counts days forward to the next run day
     * and back to the previous one, and moves the calendar to one of them, keeping the current
     * time of day.
     */
    public Date findNextRunDate() {
        Date findNextDate = null;
        String weekDays = trainDetail.daysOfOperation;


        if (!BranerenUtils.hasValue(weekDays)) return null;

        final Calendar calendar = Calendar.getInstance();
        // daysOfOperation starts with Monday at index 0
        int dayIndexToCheckForward = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (dayIndexToCheckForward < 0) {
            dayIndexToCheckForward = 6;
        }

        char running = weekDays.charAt(dayIndexToCheckForward);
        int count = 0;
        // Walks forward with wrap-around; any character other than 'N' or 'n' counts as a run day,
        // and count ends as the days ahead.
        while (running == 'N' || running == 'n') {
            count++;
            dayIndexToCheckForward = dayIndexToCheckForward + 1;
            if (dayIndexToCheckForward > 6) {
                dayIndexToCheckForward = 0;
            }

            running = weekDays.charAt(dayIndexToCheckForward);
        }


        if (count == 0) {
            return calendar.getTime();
        }

        int countBackword = 0;

        int dayIndexToCheckReverse = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        if (dayIndexToCheckReverse < 0) {
            dayIndexToCheckReverse = 6;
        }
        char runningReverse = weekDays.charAt(dayIndexToCheckReverse);

        // Reached only when today is 'N', so the loop runs at least once and countBackword ends as
        // minus the number of days back to the last 'Y' or 'y'.
        while (runningReverse == 'N' || runningReverse == 'n') {

            countBackword--;
            dayIndexToCheckReverse = dayIndexToCheckReverse - 1;
            if (dayIndexToCheckReverse < 0) {
                dayIndexToCheckReverse = 6;
            }

            runningReverse = weekDays.charAt(dayIndexToCheckReverse);
            char hasValue = weekDays.charAt(dayIndexToCheckReverse);
            if (hasValue == 'Y' || hasValue == 'y') {
                runningReverse = hasValue;
                break;
            }
        }



        if (countBackword == 0) {
            return calendar.getTime();
        }



        // The forward date is used only when count is 1, i.e. the train runs tomorrow; otherwise
        // it goes back. E.g. on a Wednesday with "YNNNYNN", count is 2 and countBackword is -2, so
        // Monday is returned.
        if (count > 1 || count > (countBackword * -1)) {
            calendar.add(Calendar.DATE, countBackword);
        } else {
            calendar.add(Calendar.DATE, count);

        }

        findNextDate = calendar.getTime();

        return findNextDate;
    }

    /**
     * Only dates for which trainDetail.doesTrainRunOnDate is true are added, and same-day
     * duplicates are skipped. availableDates must be non-null here; selectDate checks this before
     * calling.
     */
    public void addDate(Date dateToAdd) {
        if (trainDetail.doesTrainRunOnDate(dateToAdd)) {
            boolean dateExists = false;
            for (Date date : availableDates) {
                if (DateTimeUtils.allOnSameDay(date, dateToAdd)) {
                    dateExists = true;
                    break;
                }
            }

            if (!dateExists) {
                availableDates.add(dateToAdd);
                log("added date: " + DateTimeUtils.formatDisplayDate(dateToAdd));
                // Re-sorts after each insertion so the list keeps the order buildInitialDates gave
                // it.
                DateTimeUtils.sortDates(availableDates, 123334);
            }

        } else {
            log("can not add date as train does not run: " + DateTimeUtils.formatDisplayDate(dateToAdd));
        }
    }

    public boolean isFromPnr() {
        return fromPnr;
    }

    public Date getSelectedDate() {
        log("getSelectedDate: " + selectedDate);
        return selectedDate;
    }

    public int getAvailableDateCount() {
        if (availableDates != null && availableDates.size() > 0) {
            return availableDates.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the live list, so changes by the caller change this selector's dates.
     */
    public ArrayList<Date> getAvailableDates() {
        return availableDates;
    }

    /**
     * Returns the run days from as many days back as the final station's dayArrive up to tomorrow.
     * E.g. dayArrive "2" checks the day before yesterday, yesterday, today and tomorrow, keeping
     * those marked 'Y' or 'y'. A non-numeric dayArrive leaves day at 0, so only today and tomorrow
     * are checked.
     */
    public final ArrayList<Date> buildInitialDates() {
        ArrayList<Date> dates = new ArrayList<Date>();
        String weekDays = trainDetail.daysOfOperation;


        if (!BranerenUtils.hasValue(weekDays)) return null;

        int day = 0;
        try {
            // Negated below so the loop starts that many days before today.
            day = Integer.parseInt(trainDetail.getFullRoute().get(trainDetail.getFullRoute().size() - 1).dayArrive);
            day = day * -1;
        } catch (NumberFormatException e) {
            day = 0;
        }


        for (int i = day; i <= 1; i++) {
            Calendar calendar = Calendar.getInstance();
            // Each candidate carries the current time of day, since only the date is moved.
            calendar.add(Calendar.DATE, i);
            int dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 2;
            if (dayIndex < 0) {
                dayIndex = 6;
            }
            char hasValue = weekDays.charAt(dayIndex);
            if (hasValue == 'Y' || hasValue == 'y') {
                log("auto added date: " + DateTimeUtils.formatDisplayDate(calendar.getTime()));
                dates.add(calendar.getTime());
            }

        }

        DateTimeUtils.sortDates(dates, 123334);
        return dates;
    }

    /**
     * A null booking is ignored; the start date is used only if DateTimeUtils.isDayAfterOffset
     * accepts it with offset 1 and it is already in availableDates.
     */
    public void setDateFromPnr(CL_PNRDetailed pnrDetailed) {

        if (pnrDetailed != null) {
            Date dateToAdd = pnrDetailed.getTrainStartDate();

            boolean dateAfterOffset = DateTimeUtils.isDayAfterOffset(dateToAdd, 1);
            if (dateAfterOffset) {
                boolean containsDate = containsDate(dateToAdd);
                if (containsDate) {
                    log("set date from pnr: " + pnrDetailed.pnrNumber + " , " + DateTimeUtils.formatDisplayDate(dateToAdd));
                    selectDate(dateToAdd);
                    // Set after selectDate, which clears the flag when it selects, so the flag
                    // survives; it is also set when selectDate returns early because that day was
                    // already selected.
                    fromPnr = true;
                }

            }
        }
    }

    /**
     * Returns null for a null or empty list and the only date for a one-date list. With two or
     * more it picks between two neighbouring start dates, nextStartDate and lastStartDate, by how
     * close now is to the next departure or the last arrival.
     */
    public Date getBestDate() {
        log("getAvlBestDate");
        if (availableDates != null && availableDates.size() > 0) {
            if (availableDates.size() >= 2) {
                StationForRunningStatus departureSfrs = trainDetail.getFullRoute().get(0);
                Date nextStartDate = null;
                Date lastStartDate = null;
                for (Date date : availableDates) {
                    // Dates before the first one for which hasTimePassed is true become
                    // nextStartDate in turn, so it ends as the entry just before lastStartDate.
                    if (SylaNiaUtils.hasTimePassed(date, "1", departureSfrs.depart)) {
                        lastStartDate = date;
                        break;
                    } else {
                        nextStartDate = date;
                    }
                }


                // If either side was not found, the second list entry is returned.
                if (nextStartDate == null || lastStartDate == null) {
                    return availableDates.get(1);
                }

                // start date time
                Calendar calendarNextStart = Calendar.getInstance();
                calendarNextStart.setTime(nextStartDate);
                // depart is read as "HH:mm"; seconds and milliseconds stay as they were in the
                // Date.
                String startDateTime[] = departureSfrs.depart.split(":");
                int startToAddHour = Integer.parseInt(startDateTime[0]);
                int startToAddMinute = Integer.parseInt(startDateTime[1]);
                calendarNextStart.set(Calendar.HOUR_OF_DAY, startToAddHour);
                calendarNextStart.set(Calendar.MINUTE, startToAddMinute);

                // end date time
                Calendar calendarLastStart = Calendar.getInstance();
                calendarLastStart.setTime(lastStartDate);
                StationForRunningStatus trainReachSfrs = trainDetail.getFullRoute().get(trainDetail.getFullRoute().size() - 1);
                String endDateTime[] = trainReachSfrs.arriveTime.split(":");
                int endToAddHour = Integer.parseInt(endDateTime[0]);
                int endToAddMinute = Integer.parseInt(endDateTime[1]);
                // The arrival lies dayArrive-1 days after the start, e.g. start on the 10th,
                // dayArrive "2", arriveTime "06:30" gives the 11th at 06:30.
                calendarLastStart.add(Calendar.DATE, Integer.parseInt(trainReachSfrs.dayArrive) - 1);
                calendarLastStart.set(Calendar.HOUR_OF_DAY, endToAddHour);
                calendarLastStart.set(Calendar.MINUTE, endToAddMinute);


                log("nextStartDate: " + DateTimeUtils.formatDisplayDate(nextStartDate) + " ," + "lastStartDate: " + DateTimeUtils.formatDisplayDate(lastStartDate));

                long diffStart = calendarNextStart.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
                long diffReturn = Calendar.getInstance().getTimeInMillis() - calendarLastStart.getTimeInMillis();

                // diffStart is negative once that departure is past, so a departed train still
                // counts as within the three-hour window.
                if (diffStart <= TimeUnit.HOURS.toMillis(3)) {
                    log("return nextStartDate as within 3 hour: " + DateTimeUtils.formatDisplayDate(nextStartDate));

                    return nextStartDate;
                }

                if (diffReturn <= TimeUnit.HOURS.toMillis(3)) {
                    log("return last as within 3 hour: " + DateTimeUtils.formatDisplayDate(lastStartDate));

                    return lastStartDate;
                }

                // With both outside three hours, whichever is nearer to now wins; a tie goes to
                // nextStartDate.
                if (diffReturn < diffStart) {
                    log("return last as near: " + DateTimeUtils.formatDisplayDate(lastStartDate));

                    return lastStartDate;
                }

                
                log("return next as near: " + DateTimeUtils.formatDisplayDate(nextStartDate));
                return nextStartDate;
            } else {
                log("return only avl date: " + DateTimeUtils.formatDisplayDate(availableDates.get(0)));
                return availableDates.get(0); // only one
            }
        } else {
            return null;
        }
    }


    /**
     * Does nothing if the same day is already selected or availableDates is null. Otherwise it
     * tries to add the date and, if the list then holds that day, selects it and notifies the
     * listener once.
     */
    public void selectDate(Date date) {
        Date alreadySelectedDate = getSelectedDate();

        if (alreadySelectedDate != null) {
            boolean sameDateSelected = DateTimeUtils.allOnSameDay(alreadySelectedDate, date);

            if(sameDateSelected) {
                return;
            }
        }

        if (availableDates == null) {
            return;
        }

        // addDate may refuse a day the train does not run; the loop then finds no match and the
        // selection stays unchanged.
        addDate(date);

        for (Date availableFate : availableDates) {
            if (DateTimeUtils.allOnSameDay(availableFate, date)) {
                fromPnr = false;
                selectedDate = date;
                log("this date is set: " + DateTimeUtils.formatDisplayDate(date));
                // Called after selectedDate is updated, so the listener can read the new value
                // through getSelectedDate.
                this.reminder.onDateChanged();
                break;
            }
        }
    }

    /**
     * Notified by selectDate each time the selected day actually changes.
     */
    public interface DateChangeListener {
        void onDateChanged();

    }
}
