// Stands in for dagger.android.AndroidInjector under its obfuscated name qi.qKw7xn25CG61VD12bShC, and
// its Factory under the nested name VxRXsyOxXfCDNa9IUTN5; both are the real interfaces.
package qi;

import dagger.android.AndroidInjector;

public interface qKw7xn25CG61VD12bShC<T> extends AndroidInjector<T> {

    interface VxRXsyOxXfCDNa9IUTN5<T> extends AndroidInjector.Factory<T> {
    }
}
