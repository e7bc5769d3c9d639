/*
 * Shows a filed TDR: its reason, the names of the passengers it covers and its creation time,
 * using views found once in the constructor. bindTdr handles the three parts separately and
 * swallows errors within each, so a bad field leaves only its own view unchanged. Passenger names
 * come from re-parsing the booking's passenger list as JSON for every listed index.
 */
package app.booking;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import fare.ApiJsonResponse;
import fare.JsonArrayWrapper;
import fare.JsonConverter;
import fare.JsonResponse;

/**
 * Binds the details of a filed TDR.
 */
public class TdrDetailsBinder {
	public TextView tdrDateView;
	public TextView tdrPassengersView;
	public TextView tdrReasonView;
	public CardView additionalNoteContainer;

	public TdrDetailsBinder(Activity activity) {
		tdrDateView = activity.findViewById(R.id.filedTdrDate);
		tdrPassengersView = activity.findViewById(R.id.filedTdrPassengers);
		tdrReasonView = activity.findViewById(R.id.filedTdrReason);
		additionalNoteContainer = activity.findViewById(R.id.fileTdrAdditionalNoteContainer);
		// The note card starts hidden and is shown only when the TDR is marked eligible.
		additionalNoteContainer.setVisibility(View.GONE);
	}

	public void bindTdr(IrctcBookingTDRFileObject tdrFiling, IrctcBookingDetailsObject bookingDetail) {
		// tdrFiling and its getTdr() must be non-null; these checks sit outside any try and would
		// throw.
		if (tdrFiling.getTdr().getReason() != null) {
			try {
				tdrReasonView.setText(tdrFiling.getTdr().getReason());
				// A null eligibility flag is treated like false.
				if (tdrFiling.getTdr().getEligibleForGC_EFT() != null) {
					if (tdrFiling.getTdr().getEligibleForGC_EFT()) {
						additionalNoteContainer.setVisibility(View.VISIBLE);
					} else {
						additionalNoteContainer.setVisibility(View.GONE);
					}
				} else {
					additionalNoteContainer.setVisibility(View.GONE);
				}
			} catch (Exception ignored) {}
		}

		if (tdrFiling.getTdr().getPassengers() != null) {
			ArrayList<String> passengerNameList = new ArrayList<>();
			// passengers are 1-based indexes joined by '+'
			String[] passengerIndexes = tdrFiling.getTdr().getPassengers().split("\\+");
			for (int i = 0; i < passengerIndexes.length; i++) {
				try {
					// Example: '1+3' gives indexes 0 and 2; a piece that is not a number throws
					// and only that piece is skipped.
					int passengerIndex = Integer.parseInt(passengerIndexes[i].trim()) - 1;
					if (bookingDetail.psgnDtlList != null) {
						JsonResponse jsonResponse =
							new JsonConverter().toJsonResponse(bookingDetail.psgnDtlList);
						if (jsonResponse.isArray()) {
							JsonArrayWrapper array = jsonResponse.getArray();
							// Indexes past the end of the array are dropped without any message.
							if (passengerIndex < array.size()) {
								ApiJsonResponse passengerJson = array.get(passengerIndex).getObject();
								IrctcBookingDetailsObject.PassengerDetail obj =
									new JsonConverter().fromJson(passengerJson,
										IrctcBookingDetailsObject.PassengerDetail.class);
								if (obj != null) {
									passengerNameList.add(obj.passengerName);
								}
							}
						} else if (jsonResponse.isObject() && passengerIndex == 0) {
							ApiJsonResponse passengerJson = jsonResponse.getObject();
							IrctcBookingDetailsObject.PassengerDetail obj =
								new JsonConverter().fromJson(passengerJson,
									IrctcBookingDetailsObject.PassengerDetail.class);
							if (obj != null) {
								passengerNameList.add(obj.passengerName);
							}
						}
					}
				} catch (Exception ignored) {}
			}
			String passengerNames = TextUtils.join(", ", passengerNameList);
			tdrPassengersView.setText(passengerNames);
		}

		if (tdrFiling.getTdr().getCreated_at() != null) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
				Date date = sdf.parse(tdrFiling.getTdr().getCreated_at());
				Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
				cal.setTime(date);
				// shift the parsed time by +05:30
				cal.add(Calendar.HOUR_OF_DAY, 5);
				cal.add(Calendar.MINUTE, 30);
				if (date != null) {
					tdrDateView.setText(BranerenUtils.formatDateTimeShort(cal.getTime()));
				} else {
					tdrDateView.setText(" -- ");
				}
			} catch (Exception ignored) {}
		}
	}
}
