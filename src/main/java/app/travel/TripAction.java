package app.travel;

/**
 * Enum of two trip remedies, flight and refund, with lowercase constant names.
 */
public enum TripAction {
    flight, refund
}
