/*
 * Tests the speed readouts that simulated GPS fixes feed. openSpeedCheck grants fine location,
 * enables the GPS provider and starts SpeedCheckActivity. fix builds a GPS Location at a fixed
 * longitude, with a speed only when one is given. A fix with speed is shown directly in km/h.
 * Fixes without speed become distance over elapsed time, divided by three as an average over three
 * spans. speedShown reads the speedometer's private speed field. The More popup must start fresh
 * each time it opens, and closing the activity must unregister its sensor listener.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.SplashScreen;
import in.braneren.trainmanandroidapp.speedcheck.SpeedCheckActivity;
import in.braneren.trainmanandroidapp.speedcheck.viewHolders.Speedometer;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** Speed check (running status -> speed check, and More -> Check your speed): a GPS fix shows the train's speed. */
@RunWith(RobolectricTestRunner.class)
public class SpeedCheckJobTest extends AppTestSupport {

    private static SpeedCheckActivity openSpeedCheck(LocationManager manager) {
        Context context = RuntimeEnvironment.getApplication();
        // Permission and an enabled GPS provider are set before setup, so the activity finds them
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // StatusFragment's speed button: new Intent(getContext(), SpeedCheckActivity.class)
        SpeedCheckActivity activity = Robolectric.buildActivity(SpeedCheckActivity.class,
                new Intent(context, SpeedCheckActivity.class)).setup().get();
        waitFor(() -> true); // the location client connects on the main looper
        return activity;
    }

    /**
     * A null speed leaves hasSpeed false on the Location, which forces the distance-over-time
     * path.
     */
    private static Location fix(double latitude, long time, Float speed) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(77.22);
        if (speed != null) fix.setSpeed(speed);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    @Test
    public void gpsFixShowsSpeedOnSpeedometer() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Speedometer speedometer = openSpeedCheck(manager).binding.speedometer;

        shadowOf(manager).simulateLocation(fix(28.64, System.currentTimeMillis(), 25f)); // 25 m/s = 90 km/h
        // The speed is drawn after the fix is delivered, so it is polled before the exact value is
        // asserted.
        assertTrue(waitFor(() -> speedShown(speedometer) == 90));
        assertEquals(90, speedShown(speedometer));
    }

    @Test
    public void fixesWithoutSpeedShowSpeedAveragedFromDistanceAndTime() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Speedometer speedometer = openSpeedCheck(manager).binding.speedometer;
        long start = System.currentTimeMillis();
        Location first = fix(28.64, start, null);
        shadowOf(manager).simulateLocation(first);
        // Advancing the main looper by a minute matches the 60 s gap between the two fixes'
        // timestamps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // 0.01 degrees of latitude is about 1,110 m, so 1,110 / 60 * 3.6 gives about 66.6 km/h,
        // and a third of it truncates to about 22.
        Location second = fix(28.65, start + 60_000, null);
        shadowOf(manager).simulateLocation(second);
        // Metres per minute to km/h, averaged over the three spans the tracker keeps (two still empty).
        int expected = (int) (first.distanceTo(second) / 60.0 * 3.6 / 3);
        // Keeps the expected value well above zero, so the test cannot pass on a speedometer that
        // shows nothing.
        assertTrue(expected > 6);
        assertTrue(waitFor(() -> speedShown(speedometer) == expected));
    }

    @Test
    public void fixesAFractionOfASecondApartShowSpeedFromTheWholeGap() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Speedometer speedometer = openSpeedCheck(manager).binding.speedometer;
        long start = System.currentTimeMillis();
        Location first = fix(28.64, start, null);
        shadowOf(manager).simulateLocation(first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // 0.0005 degrees is about 55 m: 55 / 3.5 * 3.6 is about 57 km/h, and a third is about 19,
        // while a 3 s gap would give about 22.
        Location second = fix(28.6405, start + 3500, null);
        shadowOf(manager).simulateLocation(second);
        // 3.5 s between the fixes, not 3.
        int expected = (int) (first.distanceTo(second) / 3.5 * 3.6 / 3);
        assertTrue(expected > 6);
        assertTrue(waitFor(() -> speedShown(speedometer) == expected));
    }

    @Test
    public void moreSpeedPopupReopenedShowsSpeedFromItsOwnFixes() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Reaches home through the real splash screen by starting the intent it fires, so More's
        // popup is built as on a normal launch.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        TeldeZaMainActivityV2 home = Robolectric.buildActivity(TeldeZaMainActivityV2.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.moreOption).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.checkYourSpeed) != null));

        home.findViewById(R.id.checkYourSpeed).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()));
        MaterialDialog first = (MaterialDialog) ShadowDialog.getLatestDialog();
        long start = System.currentTimeMillis();
        // The first popup gets one fix and is then closed; if that fix carried over, it would
        // change the second popup's average.
        shadowOf(manager).simulateLocation(fix(28.60, start, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        first.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(waitFor(() -> !first.isShowing()));

        home.findViewById(R.id.checkYourSpeed).performClick();
        // Waits for a different dialog instance, proving a new popup opened rather than the old
        // one being shown again.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing()));
        TextView speed = ShadowDialog.getLatestDialog().findViewById(R.id.home_card_speed_popup_speedTextView);
        Location one = fix(28.64, start + 60_000, null);
        shadowOf(manager).simulateLocation(one);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Location two = fix(28.65, start + 120_000, null);
        shadowOf(manager).simulateLocation(two);
        // Averaged over this popup's two fixes alone (as in the speedometer's case above).
        int expected = (int) (one.distanceTo(two) / 60.0 * 3.6 / 3);
        // The popup shows the number followed by " km/h" as plain text.
        assertTrue(waitFor(() -> (expected + " km/h").contentEquals(speed.getText())));
    }

    @Test
    public void closingStopsTheCompassSensors() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Both sensors are added to the shadow SensorManager, so the activity has something to
        // register for on setup.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityController<SpeedCheckActivity> speedCheck = Robolectric.buildActivity(SpeedCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpeedCheckActivity.class)).setup();
        SpeedCheckActivity activity = speedCheck.get();
        assertTrue(shadowOf(sensors).hasListener(activity));

        // The click only finishes the activity. The listener is checked after the lifecycle is
        // driven through pause, stop and destroy.
        activity.binding.arrowTwo.performClick(); // its close button
        assertTrue(activity.isFinishing());
        speedCheck.pause().stop().destroy();
        assertFalse(shadowOf(sensors).hasListener(activity));
    }

    /** The number the speedometer draws in its centre. */
    private static int speedShown(Speedometer speedometer) {
        try {
            // Reads the private field by reflection and unboxes it to int; a missing field fails
            // the test as an AssertionError.
            Field speed = Speedometer.class.getDeclaredField("speed");
            speed.setAccessible(true);
            return (int) speed.get(speedometer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
