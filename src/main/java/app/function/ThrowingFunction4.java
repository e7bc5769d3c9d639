/*
 * Four-argument function returning R; invoke may throw any checked Exception.
 */
package app.function;

public interface ThrowingFunction4<T1, T2, T3, T4, R> {
    R invoke(T1 t1, T2 t2, T3 t3, T4 t4) throws Exception;
}
