package app.support;

import android.os.Build;
import android.text.format.DateUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date/time formatting and arithmetic helpers.
 */
public class DateTimeUtils {

    // ==================== TIME RANGE PARSING ====================

    /**
     * Parses a time range string (e.g., "10:30-14:00") and returns the part of the
     * formatted range after the "-", i.e. the end time with a leading space, like " 2:00pm".
     *
     * @param time      time range string
     * @param separator delimiter between start and end times
     * @return String like " 2:00pm"
     */
    public static String getRangeEnd(String time, String separator) {
        // The formatted range contains exactly one "-", between the two times, so index 1 is the
        // end time with its leading space: "10:30am - 2:00pm" gives " 2:00pm".
        String[] range = parseTimeRange(time, separator).split("-");
        return range[1];
    }

    /**
     * Parses a time range and converts both times from IST to local device time.
     *
     * @param timeRange time range string
     * @param separator delimiter between start and end times
     * @return String like "10:30am - 2:00pm"
     */
    public static String parseTimeRange(String timeRange, String separator) {
        // The separator is a regular expression for String.split, so characters like "." or "|"
        // must be escaped. Each side must be "H:mm" with numeric parts; a missing part or a
        // non-number throws to the caller.
        String[] times = timeRange.split(separator);

        String[] startParts = times[0].split(":");
        int startHour = Integer.parseInt(startParts[0]);
        int startMin = Integer.parseInt(startParts[1]);

        String[] endParts = times[1].split(":");
        int endHour = Integer.parseInt(endParts[0]);
        int endMin = Integer.parseInt(endParts[1]);

        // Starting from today's IST date lets the conversion use the offset for today. Seconds
        // keep the current IST value but are never printed.
        Calendar startCal = getCurrentIstCalendar();
        startCal.set(Calendar.HOUR_OF_DAY, startHour);
        startCal.set(Calendar.MINUTE, startMin);
        // On a UTC device, "10:30-14:00" becomes "5:00am - 8:30am", since IST is five and a half
        // hours ahead. The day may change too, but only the time is printed.
        convertIstToLocal(startCal);

        // HOUR runs 0 to 11, so midnight and noon would print as 0. With this check, 00:15 shows
        // as "12:15am" and 12:00 as "12:00pm".
        int startDisplayHour = startCal.get(Calendar.HOUR);
        if (startDisplayHour == 0) startDisplayHour = 12;
        String startAmPm = startCal.get(Calendar.AM_PM) == Calendar.AM ? "am" : "pm";
        // Single-digit minutes are padded, so 5 becomes "05".
        String startMinuteText = startCal.get(Calendar.MINUTE) < 10 ? "0" + startCal.get(Calendar.MINUTE) : "" + startCal.get(Calendar.MINUTE);

        Calendar endCal = getCurrentIstCalendar();
        endCal.set(Calendar.HOUR_OF_DAY, endHour);
        endCal.set(Calendar.MINUTE, endMin);
        convertIstToLocal(endCal);

        int endDisplayHour = endCal.get(Calendar.HOUR);
        if (endDisplayHour == 0) endDisplayHour = 12;
        String endAmPm = endCal.get(Calendar.AM_PM) == Calendar.AM ? "am" : "pm";
        String endMinuteText = endCal.get(Calendar.MINUTE) < 10 ? "0" + endCal.get(Calendar.MINUTE) : "" + endCal.get(Calendar.MINUTE);

        return startDisplayHour + ":" + startMinuteText + startAmPm + " - "
                + endDisplayHour + ":" + endMinuteText + endAmPm;
    }

    // ==================== ISO DATE FORMATTING ====================

    /**
     * Formats a Date to ISO 8601 format with timezone offset: "yyyy-MM-dd'T'HH:mm:ssZ"
     *
     * @param date the date to format
     * @return ISO formatted string like "2023-10-26T14:30:00+0530"
     */
    public static String formatIsoWithZone(Date date) {
        if (date != null) {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe.
            // Locale.US keeps the digits ASCII, and "Z" writes the offset without a colon, such as
            // "+0530". A null date gives null.
            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            return isoFormat.format(date);
        }
        return null;
    }

