/*
 * Injection factory that wraps a SharedPreferences provider. On each get() it pulls the current
 * SharedPreferences and constructs a new PreferencesHolder around it through newInstance.
 */
package app.prefs;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreferencesFactory implements Factory<PreferencesHolder> {
    public final Provider<SharedPreferences> provider;

    public PreferencesFactory(Provider<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static PreferencesHolder newInstance(SharedPreferences sharedPreferences) {
        return new PreferencesHolder(sharedPreferences);
    }

    /**
     * The provider is only stored here, so nothing is resolved until get() runs.
     */
    public static PreferencesFactory create(Provider<SharedPreferences> provider) {
        return new PreferencesFactory(provider);
    }

    @Override
    public PreferencesHolder get() {
        return newInstance(provider.get());
    }
}
