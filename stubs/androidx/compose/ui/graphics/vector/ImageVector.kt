// Stands in for androidx.compose.ui.graphics.vector.ImageVector: a vector image, here only its
// name (nothing is drawn).
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String) {
    override fun toString() = name
}
