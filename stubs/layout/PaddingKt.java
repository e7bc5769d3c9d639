// Stands in for androidx.compose.foundation.layout.PaddingKt under the name layout.PaddingKt (see androidx.compose.foundation.layout.PaddingKt, whose members it has).
package layout;

public final class PaddingKt extends androidx.compose.foundation.layout.PaddingKt {
    private PaddingKt() {
    }
}
