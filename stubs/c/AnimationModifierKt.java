// Stands in for androidx.compose.animation.AnimationModifierKt under the obfuscated name c.AnimationModifierKt (see
// androidx.compose.animation.AnimationJava, whose members it has).
package c;

public final class AnimationModifierKt extends androidx.compose.animation.AnimationModifierKt {
    private AnimationModifierKt() {
    }
}
