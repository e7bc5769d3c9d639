/*
 * Carries GST billing details for a booking request as eight public strings and makes them
 * Parcelable, so Android can pass them between components. writeToParcel and the Parcel
 * constructor form the matching pair of the round trip.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

public class IrctcBookingRequestGSTInfoObject implements Parcelable
{
	public String gstIn;
	public String nameOnGst;
	public String flat;
	public String street;
	public String area;
	public String pin;
	public String state;
	public String city;

	/**
	 * Leaves every field null for the caller to assign directly.
	 */
	public IrctcBookingRequestGSTInfoObject()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The Parcel constructor reads these eight strings back in exactly this order. Reordering
		// one side only would put values into the wrong fields, for example pin into area.
		dest.writeString(this.gstIn);
		dest.writeString(this.nameOnGst);
		dest.writeString(this.flat);
		dest.writeString(this.street);
		dest.writeString(this.area);
		dest.writeString(this.pin);
		dest.writeString(this.state);
		dest.writeString(this.city);
	}

	/**
	 * Android looks up this public static field by the name CREATOR to rebuild single instances
	 * and arrays when it unparcels them.
	 */
	public static final Creator<IrctcBookingRequestGSTInfoObject> CREATOR = new Creator<IrctcBookingRequestGSTInfoObject>()
	{
		@Override
		public IrctcBookingRequestGSTInfoObject createFromParcel(Parcel source)
		{
			return new IrctcBookingRequestGSTInfoObject(source);
		}

		@Override
		public IrctcBookingRequestGSTInfoObject[] newArray(int size)
		{
			return new IrctcBookingRequestGSTInfoObject[size];
		}
	};

	public IrctcBookingRequestGSTInfoObject(Parcel source)
	{
		this.gstIn = source.readString();
		this.nameOnGst = source.readString();
		this.flat = source.readString();
		this.street = source.readString();
		this.area = source.readString();
		this.pin = source.readString();
		this.state = source.readString();
		this.city = source.readString();
	}
}
