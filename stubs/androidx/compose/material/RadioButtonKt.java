// Stands in for androidx.compose.material.RadioButtonKt for the Java code (see ControlsKt, whose members it has).
package androidx.compose.material;

public final class RadioButtonKt extends ControlsKt {
    private RadioButtonKt() {
    }
}
