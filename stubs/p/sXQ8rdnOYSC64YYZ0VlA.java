// Stands in for androidx.compose.material.ButtonKt under the name p.sXQ8rdnOYSC64YYZ0VlA (see
// androidx.compose.material.ButtonKt, whose members it has).
package p;

public final class sXQ8rdnOYSC64YYZ0VlA extends androidx.compose.material.ButtonKt {
    private sXQ8rdnOYSC64YYZ0VlA() {
    }
}
