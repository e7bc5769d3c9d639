/*
 * Declares a host whose nested builder takes five modules through chained setters and whose
 * build() yields a host that exposes an AppConfig through getCache.
 */
package app.di3;

import app.config.AppConfig;
import app.di4.DateRepository;
import app.di4.StorageConfigModule;
import app.display.DisplayModule;
import app.services.StatusCallback;

public interface AppComponentHost {
    interface AppComponentBuilder {
        AppComponentBuilder setContextModule(AppComponent module);
        AppComponentBuilder setStorageModule(StorageConfigModule module);
        AppComponentBuilder setNetworkModule(DisplayModule module);
        AppComponentBuilder setCacheModule(DateRepository module);
        AppComponentBuilder setKeyModule(StatusCallback module);
        AppComponentHost build();
    }

    AppConfig getCache();

}
