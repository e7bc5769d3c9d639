// Stands in for androidx.compose.ui.window.AndroidDialog_androidKt under the obfuscated name a2.AndroidDialog_androidKt
// (see androidx.compose.ui.window.AndroidDialog_androidKt, whose members it has).
package a2;

public final class AndroidDialog_androidKt extends androidx.compose.ui.window.AndroidDialog_androidKt {
    private AndroidDialog_androidKt() {
    }
}
