/*
 * Holds one fare-and-availability answer for a train, class and quota, as Gson fills it from JSON,
 * and carries it between Android components as a Parcelable. The top-level object nests a
 * BookingConfig, per-day AvailabilityDayBasis rows that may each hold a TaAssuredRefund, and an
 * FcsChargeModel. Day availability arrives raw in avlDayList because the server may send either an
 * array or a single object. parseSetAvailabilityList turns that raw value into the typed
 * availabilityDayList. Every Parcelable here reads its fields back in exactly the order its
 * writeToParcel wrote them, so a field added on one side must be added at the same position on the
 * other.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsChargeModel;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

/**
 * Amounts, flags, counts and dates are kept as the server's strings, and nothing in this class
 * parses them into numbers.
 */
public class TrainListAvailabilityIrctcResponse implements Parcelable {

    public String serverId;
    public String baseFare;
    public String otherCharge;
    public String trainNo;
    public String cateringCharge;
    public String wpServiceCharge;
    public String superfastCharge;
    public String fuelAmount;
    public String distance;
    public String enqClass;
    public String errorMessage;
    public String reservationCharge;
    public String torvirixFare;
    public String wpServiceTax;
    public String timeStamp;
    public String trainName;
    public String nextEnqDate;
    public String quota;
    public String from;
    public String totalCollectibleAmount;
    public String to;
    public String dynamicFare;
    public String reqEnqParam;
    public String travelInsuranceServiceTax;
    public String totalFare;
    public String serviceTax;
    public String travelInsuranceCharge;
    public String totalConcession;
    public String insuredPsgnCount;
    /**
     * Typed day rows, filled by parseSetAvailabilityList or restored from a parcel; unless the
     * JSON itself has a key with this name, it stays null until that method runs.
     */
    public ArrayList<AvailabilityDayBasis> availabilityDayList;
    /**
     * Raw day-row JSON, either an array or a single object; it is never written to a parcel, so an
     * unparcelled instance has it null.
     */
    public JsonElement avlDayList;
    public BookingConfig bkgCfg;
    /**
     * The no-arg constructor gives this an empty FcsChargeModel, so it is non-null unless the JSON
     * or a parcel supplies null.
     */
    @SerializedName("fcs_data")
    public FcsChargeModel fcsChargeData;
    @SerializedName("important_messages")
    public ArrayList<String> importantMessages;
    /**
     * These defaults remain when the JSON omits the keys, since Gson builds the object through the
     * no-arg constructor before filling fields.
     */
    @SerializedName("ta_fee_per_person") public String zenleVioPricePerUser = "";
    @SerializedName("trip_assured") public boolean isZenleVioEnabled = false;
    @SerializedName("ta_perc") public String  taPercentage = "";

    /**
     * Gson uses this constructor, so whatever it sets is what stays for any key the JSON lacks.
     */
    public TrainListAvailabilityIrctcResponse(){
        isZenleVioEnabled = false;
        taPercentage = "";
        fcsChargeData = new FcsChargeModel();
    }

