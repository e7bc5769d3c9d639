// Stands in for coil.compose.AsyncImagePainter under the obfuscated name j5.qKw7xn25CG61VD12bShC,
// the bottom of its names (see coil.compose.AsyncImagePainter).
package j5;

public class qKw7xn25CG61VD12bShC extends coil.compose.AsyncImagePainter {
    public qKw7xn25CG61VD12bShC(Object model) {
        super(model);
    }
}
