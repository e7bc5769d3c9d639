// Stands in for androidx.compose.ui.res.PainterResources_androidKt under the name resources.PainterResources_androidKt (see
// androidx.compose.ui.res.PainterResources_androidKt, whose members it has).
package resources;

public final class PainterResources_androidKt extends androidx.compose.ui.res.PainterResources_androidKt {
    private PainterResources_androidKt() {
    }
}
