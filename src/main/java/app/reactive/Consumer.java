/*
 * Its one method takes an ErrorInfo, and T appears in no method signature.
 */
package app.reactive;

/**
 * Receives the error of a stream of values of type T.
 */
public interface Consumer<T> {
    void accept(ErrorInfo errorInfo);
}
