// Stands in for androidx.compose.animation.AnimatedVisibilityScope under the obfuscated name c.AnimatedVisibilityScope (see
// androidx.compose.animation.AnimatedVisibilityScope, which is one).
package c;

public interface AnimatedVisibilityScope {
}
