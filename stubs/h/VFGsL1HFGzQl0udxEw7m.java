// Stands in for androidx.compose.foundation.layout.BoxKt under the name h.VFGsL1HFGzQl0udxEw7m (see androidx.compose.foundation.layout.BoxKt, whose members it has).
package h;

public final class VFGsL1HFGzQl0udxEw7m extends androidx.compose.foundation.layout.BoxKt {
    private VFGsL1HFGzQl0udxEw7m() {
    }
}
