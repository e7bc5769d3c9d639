// Stands in for androidx.compose.foundation.BackgroundKt under the name e.BackgroundKt (see
// androidx.compose.foundation.BackgroundKt, whose members it has).
package e;

public final class BackgroundKt extends androidx.compose.foundation.BackgroundKt {
    private BackgroundKt() {
    }
}
