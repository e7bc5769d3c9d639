package app.ui;

/**
 * Callback receiving a new time in milliseconds whenever it changes.
 */
public interface TimeListener {
    void onTimeChanged(long timeInMillis);
}
