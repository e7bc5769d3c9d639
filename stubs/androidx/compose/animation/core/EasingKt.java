// Stands in for androidx.compose.animation.core.EasingKt for the Java code (see AnimationCoreJava, whose
// members it has).
package androidx.compose.animation.core;

public class EasingKt extends AnimationCoreJava {
    protected EasingKt() {
    }
}
