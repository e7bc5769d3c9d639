// Stands in for androidx.compose.foundation.ImageKt under the name e.ImageKt (see
// androidx.compose.foundation.ImageKt, whose members it has).
package e;

public final class ImageKt extends androidx.compose.foundation.ImageKt {
    private ImageKt() {
    }
}
