/*
 * Keeps a named positive limit that only grows by doubling: callers read it into a Snapshot, then
 * call grow, which applies only if the limit is unchanged since that read.
 */
package counters;

import static com.google.common.base.Preconditions.checkArgument;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ExpandingLimit {

    public static final Logger logger = Logger.getLogger(ExpandingLimit.class.getName());

    public final AtomicLong current = new AtomicLong();
    public final String name;

    public ExpandingLimit(String name, long initial) {
        checkArgument(initial > 0, "value must be positive");
        this.name = name;
        current.set(initial);
    }

    public Snapshot snapshot() {
        return new Snapshot(current.get());
    }

    public final class Snapshot {
        public final long value;

        public Snapshot(long value) {
            this.value = value;
        }

        // Doubles the limit, unless it was changed since this snapshot was taken.
        public void grow() {
            // Doubling 5 gives 10; above Long.MAX_VALUE / 2 the product wraps negative, so max
            // keeps the old value.
            long next = Math.max(value * 2, value);
            // Of several grow calls made from the same reading, only the first doubles the limit;
            // the others see a changed value and do nothing.
            if (current.compareAndSet(value, next)) {
                logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{name, next});
            }
        }

        public long getValue() {
            return value;
        }
    }
}
