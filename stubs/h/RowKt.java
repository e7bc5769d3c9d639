// Stands in for androidx.compose.foundation.layout.RowKt under the name h.RowKt (see androidx.compose.foundation.layout.RowKt, whose members it has).
package h;

public final class RowKt extends androidx.compose.foundation.layout.RowKt {
    private RowKt() {
    }
}
