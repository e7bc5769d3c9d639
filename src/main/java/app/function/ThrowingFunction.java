/*
 * Single-argument function like java.util.function.Function, but apply may throw Exception.
 */
package app.function;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
