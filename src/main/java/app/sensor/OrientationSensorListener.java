/*
 * Keeps the latest accelerometer and magnetic readings in fixed arrays and recomputes the heading
 * from both whenever either changes. handleSensorEvent only forwards to processSensorEvent.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * Turns accelerometer and magnetic field readings into the device's azimuth: once both sensors
 * have reported, every further reading yields onAzimuthChanged with the heading in degrees,
 * 0 to 360 clockwise from magnetic north.
 */
public abstract class OrientationSensorListener {

    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    public abstract void onAzimuthChanged(float azimuth);

    public void handleSensorEvent(SensorEvent event) {
        processSensorEvent(event);
    }

    /**
     * Events from other sensor types return before any recomputation.
     */
    public void processSensorEvent(SensorEvent event) {
        if (event == null || event.sensor == null) return;
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        } else {
            return;
        }
        if (!hasGravity || !hasGeomagnetic) return;
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the readings give no usable matrix, for example in
        // free fall, and then no heading is reported.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        float azimuth = (float) Math.toDegrees(orientation[0]);
        // orientation[0] converts to -180..180 degrees, so -90 becomes 270 and 45 stays 45.
        onAzimuthChanged((azimuth + 360f) % 360f);
    }
}
