/*
 * Fills the train and station header of a booking screen from either a confirmed booking or a
 * pending summary. The constructor finds the header views once and hides the running-status
 * header. bindBookingDetails formats both dates and resolves full station names through
 * asynchronous database lookups. bindPendingSummary instead blanks the dates and resolves names by
 * scanning a station-name list. The departure date from the last bindBookingDetails is kept for
 * getDepartDate.
 */
package app.booking;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryData;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;

import app.booking.availability.TrainDetailFetcher;

import java.util.Iterator;

/**
 * View holder for the train and station header of a booking detail screen.
 */
public class BookingDetailViewHolder {
	public TextView fromStationShort;
	public TextView fromStation;
	public TextView departDateView;
	public TextView trainNumberView;
	public TextView trainNameView;
	public TextView toStationShort;
	public TextView toStation;
	public TextView arriveDateView;
	public LinearLayout trainNumberNameLayout;

	public String departDate;

	/**
	 * rootView must contain every header id looked up below; the root is made visible here, so
	 * callers need not show it themselves.
	 */
	public BookingDetailViewHolder(View rootView) {
		rootView.setVisibility(View.VISIBLE);

		fromStationShort = rootView.findViewById(R.id.fromStationShorterIdPNRDetail);
		fromStation = rootView.findViewById(R.id.fromStationIdPNRDetail);
		departDateView = rootView.findViewById(R.id.departDateIdPNRDetail);
		trainNumberView = rootView.findViewById(R.id.trainNumberIdPNRDetail);
		trainNameView = rootView.findViewById(R.id.trainNameIdPNRDetail);
		toStationShort = rootView.findViewById(R.id.toStationShorterIdPNRDetail);
		toStation = rootView.findViewById(R.id.toStationIdPNRDetail);
		arriveDateView = rootView.findViewById(R.id.arriveDateIdPNRDetail);
		trainNumberNameLayout = rootView.findViewById(R.id.trainNumberNameIconPnrDetail);

		rootView.findViewById(R.id.topRunningStatusHeader).setVisibility(View.GONE);
	}

	public void bindBookingDetails(IrctcBookingDetailsObject bookingDetail, Context context) {
		fromStationShort.setText(bookingDetail.boardingStn);
		toStationShort.setText(bookingDetail.resvnUptoStn);

		try {
			// departDate keeps each intermediate value, so a failed parse leaves the date part
			departDate = bookingDetail.boardingDate;
			// Keeps only the text before the first 'T', dropping the time part; a null
			// boardingDate throws here and the view shows ' -- '.
			departDate = departDate.split("T")[0];
			departDate = BranerenUtils.formatDayMonthWeekday(BranerenUtils.parseIsoDate(departDate));
			String finalDate = departDate + " - " + bookingDetail.departureTime;
			departDateView.setText(finalDate);
		} catch (Exception e) {
			departDateView.setText(" -- ");
		}

		try {
			String arrTemp = bookingDetail.destArrvDate.split("T")[0];
			arrTemp = BranerenUtils.formatDayMonthWeekday(BranerenUtils.parseIsoDate(arrTemp)) + " - "
				+ bookingDetail.arrivalTime;
			arriveDateView.setText(arrTemp);
		} catch (Exception e) {
			arriveDateView.setText(" -- ");
		}

		trainNameView.setText(bookingDetail.trainName);
		trainNumberView.setText(bookingDetail.trainNumber);

		BranerenDatabase branerenDatabase = BranerenDatabase.instance(context);
		// The short codes are shown at once; a full name appears only if its lookup finds the
		// station, and onNotFound leaves that view as it was.
		TrainDetailFetcher.getStationDetailFromCodeInDBAsync(
			bookingDetail.boardingStn, branerenDatabase,
			new TrainDetailFetcher.StationLookupCallback() {
				@Override
				public void onSuccess4(Station station) {
					fromStation.setText(station.name);
				}

				@Override
				public void onNotFound() {}
			});

		TrainDetailFetcher.getStationDetailFromCodeInDBAsync(
			bookingDetail.resvnUptoStn, branerenDatabase,
			new TrainDetailFetcher.StationLookupCallback() {
				@Override
				public void onSuccess4(Station station) {
					toStation.setText(station.name);
				}

				@Override
				public void onNotFound() {}
			});
	}

	public void bindPendingSummary(IrctcBookingPendingSummaryDetailObject pendingDetail, Context context) {
		// Null input or null data returns early, leaving every view with its earlier text.
		if (pendingDetail == null || pendingDetail.getData() == null) return;
		IrctcBookingPendingSummaryData data = pendingDetail.getData();

		fromStationShort.setText(data.getBoarding());
		toStationShort.setText(data.getDest());
		// Dates are blanked so nothing from a previous bind stays on screen.
		departDateView.setText("");
		arriveDateView.setText("");
		trainNameView.setText(data.getTrain_name());
		trainNumberView.setText(data.getTrainNumber());

		String finishStation = "";
		String startStation = "";

		try {
			// entries are "name - code"; stop once both ends are resolved
			Iterator<String> iterator = BranerenUtils.loadStationNames(context).iterator();
			while (iterator.hasNext()) {
				String temp = iterator.next();
				// The both-found check runs after the next entry is read, so the loop ends on the
				// entry after the second match, not on the match itself.
				if (!startStation.isEmpty() && !finishStation.isEmpty()) {
					break;
				} else {
					// An entry with no '-' throws here, as does a null boarding code; the catch
					// below then ends the scan, keeping the names found so far.
					String stationCode = temp.split("-")[1].trim();
					if (stationCode.equalsIgnoreCase(data.getBoarding().trim())) {
						startStation = temp.split("-")[0].trim();
					} else if (stationCode.equalsIgnoreCase(data.getDest().trim())) {
						finishStation = temp.split("-")[0].trim();
					}
				}
			}
		} catch (Exception ignored) {}

		fromStation.setText(startStation);
		toStation.setText(finishStation);
	}

	/**
	 * Null until bindBookingDetails runs; after a parse failure it holds the raw date or its date
	 * part rather than the formatted text.
	 */
	public String getDepartDate() {
		return departDate;
	}
}
