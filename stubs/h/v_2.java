// Stands in for androidx.compose.foundation.layout.PaddingValues under the obfuscated name h.v_2
// (see androidx.compose.foundation.layout.PaddingValues, which extends it).
package h;

public interface v_2 {
}
