// Stands in for androidx.compose.foundation.ClickableKt under the name e.ClickableKt (see
// androidx.compose.foundation.ClickableKt, whose members it has).
package e;

public final class ClickableKt extends androidx.compose.foundation.ClickableKt {
    private ClickableKt() {
    }
}
