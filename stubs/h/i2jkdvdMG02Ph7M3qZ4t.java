// Stands in for androidx.compose.foundation.layout.ColumnKt under the name h.i2jkdvdMG02Ph7M3qZ4t (see androidx.compose.foundation.layout.ColumnKt, whose members it has).
package h;

public final class i2jkdvdMG02Ph7M3qZ4t extends androidx.compose.foundation.layout.ColumnKt {
    private i2jkdvdMG02Ph7M3qZ4t() {
    }
}
