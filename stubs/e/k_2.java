// Stands in for androidx.compose.foundation.ImageKt under the name e.k_2 (see
// androidx.compose.foundation.ImageKt, whose members it has).
package e;

public final class k_2 extends androidx.compose.foundation.ImageKt {
    private k_2() {
    }
}
