package in.braneren.trainmanandroidapp.irctcBooking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope for the pending booking summary: a success flag plus one data object, mapped
 * by their SerializedName keys.
 */
public class IrctcBookingPendingSummaryDetailObject
{
	@SerializedName("success")
	private boolean success;
	@SerializedName("data")
	private IrctcBookingPendingSummaryData data;

	public IrctcBookingPendingSummaryData getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(IrctcBookingPendingSummaryData data) {
		this.data = data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
	public String toString() {
		return "IrctcBookingPendingSummaryDetailObject{" +
				"data = '" + data + '\'' +
				",success = '" + success + '\'' +
				"}";
	}
}
