/*
 * Hooks dagger-android injection into the activity and fragment lifecycles, so a screen needs no
 * inject call of its own. One instance is registered with the application and hears every activity
 * creation. It injects the activity and then registers itself with that activity's fragment
 * manager, so the same object also hears fragment attach events. Only the creation and pre-attach
 * hooks do work; the other activity callbacks are required by the interface and stay empty.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.DispatchingAndroidInjector;

/**
 * Fills the @Inject fields of each activity and fragment that has an injector in the application's graph, as it is
 * created: activities while their super.onCreate runs, fragments before they attach. Screens that read their
 * injected view model factory in onCreate rely on this; those the graph has no injector for are left alone.
 */
public final class InjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks
        implements Application.ActivityLifecycleCallbacks {
    private final DispatchingAndroidInjector<Object> androidInjector;

    public InjectionCallbacks(DispatchingAndroidInjector<Object> androidInjector) {
        this.androidInjector = androidInjector;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // maybeInject injects only when the graph has an injector for the activity's class and
        // otherwise leaves it untouched, so any activity may pass through here.
        androidInjector.maybeInject(activity);
        // Only a FragmentActivity has a support fragment manager. Passing true extends the
        // callbacks to child fragments at any depth, not just the activity's direct fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
        }
    }

    @Override
    public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull Context context) {
        // Pre-attach runs before the fragment's onAttach and onCreate, so its fields are filled
        // before either can read them.
        androidInjector.maybeInject(fragment);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
