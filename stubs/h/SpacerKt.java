// Stands in for androidx.compose.foundation.layout.SpacerKt under the name h.SpacerKt (see androidx.compose.foundation.layout.SpacerKt, whose members it has).
package h;

public final class SpacerKt extends androidx.compose.foundation.layout.SpacerKt {
    private SpacerKt() {
    }
}
