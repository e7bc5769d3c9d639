// Stands in for androidx.compose.foundation.layout.SizeKt under the name h.SizeKt (see androidx.compose.foundation.layout.SizeKt, whose members it has).
package h;

public final class SizeKt extends androidx.compose.foundation.layout.SizeKt {
    private SizeKt() {
    }
}