    /**
     * Always replaces availabilityDayList with a new list and never leaves it null. A null or
     * primitive avlDayList gives an empty list, an object gives one row, and an array gives one
     * row per element in order; for example, a two-object array yields two rows. On an unparcelled
     * instance avlDayList is null, so calling this there would empty the restored list.
     */
    public void parseSetAvailabilityList() {
        final ArrayList<AvailabilityDayBasis> items = new ArrayList<>();
        if (this.avlDayList != null) {
            // The availability may arrive either as a list or as a single object
            final JsonElement jsonElement = new Gson().toJsonTree(this.avlDayList);
            if (jsonElement.isJsonArray()) {
                final JsonArray jsonArray = jsonElement.getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each array element must be a JSON object, because getAsJsonObject throws
                    // IllegalStateException on a string, number or null entry; the field is only
                    // assigned at the end, so a throw leaves the previous list in place.
                    final JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                    items.add(new Gson().fromJson(jsonObject, AvailabilityDayBasis.class));
                }
            } else if (jsonElement.isJsonObject()) {
                items.add(new Gson().fromJson(jsonElement.getAsJsonObject(), AvailabilityDayBasis.class));
            }
        }
        this.availabilityDayList = items;
    }

    /**
     * One day's availability for the enquired class, plus the per-day values mapped from the
     * trip_assured and ta_* keys.
     */
    public static class AvailabilityDayBasis implements Parcelable {

        public float tm_probabilty;
        public String wlType;
        public String availablityDate;
        public String reason;
        public String reasonType;
        public String availablityStatus;
        public String currentBkgFlag;
        public String availablityType;
        /**
         * These four default to false and empty strings when a day row omits their keys.
         */
        @SerializedName("trip_assured") public boolean isZenleVioEnabled = false;
        @SerializedName("ta_fee_per_person") public String  taPricePerHead = "";
        @SerializedName("ta_perc") public String  taPercentage = "";
        @SerializedName("ta_max_charge_per_person") public String  taMaxChargePerPerson = "";
        @SerializedName("trip_assured_refund") public TaAssuredRefund taAssuredRefund;

        /**
         * readList and readParcelable find this creator by class to rebuild rows through the
         * Parcel constructor.
         */
        public static final Creator<AvailabilityDayBasis> CREATOR = new Creator<AvailabilityDayBasis>() {
            @Override
            public AvailabilityDayBasis createFromParcel(Parcel in) {
                return new AvailabilityDayBasis(in);
            }

            @Override
            public AvailabilityDayBasis[] newArray(int size) {
                return new AvailabilityDayBasis[size];
            }
        };

        public AvailabilityDayBasis() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings go first, then the float, the boxed flag and the refund object; this is not
            // the declaration order, and the Parcel constructor must match it.
            dest.writeString(this.wlType);
            dest.writeString(this.availablityDate);
            dest.writeString(this.reason);
            dest.writeString(this.reasonType);
            dest.writeString(this.availablityStatus);
            dest.writeString(this.currentBkgFlag);
            dest.writeString(this.availablityType);
            dest.writeFloat(this.tm_probabilty);
            // writeValue stores the boolean boxed with a type tag, so the reader has to use
            // readValue and cast to Boolean.
            dest.writeValue(this.isZenleVioEnabled);
            dest.writeString(this.taPricePerHead);
            dest.writeString(this.taPercentage);
            dest.writeString(this.taMaxChargePerPerson);
            // A null refund is written as a null marker and reads back as null.
            dest.writeParcelable(this.taAssuredRefund, flags);
        }

        @Override
        public String toString() {
            // Lists every field, with the nested refund rendered through TaAssuredRefund.toString.
            return "AvailabilityDayBasis{" +
                    "wlType='" + wlType + '\'' +
                    ", availablityDate='" + availablityDate + '\'' +
                    ", reason='" + reason + '\'' +
                    ", reasonType='" + reasonType + '\'' +
                    ", availablityStatus='" + availablityStatus + '\'' +
                    ", currentBkgFlag='" + currentBkgFlag + '\'' +
                    ", availablityType='" + availablityType + '\'' +
                    ", tm_probabilty=" + tm_probabilty +
                    ", isZenleVioEnabled=" + isZenleVioEnabled +
                    ", taPricePerHead='" + taPricePerHead + '\'' +
                    ", taPercentage='" + taPercentage + '\'' +
                    ", taMaxChargePerPerson='" + taMaxChargePerPerson + '\'' +
                    ", taAssuredRefund=" + taAssuredRefund +
                    '}';
        }

        /**
         * Reads in the same sequence writeToParcel wrote, so swapping two reads on one side shifts
         * every later value.
         */
        public AvailabilityDayBasis(Parcel in) {
            this.wlType = in.readString();
            this.availablityDate = in.readString();
            this.reason = in.readString();
            this.reasonType = in.readString();
            this.availablityStatus = in.readString();
            this.currentBkgFlag = in.readString();
            this.availablityType = in.readString();
            this.tm_probabilty = in.readFloat();
            // The value was written from a primitive through writeValue, so it reads back as a
            // non-null Boolean and unboxes into the field.
            this.isZenleVioEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.taPricePerHead = in.readString();
            this.taPercentage = in.readString();
            this.taMaxChargePerPerson = in.readString();
            this.taAssuredRefund = in.readParcelable(TaAssuredRefund.class.getClassLoader());
        }
    }

    /**
     * Booking rules and limits for the train, kept as strings for callers to interpret; only
     * applicableBerthTypes and captureAddress have typed accessors here.
     */
    public static class BookingConfig implements Parcelable {
        public String specialTorvirix;
        public String srctznAge;
        public String minIdCardLength;
        public String gstinPattern;
        public String maxARPDays;
        public String forgoConcession;
        public String redemptionBooking;
        public String minNameLength;
        public String maxIdCardLength;
        public String uidMandatoryFlag;
        public String gstDetailInputFlag;
        public String maxPassengerAge;
        public String maxPassportLength;
        public String srctnwAge;
        public String bedRollFlagEnabled;
        public String acuralBooking;
        public String minPassengerAge;
        public String newTimeTable;
        public String lowerBerthApplicable;
        public String travelInsuranceEnabled;
        public String minPassportLength;
        public String maxPassengers;
        public String childBerthMandatory;
        public String maxNameLength;

        public String idRequired;
        public String atasEnable;
        public String travelInsuranceFareMsg;
        public String uidVerificationPsgnInputFlag;
        public String seniorCitizenApplicable;
        public String twoSSReleaseFlag;
        public String maxChildAge;
        public String suvidhaTrain;
        public String beyondArpBooking;
        public String uidVerificationMasterListFlag;
        public String maxRetentionDays;
        public String gatimaanTrain;
        public String trainsiteId;
        public String foodChoiceEnabled;
        public String maxInfants;

        public ArrayList<String> validIdCardTypes;
        public ArrayList<String> foodDetails;
        /**
         * Kept as raw JSON because the server may send an array or a single string.
         */
        public JsonElement applicableBerthTypes;
        /**
         * Private, so it is read only through getCaptureAddress.
         */
        @SerializedName("captureAddress")
        private String captureAddress;

        public BookingConfig(){

        }

        // Berth types as a list; "NC" is put first when the server did not send it
        public ArrayList<String> getApplicableBerthTypes() {
            // Builds a new list on each call. For example, ["SL","LB"] gives [NC, SL, LB];
            // ["LB","nc"] stays [LB, nc] because the check ignores case; the string "UB" gives
            // [NC, UB]. A null field gives an empty list with no NC, and any other element kind
            // gives just [NC].
            final ArrayList<String> items = new ArrayList<>();
            if (this.applicableBerthTypes != null) {
                Boolean hasNC = Boolean.FALSE;
                if (this.applicableBerthTypes.isJsonArray()) {
                    final JsonArray jsonArray = this.applicableBerthTypes.getAsJsonArray();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // getAsString needs a primitive entry; an object or JSON null inside the
                        // array throws UnsupportedOperationException.
                        final String berthType = jsonArray.get(i).getAsString();
                        if (berthType.equalsIgnoreCase("NC")) {
                            hasNC = Boolean.TRUE;
                        }
                        // Entries keep server order, and duplicates are not removed.
                        items.add(berthType);
                    }
                } else if (this.applicableBerthTypes.isJsonPrimitive()) {
                    final String berthType = this.applicableBerthTypes.getAsString();
                    if (berthType.equalsIgnoreCase("NC")) {
                        hasNC = Boolean.TRUE;
                    }
                    items.add(berthType);
                }
                if (!hasNC) {
                    items.add(0, "NC");
                }
            }
            return items;
        }

        /**
         * True only for "1" or "true" in any letter case; "0", "false", any other text, and any
         * value hasValue rejects all give false.
         */
        public boolean getCaptureAddress() {
            if (BranerenUtils.hasValue(captureAddress)) {
                if (captureAddress.equalsIgnoreCase("0") || captureAddress.equalsIgnoreCase("false")) {
                    return false;
                } else if (captureAddress.equalsIgnoreCase("1") || captureAddress.equalsIgnoreCase("true")) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public static final Creator<BookingConfig> CREATOR = new Creator<BookingConfig>() {
            @Override
            public BookingConfig createFromParcel(Parcel in) {
                return new BookingConfig(in);
            }

            @Override
            public BookingConfig[] newArray(int size) {
                return new BookingConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings are written in declaration order, then the two lists, the berth JSON text
            // and captureAddress; the Parcel constructor reads them back in this order.
            dest.writeString(this.specialTorvirix);
            dest.writeString(this.srctznAge);
            dest.writeString(this.minIdCardLength);
            dest.writeString(this.gstinPattern);
            dest.writeString(this.maxARPDays);
            dest.writeString(this.forgoConcession);
            dest.writeString(this.redemptionBooking);
            dest.writeString(this.minNameLength);
            dest.writeString(this.maxIdCardLength);
            dest.writeString(this.uidMandatoryFlag);
            dest.writeString(this.gstDetailInputFlag);
            dest.writeString(this.maxPassengerAge);
            dest.writeString(this.maxPassportLength);
            dest.writeString(this.srctnwAge);
            dest.writeString(this.bedRollFlagEnabled);
            dest.writeString(this.acuralBooking);
            dest.writeString(this.minPassengerAge);
            dest.writeString(this.newTimeTable);
            dest.writeString(this.lowerBerthApplicable);
            dest.writeString(this.travelInsuranceEnabled);
            dest.writeString(this.minPassportLength);
            dest.writeString(this.maxPassengers);
            dest.writeString(this.childBerthMandatory);
            dest.writeString(this.maxNameLength);
            dest.writeString(this.idRequired);
            dest.writeString(this.atasEnable);
            dest.writeString(this.travelInsuranceFareMsg);
            dest.writeString(this.uidVerificationPsgnInputFlag);
            dest.writeString(this.seniorCitizenApplicable);
            dest.writeString(this.twoSSReleaseFlag);
            dest.writeString(this.maxChildAge);
            dest.writeString(this.suvidhaTrain);
            dest.writeString(this.beyondArpBooking);
            dest.writeString(this.uidVerificationMasterListFlag);
            dest.writeString(this.maxRetentionDays);
            dest.writeString(this.gatimaanTrain);
            dest.writeString(this.trainsiteId);
            dest.writeString(this.foodChoiceEnabled);
            dest.writeString(this.maxInfants);
            // A null list is written as a marker that createStringArrayList turns back into null.
            dest.writeStringList(this.validIdCardTypes);
            dest.writeStringList(this.foodDetails);
            // JsonElement is not Parcelable, so it travels as its JSON text. Null is sent as "[]",
            // which reads back as an empty JsonArray, so after a round trip
            // getApplicableBerthTypes returns [NC] instead of an empty list.
            dest.writeString(this.applicableBerthTypes != null ? this.applicableBerthTypes.toString() : "[]");
            dest.writeString(this.captureAddress);
        }

        public BookingConfig(Parcel in) {
            this.specialTorvirix = in.readString();
            this.srctznAge = in.readString();
            this.minIdCardLength = in.readString();
            this.gstinPattern = in.readString();
            this.maxARPDays = in.readString();
            this.forgoConcession = in.readString();
            this.redemptionBooking = in.readString();
            this.minNameLength = in.readString();
            this.maxIdCardLength = in.readString();
            this.uidMandatoryFlag = in.readString();
            this.gstDetailInputFlag = in.readString();
            this.maxPassengerAge = in.readString();
            this.maxPassportLength = in.readString();
            this.srctnwAge = in.readString();
            this.bedRollFlagEnabled = in.readString();
            this.acuralBooking = in.readString();
            this.minPassengerAge = in.readString();
            this.newTimeTable = in.readString();
            this.lowerBerthApplicable = in.readString();
            this.travelInsuranceEnabled = in.readString();
            this.minPassportLength = in.readString();
            this.maxPassengers = in.readString();
            this.childBerthMandatory = in.readString();
            this.maxNameLength = in.readString();
            this.idRequired = in.readString();
            this.atasEnable = in.readString();
            this.travelInsuranceFareMsg = in.readString();
            this.uidVerificationPsgnInputFlag = in.readString();
            this.seniorCitizenApplicable = in.readString();
            this.twoSSReleaseFlag = in.readString();
            this.maxChildAge = in.readString();
            this.suvidhaTrain = in.readString();
            this.beyondArpBooking = in.readString();
            this.uidVerificationMasterListFlag = in.readString();
            this.maxRetentionDays = in.readString();
            this.gatimaanTrain = in.readString();
            this.trainsiteId = in.readString();
            this.foodChoiceEnabled = in.readString();
            this.maxInfants = in.readString();
            this.validIdCardTypes = in.createStringArrayList();
            this.foodDetails = in.createStringArrayList();
            // parseString rebuilds the tree from the written text, which is never null because
            // null was replaced by "[]".
            this.applicableBerthTypes = JsonParser.parseString(in.readString());
            this.captureAddress = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in an order unrelated to the declarations, followed by day rows,
        // config, messages and the ta values. avlDayList is left out, so only the parsed
        // availabilityDayList survives the parcel.
        dest.writeString(this.dynamicFare);
        dest.writeString(this.totalCollectibleAmount);
        dest.writeString(this.from);
        dest.writeString(this.trainName);
        dest.writeString(this.serviceTax);
        dest.writeString(this.trainNo);
        dest.writeString(this.quota);
        dest.writeString(this.insuredPsgnCount);
        dest.writeString(this.cateringCharge);
        dest.writeString(this.nextEnqDate);
        dest.writeString(this.wpServiceCharge);
        dest.writeString(this.wpServiceTax);
        dest.writeString(this.distance);
        dest.writeString(this.fuelAmount);
        dest.writeString(this.reservationCharge);
        dest.writeString(this.superfastCharge);
        dest.writeString(this.to);
        dest.writeString(this.timeStamp);
        dest.writeString(this.totalFare);
        dest.writeString(this.torvirixFare);
        dest.writeString(this.totalConcession);
        dest.writeString(this.baseFare);
        dest.writeString(this.enqClass);
        dest.writeString(this.travelInsuranceServiceTax);
        dest.writeString(this.travelInsuranceCharge);
        dest.writeString(this.serverId);
        dest.writeString(this.otherCharge);
        dest.writeString(this.reqEnqParam);
        dest.writeString(this.errorMessage);
        // writeList stores each row with its class name, so readList can rebuild
        // AvailabilityDayBasis with the given class loader.
        dest.writeList(this.availabilityDayList);
        dest.writeParcelable(this.bkgCfg, flags);
        dest.writeStringList(this.importantMessages);
        dest.writeString(this.zenleVioPricePerUser);
        // Stored as one byte, 1 for true and 0 for false, unlike the boxed writeValue used for the
        // same key in AvailabilityDayBasis.
        dest.writeByte((byte) (isZenleVioEnabled ? 1 : 0));
        dest.writeString(taPercentage);
        dest.writeParcelable(fcsChargeData, flags);
    }

    public TrainListAvailabilityIrctcResponse(Parcel in) {
        // These three defaults are overwritten by the reads below, so fcsChargeData ends as
        // whatever was parcelled, null included.
        this.isZenleVioEnabled = false;
        this.taPercentage = "";
        this.fcsChargeData = new FcsChargeModel();
        this.dynamicFare = in.readString();
        this.totalCollectibleAmount = in.readString();
        this.from = in.readString();
        this.trainName = in.readString();
        this.serviceTax = in.readString();
        this.trainNo = in.readString();
        this.quota = in.readString();
        this.insuredPsgnCount = in.readString();
        this.cateringCharge = in.readString();
        this.nextEnqDate = in.readString();
        this.wpServiceCharge = in.readString();
        this.wpServiceTax = in.readString();
        this.distance = in.readString();
        this.fuelAmount = in.readString();
        this.reservationCharge = in.readString();
        this.superfastCharge = in.readString();
        this.to = in.readString();
        this.timeStamp = in.readString();
        this.totalFare = in.readString();
        this.torvirixFare = in.readString();
        this.totalConcession = in.readString();
        this.baseFare = in.readString();
        this.enqClass = in.readString();
        this.travelInsuranceServiceTax = in.readString();
        this.travelInsuranceCharge = in.readString();
        this.serverId = in.readString();
        this.otherCharge = in.readString();
        this.reqEnqParam = in.readString();
        this.errorMessage = in.readString();
        // readList appends into the list it is given, so the list must exist before the call.
        this.availabilityDayList = new ArrayList<>();
        in.readList(this.availabilityDayList, AvailabilityDayBasis.class.getClassLoader());
        this.bkgCfg = in.readParcelable(BookingConfig.class.getClassLoader());
        this.importantMessages = in.createStringArrayList();
        this.zenleVioPricePerUser = in.readString();
        this.isZenleVioEnabled = in.readByte() != 0;
        this.taPercentage = in.readString();
        this.fcsChargeData = in.readParcelable(FcsChargeModel.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through this creator and the Parcel constructor.
     */
    public static final Creator<TrainListAvailabilityIrctcResponse> CREATOR = new Creator<TrainListAvailabilityIrctcResponse>() {
        @Override
        public TrainListAvailabilityIrctcResponse createFromParcel(Parcel in) {
            return new TrainListAvailabilityIrctcResponse(in);
        }

        @Override
        public TrainListAvailabilityIrctcResponse[] newArray(int size) {
            return new TrainListAvailabilityIrctcResponse[size];
        }
    };

    /**
     * Refund terms for one availability day, read from the trip_assured_refund key.
     */
    public static class TaAssuredRefund implements Parcelable {

        @SerializedName("ta_factor") public String taFactor;
        @SerializedName("ta_perc") public String taPerc;
        @SerializedName("ta_fee_per_person") public String taFeePerPerson;
        @SerializedName("max_refund_amount") public String maxRefundAmount;
        @SerializedName("ta_max_charge_per_person") public String taMaxChargePerPerson;
        @SerializedName("mode") public String mode;
        @SerializedName("model_label") public String modelLabel;
        @SerializedName("trip_assured") public boolean tripAssured;

        /**
         * Reads in parcel order, where modelLabel comes fourth instead of last as in the
         * declarations.
         */
        public TaAssuredRefund(Parcel in) {
            taFactor = in.readString();
            taPerc = in.readString();
            taFeePerPerson = in.readString();
            modelLabel = in.readString();
            taMaxChargePerPerson = in.readString();
            maxRefundAmount = in.readString();
            mode = in.readString();
            // Parcel.readBoolean exists only from Android Q (API 29). Below that the flag is
            // neither written nor read, so it comes back false; both sides check the same level,
            // which keeps the stream aligned on one device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tripAssured = in.readBoolean();
            }
        }

        public static final Creator<TaAssuredRefund> CREATOR = new Creator<TaAssuredRefund>() {
            @Override
            public TaAssuredRefund createFromParcel(Parcel in) {
                return new TaAssuredRefund(in);
            }

            @Override
            public TaAssuredRefund[] newArray(int size) {
                return new TaAssuredRefund[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the Parcel constructor field for field, including modelLabel's fourth
            // position.
            dest.writeString(taFactor);
            dest.writeString(taPerc);
            dest.writeString(taFeePerPerson);
            dest.writeString(modelLabel);
            dest.writeString(taMaxChargePerPerson);
            dest.writeString(maxRefundAmount);
            dest.writeString(mode);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dest.writeBoolean(tripAssured);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            // Prints the fields in parcel order, with modelLabel fourth.
            return "TaAssuredRefund{" +
                    "taFactor='" + taFactor + '\'' +
                    ", taPerc='" + taPerc + '\'' +
                    ", taFeePerPerson='" + taFeePerPerson + '\'' +
                    ", modelLabel='" + modelLabel + '\'' +
                    ", maxRefundAmount='" + maxRefundAmount + '\'' +
                    ", taMaxChargePerPerson='" + taMaxChargePerPerson + '\'' +
                    ", mode='" + mode + '\'' +
                    ", tripAssured=" + tripAssured +
                    '}';
        }
    }
}
