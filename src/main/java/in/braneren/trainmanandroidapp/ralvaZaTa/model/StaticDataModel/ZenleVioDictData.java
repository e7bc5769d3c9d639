/*
 * Carries five nullable values read from JSON through Gson annotations (two Doubles, two Booleans
 * and a message string) and can move between Android components as a Parcelable. writeToParcel and
 * the private Parcel constructor handle the same fields in the same order, and CREATOR rebuilds
 * instances through that constructor. The no-argument constructor fills its defaults through the
 * mask constructor.
 */
package in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ZenleVioDictData implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    public static final Parcelable.Creator<ZenleVioDictData> CREATOR;
    /**
     * The SerializedName keys are the JSON field names, so renaming a Java field keeps the
     * mapping, but changing a key stops that value from being read.
     */
    @SerializedName("ta_max_charge_per_person")
    private Double taMaxChargePerPerson;
    @SerializedName("is_ta_avl_on_pnr")
    private Boolean isTaAvlOnPnr;
    @SerializedName("ta_fee")
    private Double taFee;
    @SerializedName("is_trip_assured")
    private Boolean isTripAssured;
    @SerializedName("message")
    private String message;

    public ZenleVioDictData(Double taMaxChargePerPerson, Boolean isTaAvlOnPnr, Double taFee, Boolean isTripAssured, String message) {
        this.taMaxChargePerPerson = taMaxChargePerPerson;
        this.isTaAvlOnPnr = isTaAvlOnPnr;
        this.taFee = taFee;
        this.isTripAssured = isTripAssured;
        this.message = message;
    }

    public ZenleVioDictData() {
        // Mask 31 sets all five bits, so both Doubles and the message start as null while both
        // Booleans start as FALSE.
        this(null, null, null, null, null, 31, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Each set bit in mask replaces its argument with a default. Bits 1, 4 and 16 give null for
     * the two Doubles and the message, and bits 2 and 8 give Boolean.FALSE. For example, mask 6
     * sets isTaAvlOnPnr to FALSE and taFee to null and keeps the other three as passed. The marker
     * is not read.
     */
    public ZenleVioDictData(Double taMaxChargePerPerson, Boolean isTaAvlOnPnr, Double taFee, Boolean isTripAssured, String message, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : taMaxChargePerPerson, (mask & 2) != 0 ? Boolean.FALSE : isTaAvlOnPnr, (mask & 4) != 0 ? null : taFee, (mask & 8) != 0 ? Boolean.FALSE : isTripAssured, (mask & 16) != 0 ? null : message);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: Double, Boolean, Double,
     * Boolean, String. A written null, or a value of another type, fails the instanceof check and
     * becomes null. A Parcel round trip therefore keeps nulls as null instead of applying the
     * FALSE defaults.
     */
    private ZenleVioDictData(Parcel parcel) {
        Double d;
        Boolean bool;
        Double d2;
        Boolean bool2;
        Object readValue = parcel.readValue(Double.TYPE.getClassLoader());
        if (readValue instanceof Double) {
            d = (Double) readValue;
        } else {
            d = null;
        }
        this.taMaxChargePerPerson = d;
        Object readValue2 = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (readValue2 instanceof Boolean) {
            bool = (Boolean) readValue2;
        } else {
            bool = null;
        }
        this.isTaAvlOnPnr = bool;
        Object readValue3 = parcel.readValue(Double.TYPE.getClassLoader());
        if (readValue3 instanceof Double) {
            d2 = (Double) readValue3;
        } else {
            d2 = null;
        }
        this.taFee = d2;
        Object readValue4 = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (readValue4 instanceof Boolean) {
            bool2 = (Boolean) readValue4;
        } else {
            bool2 = null;
        }
        this.isTripAssured = bool2;
        this.message = parcel.readString();
    }

    /**
     * Gives CREATOR access to the private Parcel constructor, and the marker is ignored.
     */
    public ZenleVioDictData(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Double getTaFee() {
        return this.taFee;
    }

    public final Double getTaMaxChargePerPerson() {
        return this.taMaxChargePerPerson;
    }

    public final Boolean isTaAvlOnPnr() {
        return this.isTaAvlOnPnr;
    }

    public final Boolean isTripAssured() {
        return this.isTripAssured;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setTaAvlOnPnr(Boolean bool) {
        this.isTaAvlOnPnr = bool;
    }

    public final void setTaFee(Double d) {
        this.taFee = d;
    }

    public final void setTaMaxChargePerPerson(Double d) {
        this.taMaxChargePerPerson = d;
    }

    public final void setTripAssured(Boolean bool) {
        this.isTripAssured = bool;
    }

    /**
     * The write order must match the Parcel constructor's read order. Adding or reordering a field
     * means changing both, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "p0");
        parcel.writeValue(this.taMaxChargePerPerson);
        parcel.writeValue(this.isTaAvlOnPnr);
        parcel.writeValue(this.taFee);
        parcel.writeValue(this.isTripAssured);
        parcel.writeString(this.message);
    }

    static {
        $stable = 8;
        // Android calls CREATOR to rebuild single instances and arrays of this type when reading
        // them back from a Parcel.
        CREATOR = new Creator<ZenleVioDictData>() {
            @Override
            public ZenleVioDictData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new ZenleVioDictData(parcel, null);
            }

            @Override
            public ZenleVioDictData[] newArray(int size) {
                return new ZenleVioDictData[size];
            }
        };
    }
}
