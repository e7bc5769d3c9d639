// Stands in for androidx.compose.ui.res.StringResources_androidKt under the name e1.sXQ8rdnOYSC64YYZ0VlA (see
// androidx.compose.ui.res.StringResources_androidKt, whose members it has).
package e1;

public final class sXQ8rdnOYSC64YYZ0VlA extends androidx.compose.ui.res.StringResources_androidKt {
    private sXQ8rdnOYSC64YYZ0VlA() {
    }
}
