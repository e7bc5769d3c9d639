// Stands in for androidx.compose.animation.ExitTransition under the obfuscated name c.ExitTransition (see
// androidx.compose.animation.ExitTransition, which is one).
package c;

public interface ExitTransition {
}
