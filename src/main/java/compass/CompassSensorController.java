/*
 * Turns device orientation into a compass readout on a speedometer card. attach takes the Context
 * from a weak Activity reference, looks up the SensorManager and unwraps the binding.
 * registerSensors subscribes the given listener to the accelerometer and magnetometer. Raw events
 * go to the inherited processSensorEvent, and each azimuth arriving in onAzimuthChanged becomes a
 * degree-and-label text plus a rotation of the card's icon. release unregisters the listener and
 * clears the manager, context and direction provider, but keeps the binding.
 */
package compass;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.SpeedometerCardBaseBinding;

import app.route.compass.CompassDirection;

import app.sensor.OrientationSensorListener;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import kotlin.Pair;

public class CompassSensorController extends OrientationSensorListener {
    public SpeedometerCardBaseBinding binding;
    public CompassDirection compassProvider;
    public Context context;
    public SensorManager sensorManager;
    public SensorEventListener sensorListener;

    /**
     * The listener passed here is the one registered and unregistered. Without it, registerSensors
     * and release skip the listener calls.
     */
    public CompassSensorController(SensorEventListener sensorListener) {
    this.sensorListener = sensorListener; }

    @Override
    public void onAzimuthChanged(float azimuth) {
        // After release, or before attach, compassProvider is null, so each azimuth is ignored.
        Pair direction = this.compassProvider != null ? this.compassProvider.getDirection(azimuth) : null;
        if (direction != null && this.binding != null) {
            TextView validateName = this.binding.valueOne;
            if (validateName != null) {
                // Degrees followed by the direction label
                String text = String.valueOf(((Number) direction.getFirst()).intValue()) + "\u00b0 "
                        + (String) direction.getSecond();
                Intrinsics.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()");
                validateName.setText(text);
            }
            // The icon is rotated even if the valueOne text view is null.
            rotateImage(((Number) direction.getFirst()).intValue());
        }
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "event");
        processSensorEvent(sensorEvent);
    }

    /**
     * When activity is null, nothing is set. When it is non-null, a new CompassDirection is
     * created on every call. Either weak reference can already be cleared, which leaves context or
     * binding null.
     */
    public void attach(WeakReference<Activity> activity, WeakReference<SpeedometerCardBaseBinding> binding) {
        SensorManager nullable = null;
        if (activity != null) {
            this.context = activity.get();
            Context context = this.context;
            Object systemService;
            if (context != null) {
                // "sensor" is Context.SENSOR_SERVICE. Any result that is not a SensorManager
                // leaves sensorManager null.
                systemService = context.getSystemService("sensor");
            } else {
                systemService = null;
            }
            if (systemService instanceof SensorManager) {
                nullable = (SensorManager) systemService;
            }
            this.sensorManager = nullable;
            this.compassProvider = new CompassDirection();
            SpeedometerCardBaseBinding compassBinding = null;
            if (binding != null) {
                compassBinding = binding.get();
            }
            this.binding = compassBinding;
        }
    }

    public void release() {
        if (this.sensorManager != null && this.sensorListener != null) {
            this.sensorManager.unregisterListener(this.sensorListener);
        }
        this.sensorManager = null;
        this.context = null;
        this.compassProvider = null;
    }

    /**
     * Must follow attach, because sensorManager is set there. Called before attach, it registers
     * nothing.
     */
    public void registerSensors() {
        if (this.sensorManager != null && this.sensorListener != null) {
            SensorManager sensorManager2 = this.sensorManager;
            if (sensorManager2 != null) {
                // Sensor types 1 and 2 are the accelerometer and the magnetic field sensor, each
                // registered with rate 1 (SENSOR_DELAY_GAME) and a maximum report latency of 1
                // microsecond.
                sensorManager2.registerListener(this.sensorListener, sensorManager2 != null ? sensorManager2.getDefaultSensor(1) : null, 1, 1);
            }
            SensorManager sensorManager3 = this.sensorManager;
            if (sensorManager3 != null) {
                sensorManager3.registerListener(this.sensorListener, sensorManager3 != null ? sensorManager3.getDefaultSensor(2) : null, 1, 1);
            }
        }
    }

    /**
     * The rotation equals the integer azimuth in degrees, so 0 leaves the icon unrotated.
     */
    public final void rotateImage(int azimuth) {
        ImageView imageView;
        SpeedometerCardBaseBinding compassBinding = this.binding;
        if (compassBinding != null) {
            imageView = compassBinding.speedIcon;
        } else {
            imageView = null;
        }
        if (imageView != null) {
        imageView.setRotation((float) azimuth); }
    }
}
