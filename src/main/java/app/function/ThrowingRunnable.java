/*
 * Argument-free task like Runnable, except run may throw checked exceptions.
 */
package app.function;

public interface ThrowingRunnable {
    void run() throws Exception;
}
