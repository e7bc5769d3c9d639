// Stands in for androidx.compose.foundation.layout.SizeKt under the name layout.SizeKt (see androidx.compose.foundation.layout.SizeKt, whose members it has).
package layout;

public final class SizeKt extends androidx.compose.foundation.layout.SizeKt {
    private SizeKt() {
    }
}
