// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope under the obfuscated name
// n0.DrawScope (LEeq4qrHU5M8V3lU4Nz5 is getSize, as a packed long). Nothing is drawn here, so no
// drawing block is run with one.
package n0;

public interface DrawScope {
    long LEeq4qrHU5M8V3lU4Nz5();
}
