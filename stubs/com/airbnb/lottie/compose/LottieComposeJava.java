// Stands in for lottie-compose's entry points for the Java code, in the calling convention:
// rememberLottieComposition loads a raw resource at once, or a URL in the background, with the
// real lottie library; animateLottieCompositionAsState gives the progress, which stays at 0
// (nothing is drawn, so nothing plays); LottieAnimation emits a node. RememberLottieCompositionKt,
// AnimateLottieCompositionAsStateKt and LottieAnimationKt extend it.
package com.airbnb.lottie.compose;

import android.content.Context;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

public class LottieComposeJava {
    protected LottieComposeJava() {
    }

    /** The result remembered where it is asked for, loaded once. */
    static LottieCompositionResult remembered(LottieCompositionSpec spec, runtime.Composer composer, LottieCompositionResult fresh) {
        Object remembered = composer.rememberedValue();
        // The slot is not keyed on spec, so a later spec gets the first result, whereas Lottie
        // reloads when the spec changes.
        if (remembered != runtime.Composer.Empty) {
            return (LottieCompositionResult) remembered;
        }
        composer.updateRememberedValue(fresh);
        Context context = ((ComposerImpl) composer).consume(AndroidCompositionLocals_androidKt.getLocalContext());
        if (spec instanceof LottieCompositionSpec.RawRes) {
            // Loads synchronously during composition here; Lottie parses off the main thread.
            fresh.complete(LottieCompositionFactory.fromRawResSync(context, ((LottieCompositionSpec.RawRes) spec).resId).getValue());
        } else if (spec instanceof LottieCompositionSpec.Url) {
            LottieCompositionFactory.fromUrl(context, ((LottieCompositionSpec.Url) spec).url).addListener(fresh::complete);
        }
        return fresh;
    }

    public static LottieCompositionResult rememberLottieComposition(LottieCompositionSpec spec, String imageAssetsFolder, String fontAssetsFolder,
            String fontFileExtension, String cacheKey, Object onRetry, runtime.Composer composer, int changed, int mask) {
        return remembered(spec, composer, new LottieCompositionResult());
    }

    public static LottieAnimationState animateLottieCompositionAsState(LottieComposition composition, boolean isPlaying, boolean restartOnPlay,
            Object clipSpec, float speed, int iterations, Object cancellationBehavior, boolean ignoreSystemAnimatorScale,
            runtime.Composer composer, int changed, int mask) {
        return LottieAnimationState.remembered(composer, new LottieAnimationState());
    }

    /**
     * Only emits a node; Lottie draws the composition there at the given progress.
     */
    public static void LottieAnimation(Object composition, float progress, androidx.compose.ui.Modifier modifier, boolean outlineMasksAndMattes,
            boolean applyOpacityToLayers, boolean enableMergePaths, Object renderMode, boolean maintainOriginalImageBounds,
            Object dynamicProperties, Object alignment, Object contentScale, boolean clipToCompositionBounds, runtime.Composer composer,
            int changed, int changed1, int mask) {
        ((ComposerImpl) composer).emitNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, null);
    }
}
