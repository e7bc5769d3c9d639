// Stands in for androidx.compose.ui.graphics.vector.ImageVector under the obfuscated name
// p0.ImageVector (see androidx.compose.ui.graphics.vector.ImageVector, which implements it).
package p0;

public interface ImageVector {
}
