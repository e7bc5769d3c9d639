/*
 * Turns a booking status into display text and builds one HTML status string for all tickets of a
 * PNR. buildStatusText walks the ticket list in order and, for each ticket, calls one of the two
 * TicketStatusHtml builders depending on whether the current status is one of three confirmation
 * spellings (CNF, Confirm, Confirmed, ignoring case). It passes the last index so that only the
 * final fragment has no separator. joinFirstTwo trims a three-part comma list to its first two
 * parts.
 */
package ticket.format;

import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

/** Maps a ticket's booking status to display text; the nested helper builds the HTML status string. */
public interface BookingStatusMapper {

    String mapBookingStatus(String bookingStatus);

    final class TicketStatusText {

        /**
         * Returns "" for a null PNR, a null or empty ticket list, or any exception during the
         * walk. With three tickets lastIndex is 2, so indices 0 and 1 produce fragments ending in
         * " | " and index 2 closes the string.
         */
        public static String buildStatusText(BookingStatusMapper mapper, CL_PNRDetailed pnrDetailed) {
            try {
                if (pnrDetailed == null)
                    return "";
                ArrayList<CL_PNRDetailed_Ticket> tickets = pnrDetailed.getPnrTicketsList();
                if (tickets == null || tickets.isEmpty())
                    return "";

                String statusText;
                int index = 0;
                int lastIndex = tickets.size() - 1;
                statusText = "";

                for (Iterator iterator = tickets.iterator(); iterator.hasNext(); index++) {
                    Object item = iterator.next();

                    CL_PNRDetailed_Ticket ticket = (CL_PNRDetailed_Ticket) item;
                    // Confirmed tickets show the mapped booking status, all others their current status
                    String html = !StringsKt.equals(ticket.getCurrentStatus(), "CNF", true)
                            && !StringsKt.equals(ticket.getCurrentStatus(), "Confirm", true)
                            && !StringsKt.equals(ticket.getCurrentStatus(), "Confirmed", true)
                            ? TicketStatusHtml.confirmedStatusHtml(ticket, lastIndex, index)
                            : TicketStatusHtml.statusHtml(mapper, ticket, lastIndex, index);
                    // Fragments are appended in list order, so the display order follows the
                    // ticket list.
                    statusText = new StringBuilder()
                            .append(statusText)
                            .append(html)
                            .toString();
                }

                return statusText;
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Only a value with exactly three comma-separated parts produces output: "a,b,c" gives
         * "a,b", while "a,b", "a,b,c,d" or null give "".
         */
        public static String joinFirstTwo(BookingStatusMapper mapper, String value) {
            if (value != null) {
                List parts = StringsKt.split(value, new String[]{","}, false, 0);
                if (parts.size() == 3) {
                    return (String) parts.get(0) + "," + (String) parts.get(1);
                }
            }
            return "";
        }
    }
}
