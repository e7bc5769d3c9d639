// Stands in for androidx.compose.foundation.text.KeyboardActionScope under the obfuscated name
// n.g_2 (see androidx.compose.foundation.text.KeyboardActionScope, which extends it).
package n;

public interface g_2 {
}
