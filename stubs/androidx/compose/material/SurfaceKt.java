// Stands in for androidx.compose.material.SurfaceKt for the Java code (see ContainerKt, whose members it has).
package androidx.compose.material;

public final class SurfaceKt extends ContainerKt {
    private SurfaceKt() {
    }
}
