package app.booking.injection;

/**
 * Callback that receives a single canExit flag as its result.
 */
public interface OnResultListener {
    void onResult(boolean canExit);
}
