// Stands in for com.airbnb.lottie.compose.LottieAnimationState: the progress of an animation, as a
// state. Nothing is drawn here, so nothing plays and the progress stays at 0.
package com.airbnb.lottie.compose;

public class LottieAnimationState implements androidx.compose.runtime.State<Float> {
    public Float getValue() {
        // Fixed at 0 in this stub, unlike Lottie, where progress advances while playing.
        return 0f;
    }

    static <T extends LottieAnimationState> T remembered(runtime.Composer composer, T fresh) {
        Object remembered = composer.rememberedValue();
        if (remembered != runtime.Composer.Empty) {
            @SuppressWarnings("unchecked")
            T kept = (T) remembered;
            return kept;
        }
        composer.updateRememberedValue(fresh);
        return fresh;
    }
}
