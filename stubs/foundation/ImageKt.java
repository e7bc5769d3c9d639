// Stands in for androidx.compose.foundation.ImageKt under the name foundation.ImageKt (see
// androidx.compose.foundation.ImageKt, whose members it has).
package foundation;

public final class ImageKt extends androidx.compose.foundation.ImageKt {
    private ImageKt() {
    }
}
