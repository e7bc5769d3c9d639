// Stands in for androidx.compose.material.TextKt under the name p.b2_2 (see
// androidx.compose.material.TextKt, whose members it has).
package p;

public final class b2_2 extends androidx.compose.material.TextKt {
    private b2_2() {
    }
}
