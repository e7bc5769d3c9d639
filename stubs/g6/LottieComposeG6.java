// Stands in for lottie-compose's entry points under the obfuscated package g6, in the calling
// convention: they work as com.airbnb.lottie.compose.LottieComposeJava's do, with the results and
// compositions under the obfuscated names (rememberLottieComposition is also a, animation state
// LEeq4qrHU5M8V3lU4Nz5, LottieAnimation ZDlzPmLD4e98BCm404bC). RememberLottieCompositionKt,
// AnimateLottieCompositionAsStateKt, LottieAnimationKt, a_2, VxRXsyOxXfCDNa9IUTN5 and
// qlNx0DiGYsDzmM5nyJ1I extend it.
package g6;

import com.airbnb.lottie.compose.LottieComposeJava;

public class LottieComposeG6 extends LottieComposeJava {
    protected LottieComposeG6() {
    }

    public static TfRe8DuI2Jil8lf3GEkp a(com.airbnb.lottie.compose.LottieCompositionSpec spec, String imageAssetsFolder, String fontAssetsFolder,
            String fontFileExtension, String cacheKey, Object onRetry, runtime.Composer composer, int changed, int mask) {
        // The result is remembered once, by rememberLottieComposition; this wrapper only reads it.
        return new TfRe8DuI2Jil8lf3GEkp(
                LottieComposeJava.rememberLottieComposition(spec, imageAssetsFolder, fontAssetsFolder, fontFileExtension, cacheKey, onRetry, composer, changed, mask));
    }

    public static ehxz8DtE1h8kfhK6ql40 LEeq4qrHU5M8V3lU4Nz5(Object composition, boolean isPlaying, boolean restartOnPlay, Object clipSpec, float speed,
            int iterations, Object cancellationBehavior, boolean ignoreSystemAnimatorScale, runtime.Composer composer, int changed, int mask) {
        Object remembered = composer.rememberedValue();
        if (remembered != runtime.Composer.Empty) {
            return (ehxz8DtE1h8kfhK6ql40) remembered;
        }
        ehxz8DtE1h8kfhK6ql40 state = new ehxz8DtE1h8kfhK6ql40();
        composer.updateRememberedValue(state);
        return state;
    }

    /** rememberLottieComposition for an obfuscated URL spec: the result under its obfuscated name. */
    public static TfRe8DuI2Jil8lf3GEkp rememberLottieComposition(LottieCompositionSpec.Url spec, String imageAssetsFolder, String fontAssetsFolder,
            String fontFileExtension, String cacheKey, Object onRetry, runtime.Composer composer, int changed, int mask) {
        return a(spec, imageAssetsFolder, fontAssetsFolder, fontFileExtension, cacheKey, onRetry, composer, changed, mask);
    }

    /** animateLottieCompositionAsState for a composition under its obfuscated name. */
    public static ehxz8DtE1h8kfhK6ql40 animateLottieCompositionAsState(c6.LottieComposition composition, boolean isPlaying, boolean restartOnPlay,
            Object clipSpec, float speed, int iterations, Object cancellationBehavior, boolean ignoreSystemAnimatorScale,
            runtime.Composer composer, int changed, int mask) {
        return LEeq4qrHU5M8V3lU4Nz5(composition, isPlaying, restartOnPlay, clipSpec, speed, iterations, cancellationBehavior,
                ignoreSystemAnimatorScale, composer, changed, mask);
    }
}
