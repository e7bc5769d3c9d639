/*
 * Two-argument function returning R whose invoke may throw checked exceptions.
 */
package app.function;

public interface ThrowingBiFunction<T1, T2, R> {
    R invoke(T1 t1, T2 t2) throws Exception;
}
