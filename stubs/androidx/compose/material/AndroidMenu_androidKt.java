// Stands in for androidx.compose.material.AndroidMenu_androidKt for the Java code, in the calling
// convention: DropdownMenu (ZDlzPmLD4e98BCm404bC) runs its items only while expanded;
// DropdownMenuItem (pMdIRV1uyTNWXDM0VTdG) emits a node that keeps onClick and runs its content.
// p.upSjVUx8xoBZkN32Z002 extends it.
package androidx.compose.material;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class AndroidMenu_androidKt {
    protected AndroidMenu_androidKt() {
    }

    @SuppressWarnings("unchecked")
    public static void ZDlzPmLD4e98BCm404bC(boolean expanded, Function0<Unit> onDismissRequest, androidx.compose.ui.Modifier modifier, long offset,
            Object properties, Function3 content, runtime.Composer composer, int changed, int mask) {
        // Returns at once when closed; Compose's menu stays up while its exit animation runs and
        // calls onDismissRequest on an outside tap, which never happens here.
        if (!expanded) {
            return;
        }
        ComposerImpl running = (ComposerImpl) composer;
        // Emits the items inline under the caller; Compose's DropdownMenu shows them in a popup
        // window.
        running.startNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, null);
        content.invoke(ColumnScopeInstance.INSTANCE, running, 0);
        running.endNode();
    }

    @SuppressWarnings("unchecked")
    public static void pMdIRV1uyTNWXDM0VTdG(Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object contentPadding,
            Object interactionSource, Function3 content, runtime.Composer composer, int changed, int mask) {
        ComposerImpl running = (ComposerImpl) composer;
        androidx.compose.ui.Modifier base = modifier == null ? androidx.compose.ui.Modifier.Companion : modifier;
        running.startNode(base.then(new ClickableElement((mask & 4) != 0 || enabled, null, onClick)), null);
        content.invoke(RowScopeInstance.INSTANCE, running, 0);
        running.endNode();
    }
}
