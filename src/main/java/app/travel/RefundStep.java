package app.travel;

/**
 * Enum of four refund steps: review, submit, refund and timeout, with lowercase constant names.
 */
public enum RefundStep {
    review, submit, refund, timeout
}
