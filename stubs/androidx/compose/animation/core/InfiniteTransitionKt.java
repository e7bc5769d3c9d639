// Stands in for androidx.compose.animation.core.InfiniteTransitionKt for the Java code (see AnimationCoreJava, whose
// members it has).
package androidx.compose.animation.core;

public class InfiniteTransitionKt extends AnimationCoreJava {
    protected InfiniteTransitionKt() {
    }
}
