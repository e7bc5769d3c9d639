// Stands in for androidx.compose.material.SurfaceKt under the name p.SurfaceKt (see
// androidx.compose.material.ContainerKt, whose members it has).
package p;

public final class SurfaceKt extends androidx.compose.material.ContainerKt {
    private SurfaceKt() {
    }
}
