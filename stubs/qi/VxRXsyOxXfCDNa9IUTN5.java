// Stands in for dagger.android.AndroidInjection under its obfuscated name qi.VxRXsyOxXfCDNa9IUTN5; it hands on to the real
// AndroidInjection, which injects the activity through the application's injector.
package qi;

import android.app.Activity;

import dagger.android.AndroidInjection;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }

    /** inject(Activity) */
    public static void ZDlzPmLD4e98BCm404bC(Activity activity) {
        AndroidInjection.inject(activity);
    }
}
