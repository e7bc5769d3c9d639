// Stands in for balloon-compose's Balloon composable (com.skydoves.balloon.compose.BalloonKt), in
// the calling convention: builds the real balloon once, emits a node with the modifier and runs
// the anchor content with the balloon window (BalloonWindow), which the content may show.
package com.skydoves.balloon.compose;

import androidx.compose.runtime.ComposerImpl;
import com.skydoves.balloon.Balloon;
import kotlin.jvm.functions.Function3;

public final class BalloonKt {
    private BalloonKt() {
    }

    /**
     * key and balloonContent go unused here, while the real composable composes balloonContent
     * into the balloon and rebuilds the balloon when key changes.
     */
    @SuppressWarnings("unchecked")
    public static void Balloon(androidx.compose.ui.Modifier modifier, Balloon.Builder builder, Object key, Function3 balloonContent,
            Function3 content, runtime.Composer composer, int changed, int mask) {
        ComposerImpl running = (ComposerImpl) composer;
        Object remembered = running.rememberedValue();
        if (remembered == runtime.Composer.Empty) {
            remembered = new BalloonWindow(builder.build(), running.getHost());
            running.updateRememberedValue(remembered);
        }
        running.startNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, null);
        if (content != null) {
            content.invoke(remembered, running, 0);
        }
        running.endNode();
    }
}
