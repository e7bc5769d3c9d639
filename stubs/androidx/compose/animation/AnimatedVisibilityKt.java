// Stands in for androidx.compose.animation.AnimatedVisibilityKt for the Java code (see AnimationJava, whose members
// it has).
package androidx.compose.animation;

public class AnimatedVisibilityKt extends AnimationJava {
    protected AnimatedVisibilityKt() {
    }
}
