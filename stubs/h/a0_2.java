// Stands in for androidx.compose.foundation.layout.RowKt under the name h.a0_2 (see androidx.compose.foundation.layout.RowKt, whose members it has).
package h;

public final class a0_2 extends androidx.compose.foundation.layout.RowKt {
    private a0_2() {
    }
}
