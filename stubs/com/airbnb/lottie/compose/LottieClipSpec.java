// Stands in for com.airbnb.lottie.compose.LottieClipSpec: the part of an animation to play. Nothing
// plays here, so it only keeps its bounds.
package com.airbnb.lottie.compose;

public abstract class LottieClipSpec {
    LottieClipSpec() {
    }

    public static final class Progress extends LottieClipSpec {
        /** The stability flag the calling convention reads. */
        public static final int $stable = 0;

        public final float min;
        public final float max;

        public Progress(float min, float max) {
            this.min = min;
            this.max = max;
        }
    }
}
