/*
 * Extracts a booking id and PNR details from an Intent's extras and passes them to onTrackingInput
 * exactly once per call.
 */
package app.zenlevio;

import android.content.Intent;
import android.os.Bundle;

import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

public interface TrackingIntentCallback {

    final class TrackingIntentParser {
        public static void parseTrackingIntent(TrackingIntentCallback _this, Intent intent) {
            String bookingId = "";
            if (intent == null) {
                _this.onTrackingInput(null, "");
                return;
            }
            // Without the booking-id extra, the id stays the empty string; with the extra but no
            // extras bundle, it becomes null. Senders must use the keys exactly as spelled here.
            if (intent.hasExtra("TRACK_TA_KEY_TM_BOoKING_ID")) {
                Bundle extras = intent.getExtras();
                bookingId = extras != null ? extras.getString("TRACK_TA_KEY_TM_BOoKING_ID") : null;
            }
            if (intent.hasExtra("TRACK_TA_PNR_INFO")) {
                Bundle extras = intent.getExtras();
                Object data = extras != null ? extras.get("TRACK_TA_PNR_INFO") : null;
                // A PNR extra of any other type is passed on as null.
                _this.onTrackingInput(data instanceof CL_PNRDetailed ? (CL_PNRDetailed) data : null, bookingId);
            } else {
                _this.onTrackingInput(null, bookingId);
            }
        }
    }

    void onTrackingInput(CL_PNRDetailed CL_PNRDetailed, String tmBookingId);
}
