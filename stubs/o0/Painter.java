// Stands in for androidx.compose.ui.graphics.painter.Painter under the name o0.Painter (see
// androidx.compose.ui.graphics.painter.Painter, which implements it).
package o0;

public interface Painter {
}
