/*
 * Turns raw booking codes and values into display text for a train journey and its passengers, and
 * keeps one shared string value. The formatting lives in the nested Formatter2, whose
 * formatPassengerSummary joins formatGender, getBerthLabel and formatCountry into one line. The
 * outer static formatPassengerSummary forwards to a single shared Formatter2 instance. Date, time,
 * class and quota wording come from BranerenUtils and TrainClassUtilsKt, and two berth labels come
 * from app string resources. The cached value lives in a static field that is read and written
 * through both the outer class and every Formatter2.
 */
package app.payment2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import app.booking3.TrainClassUtilsKt;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class TrainFormatUtils {

    /**
     * Writes the same static field that every Formatter2 reads, so a change made here is visible
     * through all of them.
     */
    public static final void setCachedValue(String cachedValue) {
        TrainFormatUtils.cachedValue = cachedValue;
    }

    public static final class Formatter2 {
        public Formatter2() {
        }

        /**
         * Delegating constructor that ignores its marker; the static formatter below is built
         * through it with null.
         */
        public Formatter2(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * "IN" is spelled out as "India" by exact match. Any other code is upper-cased with
         * Locale.ROOT so that the result does not depend on the device locale; for example, "us"
         * gives "US".
         */
        public final String formatCountry(String country) {
            String upperCase;
            if (Intrinsics.areEqual(country, "IN")) {
                upperCase = "India";
            } else {
                upperCase = country.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            }
            return upperCase;
        }

        /**
         * Builds the time, then ", ", then the date. The time goes through
         * BranerenUtils.appendAmPm, and the date is parsed by parseShortDate and reformatted by
         * formatDateWithWeekday. Null arguments are rejected with an exception before any
         * formatting.
         */
        public final String formatDepartDateTime(String departTime,String currentSelectedDate) {
            Intrinsics.checkNotNullParameter(departTime, "departTime");
            Intrinsics.checkNotNullParameter(currentSelectedDate, "currentSelectedDate");
            StringBuilder returnString = new StringBuilder();
            returnString.append(BranerenUtils.appendAmPm(departTime));
            returnString.append(", ");
            String departDate = BranerenUtils.formatDateWithWeekday(BranerenUtils.parseShortDate(currentSelectedDate));
            returnString.append(departDate);
            Intrinsics.checkNotNullExpressionValue(returnString.toString(), "returnString.toString()");
            return returnString.toString();
        }

        public final String formatDuration(String duration) {
            Intrinsics.checkNotNullParameter(duration, "duration");
            StringBuilder returnString = new StringBuilder();
            // Example: "5:30" splits into ["5", "30"] and yields "5h 30m". "12:05:00" uses only
            // the first two parts, giving "12h 05m", since a limit of 0 splits at every colon.
            // Input without a colon appends nothing to the builder.
            if (StringsKt.contains(duration, ":", false)) {
                List spl = StringsKt.split(duration, new String[]{":"}, false, 0);
                if (spl.size() > 1) {
                    String hours = (String) CollectionsKt.first(spl);
                    String mins = (String) spl.get(1);
                    returnString.append(hours + "h " + mins + "m");
                }
            }
            Intrinsics.checkNotNullExpressionValue(returnString.toString(), "returnString.toString()");
            return returnString.toString();
        }

        /**
         * Matches "M" and "F" exactly and case-sensitively; any other value, lower-case letters
         * included, is returned unchanged.
         */
        public final String formatGender(String gender) {
            String female;
            if (Intrinsics.areEqual(gender, "M")) {
                female = "Male";
            } else if (Intrinsics.areEqual(gender, "F")) {
                female = "Female";
            } else {
                female = gender;
            }
            return female;
        }

        /**
         * Codes match case-insensitively, so "lb" gives "Lower berth". "CB" and "CP" are read from
         * string resources through the application context. "NC" and any unknown code both give
         * "No berth choice".
         */
        public final String getBerthLabel(String berthCode) {
            String noBerthChoice;
            if (StringsKt.equals(berthCode, "UB", true)) {
                noBerthChoice = "Upper berth";
            } else if (StringsKt.equals(berthCode, "LB", true)) {
                noBerthChoice = "Lower berth";
            } else if (StringsKt.equals(berthCode, "MB", true)) {
                noBerthChoice = "Middle berth";
            } else if (StringsKt.equals(berthCode, "SU", true)) {
                noBerthChoice = "Side upper berth";
            } else if (StringsKt.equals(berthCode, "SM", true)) {
                noBerthChoice = "Side middle berth";
            } else if (StringsKt.equals(berthCode, "SL", true)) {
                noBerthChoice = "Side lower berth";
            } else if (StringsKt.equals(berthCode, "WS", true)) {
                noBerthChoice = "Window side";
            } else if (StringsKt.equals(berthCode, "CB", true)) {
                String string2 = Braneren.getAppContext().getString(R.string.cabin);
                Intrinsics.checkNotNullExpressionValue(string2, "getAppContext().getString(R.string.cabin)");
                noBerthChoice = string2;
            } else if (StringsKt.equals(berthCode, "CP", true)) {
                String string3 = Braneren.getAppContext().getString(R.string.coupe);
                Intrinsics.checkNotNullExpressionValue(string3, "getAppContext().getString(R.string.coupe)");
                noBerthChoice = string3;
            } else if (StringsKt.equals(berthCode, "NC", true)) {
                noBerthChoice = "No berth choice";
            } else {
                noBerthChoice = "No berth choice";
            }
            return noBerthChoice;
        }

        public final String formatJourneySummary(String currentSelectedDate, String depart, String selectedClassCode,
                                String selectedQuota, String noOfTravellers) {
            Intrinsics.checkNotNullParameter(currentSelectedDate, "currentSelectedDate");
            Intrinsics.checkNotNullParameter(depart, "depart");
            Intrinsics.checkNotNullParameter(selectedClassCode, "selectedClassCode");
            Intrinsics.checkNotNullParameter(selectedQuota, "selectedQuota");
            Intrinsics.checkNotNullParameter(noOfTravellers, "noOfTravellers");
            StringBuilder returnString = new StringBuilder();
            // The plural is used only above one: "1" gives "Traveller" and "2" gives "Travellers".
            // The count must be a decimal integer, or parseInt throws NumberFormatException.
            String travellerWord = Integer.parseInt(noOfTravellers) > 1 ? "Travellers" : "Traveller";
            // Five parts joined by " | ": the date and time separated by a comma, then the class
            // name, the quota name, and the count with its word, such as "2 Travellers".
            returnString.append(BranerenUtils.formatDayMonthYearDash(BranerenUtils.parseShortDate(currentSelectedDate)) + ", " + BranerenUtils.appendAmPm(depart) +
                    " | " + TrainClassUtilsKt.classCodeToName(selectedClassCode, false) + " | " + BranerenUtils.quotaCodeToName(selectedQuota) + " | "
                    + noOfTravellers + " " + travellerWord);
            Intrinsics.checkNotNullExpressionValue(returnString.toString(), "returnString.toString()");
            return returnString.toString();
        }

        public final String formatPassengerSummary(String passengerAge, String genderType, String berthChoice,
                                  String country) {
            Intrinsics.checkNotNullParameter(passengerAge, "passengerAge");
            Intrinsics.checkNotNullParameter(genderType, "genderType");
            Intrinsics.checkNotNullParameter(berthChoice, "berthChoice");
            Intrinsics.checkNotNullParameter(country, "country");
            StringBuilder returnString = new StringBuilder();
            // Example: ("30", "F", "lb", "IN") yields "30 yr | Female | Lower berth | India".
            returnString.append(passengerAge + " yr | " + formatGender(genderType) + " | " + getBerthLabel(berthChoice) + " | " + formatCountry(country));
            Intrinsics.checkNotNullExpressionValue(returnString.toString(), "returnString.toString()");
            return returnString.toString();
        }

        public final String getCachedValue() {
            return TrainFormatUtils.getCachedValue();
        }

        /**
         * Stores into the static field shared by all instances, not into this object; a null value
         * is rejected.
         */
        public final void setCachedValue(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            TrainFormatUtils.setCachedValue(value);
        }

        /**
         * The screen the payment was started from, as setCachedValue stored it.
         */
        public final String getAppContext2() {
            return getCachedValue();
        }
    }


    /**
     * Single instance behind the static formatPassengerSummary.
     */
    public final static Formatter2 formatter = new Formatter2(null);
    public static String cachedValue = "";

    /**
     * Returns whatever the latest setCachedValue call stored, whether made through the outer class
     * or through any Formatter2.
     */
    public final static String getCachedValue() {
       return cachedValue;
    }

    public static String formatPassengerSummary(String passengerAge, String genderType, String berthChoice, String country) {
        return formatter.formatPassengerSummary(passengerAge, genderType, berthChoice, country);
    }
}
