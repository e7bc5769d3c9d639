// Stands in for androidx.compose.ui.res.StringResources_androidKt under the name res.StringResources_androidKt (see
// androidx.compose.ui.res.StringResources_androidKt, whose members it has).
package res;

public final class StringResources_androidKt extends androidx.compose.ui.res.StringResources_androidKt {
    private StringResources_androidKt() {
    }
}
