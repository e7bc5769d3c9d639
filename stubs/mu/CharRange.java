// Stands in for kotlin.ranges.CharRange under its obfuscated name mu.CharRange; it iterates a real
// kotlin CharRange (both ends included).
package mu;

import java.util.Iterator;

public final class CharRange implements Iterable<Character> {
    private final kotlin.ranges.CharRange range;

    public CharRange(char start, char endInclusive) {
        this.range = new kotlin.ranges.CharRange(start, endInclusive);
    }

    @Override
    public Iterator<Character> iterator() {
        return range.iterator();
    }
}
