// Stands in for androidx.compose.animation.core's Java entry points, in the calling convention:
// the specs (tween$default, infiniteRepeatable$default), the easings (getLinearOutSlowInEasing,
// getFastOutSlowInEasing), animateFloatAsState and the infinite transition (see AnimationCoreKt:
// values take their target at once). AnimationSpecKt, EasingKt, AnimateAsStateKt and
// InfiniteTransitionKt extend it.
package androidx.compose.animation.core;

import androidx.compose.runtime.State;

public class AnimationCoreJava {
    protected AnimationCoreJava() {
    }

    public static <T> TweenSpec<T> tween$default(int durationMillis, int delayMillis, Easing easing, int mask, Object marker) {
        return new TweenSpec<>((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 || easing == null ? AnimationCoreKt.getFastOutSlowInEasing() : easing);
    }

    @SuppressWarnings("unchecked")
    public static <T> InfiniteRepeatableSpec<T> infiniteRepeatable$default(DurationBasedAnimationSpec<?> animation, RepeatMode repeatMode,
            long initialStartOffset, int mask, Object marker) {
        return new InfiniteRepeatableSpec<>((DurationBasedAnimationSpec<T>) animation,
                (mask & 2) != 0 || repeatMode == null ? RepeatMode.Restart : repeatMode);
    }

    public static Easing getFastOutSlowInEasing() {
        return AnimationCoreKt.getFastOutSlowInEasing();
    }

    public static Easing getLinearOutSlowInEasing() {
        return AnimationCoreKt.getLinearOutSlowInEasing();
    }

    /** animateFloatAsState in the calling convention: the state holds the target at once. */
    public static v.i0_2<Float> animateFloatAsState(float targetValue, Object animationSpec, float visibilityThreshold,
            Object finishedListener, runtime.Composer composer, int changed, int mask) {
        // finishedListener is never called here, while Compose calls it with the final value once
        // the animation to a target ends.
        Object remembered = composer.rememberedValue();
        if (remembered == runtime.Composer.Empty) {
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(targetValue);
            composer.updateRememberedValue(remembered);
        }
        @SuppressWarnings("unchecked")
        v.i0_2<Float> state = (v.i0_2<Float>) remembered;
        state.setValue(targetValue);
        return state;
    }

    public static InfiniteTransition rememberInfiniteTransition(runtime.Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == runtime.Composer.Empty) {
            remembered = new InfiniteTransition();
            composer.updateRememberedValue(remembered);
        }
        return (InfiniteTransition) remembered;
    }

    /** InfiniteTransition.animateFloat in the calling convention: the state holds the initial value. */
    public static v.i0_2<Float> animateFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, runtime.Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == runtime.Composer.Empty) {
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialValue);
            composer.updateRememberedValue(remembered);
        }
        @SuppressWarnings("unchecked")
        v.i0_2<Float> state = (v.i0_2<Float>) remembered;
        return state;
    }
}
