/*
 * Holds one trend record (initial and final status, travel date, days before the journey and a
 * festival message) and can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must use the same field order, and CREATOR rebuilds instances from
 * that stream.
 */
package in.braneren.trainmanandroidapp;

import android.os.Parcel;
import android.os.Parcelable;

public class CL_Trend implements Parcelable{

    public String initialStatus,finalStatus,travelDate;
    public int daysBeforeJourney;
    public String festivalMessage;


    public CL_Trend(String initialStatus,String finalStatus,String travelDate,int daysBeforeJourney,String festivalMessage){
        this.initialStatus = initialStatus;
        this.finalStatus = finalStatus;
        this.travelDate = travelDate;
        this.daysBeforeJourney = daysBeforeJourney;
        this.festivalMessage = festivalMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       // The festival message is written before the int, unlike the constructor's order, and the
       // reader below follows the same order. Changing one side alone would shift every later
       // field.
       dest.writeString(initialStatus);
        dest.writeString(finalStatus);
        dest.writeString(travelDate);
        dest.writeString(festivalMessage);
        dest.writeInt(daysBeforeJourney);
    }

    @Override
    public int describeContents() {
        // Zero flags no file descriptors among the contents.
        return 0;
    }

    /**
     * Android finds this static field by name to recreate CL_Trend objects and typed arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<CL_Trend> CREATOR = new Parcelable.Creator<CL_Trend>(){
        @Override
        public CL_Trend createFromParcel(Parcel parcel) {
            return new CL_Trend(parcel);
        }

        @Override
        public CL_Trend[] newArray(int size) {
            return new CL_Trend[size];
        }
    };


    public CL_Trend(Parcel parcel) {
        initialStatus = parcel.readString();
        finalStatus = parcel.readString();
        travelDate = parcel.readString();
        festivalMessage= parcel.readString();
        daysBeforeJourney = parcel.readInt();
    }


    public String getFestivalMessage() {
        return festivalMessage;
    }

    public int getDaysBeforeJourney() {
        return daysBeforeJourney;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public String getInitialStatus() {
        return initialStatus;
    }

    public String getTravelDate() {
        return travelDate;
    }
}
