// Stands in for androidx.compose.ui.res.PainterResources_androidKt under the name e1.qlNx0DiGYsDzmM5nyJ1I (see
// androidx.compose.ui.res.PainterResources_androidKt, whose members it has).
package e1;

public final class qlNx0DiGYsDzmM5nyJ1I extends androidx.compose.ui.res.PainterResources_androidKt {
    private qlNx0DiGYsDzmM5nyJ1I() {
    }
}
