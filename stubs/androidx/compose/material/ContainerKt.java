// Stands in for the material containers for the Java code, in the calling convention: Surface and
// Card (each also ZDlzPmLD4e98BCm404bC) emit a node and run their content; colours, borders and
// elevations only describe drawing and are not kept. SurfaceKt, CardKt and their obfuscated names
// extend it.
package androidx.compose.material;

import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;

public class ContainerKt {
    protected ContainerKt() {
    }

    @SuppressWarnings("unchecked")
    static void container(androidx.compose.ui.Modifier modifier, Function2 content, runtime.Composer composer) {
        // Compose's Surface and Card paint shape, colour, border and shadow and provide
        // contentColor as LocalContentColor to the content; this stub does neither.
        ComposerImpl running = (ComposerImpl) composer;
        running.startNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, null);
        content.invoke(running, 0);
        running.endNode();
    }

    public static void Surface(androidx.compose.ui.Modifier modifier, Object shape, long color, long contentColor, Object border,
            float elevation, Function2 content, runtime.Composer composer, int changed, int mask) {
        container(modifier, content, composer);
    }

    public static void Card(androidx.compose.ui.Modifier modifier, Object shape, long backgroundColor, long contentColor, Object border,
            float elevation, Function2 content, runtime.Composer composer, int changed, int mask) {
        container(modifier, content, composer);
    }

    public static void ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, Object shape, long color, long contentColor,
            Object border, float elevation, Function2 content, runtime.Composer composer, int changed, int mask) {
        container(modifier, content, composer);
    }
}
