/*
 * Parcelable bundle of a total amount, a cash object and two lists. One list holds fare-breakup
 * entries and the other holds payment options. writeToParcel and the Parcel constructor handle the
 * fields in the same order: total, cash, fare breakup, payments.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class IrctcBookingPaymentOptionsDM implements Parcelable {
    /**
     * No initializer, so it is 0.0 until set.
     */
    private double tm_total;
    private TMCashDM tm_cash;
    private ArrayList<TMFareBreakupDM> fare_breakup = new ArrayList<>();
    private ArrayList<IrctcBookingPaymentOptions> tm_payments = new ArrayList<>();

    public static final Creator<IrctcBookingPaymentOptionsDM> CREATOR = new Creator<IrctcBookingPaymentOptionsDM>() {
        @Override
        public IrctcBookingPaymentOptionsDM createFromParcel(Parcel in) {
            return new IrctcBookingPaymentOptionsDM(in);
        }

        @Override
        public IrctcBookingPaymentOptionsDM[] newArray(int size) {
            return new IrctcBookingPaymentOptionsDM[size];
        }
    };

    public IrctcBookingPaymentOptionsDM() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(tm_total);
        // A null tm_cash is written as a null marker, and readParcelable then gives null back.
        dest.writeParcelable(tm_cash, flags);
        // writeList stores each element with its class, which readList uses to rebuild the
        // elements with the class loader it is given.
        dest.writeList(fare_breakup);
        dest.writeList(tm_payments);
    }

    public IrctcBookingPaymentOptionsDM(Parcel in) {
        tm_total = in.readDouble();
        tm_cash = in.readParcelable(TMCashDM.class.getClassLoader());
        // readList appends into the lists created by the field initializers, which exist before
        // this constructor body runs.
        in.readList(fare_breakup, TMFareBreakupDM.class.getClassLoader());
        in.readList(tm_payments, IrctcBookingPaymentOptions.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<TMFareBreakupDM> getFare_breakup() {
        return fare_breakup;
    }

    public TMCashDM getTm_cash() {
        return tm_cash;
    }

    public ArrayList<IrctcBookingPaymentOptions> getTm_payments() {
        return tm_payments;
    }

    public double getTm_total() {
        return tm_total;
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

    public void setTm_total(double tm_total) {
        this.tm_total = tm_total;
    }
}
