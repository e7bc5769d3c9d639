package app.lifecycle.callbacks;

/**
 * Implementers must provide both the start and the stop callback.
 */
public interface LifecycleCallbacks {
    void onStart2();
    void onStop3();
}
