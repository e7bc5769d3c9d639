// Stands in for androidx.compose.material.ProgressIndicatorKt for the Java code (see ControlsKt, whose members it has).
package androidx.compose.material;

public final class ProgressIndicatorKt extends ControlsKt {
    private ProgressIndicatorKt() {
    }
}
