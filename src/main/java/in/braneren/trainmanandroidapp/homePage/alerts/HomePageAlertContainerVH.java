/*
 * On each resume of the lifecycle this observer is registered with, reads the alert config from
 * RemoteConfigStore and tells the banner presenter either to show the config's alert data or to
 * hide.
 */
package in.braneren.trainmanandroidapp.homePage.alerts;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.homePage.alerts.model.AlertRemoteConfig;

import app.alerts.AlertBanner;

import kotlin.Lazy;

public final class HomePageAlertContainerVH implements LifecycleObserver {

    public Lazy presenterLazy;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onContextResumed() {
        AlertRemoteConfig alertRemoteConfig = RemoteConfigStore.getAlertRemoteConfig();

        // A null config makes no presenter call, so the banner stays as it was.
        if(alertRemoteConfig!=null) {
            // The banner hides when either the position or the data is empty.
            if (!(alertRemoteConfig.getPosition() == null || alertRemoteConfig.getPosition().length() == 0)) {
                if (!(alertRemoteConfig.getData() == null || alertRemoteConfig.getData().isEmpty()))
                    getPresenter().showAlerts(alertRemoteConfig.getData());
                else
                    getPresenter().hide();
            } else
                getPresenter().hide();
        }
    }

    /**
     * presenterLazy must be assigned before the first resume; Kotlin's Lazy builds the presenter
     * on the first getValue and returns that same instance afterwards.
     */
    public final AlertBanner getPresenter() {
        Lazy lazy = this.presenterLazy;
        AlertBanner presenter = (AlertBanner)lazy.getValue();
        return presenter;
    }

}
