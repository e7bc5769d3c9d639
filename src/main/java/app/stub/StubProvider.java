/*
 * Provides getPlaceholder, which always returns null instead of a Placeholder.
 */
package app.stub;

public class StubProvider {

    public Placeholder getPlaceholder() {
        return null;
    }
}
