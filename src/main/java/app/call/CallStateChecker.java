/*
 * Declares the single availability check that call-state implementations must answer.
 */
package app.call;

public interface CallStateChecker {
    public boolean isAvailable();
}
