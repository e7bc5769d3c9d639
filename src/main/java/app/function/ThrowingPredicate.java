/*
 * Single-argument boolean test whose invoke may throw checked exceptions.
 */
package app.function;

public interface ThrowingPredicate<T> {
    boolean invoke(T t) throws Exception;
}
