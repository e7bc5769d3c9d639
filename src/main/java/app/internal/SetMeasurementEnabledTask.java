/*
 * Runnable that calls the static zzip.P with the stored service, the boxed Boolean and a literal
 * true; a null Boolean is passed through unchanged.
 */
package app.internal;

import com.google.android.gms.measurement.internal.zzip;

public final class SetMeasurementEnabledTask implements Runnable {

    public final zzip measurementService;
    public final Boolean enabled;

    public SetMeasurementEnabledTask(zzip measurementService, Boolean enabled) {
        this.measurementService = measurementService;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        zzip.P(measurementService, enabled, true);
    }

}
