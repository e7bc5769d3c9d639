// Stands in for androidx.compose.foundation.BorderKt under the name e.sXQ8rdnOYSC64YYZ0VlA (see
// androidx.compose.foundation.BorderKt, whose members it has).
package e;

public final class sXQ8rdnOYSC64YYZ0VlA extends androidx.compose.foundation.BorderKt {
    private sXQ8rdnOYSC64YYZ0VlA() {
    }
}
