/*
 * Models the train-list search answer that Gson fills, together with the per-train state the list
 * screen adds to it. Train is both a parsed server record and a list row. The server fields
 * (tclass, doo, stations, times) feed its helper methods, while the screen fills the selection
 * fields and the availability maps as responses arrive. getSelectedClassCode indexes the class
 * list only after getClassStringWithoutGeneral has removed GN. Train is Parcelable, and copy
 * reuses that path. Because of this, writeToParcel and the Parcel constructor must keep the same
 * field order and types.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.home.model.HomePageOfferModel;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailResultModel;

import java.util.ArrayList;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The trains between two stations as the server lists them, with the quotas the search may use.
 * Each train also carries what the list screen learns about it later: the selected date, quota and
 * class, the availability fetched for them and the row it is shown in.
 */
public class TrainListBranerenResponse {
    /** Row kinds of the train list. */
    public static final int TRAIN = 0;
    public static final int LABEL = 1;
    public static final int TRIP_ASSURANCE = 2;
    public static final int FCS = 3;

    /** Expand states of a train row. */
    public static final int LIST_STATE_COLLAPSED = 0;
    public static final int LIST_STATE_EXPANDED = 1;

    /**
     * Filled from the "trains" array; it stays null when the server leaves the array out.
     */
    public ArrayList<Train> trains;
    /** Quota code to quota name, e.g. "GN" to "General". */
    public HashMap<String, String> all_quotas;
    /** The searched stations' cities and quota, as the server resolved them. */
    public String origin_city, dest_city, quota;
    /** The order the server listed the trains in, as a sort code (SMT, DUR, ARR, DEP, ...). */
    @com.google.gson.annotations.SerializedName("sort_code")
    public String sortCode;
    /** The struck-through fare offers of the list, per kind of user. */
    @com.google.gson.annotations.SerializedName("srp_strike_through_config")
    public SrpStrikeThroughConfig srpStrikeThroughConfig;

    public static class Train implements Parcelable {
        public String tcode;
        public String tname;
        public String short_name;
        public String ttype;
        /** Classes the train offers, colon separated, e.g. "SL:3A:2A:GN". */
        public String tclass;
        public String ocode;
        public String ostation;
        public String ocity;
        public String dcode;
        public String dstation;
        public String dcity;
        /** Departure and arrival times as "HH:mm". */
        public String depart;
        public String arrive;
        public String duration;
        /** Days of operation, Monday first, 'Y' where the train runs, e.g. "YNYNYNY". */
        public String doo;
        /** Day of the train's run on which it leaves the origin, 1 for its first day. */
        public int dayDep;
        /** 1 when the train has a pantry car. */
        public int pantry;
        public String zenleVioClasses;

        /** The date the list shows for this train, as "d-M-yyyy". */
        public String currentSelectedDate;
        public String selectedQuotaCode;
        /**
         * This indexes the classes returned by getClassStringWithoutGeneral, not tclass itself.
         * With tclass "SL:3A:2A:GN", index 1 is "3A" and index 3 is out of range.
         */
        public int selectedClassIndex;
        public String preSelectedClass;
        public int smartSortIndex;
        /**
         * Holds one of TRAIN, LABEL, TRIP_ASSURANCE or FCS. Parsed trains default to TRAIN, and
         * the value is parcelled, so a copy keeps its row kind.
         */
        public int viewType = TRAIN;
        /**
         * Holds LIST_STATE_COLLAPSED or LIST_STATE_EXPANDED. Every new train starts collapsed.
         */
        public int expandState = LIST_STATE_COLLAPSED;

        public String boardingCode;
        public String boardingStation;
        public String boardingTime;
        public boolean isBookingForAlternateRoute;

        public boolean captureAddress;
        public ArrayList<String> importantMessages;
        /**
         * Travels through writeParcelable, so TrainListAvailabilityIrctcResponse must itself be
         * Parcelable.
         */
        public TrainListAvailabilityIrctcResponse fetchedResponse;

