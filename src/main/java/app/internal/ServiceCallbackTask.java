/*
 * Runnable that hands the stored callback to s on the object reached through service.a.r(), so
 * that call runs on whatever thread executes the task.
 */
package app.internal;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackTask implements Runnable {

    public final AppMeasurementDynamiteService service;
    public final ServiceCallback callback;

    public ServiceCallbackTask(AppMeasurementDynamiteService service, ServiceCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        service.a.r().s(callback);
    }

}
