// Stands in for androidx.compose.foundation.BorderKt under the name foundation.Borders (see
// androidx.compose.foundation.BorderKt, whose members it has).
package foundation;

public final class Borders extends androidx.compose.foundation.BorderKt {
    private Borders() {
    }
}
