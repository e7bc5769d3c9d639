// Stands in for androidx.compose.ui.graphics.drawscope.ContentDrawScope under the obfuscated name
// n0.upSjVUx8xoBZkN32Z002 (v0 is drawContent). Nothing is drawn here, so no block is run with one.
package n0;

public interface upSjVUx8xoBZkN32Z002 extends DrawScope {
    void v0();
}