        /** Availability by quota, then class, then date. */
        public HashMap<String, HashMap<String, HashMap<String, TrainListAvailabilityValObject>>> avlData = new HashMap<>();
        /** IRCTC responses by quota+class, then date. */
        public HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse>> responseObjectIrctc = new HashMap<>();
        /** Availability of the selected quota by class. */
        public HashMap<String, TrainListAvailabilityValObject> statusObject = new HashMap<>();
        /**
         * Parcelled as a typed list, so each element is rebuilt through
         * TrainListAvailabilityValObject.CREATOR.
         */
        public ArrayList<TrainListAvailabilityValObject> avlDisplayList = new ArrayList<>();
        /** Alternate routes by date. */
        public HashMap<String, AlternateRouteTrainDetailResultModel> alternateRouteDataMap = new HashMap<>();
        /** Offers shown by an offer row; not parcelled. */
        public HomePageOfferModel offerData;

        /**
         * Android uses this to rebuild a Train from a parcel, and copy uses it for the same
         * purpose.
         */
        public static final Creator<Train> CREATOR = new Creator<Train>() {
            @Override
            public Train createFromParcel(Parcel in) {
                return new Train(in);
            }

            @Override
            public Train[] newArray(int size) {
                return new Train[size];
            }
        };

        /**
         * Gson and the list screen build trains through this constructor. The maps start empty,
         * the display list starts empty, and viewType starts as TRAIN.
         */
        public Train() {
        }

        /**
         * A copy whose fields and maps are copies of this train's (through a parcel), so changing
         * the copy leaves this train as it was; offerData is shared.
         */
        public Train copy() {
            // The Parcel comes from a pool. The finally block returns it with recycle even when
            // reading throws.
            Parcel parcel = Parcel.obtain();
            try {
                writeToParcel(parcel, 0);
                // The position must be rewound to 0 because writing leaves it at the end, where
                // the reader would find no data.
                parcel.setDataPosition(0);
                // The round trip rebuilds each parcelled field, list and map as a new object.
                // Edits to the copy's availability data therefore do not reach this train.
                Train copy = CREATOR.createFromParcel(parcel);
                // The parcel never carries offerData, so without this line the copy would have
                // null offers.
                copy.offerData = offerData;
                return copy;
            } finally {
                parcel.recycle();
            }
        }

        /** The train's classes without the general class "GN". */
        public String getClassStringWithoutGeneral() {
            // A null tclass yields an empty string, which getSelectedClassCode treats as no class
            // at all.
            if (tclass == null) {
                return "";
            }
            // The LinkedList copy is needed because the list from Arrays.asList has a fixed size,
            // and calling remove on it would throw.
            List<String> classList = new LinkedList<>(Arrays.asList(tclass.split(":")));
            // Each remove drops only the first match of that exact spelling. For example,
            // "SL:3A:2A:GN" becomes "SL:3A:2A".
            classList.remove("GN");
            classList.remove("gn");
            return String.join(":", classList);
        }

        /** The class at selectedClassIndex, or null when the train lists no such class. */
        public String getSelectedClassCode() {
            String classes = getClassStringWithoutGeneral();
            // Splitting "" yields one empty element, so an empty class string returns null here
            // before the split.
            if (classes.isEmpty()) {
                return null;
            }
            String[] classArray = classes.split(":");
            // Guards against both a negative index and one past the end. With "SL:3A", index 2
            // returns null.
            if (selectedClassIndex < 0 || selectedClassIndex >= classArray.length) {
                return null;
            }
            return classArray[selectedClassIndex];
        }

        /** True when the train runs on every day of the week. */
        public boolean doesTrainRunOnAllDay() {
            // Only the first seven characters count. "YYYYYYY" gives true, "YYYYYNY" gives false,
            // and a null or shorter doo gives false.
            return doo != null && doo.length() >= 7 && !doo.substring(0, 7).contains("N");
        }

        /** True when the train runs on currentSelectedDate; a train without a date or days runs. */
        public boolean doesTrainRunOn() {
            // Missing data counts as running, so a train is not treated as idle just because its
            // days or date are unknown.
            if (doo == null || doo.length() < 7 || currentSelectedDate == null) {
                return true;
            }
            Date date;
            try {
                // SimpleDateFormat is lenient by default, so an out-of-range day rolls over into
                // the next month instead of throwing.
                date = new SimpleDateFormat("d-M-yyyy", Locale.US).parse(currentSelectedDate);
            } catch (ParseException e) {
                // A date that cannot be parsed is treated like a missing one, so the train counts
                // as running.
                return true;
            }
            // Calendar.getInstance uses the same default time zone as the parser, so the weekday
            // matches the date as written.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // DAY_OF_WEEK runs Sunday=1 to Saturday=7; (d+5)%7 makes Monday 0 and Sunday 6.
            int index = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            // For example, a Wednesday gives (4+5)%7 = 2. doo "YNYNYNY" has 'Y' at index 2, so the
            // train runs.
            return doo.charAt(index) == 'Y';
        }

