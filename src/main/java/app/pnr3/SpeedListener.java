/*
 * Callback with a single event notification that takes no arguments.
 */
package app.pnr3;

public interface SpeedListener {
    void onEvent();
}
