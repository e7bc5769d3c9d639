/*
 * Declares a pair of callbacks for start and stop events.
 */
package lifecycle;

public interface LifecycleCallback {

    void onStart();

    void onStop();

}
