// Stands in for dagger.android.support.AndroidSupportInjection under its obfuscated name ri.VxRXsyOxXfCDNa9IUTN5; it hands on to the real
// AndroidSupportInjection, which injects the fragment through its host's injector.
package ri;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }

    /** inject(Fragment) */
    public static void pMdIRV1uyTNWXDM0VTdG(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
