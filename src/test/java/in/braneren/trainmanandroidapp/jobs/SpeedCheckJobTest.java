package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.speedcheck.SpeedCheckActivity;
import in.braneren.trainmanandroidapp.speedcheck.viewHolders.Speedometer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Speed check (running status -> speed check): a GPS fix moves the speedometer to the train's speed. */
@RunWith(RobolectricTestRunner.class)
public class SpeedCheckJobTest extends AppTestSupport {

    @Test
    public void gpsFixShowsSpeedOnSpeedometer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // StatusFragment's speed button: new Intent(getContext(), SpeedCheckActivity.class)
        SpeedCheckActivity activity = Robolectric.buildActivity(SpeedCheckActivity.class,
                new Intent(context, SpeedCheckActivity.class)).setup().get();
        Speedometer speedometer = activity.binding.speedometer;
        waitFor(() -> true); // the location client connects on the main looper

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.64);
        fix.setLongitude(77.22);
        fix.setSpeed(25f); // 90 km/h
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);

        assertTrue(waitFor(() -> speedShown(speedometer) == 90));
        assertEquals(90, speedShown(speedometer));
    }

    /** The number the speedometer draws in its centre. */
    private static int speedShown(Speedometer speedometer) {
        try {
            Field speed = Speedometer.class.getDeclaredField("speed");
            speed.setAccessible(true);
            return (int) speed.get(speedometer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
