/*
 * Request body for saving a fetched availability, built once through the constructor and read only
 * by serialization. The SerializedName keys fix the JSON names, so fields can be renamed without
 * changing the body. The whole ApiJsonResponse nests under "data".
 */
package in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.model;

import com.google.gson.annotations.SerializedName;

import fare.ApiJsonResponse;

/** A fetched availability sent to the app's server: the stations, date, quota and the answer. */
public class IrctcAvailabilityPayload {
    @SerializedName("source")
    private final String source;
    @SerializedName("destination")
    private final String destination;
    @SerializedName("key")
    private final String key;
    @SerializedName("date")
    private final String date;
    @SerializedName("quota")
    private final String quota;
    @SerializedName("data")
    private final ApiJsonResponse data;

    public IrctcAvailabilityPayload(String source, String destination, String key, String date, String quota,
                                    ApiJsonResponse data) {
        this.source = source;
        this.destination = destination;
        this.key = key;
        this.date = date;
        this.quota = quota;
        this.data = data;
    }
}
