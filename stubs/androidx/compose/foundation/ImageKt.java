// Stands in for androidx.compose.foundation.ImageKt for the Java code, in the calling convention:
// Image (of a painter, or of a bitmap with its filter quality) emits a node with its modifier;
// nothing is drawn.
package androidx.compose.foundation;

import androidx.compose.runtime.ComposerImpl;

public class ImageKt {
    protected ImageKt() {
    }

    public static void Image(Object painter, String contentDescription, androidx.compose.ui.Modifier modifier, Object alignment, Object contentScale, float alpha, Object colorFilter, runtime.Composer composer, int changed, int mask) {
        ((ComposerImpl) composer).emitNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, null);
    }

    public static void Image(Object bitmap, String contentDescription, androidx.compose.ui.Modifier modifier, Object alignment, Object contentScale, float alpha, Object colorFilter, int filterQuality, runtime.Composer composer, int changed, int mask) {
        Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, mask);
    }
}
