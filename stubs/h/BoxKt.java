// Stands in for androidx.compose.foundation.layout.BoxKt under the name h.BoxKt (see androidx.compose.foundation.layout.BoxKt, whose members it has).
package h;

public final class BoxKt extends androidx.compose.foundation.layout.BoxKt {
    private BoxKt() {
    }
}
