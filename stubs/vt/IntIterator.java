// Stands in for kotlin.collections.IntIterator under its obfuscated name vt.IntIterator; it is a
// real IntIterator that hands on to the iterator of a kotlin range.
package vt;

public final class IntIterator extends kotlin.collections.IntIterator {
    private final kotlin.collections.IntIterator iterator;

    public IntIterator(kotlin.collections.IntIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        return iterator.nextInt();
    }
}
