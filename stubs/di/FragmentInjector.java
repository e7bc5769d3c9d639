// Stands in for dagger.android.support.AndroidSupportInjection under the renamed di.FragmentInjector; it hands on to the real
// AndroidSupportInjection, which injects the fragment through its host's injector.
package di;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
