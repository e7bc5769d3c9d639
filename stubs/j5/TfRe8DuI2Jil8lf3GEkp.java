// Stands in for coil.compose's AsyncImage under the obfuscated name j5.TfRe8DuI2Jil8lf3GEkp, in the
// calling convention (ZDlzPmLD4e98BCm404bC): emits a node; nothing is fetched or drawn here.
package j5;

import androidx.compose.runtime.ComposerImpl;

public final class TfRe8DuI2Jil8lf3GEkp {
    private TfRe8DuI2Jil8lf3GEkp() {
    }

    public static void ZDlzPmLD4e98BCm404bC(Object model, String contentDescription, androidx.compose.ui.Modifier modifier, Object placeholder,
            Object error, Object fallback, Object onLoading, Object onSuccess, Object onError, Object alignment, Object contentScale,
            float alpha, Object colorFilter, int filterQuality, runtime.Composer composer, int changed, int changed1, int mask) {
        ((ComposerImpl) composer).emitNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, null);
    }
}
