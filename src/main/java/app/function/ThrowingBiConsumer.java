/*
 * Two-argument action whose invoke returns nothing and may throw any checked Exception.
 */
package app.function;

public interface ThrowingBiConsumer<T1, T2> {
    void invoke(T1 t1, T2 t2) throws Exception;
}
