// Stands in for androidx.compose.ui.res.ColorResources_androidKt under the name e1.ColorResourcesKt (see
// androidx.compose.ui.res.ColorResources_androidKt, whose members it has).
package e1;

public final class ColorResourcesKt extends androidx.compose.ui.res.ColorResources_androidKt {
    private ColorResourcesKt() {
    }
}
