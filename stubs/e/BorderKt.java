// Stands in for androidx.compose.foundation.BorderKt under the name e.BorderKt (see
// androidx.compose.foundation.BorderKt, whose members it has).
package e;

public final class BorderKt extends androidx.compose.foundation.BorderKt {
    private BorderKt() {
    }
}
