// Stands in for androidx.compose.material.SurfaceKt under the name p.o1_2 (see
// androidx.compose.material.ContainerKt, whose members it has).
package p;

public final class o1_2 extends androidx.compose.material.ContainerKt {
    private o1_2() {
    }
}
