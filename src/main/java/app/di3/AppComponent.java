/*
 * Declares the application-wide set of services as singleton-scoped accessors, so callers get the
 * database, logger, HTTP client and the rest from one place. AppComponentImpl answers each
 * accessor from a provider or a factory call.
 */
package app.di3;

import android.app.Application;

import app.prefs.DailyLimiter;
import rpc.Channel2;
import app.services.Analytics;
import app.services.Database;
import app.services.HttpClient;
import app.services.Logger;
import app.services.NetworkStatus;
import app.services.Preferences;
import app.services.ServiceLocator;
import app.services.ViewCache;
import app.session.SessionComponent;
import app.tags.TagSource;
import app.time.Clock;
import app.util.Supplier;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
    Application getApplication();
    Analytics getAnalytics();
    DailyLimiter getConfig();
    Logger getLogger();
    Database getDatabase();
    Preferences getPreferences();
    ServiceLocator getServiceLocator();
    /**
     * getNames and getTags share a return type but are backed by separate providers.
     */
    Supplier<String> getNames();
    Supplier<String> getTags();
    Clock getClock();
    TagSource getTagSource();
    SessionComponent getSessionComponent();
    NetworkStatus getNetworkStatus();
    ViewCache getViewCache();
    HttpClient getHttpClient();
    Channel2 getRouteComponent();
}
