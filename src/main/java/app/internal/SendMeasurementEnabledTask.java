/*
 * Runnable that gets a proxy from zzke.q for the stored service, passes the metadata to its S0,
 * then calls zzke.w. A missing proxy or a RemoteException is reported through component.c() and
 * the task ends without rethrowing.
 */
package app.internal;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzeq;
import com.google.android.gms.measurement.internal.zzke;
import com.google.android.gms.measurement.internal.zzq;

public final class SendMeasurementEnabledTask implements Runnable {

    public final zzke appMeasurementService;
    public final zzq metadata;

    public SendMeasurementEnabledTask(zzke appMeasurementService, zzq metadata) {
        this.appMeasurementService = appMeasurementService;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        zzeq serviceProxy = zzke.q(appMeasurementService);
        // With no proxy there is nothing to send to, so the failure is reported and the run stops
        // before metadata is checked.
        if (serviceProxy == null) {
            appMeasurementService.component.c().eTbj4fQiOFerghCKwMTT()
                    .ZDlzPmLD4e98BCm404bC("Failed to send measurementEnabled to service");
            return;
        }
        try {
            // A null metadata throws NullPointerException here, and the RemoteException handler
            // does not catch it.
            Preconditions.checkNotNull(metadata);
            serviceProxy.S0(metadata);
            // Reached only when S0 returns normally; a RemoteException skips it.
            zzke.w(appMeasurementService);
        } catch (RemoteException e) {
            appMeasurementService.component.c().eTbj4fQiOFerghCKwMTT()
                    .pMdIRV1uyTNWXDM0VTdG("Failed to send measurementEnabled to the service", e);
        }
    }

}
