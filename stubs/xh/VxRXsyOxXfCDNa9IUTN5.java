// Stands in for balloon-compose's Balloon composable under the obfuscated name
// xh.VxRXsyOxXfCDNa9IUTN5, in the calling convention (ZDlzPmLD4e98BCm404bC): builds the real
// balloon once, emits a node with the modifier and runs the anchor content with the balloon
// window (xh.AOvrItB5lSfdYzSxhsPs), which the content may show.
package xh;

import androidx.compose.runtime.ComposerImpl;
import com.skydoves.balloon.Balloon;
import kotlin.jvm.functions.Function3;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }

    @SuppressWarnings("unchecked")
    public static void ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, Balloon.Builder builder, Object key, Function3 balloonContent,
            Function3 content, runtime.Composer composer, int changed, int mask) {
        ComposerImpl running = (ComposerImpl) composer;
        Object remembered = running.rememberedValue();
        if (remembered == runtime.Composer.Empty) {
            remembered = new AOvrItB5lSfdYzSxhsPs(builder.build(), running.getHost());
            running.updateRememberedValue(remembered);
        }
        running.startNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, null);
        if (content != null) {
            content.invoke(remembered, running, 0);
        }
        running.endNode();
    }
}
