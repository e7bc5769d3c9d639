// Stands in for androidx.compose.foundation.BackgroundKt under the name e.qlNx0DiGYsDzmM5nyJ1I (see
// androidx.compose.foundation.BackgroundKt, whose members it has).
package e;

public final class qlNx0DiGYsDzmM5nyJ1I extends androidx.compose.foundation.BackgroundKt {
    private qlNx0DiGYsDzmM5nyJ1I() {
    }
}