        /**
         * Must read each value in exactly the order and type that writeToParcel writes it; one
         * mismatch corrupts every read after it.
         */
        protected Train(Parcel in) {
            tcode = in.readString();
            tname = in.readString();
            short_name = in.readString();
            ttype = in.readString();
            tclass = in.readString();
            ocode = in.readString();
            ostation = in.readString();
            ocity = in.readString();
            dcode = in.readString();
            dstation = in.readString();
            dcity = in.readString();
            depart = in.readString();
            arrive = in.readString();
            duration = in.readString();
            doo = in.readString();
            dayDep = in.readInt();
            pantry = in.readInt();
            zenleVioClasses = in.readString();
            currentSelectedDate = in.readString();
            selectedQuotaCode = in.readString();
            selectedClassIndex = in.readInt();
            preSelectedClass = in.readString();
            smartSortIndex = in.readInt();
            viewType = in.readInt();
            expandState = in.readInt();
            boardingCode = in.readString();
            boardingStation = in.readString();
            boardingTime = in.readString();
            // Booleans travel as a single byte, and any nonzero value means true.
            isBookingForAlternateRoute = in.readByte() != 0;
            captureAddress = in.readByte() != 0;
            importantMessages = in.createStringArrayList();
            fetchedResponse = in.readParcelable(TrainListAvailabilityIrctcResponse.class.getClassLoader());
            // readMap needs a class loader to rebuild Parcelable values, and this app's loader can
            // find the model classes.
            ClassLoader loader = Train.class.getClassLoader();
            // readMap fills the maps in place, so the empty HashMaps created by the field
            // initialisers are kept.
            in.readMap(avlData, loader);
            in.readMap(responseObjectIrctc, loader);
            in.readMap(statusObject, loader);
            // This returns a fresh list that replaces the initial one. It is null when null was
            // written.
            avlDisplayList = in.createTypedArrayList(TrainListAvailabilityValObject.CREATOR);
            in.readMap(alternateRouteDataMap, loader);
        }

        /** Writes in the order the Parcel constructor reads. */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tcode);
            dest.writeString(tname);
            dest.writeString(short_name);
            dest.writeString(ttype);
            dest.writeString(tclass);
            dest.writeString(ocode);
            dest.writeString(ostation);
            dest.writeString(ocity);
            dest.writeString(dcode);
            dest.writeString(dstation);
            dest.writeString(dcity);
            dest.writeString(depart);
            dest.writeString(arrive);
            dest.writeString(duration);
            dest.writeString(doo);
            dest.writeInt(dayDep);
            dest.writeInt(pantry);
            dest.writeString(zenleVioClasses);
            dest.writeString(currentSelectedDate);
            dest.writeString(selectedQuotaCode);
            dest.writeInt(selectedClassIndex);
            dest.writeString(preSelectedClass);
            dest.writeInt(smartSortIndex);
            dest.writeInt(viewType);
            dest.writeInt(expandState);
            dest.writeString(boardingCode);
            dest.writeString(boardingStation);
            dest.writeString(boardingTime);
            dest.writeByte((byte) (isBookingForAlternateRoute ? 1 : 0));
            dest.writeByte((byte) (captureAddress ? 1 : 0));
            dest.writeStringList(importantMessages);
            // Passes flags on, so the nested object sees the same write context as this train.
            dest.writeParcelable(fetchedResponse, flags);
            // writeMap handles nested maps, strings and Parcelable values. Any other value type
            // makes the write throw.
            dest.writeMap(avlData);
            dest.writeMap(responseObjectIrctc);
            dest.writeMap(statusObject);
            dest.writeTypedList(avlDisplayList);
            dest.writeMap(alternateRouteDataMap);
        }

        @Override
        public int describeContents() {
            // Nothing here writes a file descriptor, so no content flag is set.
            return 0;
        }
    }
}
