/*
 * Sums longs into a public AtomicLong whose getAndAdd keeps concurrent adds from losing updates.
 */
package counters;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicCounter implements Accumulator {
    public final AtomicLong total = new AtomicLong();

    @Override
    public void add(long value) {
        total.getAndAdd(value);
    }
}
