/*
 * Holds the fare, train and payment details returned for an availability enquiry together with
 * passenger booking data, and carries them between Android components as a Parcelable. Fare and
 * journey values are kept as strings exactly as received, while payment options, cash, fare
 * breakup and total are filled in later through setPaymentData. The raw day-wise availability is
 * held as a JSON item and turned into a single AvailabilityDayBasis on first access through
 * getAvailabilityDayBasis, which caches it. writeToParcel and the Parcel constructor must keep the
 * same field order, because the parcel carries no field names.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import fare.JsonArrayWrapper;
import fare.BookingSource;
import fare.ApiJsonResponse;
import fare.JsonConverter;
import fare.JsonItem;

import com.google.gson.annotations.SerializedName;

public class TrainListAvailabilityIrctcResponseWithPassenger implements Parcelable {

    /**
     * Amounts and counts are strings, so any arithmetic on them needs parsing by the caller; a
     * null here is written and read back as null.
     */
    public String totalCollectibleAmount,
            trainNo,
            trainName,
            cateringCharge,
            wpServiceCharge,
            wpServiceTax,
            superfastCharge,
            totalConcession,
            timeStamp,
            totalFare,
            to,
            travelInsuranceServiceTax,
            otherCharge,
            reqEnqParam,
            dynamicFare,
            preEnqDate,
            enqClass,
            quota,
            insuredPsgnCount,
            nextEnqDate,
            from,
            distance,
            fuelAmount,
            reservationCharge,
            travelInsuranceCharge,
            torvirixFare,
            baseFare,
            serviceTax,
            serverId;

    /**
     * Boxed so a missing value stays null; it travels through writeValue and readValue, which keep
     * null intact.
     */
    public Boolean tm_success;
    public int lowestPaymentIndex;

    public String tm_booking_id, retry_fail_reason;
    /**
     * Only set through setPaymentData or the Parcel constructor; this class has no getter for it.
     */
    private double tm_total;

    /**
     * Raw availability as received; parseSetAvailabilityList converts it, and the parcel stores it
     * as a string.
     */
    public JsonItem avlDayList;
    /**
     * Cache filled lazily from avlDayList; once non-null it is returned without re-parsing, so
     * later changes to avlDayList show only after parseSetAvailabilityList runs again.
     */
    private TrainListAvailabilityIrctcResponse.AvailabilityDayBasis availabilityDayBasis;

    public TrainListAvailabilityIrctcResponse.AvailabilityDayBasis getAvailabilityDayBasis() {
        if (availabilityDayBasis == null)
            parseSetAvailabilityList();

        return availabilityDayBasis;
    }

    /**
     * Rebuilds the cache from avlDayList and keeps only the first entry. For an array of three
     * days, three objects are built but only index 0 is stored; a single object gives a
     * one-element list. If avlDayList is null or is neither an array nor an object, the list stays
     * empty and get(0) throws IndexOutOfBoundsException, so callers need at least one day present.
     */
    public void parseSetAvailabilityList() {
        ArrayList<TrainListAvailabilityIrctcResponse.AvailabilityDayBasis> availabilityDayBases = new ArrayList<>();

        if (this.avlDayList != null) {
            JsonItem jsonArrayAvail = new JsonConverter().toTree(this.avlDayList);
            {
                // Array form: each element must be an object, since asObject is called on it
                // before conversion.
                if (jsonArrayAvail.isArray()) {
                    JsonArrayWrapper jsonArrayWrapper = jsonArrayAvail.asArray();
                    for (int i = 0; i < jsonArrayWrapper.size(); i++) {
                        ApiJsonResponse jsonObjectWrapper = jsonArrayWrapper.get(i).asObject();
                        TrainListAvailabilityIrctcResponse.AvailabilityDayBasis day = new JsonConverter().fromTree(jsonObjectWrapper, TrainListAvailabilityIrctcResponse.AvailabilityDayBasis.class);
                        availabilityDayBases.add(day);
                    }
                } else if (jsonArrayAvail.isObject()) {
                    // Object form: the lone object is treated as a one-day list.
                    TrainListAvailabilityIrctcResponse.AvailabilityDayBasis day = new JsonConverter().fromTree(jsonArrayAvail.asObject(), TrainListAvailabilityIrctcResponse.AvailabilityDayBasis.class);
                    availabilityDayBases.add(day);
                }
            }
        }

        availabilityDayBasis = availabilityDayBases.get(0);
    }

    public IrctcBookingWithPassengersObject retry_booking_data;
    private TMCashDM tm_cash;

    @SerializedName("irctc_web_view_url")
    public String irctcWebUrl;

    @SerializedName("ta_max_charge_per_person")
    public String taMaxChargePerPerson;

    /**
     * Starts false on a fresh instance, but the parcel reads it with readValue, so a null written
     * out comes back as null.
     */
    @SerializedName("fcs_opted")
    public Boolean isFcsOpted = false;

    @SerializedName("ta_opted")
    public Boolean isTaOpted = false;

    /**
     * Initialised here so the Parcel constructor can append into it with readList; setTm_payments
     * and setPaymentData replace the whole list reference.
     */
    private ArrayList<IrctcBookingPaymentOptions> tm_payments = new ArrayList<>();

    @SerializedName("banner_text")
    public ArrayList<GenericIconTextModel> bannerTexts = new ArrayList<>();

    /**
     * Leaves every field at its declared default; nothing is parsed until getAvailabilityDayBasis
     * is called.
     */
    public TrainListAvailabilityIrctcResponseWithPassenger() {
    }

    public Boolean retry_success;
    private ArrayList<TMFareBreakupDM> fare_breakup = new ArrayList<>();
    private TrainListAvailabilityIrctcResponse.BookingConfig bkgCfg;

    public String errorMessage;

    /**
     * Replaces, rather than merges, the four payment fields with the references held by data; a
     * null data throws NullPointerException on the first getter call.
     */
    public void setPaymentData(IrctcBookingPaymentOptionsDM data) {
        this.tm_payments = data.getTm_payments();
        this.tm_cash = data.getTm_cash();
        this.fare_breakup = data.getFare_breakup();
        this.tm_total = data.getTm_total();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates, leaving each
     * slot null.
     */
    public static final Creator<TrainListAvailabilityIrctcResponseWithPassenger> CREATOR = new Creator<TrainListAvailabilityIrctcResponseWithPassenger>() {
        @Override
        public TrainListAvailabilityIrctcResponseWithPassenger createFromParcel(Parcel in) {
            return new TrainListAvailabilityIrctcResponseWithPassenger(in);
        }

        @Override
        public TrainListAvailabilityIrctcResponseWithPassenger[] newArray(int size) {
            return new TrainListAvailabilityIrctcResponseWithPassenger[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is a contract with the Parcel constructor: trainName is written before trainNo
     * and is read in that same order, and a new field must be added at the same position on both
     * sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalCollectibleAmount);
        dest.writeString(this.trainName);
        dest.writeString(this.trainNo);
        dest.writeString(this.cateringCharge);
        dest.writeString(this.wpServiceCharge);
        dest.writeString(this.wpServiceTax);
        dest.writeString(this.superfastCharge);
        dest.writeString(this.totalConcession);
        dest.writeString(this.timeStamp);
        dest.writeString(this.totalFare);
        dest.writeString(this.to);
        dest.writeString(this.travelInsuranceServiceTax);
        dest.writeString(this.otherCharge);
        dest.writeString(this.reqEnqParam);
        dest.writeString(this.dynamicFare);
        dest.writeString(this.preEnqDate);
        dest.writeString(this.enqClass);
        dest.writeString(this.quota);
        dest.writeString(this.insuredPsgnCount);
        dest.writeString(this.nextEnqDate);
        dest.writeString(this.from);
        dest.writeString(this.distance);
        dest.writeString(this.fuelAmount);
        dest.writeString(this.reservationCharge);
        dest.writeString(this.travelInsuranceCharge);
        dest.writeString(this.torvirixFare);
        dest.writeString(this.baseFare);
        dest.writeString(this.serviceTax);
        dest.writeString(this.serverId);
        dest.writeDouble(this.tm_total);
        dest.writeInt(this.lowestPaymentIndex);
        dest.writeString(this.tm_booking_id);
        dest.writeValue(this.tm_success);
        // A null avlDayList is written as "[]" so the reader always gets a string to parse back.
        String strAvailabilityData = avlDayList != null ? avlDayList.toString() : "[]";
        dest.writeString(strAvailabilityData);
        // The cached parsed day travels too, so a rebuilt object skips reparsing unless this was
        // null when written.
        dest.writeParcelable(this.availabilityDayBasis, flags);
        dest.writeParcelable(this.bkgCfg, flags);
        dest.writeValue(this.retry_success);
        dest.writeString(this.retry_fail_reason);
        dest.writeParcelable(this.retry_booking_data, flags);
        dest.writeParcelable(this.tm_cash, flags);
        // writeList stores each element with its class, which is why the reader passes a class
        // loader for each list.
        dest.writeList(this.fare_breakup);
        dest.writeList(this.tm_payments);
        dest.writeString(this.taMaxChargePerPerson);
        dest.writeValue(this.isFcsOpted);
        dest.writeValue(this.isTaOpted);
        dest.writeList(this.bannerTexts);
    }

    /**
     * Field initialisers run before this body, so fare_breakup, tm_payments and bannerTexts are
     * already empty lists that readList appends into.
     */
    public TrainListAvailabilityIrctcResponseWithPassenger(Parcel in) {
        this.totalCollectibleAmount = in.readString();
        this.trainName = in.readString();
        this.trainNo = in.readString();
        this.cateringCharge = in.readString();
        this.wpServiceCharge = in.readString();
        this.wpServiceTax = in.readString();
        this.superfastCharge = in.readString();
        this.totalConcession = in.readString();
        this.timeStamp = in.readString();
        this.totalFare = in.readString();
        this.to = in.readString();
        this.travelInsuranceServiceTax = in.readString();
        this.otherCharge = in.readString();
        this.reqEnqParam = in.readString();
        this.dynamicFare = in.readString();
        this.preEnqDate = in.readString();
        this.enqClass = in.readString();
        this.quota = in.readString();
        this.insuredPsgnCount = in.readString();
        this.nextEnqDate = in.readString();
        this.from = in.readString();
        this.distance = in.readString();
        this.fuelAmount = in.readString();
        this.reservationCharge = in.readString();
        this.travelInsuranceCharge = in.readString();
        this.torvirixFare = in.readString();
        this.baseFare = in.readString();
        this.serviceTax = in.readString();
        this.serverId = in.readString();
        this.tm_total = in.readDouble();
        this.lowestPaymentIndex = in.readInt();
        this.tm_booking_id = in.readString();
        this.tm_success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        String strAvailabilityData = in.readString();
        BookingSource bookingSource = new BookingSource();
        // The result of BookingSource.parse replaces avlDayList; availabilityDayBasis, read next,
        // may already hold the cached day.
        avlDayList = bookingSource.parse(strAvailabilityData);
        this.availabilityDayBasis = in.readParcelable(TrainListAvailabilityIrctcResponse.AvailabilityDayBasis.class.getClassLoader());
        this.bkgCfg = in.readParcelable(TrainListAvailabilityIrctcResponse.BookingConfig.class.getClassLoader());
        this.retry_success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.retry_fail_reason = in.readString();
        this.retry_booking_data = in.readParcelable(IrctcBookingWithPassengersObject.class.getClassLoader());
        this.tm_cash = in.readParcelable(TMCashDM.class.getClassLoader());
        in.readList(this.fare_breakup, TMFareBreakupDM.class.getClassLoader());
        in.readList(this.tm_payments, IrctcBookingPaymentOptions.class.getClassLoader());
        this.taMaxChargePerPerson = in.readString();
        this.isFcsOpted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isTaOpted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        in.readList(this.bannerTexts, GenericIconTextModel.class.getClassLoader());
    }

    /**
     * Returns the live list, not a copy, so changes by the caller alter this object.
     */
    public ArrayList<TMFareBreakupDM> getFare_breakup() {
        return fare_breakup;
    }

    public TMCashDM getTm_cash() {
        return tm_cash;
    }

    public ArrayList<IrctcBookingPaymentOptions> getTm_payments() {
        return tm_payments;
    }

    public void setFare_breakup(ArrayList<TMFareBreakupDM> fare_breakup) {
        this.fare_breakup = fare_breakup;
    }

    public void setTm_cash(TMCashDM tm_cash) {
        this.tm_cash = tm_cash;
    }

    public void setTm_payments(ArrayList<IrctcBookingPaymentOptions> tm_payments) {
        this.tm_payments = tm_payments;
    }
}
