// Stands in for androidx.compose.animation.EnterTransition under the obfuscated name c.EnterTransition (see
// androidx.compose.animation.EnterTransition, which is one).
package c;

public interface EnterTransition {
}
