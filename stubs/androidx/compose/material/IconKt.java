// Stands in for androidx.compose.material.IconKt for the Java code (see ControlsKt, whose members it has).
package androidx.compose.material;

public final class IconKt extends ControlsKt {
    private IconKt() {
    }
}
