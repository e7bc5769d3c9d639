// Stands in for kotlin.jvm.internal.DefaultConstructorMarker under its obfuscated name: the marker
// type of synthetic default-argument constructors; only null is ever passed.
package hu;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
