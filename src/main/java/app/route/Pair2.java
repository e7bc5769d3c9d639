package app.route;

/**
 * Holds two values fixed at construction, readable through public final fields or getters.
 */
public final class Pair2<T, U> {
    public final T first;
    public final U second;

    public Pair2(T t, U second) {
        this.first = t;
        this.second = second;
    }

    public final T getFirst() {
        return this.first;
    }

    public final U getSecond() {
        return this.second;
    }
}
