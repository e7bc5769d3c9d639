/*
 * Holds a per-person charge, a per-person refunded amount and an availability flag, which Gson
 * fills from the snake_case keys and which moves between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must stay in step. Each of the three fields goes out
 * as a presence int (0 for null, 1 otherwise), followed by its value only when it is present. The
 * creator reads them back in the same order, and the flag travels as an int where 1 means true.
 */
package in.braneren.trainmanandroidapp.dordaTixScheme.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FcsChargeModel implements Parcelable {

    @SerializedName("charge_per_person")
    private Float chargePerPerson;
    @SerializedName("is_fcs_avl")
    private Boolean isFcsAvl;
    @SerializedName("refunded_amount_per_person")
    private Float refundedAmountPerPerson;
    public static final int $stable = 8;

    public static final Parcelable.Creator<FcsChargeModel> CREATOR = new Creator();

    public FcsChargeModel(Float chargePerPerson, Float refundedAmountPerPerson, Boolean isFcsAvl) {
        this.chargePerPerson = chargePerPerson;
        this.refundedAmountPerPerson = refundedAmountPerPerson;
        this.isFcsAvl = isFcsAvl;
    }

    /**
     * Bit 1 of mask nulls the charge, bit 2 nulls the refunded amount and bit 4 replaces the flag
     * with FALSE; the marker argument is never read. The no-argument constructor passes mask 7,
     * which sets all three bits and gives null, null and FALSE.
     */
    public FcsChargeModel(Float chargePerPerson, Float refundedAmountPerPerson, Boolean isFcsAvl, int mask, DefaultConstructorMarker marker) {
        this(
                (mask & 1) != 0 ? null : chargePerPerson,
                (mask & 2) != 0 ? null : refundedAmountPerPerson,
                (mask & 4) != 0 ? Boolean.FALSE : isFcsAvl
        );
    }

    public FcsChargeModel() {
        this(null, null, null, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Float getChargePerPerson() {
        return chargePerPerson;
    }

    public final Float getRefundedAmountPerPerson() {
        return refundedAmountPerPerson;
    }

    public final Boolean isFcsAvl() {
        return isFcsAvl;
    }

    public final void setChargePerPerson(Float chargePerPerson) {
        this.chargePerPerson = chargePerPerson;
    }

    public final void setFcsAvl(Boolean isFcsAvl) {
        this.isFcsAvl = isFcsAvl;
    }

    public final void setRefundedAmountPerPerson(Float refundedAmountPerPerson) {
        this.refundedAmountPerPerson = refundedAmountPerPerson;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Float chargePerPerson = this.chargePerPerson;
        if (chargePerPerson == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(chargePerPerson);
        }
        Float refundedAmountPerPerson = this.refundedAmountPerPerson;
        if (refundedAmountPerPerson == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(refundedAmountPerPerson);
        }
        Boolean isFcsAvl = this.isFcsAvl;
        if (isFcsAvl == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isFcsAvl ? 1 : 0);
        }
    }

    public static final class Creator implements Parcelable.Creator<FcsChargeModel> {
        @Override
        public final FcsChargeModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads consume the parcel in the
            // order writeToParcel wrote it. A present flag costs two reads, the marker and then
            // the value, and any non-zero value means true.
            return new FcsChargeModel(
                    parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()),
                    parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()),
                    parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null
            );
        }

        @Override
        public final FcsChargeModel[] newArray(int size) {
            return new FcsChargeModel[size];
        }
    }
}
