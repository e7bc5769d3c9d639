/*
 * A static entry point for injecting a fragment. It holds no state, and its private constructor
 * keeps it from ever being instantiated.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * Injects a fragment through the injector of its host (a parent fragment, its activity or the
 * application), as dagger-android's AndroidSupportInjection does.
 */
public final class FragmentInjector {
  private FragmentInjector() {
  }

  public static void inject(Fragment fragment) {
    AndroidSupportInjection.inject(fragment);
  }
}
