// Stands in for androidx.compose.foundation.layout.OffsetKt under the name h.OffsetKt (see
// androidx.compose.foundation.layout.OffsetKt, whose members it has).
package h;

public final class OffsetKt extends androidx.compose.foundation.layout.OffsetKt {
    private OffsetKt() {
    }
}
