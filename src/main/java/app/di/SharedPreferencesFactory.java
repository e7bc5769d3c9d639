/*
 * Dagger Factory that obtains SharedPreferences through ApplicationPreferencesModule: get()
 * resolves the Application, passes it to provideSharedPreferences and returns the preferences once
 * they pass the null check.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final ApplicationPreferencesModule module;

  public final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(ApplicationPreferencesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // No caching here: each get() calls the module again, and Android's getSharedPreferences hands
    // back the same object for the same file name within the process.
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static SharedPreferences provideSharedPreferences(ApplicationPreferencesModule instance,
      Application application) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }

  public static SharedPreferencesFactory create(ApplicationPreferencesModule module,
      Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }
}
