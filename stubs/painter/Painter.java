// Stands in for androidx.compose.ui.graphics.painter.Painter under the name painter.Painter (see
// androidx.compose.ui.graphics.painter.Painter, which implements it).
package painter;

public interface Painter {
}
