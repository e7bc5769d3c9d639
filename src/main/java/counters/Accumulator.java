/*
 * A single-method contract that callers feed long values into, one per call.
 */
package counters;

/** A running total that values are added to. */
public interface Accumulator {
    void add(long value);
}
