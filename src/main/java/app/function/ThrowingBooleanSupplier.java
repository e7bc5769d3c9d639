/*
 * Argument-free boolean supplier whose invoke may throw checked exceptions.
 */
package app.function;

public interface ThrowingBooleanSupplier {
    boolean invoke() throws Exception;
}
