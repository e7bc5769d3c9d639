/*
 * Builds one ticket's HTML status fragment as bold text in a font tag colored by the ticket's
 * chance-based color code, ending with " | " unless index equals the given last index.
 */
package ticket.format;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket;

public final class TicketStatusHtml {
    /**
     * Always shows getCurrentStatusToDisplay. Example with size 2: index 0 yields "<font color=X>
     * <b>S </b> | </font>" and index 2 yields "<font color=X> <b>S</b></font>".
     */
    public static final String confirmedStatusHtml(CL_PNRDetailed_Ticket e, int size, int index) {
        return index == size
                ? "<font color="
                + e.getColorCodeBasedOnChances()
                + "> <b>"
                + e.getCurrentStatusToDisplay()
                + "</b></font>"
                :
                "<font color="
                        + e.getColorCodeBasedOnChances()
                        + "> <b>"
                        + e.getCurrentStatusToDisplay()
                        + " </b> | </font>";
    }

    /**
     * Prefers the mapper's text for the booking status and falls back to the current display
     * status only when the mapping is exactly ""; its markup has no space after the opening tag.
     */
    public static final String statusHtml(BookingStatusMapper mapper, CL_PNRDetailed_Ticket e, int size, int index) {
        String mappedStatus = mapper.mapBookingStatus(e.getBookingStatus());
        String status = mappedStatus;
        if (Intrinsics.areEqual(mappedStatus, "")) {
            status = e.getCurrentStatusToDisplay();
        }

        return index == size
                ? "<font color="
                + e.getColorCodeBasedOnChances()
                + "> <b>"
                + status
                + "</b></font>"
                :
                "<font color="
                        + e.getColorCodeBasedOnChances()
                        + "><b>"
                        + status
                        + "</b> | </font>";
    }
}
