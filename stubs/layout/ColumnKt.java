// Stands in for androidx.compose.foundation.layout.ColumnKt under the name layout.ColumnKt (see androidx.compose.foundation.layout.ColumnKt, whose members it has).
package layout;

public final class ColumnKt extends androidx.compose.foundation.layout.ColumnKt {
    private ColumnKt() {
    }
}
