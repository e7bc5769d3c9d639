/*
 * Holds the parsed server reply whose "data" object Gson maps into a PnrRequest.
 */
package in.braneren.trainmanandroidapp.zalteBex.PnrRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The server's answer naming an alternate PNR source: the request to make there. */
public final class PnrData {
    @SerializedName("data")
    @Expose
    public PnrRequest data;
}
