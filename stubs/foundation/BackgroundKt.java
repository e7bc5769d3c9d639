// Stands in for androidx.compose.foundation.BackgroundKt under the name foundation.BackgroundKt (see
// androidx.compose.foundation.BackgroundKt, whose members it has).
package foundation;

public final class BackgroundKt extends androidx.compose.foundation.BackgroundKt {
    private BackgroundKt() {
    }
}
