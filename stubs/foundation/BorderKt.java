// Stands in for androidx.compose.foundation.BorderKt under the name foundation.BorderKt (see
// androidx.compose.foundation.BorderKt, whose members it has).
package foundation;

public final class BorderKt extends androidx.compose.foundation.BorderKt {
    private BorderKt() {
    }
}
