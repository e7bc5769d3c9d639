// Stands in for androidx.compose.animation.core.AnimateAsStateKt under the obfuscated name d.AnimateAsStateKt (see
// androidx.compose.animation.core.AnimationCoreJava, whose members it has).
package d;

public final class AnimateAsStateKt extends androidx.compose.animation.core.AnimateAsStateKt {
    private AnimateAsStateKt() {
    }
}
