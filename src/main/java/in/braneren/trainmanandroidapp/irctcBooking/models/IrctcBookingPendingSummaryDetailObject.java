package in.braneren.trainmanandroidapp.irctcBooking.models;

import serialization.JsonFieldName;

/**
 * Response envelope for the pending booking summary: a success flag plus one data object, mapped
 * by their JsonFieldName keys.
 */
public class IrctcBookingPendingSummaryDetailObject
{
	@JsonFieldName("success")
	private boolean success;
	@JsonFieldName("data")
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
