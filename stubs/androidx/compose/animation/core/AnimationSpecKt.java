// Stands in for androidx.compose.animation.core.AnimationSpecKt for the Java code (see AnimationCoreJava, whose
// members it has).
package androidx.compose.animation.core;

public class AnimationSpecKt extends AnimationCoreJava {
    protected AnimationSpecKt() {
    }
}
