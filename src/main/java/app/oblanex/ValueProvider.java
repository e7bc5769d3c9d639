/*
 * Declares one no-argument get returning an untyped Object, like InstanceProvider.
 */
package app.oblanex;

public interface ValueProvider {
    Object get();
}
