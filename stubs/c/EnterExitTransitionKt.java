// Stands in for androidx.compose.animation.EnterExitTransitionKt under the obfuscated name c.EnterExitTransitionKt (see
// androidx.compose.animation.AnimationJava, whose members it has).
package c;

public final class EnterExitTransitionKt extends androidx.compose.animation.EnterExitTransitionKt {
    private EnterExitTransitionKt() {
    }
}
