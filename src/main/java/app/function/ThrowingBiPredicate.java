/*
 * Two-argument boolean test whose invoke may throw any checked Exception.
 */
package app.function;

public interface ThrowingBiPredicate<T1, T2> {
    boolean invoke(T1 t1, T2 t2) throws Exception;
}
