// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource under the name
// interaction.MutableInteractionSource (see androidx.compose.foundation.interaction.MutableInteractionSource, which extends it).
package interaction;

public interface MutableInteractionSource {
}
