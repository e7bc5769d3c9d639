// Stands in for androidx.compose.foundation.text.ClickableTextKt under the obfuscated name n.ClickableTextKt
// (see androidx.compose.foundation.text.ClickableTextKt, whose members it has).
package n;

public final class ClickableTextKt extends androidx.compose.foundation.text.ClickableTextKt {
    private ClickableTextKt() {
    }
}
