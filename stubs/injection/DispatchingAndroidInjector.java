// Stands in for dagger.android.DispatchingAndroidInjector under the truncated package name injection. The real class is final, so
// this is an AndroidInjector that hands each injection on to a real DispatchingAndroidInjector.
package injection;

import dagger.android.AndroidInjector;

public final class DispatchingAndroidInjector<T> implements AndroidInjector<T> {
    private final dagger.android.DispatchingAndroidInjector<T> injector;

    public DispatchingAndroidInjector(dagger.android.DispatchingAndroidInjector<T> injector) {
        this.injector = injector;
    }

    @Override
    public void inject(T instance) {
        injector.inject(instance);
    }
}
