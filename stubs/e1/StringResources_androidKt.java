// Stands in for androidx.compose.ui.res.StringResources_androidKt under the name e1.StringResources_androidKt (see
// androidx.compose.ui.res.StringResources_androidKt, whose members it has).
package e1;

public final class StringResources_androidKt extends androidx.compose.ui.res.StringResources_androidKt {
    private StringResources_androidKt() {
    }
}
