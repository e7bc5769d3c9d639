// Stands in for androidx.compose.animation.core.AnimateAsStateKt for the Java code (see AnimationCoreJava, whose
// members it has).
package androidx.compose.animation.core;

public class AnimateAsStateKt extends AnimationCoreJava {
    protected AnimateAsStateKt() {
    }
}
