// Stands in for androidx.compose.animation.AnimatedVisibilityScope under the obfuscated name c.AOvrItB5lSfdYzSxhsPs (see
// androidx.compose.animation.AnimatedVisibilityScope, which is one).
package c;

public interface AOvrItB5lSfdYzSxhsPs {
}
