// Stands in for androidx.compose.animation.AnimatedVisibilityKt under the obfuscated name c.AnimatedVisibilityKt (see
// androidx.compose.animation.AnimationJava, whose members it has).
package c;

public final class AnimatedVisibilityKt extends androidx.compose.animation.AnimatedVisibilityKt {
    private AnimatedVisibilityKt() {
    }
}
