// Stands in for androidx.compose.foundation.layout.SizeKt under the name h.f0_2 (see androidx.compose.foundation.layout.SizeKt, whose members it has).
package h;

public final class f0_2 extends androidx.compose.foundation.layout.SizeKt {
    private f0_2() {
    }
}
