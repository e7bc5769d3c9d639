// Stands in for com.airbnb.lottie.compose.LottieCompositionResult: the composition being loaded, as
// a state (reading it in a composition makes it run again when the composition arrives). Loading
// is done by the real lottie library (com.airbnb.lottie.LottieCompositionFactory).
package com.airbnb.lottie.compose;

import com.airbnb.lottie.LottieComposition;

/**
 * Holds only the value; Lottie's result also reports loading state and errors.
 */
public class LottieCompositionResult implements androidx.compose.runtime.State<LottieComposition> {
    private final v.i0_2<LottieComposition> composition = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null);

    public LottieComposition getValue() {
        return composition.getValue();
    }

    void complete(LottieComposition loaded) {
        composition.setValue(loaded);
    }
}
