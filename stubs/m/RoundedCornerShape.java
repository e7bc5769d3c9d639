// Stands in for androidx.compose.foundation.shape.RoundedCornerShape under the name m.RoundedCornerShape (see
// androidx.compose.foundation.shape.RoundedCornerShape, which implements it).
package m;

public interface RoundedCornerShape {
}
