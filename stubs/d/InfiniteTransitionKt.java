// Stands in for androidx.compose.animation.core.InfiniteTransitionKt under the obfuscated name d.InfiniteTransitionKt (see
// androidx.compose.animation.core.AnimationCoreJava, whose members it has).
package d;

public final class InfiniteTransitionKt extends androidx.compose.animation.core.InfiniteTransitionKt {
    private InfiniteTransitionKt() {
    }
}
