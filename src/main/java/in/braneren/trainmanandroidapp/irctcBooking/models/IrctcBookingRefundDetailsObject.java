/*
 * Holds a refund response whose canList may arrive either as one cancellation entry or as an array
 * of them. getCanListArray converts canList through JsonConverter and turns both shapes into a
 * single list of CancelledEntryObject. Every value in an entry, including success, is kept as a
 * string.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import java.util.ArrayList;

import fare.ApiJsonResponse;
import fare.JsonArrayWrapper;
import fare.JsonConverter;
import fare.JsonResult;

public class IrctcBookingRefundDetailsObject
{
	public Boolean tm_success;
	public String totalAmount;
	// Either a single cancellation entry or a list of them
	public Object canList;

	public static class CancelledEntryObject
	{
		public String success;
		public String message;
		public String refundAmount;
		public String cancelledDate;
		public String amountCollected;
		public String pnrNo;
		public String cashDeducted;
		public String cancellationId;
	}

	/**
	 * Builds a fresh list on each call. A null canList gives an empty list, and an array of three
	 * entries gives three objects in array order. A single object gives a one-item list, and any
	 * other shape gives an empty list.
	 */
	public ArrayList<CancelledEntryObject> getCanListArray()
	{
		ArrayList<CancelledEntryObject> returnArray = new ArrayList<>();

		if(canList != null)
		{
			JsonResult jsonResult = new JsonConverter().toResponse(canList);

			if(jsonResult.isArray())
			{
				JsonArrayWrapper arrayWrapper = jsonResult.getArray();

				for(int i=0;i < arrayWrapper.size();i++)
				{
					ApiJsonResponse jsonResponse = arrayWrapper.get(i).getObject();
					CancelledEntryObject object = new JsonConverter().fromJson(jsonResponse,CancelledEntryObject.class);
					returnArray.add(object);
				}
			}
			else if(jsonResult.isObject())
			{
				CancelledEntryObject object = new JsonConverter().fromJson(jsonResult.getObject(),CancelledEntryObject.class);
				returnArray.add(object);
			}
		}

		return returnArray;
	}
}
