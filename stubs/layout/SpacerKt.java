// Stands in for androidx.compose.foundation.layout.SpacerKt under the name layout.SpacerKt (see
// androidx.compose.foundation.layout.SpacerKt, whose members it has).
package layout;

public final class SpacerKt extends androidx.compose.foundation.layout.SpacerKt {
    private SpacerKt() {
    }
}
