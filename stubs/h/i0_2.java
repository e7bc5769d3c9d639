// Stands in for androidx.compose.foundation.layout.SpacerKt under the name h.i0_2 (see androidx.compose.foundation.layout.SpacerKt, whose members it has).
package h;

public final class i0_2 extends androidx.compose.foundation.layout.SpacerKt {
    private i0_2() {
    }
}
