// Stands in for balloon-compose's rememberBalloonBuilder
// (com.skydoves.balloon.compose.RememberBalloonBuilderKt), in the calling convention: a real
// com.skydoves.balloon.Balloon.Builder for the composition's context (the code leaves the context
// argument at its default), configured by the block once and remembered.
package com.skydoves.balloon.compose;

import android.content.Context;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.skydoves.balloon.Balloon;
import kotlin.jvm.functions.Function1;

public final class RememberBalloonBuilderKt {
    private RememberBalloonBuilderKt() {
    }

    @SuppressWarnings("unchecked")
    public static Balloon.Builder rememberBalloonBuilder(Object key, Function1 block, runtime.Composer composer, int changed, int mask) {
        // key goes unused here, so the builder is made once for the composition, while the real
        // rememberBalloonBuilder makes it again when key changes.
        Object remembered = composer.rememberedValue();
        if (remembered == runtime.Composer.Empty) {
            Context context = ((ComposerImpl) composer).consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Balloon.Builder builder = new Balloon.Builder(context);
            block.invoke(builder);
            remembered = builder;
            composer.updateRememberedValue(remembered);
        }
        return (Balloon.Builder) remembered;
    }
}
