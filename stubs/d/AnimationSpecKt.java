// Stands in for androidx.compose.animation.core.AnimationSpecKt under the obfuscated name d.AnimationSpecKt (see
// androidx.compose.animation.core.AnimationCoreJava, whose members it has).
package d;

public final class AnimationSpecKt extends androidx.compose.animation.core.AnimationSpecKt {
    private AnimationSpecKt() {
    }
}
