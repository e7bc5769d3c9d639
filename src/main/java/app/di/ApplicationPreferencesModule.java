/*
 * Supplies app-wide SharedPreferences for injection, opened from one fixed file name so every
 * injected reader and writer shares the same stored keys.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class ApplicationPreferencesModule {
    @Provides
    @Singleton
    public final SharedPreferences provideSharedPreferences(Application application) {
        // MODE_PRIVATE keeps this preferences file to the app.
        SharedPreferences sharedPreferences = application.getSharedPreferences(
                "com.braneren.sharedprefs", Context.MODE_PRIVATE
        );

        return sharedPreferences;
    }
}
