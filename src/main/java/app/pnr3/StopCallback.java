/*
 * A popup that, once dismissed, stops the tracker's location updates and clears the tracker's
 * popup reference, so the next startTracking call builds a fresh one.
 */
package app.pnr3;

import androidx.fragment.app.FragmentActivity;

import ads.SpeedPopup;

public final class StopCallback extends SpeedPopup {
    public final SpeedTracker tracker;

    public StopCallback(boolean z, SpeedTracker speedTracker, FragmentActivity fragmentActivity) {
        super(fragmentActivity, z);
        this.tracker = speedTracker;
    }

    @Override // ads.SpeedPopup
    public void onDismissed() {
        SpeedTracker.accessSpeedTracker(this.tracker);
        this.tracker.setSpeedDisplay(null);
    }
}
