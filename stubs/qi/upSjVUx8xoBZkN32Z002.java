// Stands in for dagger.android.DispatchingAndroidInjector under its obfuscated name
// qi.upSjVUx8xoBZkN32Z002. The real class is final, so this is an AndroidInjector that hands each
// injection on to a real DispatchingAndroidInjector.
package qi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class upSjVUx8xoBZkN32Z002<T> implements AndroidInjector<T> {
    private final DispatchingAndroidInjector<T> injector;

    public upSjVUx8xoBZkN32Z002(DispatchingAndroidInjector<T> injector) {
        this.injector = injector;
    }

    @Override
    public void inject(T instance) {
        injector.inject(instance);
    }

    public boolean maybeInject(T instance) {
        return injector.maybeInject(instance);
    }
}
