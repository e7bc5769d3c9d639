/*
 * Describes a payment gateway as a tree that can be passed between Android components in a Parcel.
 * A gateway holds a name, an enabled flag and a list of modes, and each mode holds a label and a
 * list of charge rules. Each level writes its fields in writeToParcel and reads them back in the
 * same order in its Parcel constructor. Each nested list is rebuilt through the child type's
 * CREATOR. Adding, removing or reordering a field on one side without the other shifts every later
 * read.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Braneren Payment Gateway Object
 */

public class BranerenPaymentGatewayObject implements Parcelable
{
    public String name;
    public boolean is_enabled;
    public ArrayList<PaymentGateWayMode> modes;


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);
        // The flag is written as the int 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(this.is_enabled ? 1 : 0);
        // writeTypedList writes each mode through its own writeToParcel; a null list is written as
        // a -1 count, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.modes);
    }


    public BranerenPaymentGatewayObject()
    {
    }


    /**
     * Reads in exactly the order writeToParcel wrote: name, flag, modes.
     */
    public BranerenPaymentGatewayObject(Parcel in)
    {
        this.name = in.readString();
        this.is_enabled = in.readInt() == 1;
        this.modes = in.createTypedArrayList(PaymentGateWayMode.CREATOR);
    }


    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }


    /**
     * Lets the platform rebuild single instances and arrays of this type from a Parcel.
     */
    public static final Creator<BranerenPaymentGatewayObject> CREATOR = new Creator<BranerenPaymentGatewayObject>()
    {
        @Override
        public BranerenPaymentGatewayObject createFromParcel(Parcel parcel)
        {
            return new BranerenPaymentGatewayObject(parcel);
        }


        @Override
        public BranerenPaymentGatewayObject[] newArray(int i)
        {
            return new BranerenPaymentGatewayObject[i];
        }
    };


    public static class PaymentGateWayMode implements Parcelable
    {
        public String text;
        public ArrayList<PaymentGatewayCharge> charge;


        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(this.text);
            dest.writeTypedList(this.charge);
        }


        public PaymentGateWayMode()
        {
        }


        public PaymentGateWayMode(Parcel in)
        {
            this.text = in.readString();
            // Charges are rebuilt with PaymentGatewayCharge.CREATOR, matching the writeTypedList
            // call in writeToParcel.
            this.charge = in.createTypedArrayList(PaymentGatewayCharge.CREATOR);
        }


        @Override
        public int describeContents()
        {
            return 0;
        }


        public static final Creator<PaymentGateWayMode> CREATOR = new Creator<PaymentGateWayMode>()
        {
            @Override
            public PaymentGateWayMode createFromParcel(Parcel parcel)
            {
                return new PaymentGateWayMode(parcel);
            }


            @Override
            public PaymentGateWayMode[] newArray(int i)
            {
                return new PaymentGateWayMode[i];
            }
        };


        /**
         * One charge rule of a mode, holding two long bounds, a value, a gst figure, an option
         * text and a nullable percentage flag.
         */
        public static class PaymentGatewayCharge implements Parcelable
        {
            public long max;
            public long min;
            /**
             * Boxed so it can be null, which an unboxed boolean could not hold.
             */
            public Boolean is_percentage;
            public double value;
            public double gst;
            public String option;


            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                dest.writeLong(this.max);
                dest.writeLong(this.min);
                // writeValue tags the value with its type, so a null Boolean survives the round
                // trip, unlike the 1/0 int used for is_enabled.
                dest.writeValue(this.is_percentage);
                dest.writeDouble(this.value);
                dest.writeDouble(this.gst);
                dest.writeString(this.option);
            }


            public PaymentGatewayCharge()
            {
            }


            public PaymentGatewayCharge(Parcel in)
            {
                this.max = in.readLong();
                this.min = in.readLong();
                // readValue returns the boxed Boolean or null exactly as writeValue wrote it, and
                // the cast restores the field's type.
                this.is_percentage = (Boolean) in.readValue(Boolean.class.getClassLoader());
                this.value = in.readDouble();
                this.gst = in.readDouble();
                this.option = in.readString();
            }


            @Override
            public int describeContents()
            {
                return 0;
            }


            public static final Creator<PaymentGatewayCharge> CREATOR = new Creator<PaymentGatewayCharge>()
            {
                @Override
                public PaymentGatewayCharge createFromParcel(Parcel parcel)
                {
                    return new PaymentGatewayCharge(parcel);
                }


                @Override
                public PaymentGatewayCharge[] newArray(int i)
                {
                    return new PaymentGatewayCharge[i];
                }
            };
        }
    }
}
