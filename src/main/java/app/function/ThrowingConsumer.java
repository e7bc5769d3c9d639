/*
 * Single-argument consumer like java.util.function.Consumer, but accept may throw Exception.
 */
package app.function;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
