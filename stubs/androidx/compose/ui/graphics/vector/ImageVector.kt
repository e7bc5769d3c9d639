// Stands in for androidx.compose.ui.graphics.vector.ImageVector: a vector image, here only its
// name (nothing is drawn). It is the bottom of its obfuscated name (p0.ImageVector).
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String) : p0.ImageVector {
    override fun toString() = name
}
