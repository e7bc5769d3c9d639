/*
 * Holds the display text for ticket, refund and trip-status screens as public static strings, and
 * pairs each one with a static getter. A getter reads its field on every call, so it returns the
 * field's current value. The fields are public and not final, so any code that reassigns one
 * changes what its getter returns from then on. Labels with an embedded \n break into two lines
 * wherever they are shown; for example, "Chart\nPrepared" shows Chart above Prepared.
 */
package app.travel;

/**
 * Final only prevents subclassing; there is no instance state, and because no constructor is
 * declared the implicit public one still exists.
 */
public final class MessageStrings {


    /**
     * Fields ending in Label are short captions, and fields ending in Message are full sentences.
     */
    public static String ticketWaitlistedLabel = "Ticket Waitlisted";
    public static String trainCancelledLabel = "Train Ticket Cancelled";
    public static String chartNotPreparedLabel = "Chart Not Prepared";
    public static String flightBookedLabel = "Flight Ticket Booked";
    public static String refundedLabel = "3x Amount Refunded";
    public static String refundInProgressLabel = "3x Refund in process";
    /**
     * A slash and then a newline split this label, and the second line starts with a space before
     * Train travel.
     */
    public static String refundTrainLabel = "3x Refund/\n Train travel";
    public static String refundLabel = "3x\nRefund";
    /**
     * Refund texts give different timelines: 3-7 business days after initiation here, and 1-2
     * business days to initiate in refundSubmittedMessage.
     */
    public static String refundInitiatedMessage = "Your 3x refund has been initiated. Amount will reflect in your account in 3-7 business days.";
    public static String ticketConfirmedLabel = "Ticket Confirmed";
    public static String notTravelledLabel = "Not Travelled";
    public static String chartPreparedLabel = "Chart\nPrepared";
    /**
     * Holds the same words as notTravelledLabel, split over two lines by the newline.
     */
    public static String notTravelledMultilineLabel = "Not\nTravelled";
    public static String confirmedPredictionMessage = "Wohoo! Our accurate prediction got you a confirmed ticket. Get a return ticket assured with us as well.";
    public static String bookingCompleteLabel = "Booking\nComplete";
    public static String flightTravelLabel = "Flight\nTravel";
    public static String trainTravelLabel = "Train\nTravel";
    public static String trainFlightLabel = "Train/\nFlight Travel";
    public static String missedBoardingMessage = "Uh-oh, you missed the chance to board the flight, lets search train for alternate dates.";
    /**
     * This text uses a typographic apostrophe (’), not ASCII ', so an exact comparison against
     * text typed with a plain apostrophe fails; refundEligibleMessage is the same.
     */
    public static String flightEligibleMessage = "You’re Eligible for Flight Ticket. Our customer executive will contact you shortly";
    public static String refundEligibleMessage = "You’re eligible for 3x refund. Please submit your account details to get the refund.";
    public static String trackStatusLabel = "Track Status";
    public static String refundSubmittedMessage = "Your refund details has been submitted. We will initiate the 3x refund in 1-2 business days.";
    public static String yesLabel = "YES";

    /**
     * Returns the field as it stands at call time, so a reassignment made before the call shows up
     * here.
     */
    public static final String getTicketWaitlistedLabel() {
        return ticketWaitlistedLabel;
    }

    public static final String getRefundedLabel() {
        return refundedLabel;
    }

    public static final String getTicketConfirmedLabel() {
        return ticketConfirmedLabel;
    }

    public static final String getRefundInitiatedMessage() {
        return refundInitiatedMessage;
    }

    public static final String getChartPreparedLabel() {
        return chartPreparedLabel;
    }

    public static final String getNotTravelledMultilineLabel() {
        return notTravelledMultilineLabel;
    }

    public static final String getConfirmedPredictionMessage() {
        return confirmedPredictionMessage;
    }

    public static final String getFlightTravelLabel() {
        return flightTravelLabel;
    }

    public static final String getBookingCompleteLabel() {
        return bookingCompleteLabel;
    }

    public static final String getFlightEligibleMessage() {
        return flightEligibleMessage;
    }

    public static final String getRefundEligibleMessage() {
        return refundEligibleMessage;
    }

    public static final String getTrackStatusLabel() {
        return trackStatusLabel;
    }

    public static final String getRefundSubmittedMessage() {
        return refundSubmittedMessage;
    }

    public static final String getTrainTravelLabel() {
        return trainTravelLabel;
    }

    public static final String getTrainFlightLabel() {
        return trainFlightLabel;
    }

    public static final String getMissedBoardingMessage() {
        return missedBoardingMessage;
    }

    public static final String getYesLabel() {
        return yesLabel;
    }

    public static final String getNotTravelledLabel() {
        return notTravelledLabel;
    }

    public static final String getRefundInProgressLabel() {
        return refundInProgressLabel;
    }

    public static final String getChartNotPreparedLabel() {
        return chartNotPreparedLabel;
    }

    public static final String getFlightBookedLabel() {
        return flightBookedLabel;
    }

    public static final String getTrainCancelledLabel() {
        return trainCancelledLabel;
    }

    /**
     * Returns the two-line form that starts with 3x Refund/; getRefundLabel below returns the
     * shorter 3x then Refund.
     */
    public static final String getRefundTrainLabel() {
        return refundTrainLabel;
    }
    public static final String getRefundLabel() {
        return refundLabel;
    }
}
