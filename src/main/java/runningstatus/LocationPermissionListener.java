/*
 * Adapts the offline-mode controller to StatusListener. The inherited onLocationPermissionGranted
 * forwards to onLocPermissionGranted by default, so implementers only supply the two short-named
 * hooks.
 */
package runningstatus;

/**
 * The offline-mode controller's permission hooks: verifying that the user is on the train, and the
 * location permission being granted.
 */
public interface LocationPermissionListener extends RunningStatusFragment.StatusListener {
    void onVerifyRequested();

    void onLocPermissionGranted();

    @Override
    default void onLocationPermissionGranted() {
        onLocPermissionGranted();
    }
}
