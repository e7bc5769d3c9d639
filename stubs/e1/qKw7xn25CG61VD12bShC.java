// Stands in for androidx.compose.ui.res.ColorResources_androidKt under the name e1.qKw7xn25CG61VD12bShC (see
// androidx.compose.ui.res.ColorResources_androidKt, whose members it has).
package e1;

public final class qKw7xn25CG61VD12bShC extends androidx.compose.ui.res.ColorResources_androidKt {
    private qKw7xn25CG61VD12bShC() {
    }
}
