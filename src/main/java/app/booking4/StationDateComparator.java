/*
 * Compares two reminders by the Date parsed from each one's reminder date string. It throws rather
 * than ordering when either reminder or its date is missing.
 */
package app.booking4;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.BranerenUtils;

import app.reminder.model.Reminder;

import java.util.Comparator;
import java.util.Date;

// Orders reminders by their parsed reminder date.
public final class StationDateComparator implements Comparator<Reminder> {
    @Override
    public int compare(Reminder r, Reminder rr) {
        // num stays null unless the first date parses, so the check below throws in that case.
        Integer num = null;
        Date stationDate = BranerenUtils.parseDayMonthYearDashed(r != null ? r.getReminderDate() : null);
        if (stationDate != null) {
            String reminderDate = rr != null ? rr.getReminderDate() : null;
            // The second reminder and its date string must both be non-null here, or this throws.
            Intrinsics.checkNotNull(reminderDate);
            num = stationDate.compareTo(BranerenUtils.parseDayMonthYearDashed(reminderDate));
        }
        Intrinsics.checkNotNull(num);
        return num.intValue();
    }
}
