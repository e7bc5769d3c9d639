// Stands in for androidx.compose.ui.res.ColorResources_androidKt under the name e1.ColorResources_androidKt (see
// androidx.compose.ui.res.ColorResources_androidKt, whose members it has).
package e1;

public final class ColorResources_androidKt extends androidx.compose.ui.res.ColorResources_androidKt {
    private ColorResources_androidKt() {
    }
}
