// Stands in for androidx.compose.foundation.layout.OffsetKt under the name h.p_2 (see
// androidx.compose.foundation.layout.OffsetKt, whose members it has).
package h;

public final class p_2 extends androidx.compose.foundation.layout.OffsetKt {
    private p_2() {
    }
}
