// Stands in for androidx.compose.material.CardKt under the name p.VFGsL1HFGzQl0udxEw7m (see
// androidx.compose.material.ContainerKt, whose members it has).
package p;

public final class VFGsL1HFGzQl0udxEw7m extends androidx.compose.material.ContainerKt {
    private VFGsL1HFGzQl0udxEw7m() {
    }
}
