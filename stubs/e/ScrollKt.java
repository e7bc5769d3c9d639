// Stands in for androidx.compose.foundation.ScrollKt under the name e.ScrollKt (see
// androidx.compose.foundation.ScrollKt, whose members it has).
package e;

public final class ScrollKt extends androidx.compose.foundation.ScrollKt {
    private ScrollKt() {
    }
}
