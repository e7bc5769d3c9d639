/*
 * Holds one refund step parsed by Gson: the cancellation charge as an int and the expiry time as a
 * raw, unparsed string.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.models;

import com.google.gson.annotations.SerializedName;

public class BranerenUserSearchesRefundScheduleItem {

    @SerializedName("cancellation_charges")
    private int cancellationCharges;

    @SerializedName("expiry_time")
    private String expiryTime;

    public int getCancellationCharges() {
        return cancellationCharges;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setCancellationCharges(int cancellationCharges) {
        this.cancellationCharges = cancellationCharges;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    @Override
    public String toString() {
        return
                "RefundScheduleItem{" +
                        "cancellation_charges = '" + cancellationCharges + '\'' +
                        ",expiry_time = '" + expiryTime + '\'' +
                        "}";
    }
}
