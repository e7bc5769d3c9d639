// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource under the name
// g.MutableInteractionSource (see androidx.compose.foundation.interaction.MutableInteractionSource, which extends it).
package g;

public interface MutableInteractionSource {
}
