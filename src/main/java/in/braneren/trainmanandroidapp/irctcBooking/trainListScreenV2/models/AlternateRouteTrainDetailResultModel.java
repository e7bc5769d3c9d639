/*
 * Holds the server's list of alternate-route options, for Gson to fill and callers to read through
 * the getter. When the JSON has no "options" key the list stays null, so readers must check for
 * it.
 */
package in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The alternate routes the server found for one train and date.
 */
public class AlternateRouteTrainDetailResultModel implements Serializable {
    @SerializedName("options")
    private List<AlternateRouteTrainDetailOptionsModel> options;

    public List<AlternateRouteTrainDetailOptionsModel> getOptions() {
        return options;
    }

    public void setOptions(List<AlternateRouteTrainDetailOptionsModel> options) {
        this.options = options;
    }
}
