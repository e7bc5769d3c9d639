// Stands in for androidx.compose.ui.window.AndroidDialog_androidKt for the Java code, in the
// calling convention: Dialog runs its content in a node of the composition (no window is shown:
// nothing is drawn); the dismiss request is the caller's.
package androidx.compose.ui.window;

import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AndroidDialog_androidKt {
    private AndroidDialog_androidKt() {
    }

    @SuppressWarnings("unchecked")
    public static void Dialog(Function0 onDismissRequest, Object properties, Function2 content, runtime.Composer composer, int changed, int mask) {
        // properties is unused here; in compose it decides such things as whether a back press or
        // an outside click dismisses.
        ComposerImpl running = (ComposerImpl) composer;
        running.startNode(androidx.compose.ui.Modifier.Companion, null);
        content.invoke(running, 0);
        running.endNode();
    }
}
