// Stands in for androidx.compose.animation.EnterExitTransitionKt for the Java code (see AnimationJava, whose members
// it has).
package androidx.compose.animation;

public class EnterExitTransitionKt extends AnimationJava {
    protected EnterExitTransitionKt() {
    }
}
