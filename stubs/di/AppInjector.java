// Stands in for dagger.android.AndroidInjection under the renamed di.AppInjector; it hands on to the real
// AndroidInjection, which injects the activity through the application's injector.
package di;

import android.app.Activity;

import dagger.android.AndroidInjection;

public final class AppInjector {
    private AppInjector() {
    }

    public static void inject(Activity activity) {
        AndroidInjection.inject(activity);
    }
}
