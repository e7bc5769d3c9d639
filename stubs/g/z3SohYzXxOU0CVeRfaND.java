// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource under the name
// g.z3SohYzXxOU0CVeRfaND (see androidx.compose.foundation.interaction.MutableInteractionSource, which extends it).
package g;

public interface z3SohYzXxOU0CVeRfaND {
}
