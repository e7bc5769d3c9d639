/*
 * Holds stateless text and request helpers reached through the shared Companion instance: a bold
 * step-progress label, a date reformatter and a map of auth headers for the current session.
 * Nothing is kept between calls, so each method builds its result fresh.
 */
package booking;

import android.text.Html;
import android.text.Spanned;

import kotlin.jvm.internal.DefaultConstructorMarker;

import auth.TokenStore;
import app.support.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class BookingTextHelper {

    public static final Helper Companion = new Helper(null);

    public static final class Helper {
        public Helper() {
        }

        /**
         * Lets Companion be built with a null marker argument; it only delegates to the
         * no-argument constructor.
         */
        public Helper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Maps a step number to a fixed bold HTML label: 1 gives "4 of 5", 2 gives "3 of 5", 3 and
         * 4 give "2 of 5", 5 gives "1 of 5"; null or any other value falls to the empty-string
         * branch.
         */
        public final Spanned stepsLeftHtml(Integer num) {
            if (num != null && num.intValue() == 1) {
                Spanned fromHtml = Html.fromHtml("<b> 4 of 5 </b> steps left");
                return fromHtml;
            } else if (num != null && num.intValue() == 2) {
                Spanned fromHtml2 = Html.fromHtml("<b> 3 of 5 </b> steps left");
                return fromHtml2;
            } else if (num != null && num.intValue() == 3) {
                Spanned fromHtml3 = Html.fromHtml("<b> 2 of 5 </b> steps left");
                return fromHtml3;
            } else if (num != null && num.intValue() == 4) {
                Spanned fromHtml4 = Html.fromHtml("<b> 2 of 5 </b> steps left");
                return fromHtml4;
            } else if (num == null || num.intValue() != 5) {
                Spanned fromHtml5 = Html.fromHtml("");
                return fromHtml5;
            } else {
                Spanned fromHtml6 = Html.fromHtml("<b> 1 of 5 </b> steps left");
                return fromHtml6;
            }
        }

        /**
         * Parses a dash-separated day-month-year string and rewrites it as short weekday, day and
         * short month name, both in US locale; a null parse result or any thrown exception, such
         * as for text not matching the pattern, returns the input unchanged.
         */
        public final String formatDisplayDate(String originalDateString) {
            try {
                Date d = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(originalDateString);
                SimpleDateFormat format = new SimpleDateFormat("EE, dd MMM", Locale.US);
                return d != null ? format.format(d) : originalDateString;
            } catch (Exception e) {
                return originalDateString;
            }
        }

        /**
         * The Authorization header is added only while the session reports a logged-in user, so
         * callers get an empty map otherwise.
         */
        public final HashMap<String, String> authHeaders() {
            HashMap<String, String> headers = new HashMap<>();
            Boolean isLoggedIn = SessionManager.isLoggedIn();
            if (isLoggedIn.booleanValue()) {
                headers.put("Authorization", "Bearer " + TokenStore.getInstance().access_token);
            }
            return headers;
        }

        public final long nowMillis() {
            return System.currentTimeMillis();
        }
    }

}
