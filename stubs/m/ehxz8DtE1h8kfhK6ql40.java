// Stands in for androidx.compose.foundation.shape.RoundedCornerShape under the name m.ehxz8DtE1h8kfhK6ql40 (see
// androidx.compose.foundation.shape.RoundedCornerShape, which implements it).
package m;

public interface ehxz8DtE1h8kfhK6ql40 {
}
