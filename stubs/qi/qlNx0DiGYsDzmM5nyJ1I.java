// Stands in for dagger.android.HasAndroidInjector under its obfuscated name qi.qlNx0DiGYsDzmM5nyJ1I;
// it is the real interface, so AndroidInjection finds the injector. Java implementers write
// androidInjector() under the obfuscated name m(): each of the two hands on to the other, so an
// implementer overrides one of them.
package qi;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface qlNx0DiGYsDzmM5nyJ1I extends HasAndroidInjector {
    /** androidInjector */
    default AndroidInjector<Object> m() {
        return androidInjector();
    }

    @Override
    default AndroidInjector<Object> androidInjector() {
        return m();
    }
}
