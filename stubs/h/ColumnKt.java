// Stands in for androidx.compose.foundation.layout.ColumnKt under the name h.ColumnKt (see androidx.compose.foundation.layout.ColumnKt, whose members it has).
package h;

public final class ColumnKt extends androidx.compose.foundation.layout.ColumnKt {
    private ColumnKt() {
    }
}
