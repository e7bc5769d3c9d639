// Stands in for androidx.compose.material.DividerKt for the Java code (see ControlsKt, whose members it has).
package androidx.compose.material;

public final class DividerKt extends ControlsKt {
    private DividerKt() {
    }
}
