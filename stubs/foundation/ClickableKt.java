// Stands in for androidx.compose.foundation.ClickableKt under the name foundation.ClickableKt (see
// androidx.compose.foundation.ClickableKt, whose members it has).
package foundation;

public final class ClickableKt extends androidx.compose.foundation.ClickableKt {
    private ClickableKt() {
    }
}
