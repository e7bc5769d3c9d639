// Stands in for androidx.compose.ui.platform.CompositionLocalsKt under the obfuscated name
// androidx.compose.ui.platform.y_2: xvepTbJpDDbNQL6JMFCE is LocalDensity, GJX8bf3bPROxde7wxeVF
// LocalLayoutDirection, SF0bjlBVpZQNUUl6OUzm LocalViewConfiguration, QglxIKBL2OnJG1owdFq0
// LocalFocusManager.
package androidx.compose.ui.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class y_2 {
    private y_2() {
    }

    public static ProvidableCompositionLocal<androidx.compose.ui.unit.Density> xvepTbJpDDbNQL6JMFCE() {
        return CompositionLocalsKt.getLocalDensity();
    }

    public static ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> GJX8bf3bPROxde7wxeVF() {
        return CompositionLocalsKt.getLocalLayoutDirection();
    }

    public static ProvidableCompositionLocal<ViewConfiguration> SF0bjlBVpZQNUUl6OUzm() {
        return CompositionLocalsKt.getLocalViewConfiguration();
    }

    public static ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> QglxIKBL2OnJG1owdFq0() {
        return CompositionLocalsKt.getLocalFocusManager();
    }
}