    /**
     * Parses an ISO 8601 date string with timezone to a Date object.
     *
     * @param dateString ISO formatted string like "2023-10-26T14:30:00+0530"
     * @return Date object, or null if parsing fails
     */
    public static Date parseIsoDateTime(String dateString) {
        if (dateString != null) {
            try {
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                // Input must match the pattern with an offset like "+0530". On a mismatch or null
                // input the result is null rather than an exception.
                return isoFormat.parse(dateString);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    // ==================== ISO TIME (SHORT FORMAT) ====================

    /**
     * Formats a time to ISO 8601 format without timezone: "yyyy-MM-dd'T'HH:mm:ss"
     *
     * @param timestampMs the timestamp in milliseconds
     * @return formatted time string
     */
    public static String formatIsoTimeNoZone(long timestampMs) {
        try {
            // Uses the device's default zone and writes no offset, so the same instant gives
            // different strings on devices in different zones.
            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date date = new Date(timestampMs);
            return isoFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Formats a UTC time to ISO 8601 format without timezone: "yyyy-MM-dd'T'HH:mm:ss"
     *
     * @param timestampMs the timestamp in milliseconds
     * @return formatted UTC time string
     */
    public static String formatUtcIsoTime(long timestampMs) {
        try {
            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // Fixing GMT makes the output depend only on the instant, not on the device zone.
            isoFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = new Date(timestampMs);
            return isoFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    // ==================== DISPLAY DATE FORMATTING ====================

    /**
     * Formats a date for UI display.
     *
     * @param date the date to format
     * @return formatted date string
     */
    public static String formatDisplayDate(Date date) {
        return BranerenUtils.formatDayMonthYearTime(date);
    }

    // ==================== AGE CALCULATION ====================

    /**
     * Calculates a person's age in years from their birth date.
     *
     * @param birthDate the birth date
     * @return age in years
     */
    public static int getAgeInYears(Date birthDate) {
        Calendar dobCal = Calendar.getInstance();
        dobCal.setTime(birthDate);

        Calendar todayCal = Calendar.getInstance();
        int yearDiff = todayCal.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR);
        // One year is taken off when this year's birthday has not been reached yet. Someone born
        // in December and checked in June, 24 calendar years later, is 23.
        if (todayCal.get(Calendar.MONTH) < dobCal.get(Calendar.MONTH)
                || (todayCal.get(Calendar.MONTH) == dobCal.get(Calendar.MONTH)
                && todayCal.get(Calendar.DAY_OF_MONTH) < dobCal.get(Calendar.DAY_OF_MONTH)))
            yearDiff--;

        return yearDiff;
    }

    // ==================== TIMEZONE CONVERSION ====================

    /**
     * Reads the calendar's fields as IST and rewrites them in place as device local time.
     *
     * @param calendar calendar holding IST time values
     */
    public static void convertIstToLocal(Calendar calendar) {
        // java.time exists only from API 26 (O). On older devices, and on any exception, the
        // calendar keeps its IST fields unchanged.
        if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {
            try {
                ZoneId istZone = ZoneId.of("Asia/Kolkata");
                ZoneId localZone = ZoneId.systemDefault();

                // Calendar months are 0-based and java.time months are 1-based, hence the +1 here
                // and the -1 below.
                ZonedDateTime istTime = ZonedDateTime.of(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        calendar.get(Calendar.SECOND),
                        0,
                        istZone
                );

                java.time.ZonedDateTime localTime = istTime.withZoneSameInstant(localZone);

                // Only the fields are rewritten; the calendar's own zone stays the device default,
                // so its fields now read as local wall-clock time. Milliseconds are left as they
                // were.
                calendar.set(Calendar.HOUR_OF_DAY, localTime.getHour());
                calendar.set(Calendar.MINUTE, localTime.getMinute());
                calendar.set(Calendar.SECOND, localTime.getSecond());
                calendar.set(Calendar.DAY_OF_MONTH, localTime.getDayOfMonth());
                calendar.set(Calendar.MONTH, localTime.getMonth().getValue() - 1);
                calendar.set(Calendar.YEAR, localTime.getYear());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns a device-default Calendar whose fields are set to the current IST wall-clock time.
     *
     * @return Calendar with IST time values in local timezone
     */
    public static Calendar getCurrentIstCalendar() {
        Calendar cal = Calendar.getInstance();
        // Below API 26, or on failure, the calendar holds the device's current time, not IST.
        if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {
            try {
                ZoneId istZone = ZoneId.of("Asia/Kolkata");
                ZonedDateTime istTime = ZonedDateTime.now(istZone);
                cal.set(Calendar.HOUR_OF_DAY, istTime.getHour());
                cal.set(Calendar.MINUTE, istTime.getMinute());
                cal.set(Calendar.SECOND, istTime.getSecond());
                cal.set(Calendar.DAY_OF_MONTH, istTime.getDayOfMonth());
                cal.set(Calendar.MONTH, istTime.getMonth().getValue() - 1);
                cal.set(Calendar.YEAR, istTime.getYear());
            } catch (Exception e) {
                // Fall back to default
            }
        }
        return cal;
    }

    // ==================== DATE COMPARISON ====================

    /**
     * Checks whether today is after the given date's day, i.e. the date lies before today.
     *
     * @param date the date to check
     * @return true if date is before today
     */
    public static boolean isAfterToday(Date date) {
        // True only when the date's day is strictly before today; any time today gives false.
        return isDayAfterOffset(date, 0);
    }

    /**
     * Checks if all provided dates are on the same calendar day.
     *
     * @param dates one or more dates to compare
     * @return true if all dates are on the same day
     */
    public static boolean allOnSameDay(Date... dates) {
        // Fewer than two dates, a null array or any null element gives false. Days are taken in
        // the device zone.
        if (dates != null && dates.length > 1) {
            Calendar calendar = Calendar.getInstance();
            int refDay = 0, refMonth = 0, refYear = 0;

            for (Date date : dates) {
                if (date == null) return false;

                calendar.setTime(date);

                // DAY_OF_MONTH is never 0, so 0 marks that no reference day is stored yet.
                if (refDay == 0) {
                    refDay = calendar.get(Calendar.DAY_OF_MONTH);
                    refMonth = calendar.get(Calendar.MONTH);
                    refYear = calendar.get(Calendar.YEAR);
                } else {
                    calendar.setTime(date);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);

                    if (day != refDay || month != refMonth || year != refYear) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Checks whether the day of (today + dayOffset) is after the given date's day.
     *
     * @param date      the date to check
     * @param dayOffset days offset from today (0 = today, 1 = tomorrow, etc.)
     * @return true if date is before today + dayOffset
     */
    public static boolean isDayAfterOffset(Date date, int dayOffset) {
        boolean result = false;
        try {
            Calendar nowCal = Calendar.getInstance();
            // The offset is applied before the time is cleared, so day, month and year roll over
            // correctly. A negative offset moves into the past.
            nowCal.add(Calendar.DAY_OF_MONTH, dayOffset);
            nowCal.set(Calendar.HOUR_OF_DAY, 0);
            nowCal.set(Calendar.MINUTE, 0);
            nowCal.set(Calendar.SECOND, 0);

            Calendar dateCal = Calendar.getInstance();
            dateCal.setTime(date);
            dateCal.set(Calendar.HOUR_OF_DAY, 0);
            dateCal.set(Calendar.MINUTE, 0);
            dateCal.set(Calendar.SECOND, 0);

            // Compares year, then month, then day. With offset 1 and a date of today, tomorrow's
            // day is larger, so the result is true. A null date is caught and gives false.
            if (nowCal.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR)) {
                if (nowCal.get(Calendar.MONTH) == dateCal.get(Calendar.MONTH)) {
                    if (nowCal.get(Calendar.DAY_OF_MONTH) == dateCal.get(Calendar.DAY_OF_MONTH)) {
                        result = false;
                    } else {
                        result = nowCal.get(Calendar.DAY_OF_MONTH) > dateCal.get(Calendar.DAY_OF_MONTH);
                    }
                } else if (nowCal.get(Calendar.MONTH) > dateCal.get(Calendar.MONTH)) {
                    result = true;
                }
            } else if (nowCal.get(Calendar.YEAR) > dateCal.get(Calendar.YEAR)) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Compares two dates respecting sort order (ascending or descending)
     *
     * @param date1 first date
     * @param date2 second date
     * @param order sort order (123332 = unchanged, other = reversed)
     * @return 0 if equal, 1 or -1 based on order
     */
    public static int compareDatesWithOrder(Date date1, Date date2, int order) {
        // An order of 123332 sorts ascending; any other value reverses it. Equal instants give 0,
        // and a null date throws.
        long diff = date1.getTime() - date2.getTime();
        if (diff == 0) return 0;
        if (diff > 0)
            return (order == 123332) ? 1 : -1;
        else
            return (order == 123332) ? -1 : 1;
    }

    /**
     * Sorts a list of dates on the basis of provided order.
     */
    public static void sortDates(ArrayList<Date> dates, int order) {
        if (dates != null && dates.size() > 0) {
            // Collections.sort is stable, so equal dates keep their relative order. A null element
            // throws from the comparator.
            Collections.sort(dates, new Comparator<Date>() {
                @Override
                public int compare(Date lhs, Date rhs) {
                    return compareDatesWithOrder(lhs, rhs, order);
                }
            });
        }
    }

    // ==================== BUSINESS DAY OPERATIONS ====================

    /**
     * Adds business days to a date, counting only Sunday to Thursday and skipping Friday and Saturday.
     *
     * @param date     the starting date
     * @param noOfDays number of business days to add
     * @return the resulting date after adding business days
     */
    public static Date addBusinessDays(Date date, int noOfDays) {
        try {
            Calendar mCal = Calendar.getInstance();
            mCal.setTime(date);

            int daysAdded = 0;
            // The start day itself is never counted. A zero or negative noOfDays returns the start
            // instant unchanged, and a null date is caught and gives null.
            while (daysAdded < noOfDays) {
                mCal.add(Calendar.DATE, 1);

                int dayOfWeek = mCal.get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so only FRIDAY (6) and SATURDAY
                // (7) are skipped. One business day from a Thursday lands on Sunday.
                if (dayOfWeek > Calendar.THURSDAY) continue;

                daysAdded++;
            }

            return mCal.getTime();

        } catch (Exception e) {
            return null;
        }
    }

    // ==================== DATE RELATIVE LABELS ====================

    /**
     * Returns a relative day label for the given date.
     * TD = Today, TM = Tomorrow, YS = Yesterday, null = other days
     *
     * @param date the date to label
     * @return relative day label or null
     */
    public static String getRelativeDayLabel(Date date) {
        if (date == null) {
            return null;
        }

        if (DateUtils.isToday(date.getTime())) {
            return "TD";
        }

        // The date is tomorrow if, moved back by 24 hours, it falls today. The next check mirrors
        // this for yesterday.
        if (DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS)) {
            return "TM";
        }

        if (DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS)) {
            return "YS";
        }

        return null;
    }

    // ==================== FORMAT TIME IN HH:MM AND HH:MM:SS FORMAT ====================

    /**
     * Formats a date to HH:MM format.
     * @param date the date to format
     * @return Formatted date as "HH:MM" e.g. "10:30"
     */
    public static String formatTimeHhMm(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String hourStr;
        String minuteStr;
        // Uses the 24-hour field in the device zone, so 9:05 pm gives "21:05".
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }

        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }

        return hourStr + ":" + minuteStr;
    }

    /**
     * Formats a date to HH:MM:SS format.
     * @param date the date to format
     * @return Formatted date as "HH:MM:SS" e.g. "10:30:45"
     */
    public static String formatTimeHhMmSs(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String hourStr;
        String minuteStr;
        String secondStr;
        // Uses the same padding as formatTimeHhMm, so 9:05:07 am gives "09:05:07".
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }

        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = "" + minute;
        }

        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = "" + second;
        }

        return hourStr + ":" + minuteStr + ":" + secondStr;
    }
}
