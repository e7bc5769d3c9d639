package app.lifecycle.callbacks;

/**
 * Told when the More tab starts and stops. Implementers must provide both callbacks.
 */
public interface LifecycleCallbacks {
    void onMoreFragmentStarted();
    void onMoreFragmentStopped();
}
