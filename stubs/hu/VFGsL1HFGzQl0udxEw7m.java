// Stands in for kotlin.jvm.internal.DefaultConstructorMarker under its obfuscated name hu.VFGsL1HFGzQl0udxEw7m: the marker
// type of synthetic default-argument constructors; only null is ever passed.
package hu;

public final class VFGsL1HFGzQl0udxEw7m {
    private VFGsL1HFGzQl0udxEw7m() {
    }
}
