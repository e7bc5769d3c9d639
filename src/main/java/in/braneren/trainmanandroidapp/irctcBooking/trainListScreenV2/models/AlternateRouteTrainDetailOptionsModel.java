/*
 * Gson fills these public fields straight from the JSON keys named in the annotations. Being
 * Serializable, a whole option can be put into an intent or bundle.
 */
package in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One way to travel on the same train by another route: either from another origin ("from" on
 * "fromDate") up to "to", or boarding at "boarding" on "boardingDate" with the reservation up to
 * "resvUpto". Station codes are null where the option keeps the searched station.
 */
public class AlternateRouteTrainDetailOptionsModel implements Serializable {
    /**
     * The JSON mapping rests on the annotation strings, not the field names: renaming a field
     * keeps the mapping, while editing an annotation string breaks it.
     */
    @SerializedName("from")
    public String from;
    @SerializedName("to")
    public String to;
    @SerializedName("boarding")
    public String boarding;
    @SerializedName("resv_upto")
    public String resvUpto;
    @SerializedName("from_date")
    public String fromDate;
    @SerializedName("boarding_date")
    public String boardingDate;
}
