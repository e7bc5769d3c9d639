/*
 * Three-argument function returning R; invoke may throw any checked Exception.
 */
package app.function;

public interface ThrowingFunction3<T1, T2, T3, R> {
    R invoke(T1 t1, T2 t2, T3 t3) throws Exception;
}
