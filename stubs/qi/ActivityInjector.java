// Stands in for dagger.android.AndroidInjection under the renamed qi.ActivityInjector; it hands on to the real
// AndroidInjection, which injects the activity through the application's injector.
package qi;

import android.app.Activity;

import dagger.android.AndroidInjection;

public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static void inject(Activity activity) {
        AndroidInjection.inject(activity);
    }
}
