/*
 * Reacts to the outcome of a location-settings check that the tracker starts when GPS is off; each
 * callback uses the activity, tracker and first-time flag given at construction.
 */
package app.location2;

import android.app.Activity;
import android.widget.Toast;

import app.support.LocationSettingsChecker;

public final class GpsEnableTask extends LocationSettingsChecker {
    public final Activity activity;
    public final boolean isFirstTime;
    public final LocationSpeedTracker tracker;

    public GpsEnableTask(Activity activity, LocationSpeedTracker tracker, boolean isFirstTime) {
        super(activity, 21);
        this.activity = activity;
        this.tracker = tracker;
        this.isFirstTime = isFirstTime;
    }

    @Override
    public void onSettingsSatisfied() {
        // Settings are now met, so the tracker resumes its flow at the permission step with the
        // original first-time flag.
        LocationSpeedTracker.retryPermissionCheck(this.tracker, this.isFirstTime);
    }

    @Override
    public void onSettingsCancelled() {
        Toast.makeText(this.activity, "Please enable location", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSettingsUnavailable() {
        Toast.makeText(this.activity, "Error enabling GPS. Please enable GPS manually from settings", Toast.LENGTH_LONG).show();
    }
}
