// Stands in for kotlin.ranges.IntRange under its obfuscated name mu.IntRange; it iterates a real
// kotlin IntRange (both ends included) through vt.IntIterator.
package mu;

import vt.IntIterator;

public final class IntRange implements Iterable<Integer> {
    private final kotlin.ranges.IntRange range;

    public IntRange(int start, int endInclusive) {
        this.range = new kotlin.ranges.IntRange(start, endInclusive);
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(range.iterator());
    }
}
