// Stands in for androidx.compose.foundation.text.ClickableTextKt under the obfuscated name n.AOvrItB5lSfdYzSxhsPs
// (see androidx.compose.foundation.text.ClickableTextKt, whose members it has).
package n;

public final class AOvrItB5lSfdYzSxhsPs extends androidx.compose.foundation.text.ClickableTextKt {
    private AOvrItB5lSfdYzSxhsPs() {
    }
}
