/*
 * Defines the four departure-time slot names and builds the filter list shown for them, one entry
 * per slot with an icon, the slot name and its clock range. FilterFactory reads the names through
 * the outer static getters, so the list labels always match the constants. The shared filters
 * instance is the usual entry point.
 */
package app.trainlist;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.DepartureArrivalFilterData;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DepartureTimeFilters {
    public static final String earlyMorning = "Early Morning";
    public static final String morning = "Morning";
    public static final String afternoon = "Afternoon";
    public static final String night = "Night";



    /**
     * Shared factory; it keeps no state, so one instance serves every caller.
     */
    public static final FilterFactory filters = new FilterFactory();
    public static String getMorning() {
        return morning;
    }

    public static String getNight() {
        return night;
    }

    public static String getAfternoon() {
        return afternoon;
    }

    public static String getEarlyMorning() {
        return earlyMorning;
    }

    public static final class FilterFactory {
        /**
         * Returns a new mutable list on every call, in slot order from midnight onward, with every
         * entry unselected (false), so callers can toggle entries without changing the lists
         * returned by later calls.
         */
        public final List<DepartureArrivalFilterData> buildFilters() {
            return CollectionsKt.mutableListOf(new DepartureArrivalFilterData[]{
                    new DepartureArrivalFilterData(R.drawable.ic_early_morning, getEarlyMorning(), "12AM- 6AM", false),
                    new DepartureArrivalFilterData(R.drawable.ic_morning, getMorning(), "6AM- 12PM", false),
                    new DepartureArrivalFilterData(R.drawable.ic_afternoon, getAfternoon(), "12PM- 6PM", false),
                    new DepartureArrivalFilterData(R.drawable.ic_night, getNight(), "6PM- 12AM", false)});
        }

        public FilterFactory() {
        }

        public final String getEarlyMorning() {
            return DepartureTimeFilters.getEarlyMorning();
        }

        public final String getMorning() {
            return DepartureTimeFilters.getMorning();
        }

        public final String getAfternoon() {
            return DepartureTimeFilters.getAfternoon();
        }

        public final String getNight() {
            return DepartureTimeFilters.getNight();
        }
    }
}
