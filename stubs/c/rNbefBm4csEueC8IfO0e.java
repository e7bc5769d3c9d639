// Stands in for androidx.compose.animation.EnterExitTransitionKt under the obfuscated name c.rNbefBm4csEueC8IfO0e (see
// androidx.compose.animation.AnimationJava, whose members it has).
package c;

public final class rNbefBm4csEueC8IfO0e extends androidx.compose.animation.EnterExitTransitionKt {
    private rNbefBm4csEueC8IfO0e() {
    }
}
