package app.travel;

/**
 * Enum of ticket and trip outcomes, with UNKNOWN as the catch-all value.
 */
public enum TicketStatus2 {
    TICKET_CONFIRMED,
    TICKET_CANCELLED,
    TRIP_CANCELLED,
    TICKET_WAIT_LISTED,
    FLIGHT_TICKET_BOOKED,
    CHART_NOT_PREPARED,
    REFUNDED,
    UNKNOWN
}
