// Stands in for androidx.compose.animation.core.EasingKt under the obfuscated name d.EasingKt (see
// androidx.compose.animation.core.AnimationCoreJava, whose members it has).
package d;

public final class EasingKt extends androidx.compose.animation.core.EasingKt {
    private EasingKt() {
    }
}
