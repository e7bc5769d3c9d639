// Stands in for androidx.compose.animation.AnimationModifierKt for the Java code (see AnimationJava, whose members
// it has).
package androidx.compose.animation;

public class AnimationModifierKt extends AnimationJava {
    protected AnimationModifierKt() {
    }
}
