/*
 * Builds an infant entry for a booking request from a traveller's name, gender and age plus a
 * serial number, and makes it Parcelable. The entry uses the same write and read pairing as the
 * other request models.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

public class IrctcBookingRequestInfantDetailObject implements Parcelable
{
	public short infantSerialNumber;
	public String name;
	public String gender;
	public int age;

	public IrctcBookingRequestInfantDetailObject()
	{
	}

	/**
	 * The name and gender references are copied straight from the traveller. The int serial is
	 * narrowed to short, so any value above 32767 wraps: 32768 becomes -32768.
	 */
	public static IrctcBookingRequestInfantDetailObject getObjectForDetails(IrctcBookingTravellerDetailObject object,int serialNumber)
	{
		IrctcBookingRequestInfantDetailObject instance = new IrctcBookingRequestInfantDetailObject();

		instance.infantSerialNumber = (short)serialNumber;
		instance.name = object.name;
		instance.gender = object.gender;
		instance.age = object.age;

		return instance;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The short travels as an int and the constructor narrows it back with a cast. The four
		// writes and the four reads must stay in the same order.
		dest.writeInt(this.infantSerialNumber);
		dest.writeString(this.name);
		dest.writeString(this.gender);
		dest.writeInt(this.age);
	}

	public static final Creator<IrctcBookingRequestInfantDetailObject> CREATOR = new Creator<IrctcBookingRequestInfantDetailObject>()
	{
		@Override
		public IrctcBookingRequestInfantDetailObject createFromParcel(Parcel source)
		{
			return new IrctcBookingRequestInfantDetailObject(source);
		}

		@Override
		public IrctcBookingRequestInfantDetailObject[] newArray(int size)
		{
			return new IrctcBookingRequestInfantDetailObject[size];
		}
	};

	public IrctcBookingRequestInfantDetailObject(Parcel source)
	{
		this.infantSerialNumber = (short)source.readInt();
		this.name = source.readString();
		this.gender = source.readString();
		this.age = source.readInt();
	}
}
