// Stands in for androidx.compose.material.DividerKt under the name p.m_2 (see
// androidx.compose.material.ControlsKt, whose members it has).
package p;

public final class m_2 extends androidx.compose.material.ControlsKt {
    private m_2() {
    }
}
