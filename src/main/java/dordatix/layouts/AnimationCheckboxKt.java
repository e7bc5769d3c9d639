/*
 * Draws a Compose checkbox from Lottie animations and reports taps through a Boolean callback.
 * AnimatedCheckbox uses its checked argument to choose between UnselectedCheckbox, whose animation
 * repeats, and SelectedCheckbox, which plays the first half of its animation until tapped and then
 * the second half. A tap on the unchecked box calls callback(true), and a tap on the checked box
 * calls callback(false). The box shown depends only on the checked argument, so the caller must
 * pass the new value back for the view to switch. Each composable computes dirty bits and skips
 * when nothing changed, then registers a lambda that calls it again with the same arguments.
 */
package dordatix.layouts;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieClipSpec;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import h.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import x1.VFGsL1HFGzQl0udxEw7m;

public final class AnimationCheckboxKt {

    /**
     * The changed argument holds three bits per parameter: mask 14 for modifier, 112 for checked
     * and 896 for callback, where 4, 32 or 256 means changed and 2, 16 or 128 means the same. In
     * defaultFlags, bits 1, 2 and 4 mark modifier, checked and callback as omitted.
     */
    public static final void AnimatedCheckbox(Modifier modifier, boolean checked, Function1<? super Boolean, Unit> callback, Composer composer, int changed, int defaultFlags) {
        boolean callbackChanged;
        int dirty;
        Modifier currentModifier = modifier;
        boolean currentChecked = checked;
        Intrinsics.checkNotNullParameter(callback, "callback");
        Composer composerStartRestartGroup = composer.startRestartGroup(2144076545);
        // An omitted modifier gets slot value 6, which includes the 2 bit, so the skip test below
        // treats it as unchanged.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else {
            // The composer is asked only when the caller left this slot's bits at zero.
            if ((changed & 14) == 0) {
                dirty = (composerStartRestartGroup.changed(currentModifier) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(currentChecked) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(callback) ? 256 : 128;
        }
        // The test skips only if every slot has its 'same' bit and no other masked bit set. For
        // example, if only the modifier changed, its slot is 4, which the mask drops, so the
        // result is 16 | 128 = 144, not 146, and the body runs.
        if ((dirty & 731) != 146 || !composerStartRestartGroup.getSkipping()) {
            if ((defaultFlags & 1) != 0) {
                // Default modifier when the caller passes none
                currentModifier = f0_2.b(Modifier.Companion, VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(48));
            }
            // An omitted checked value counts as false.
            boolean initialChecked = (defaultFlags & 2) != 0 ? false : currentChecked;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2144076545, dirty, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.AnimatedCheckbox (AnimationCheckbox.kt:19)");
            }
            // The ref is shared by the lambdas built below and is rebuilt from initialChecked on
            // every composition, so its value does not carry over to the next one.
            final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
            booleanRef.element = initialChecked;
            if (initialChecked) {
                composerStartRestartGroup.startReplaceableGroup(-1735500611);
                composerStartRestartGroup.startReplaceableGroup(1157296644);
                // The notifier is remembered against the callback, so a new one is created only
                // when the callback changes or the slot is empty.
                callbackChanged = composerStartRestartGroup.changed(callback);
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                if (callbackChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    // It becomes SelectedCheckbox's click handler, so tapping a checked box
                    // reports false.
                    final class UncheckNotifier extends Lambda<Unit> implements Function0<Unit> {
                        UncheckNotifier() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            callback.invoke(Boolean.FALSE);
                            return Unit.INSTANCE;
                        }
                    }
                    objRememberedValue = new UncheckNotifier();
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                composerStartRestartGroup.endReplaceableGroup();
                // It is passed as animationComplete and only writes the local ref; it does not
                // call the callback.
                final class UncheckedMarker extends Lambda<Unit> implements Function0<Unit> {
                    UncheckedMarker() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        booleanRef.element = false;
                        return Unit.INSTANCE;
                    }
                }
                // Only the modifier bits are forwarded. That is the single parameter whose slot
                // position matches in SelectedCheckbox.
                AnimationCheckboxKt.SelectedCheckbox(currentModifier, (Function0) objRememberedValue, new UncheckedMarker(), composerStartRestartGroup, dirty & 14);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(-1735500429);
                // A tap sets the ref to true and reports true. The view switches only when the
                // caller passes checked as true.
                final class CheckNotifier extends Lambda<Unit> implements Function0<Unit> {
                    CheckNotifier() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        booleanRef.element = true;
                        callback.invoke(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }
                }
                AnimationCheckboxKt.UnselectedCheckbox(currentModifier, new CheckNotifier(), composerStartRestartGroup, dirty & 14);
                composerStartRestartGroup.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The restart lambda receives the resolved value, so an omitted checked restarts as
            // false while defaultFlags still marks it omitted.
            currentChecked = initialChecked;
        } else {
            // Nothing changed, so the composer keeps the output from the previous composition.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A null scope means the composer needs no restart lambda for this group.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            final Modifier restartModifier = currentModifier;
            final boolean restartChecked = currentChecked;
            final class AnimatedCheckboxRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                AnimatedCheckboxRestart() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    // The restart calls the function again with the captured arguments and sets
                    // bit 0 in changed, which Compose reads as a forced recomposition.
                    AnimationCheckboxKt.AnimatedCheckbox(restartModifier, restartChecked, callback, composer2, changed | 1, defaultFlags);
                }
            }
            scopeUpdateEndRestartGroup.updateScope(new AnimatedCheckboxRestart());
        }
    }

    /**
     * This is the checked box. It keeps its own isChecked state and invokes animationComplete once
     * its progress reaches the end.
     */
    public static final void SelectedCheckbox(final Modifier modifier, final Function0<Unit> callback, final Function0<Unit> animationComplete, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(animationComplete, "animationComplete");
        Composer composerStartRestartGroup = composer.startRestartGroup(-193499030);
        if ((changed & 14) == 0) {
            dirty = changed | (composerStartRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(callback) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(animationComplete) ? 256 : 128;
        }
        // The same three-slot skip test is used as in AnimatedCheckbox: 146 = 2 | 16 | 128.
        if ((dirty & 731) != 146 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-193499030, dirty, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.SelectedCheckbox (AnimationCheckbox.kt:64)");
            }
            // The remembered slot has no keys, so the state is created once, starting at false,
            // and lasts as long as this call stays in the tree. Leaving and re-entering the
            // checked branch starts it at false again.
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = SnapshotStateKt.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            final MutableState mutableState = (MutableState) objRememberedValue;
            // The composition result is remembered and loads from a raw resource; its value is
            // read twice below.
            LottieCompositionResult compositionResult = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.ZDlzPmLD4e98BCm404bC(LottieCompositionSpec.RawRes.pMdIRV1uyTNWXDM0VTdG(in.braneren.trainmanandroidapp.R.raw.checked_check_box)), null, null, null, null, null, composerStartRestartGroup, 0, 62);
            // Plays the second half of the animation once the box has been clicked, the first half before
            State progressState = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(compositionResult.getValue(), false, false, AnimationCheckboxKt.access$isChecked(mutableState) ? new LottieClipSpec.Progress(0.5f, 1.0f) : new LottieClipSpec.Progress(0.0f, 0.5f), 0.0f, 0, null, false, composerStartRestartGroup, LottieClipSpec.Progress.$stable << 9 | 8, 246);
            LottieComposition lottieComposition = compositionResult.getValue();
            float progress = ((Number) progressState.getValue()).floatValue();
            composerStartRestartGroup.startReplaceableGroup(511388516);
            // The click handler is rebuilt if either the callback or the state object changes.
            boolean zChanged = composerStartRestartGroup.changed(callback) | composerStartRestartGroup.changed(mutableState);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue2 == companion.getEmpty()) {
                // The outer callback runs first, then isChecked becomes true. That recomposition
                // switches the clip from 0–0.5 to 0.5–1.0.
                final class CheckedClick extends Lambda<Unit> implements Function0<Unit> {
                    CheckedClick() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        callback.invoke();
                        AnimationCheckboxKt.access$setChecked(mutableState, true);
                        return Unit.INSTANCE;
                    }
                }
                objRememberedValue2 = new CheckedClick();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Default mask 7 leaves enabled, the click label and the role at their defaults; only
            // onClick is supplied.
            Modifier clickableModifier = ClickableKt.clickable$default(modifier, false, null, null, (Function0) objRememberedValue2, 7, null);
            ContentScale contentScale = ContentScale.Companion.LEeq4qrHU5M8V3lU4Nz5();
            LottieAnimationKt.LottieAnimation(lottieComposition, progress, clickableModifier, false, false, false, null, false, null, Alignment.Companion.y8gHik9grzakt3PHzDLq(), contentScale, false, composerStartRestartGroup, 805306376, 6, 2552);
            // The comparison is exact and runs during composition. Before a tap the clip stops at
            // 0.5, so this cannot fire then. After a tap it fires on each recomposition in which
            // the progress reads 1.0f.
            if (((Number) progressState.getValue()).floatValue() == 1.0f) {
                animationComplete.invoke();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            final class SelectedCheckboxRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                SelectedCheckboxRestart() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    // The restart reuses the final parameters and sets bit 0 in changed.
                    AnimationCheckboxKt.SelectedCheckbox(modifier, callback, animationComplete, composer2, changed | 1);
                }
            }
            scopeUpdateEndRestartGroup.updateScope(new SelectedCheckboxRestart());
        }
    }

    /**
     * This is the unchecked box: a repeating animation whose only behaviour is to forward taps.
     */
    public static final void UnselectedCheckbox(final Modifier modifier, final Function0<Unit> callback, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Composer composerStartRestartGroup = composer.startRestartGroup(1673679695);
        if ((changed & 14) == 0) {
            dirty = changed | (composerStartRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(callback) ? 32 : 16;
        }
        // With two parameters the mask is 91 and the 'all same' value is 18, which is 2 | 16.
        if ((dirty & 91) != 18 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1673679695, dirty, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.UnselectedCheckbox (AnimationCheckbox.kt:44)");
            }
            LottieCompositionResult compositionResult = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.ZDlzPmLD4e98BCm404bC(LottieCompositionSpec.RawRes.pMdIRV1uyTNWXDM0VTdG(in.braneren.trainmanandroidapp.R.raw.unchecked_check_box)), null, null, null, null, null, composerStartRestartGroup, 0, 62);
            // Default mask 222 marks every argument except the composition and Integer.MAX_VALUE
            // as omitted. Integer.MAX_VALUE sits in the iterations position, which Lottie treats
            // as repeat forever.
            State progressState = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(compositionResult.getValue(), false, false, null, 0.0f, Integer.MAX_VALUE, null, false, composerStartRestartGroup, 196616, 222);
            LottieComposition lottieComposition = compositionResult.getValue();
            float progress = ((Number) progressState.getValue()).floatValue();
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            boolean zChanged = composerStartRestartGroup.changed(callback);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The remembered handler is rebuilt only when the callback changes.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // It only forwards the tap; this composable keeps no state of its own.
                final class UncheckedClick extends Lambda<Unit> implements Function0<Unit> {
                    UncheckedClick() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        callback.invoke();
                        return Unit.INSTANCE;
                    }
                }
                objRememberedValue = new UncheckedClick();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            Modifier clickableModifier = ClickableKt.clickable$default(modifier, false, null, null, (Function0) objRememberedValue, 7, null);
            ContentScale contentScale = ContentScale.Companion.LEeq4qrHU5M8V3lU4Nz5();
            LottieAnimationKt.LottieAnimation(lottieComposition, progress, clickableModifier, false, false, false, null, false, null, Alignment.Companion.y8gHik9grzakt3PHzDLq(), contentScale, false, composerStartRestartGroup, 805306376, 6, 2552);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            final class UnselectedCheckboxRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                UnselectedCheckboxRestart() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    // This passes the same arguments again with the forced-recomposition bit set.
                    AnimationCheckboxKt.UnselectedCheckbox(modifier, callback, composer2, changed | 1);
                }
            }
            scopeUpdateEndRestartGroup.updateScope(new UnselectedCheckboxRestart());
        }
    }

    /**
     * The value is unboxed, which relies on the state never holding null. SelectedCheckbox starts
     * it at Boolean.FALSE and only ever writes true.
     */
    public static final boolean access$isChecked(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    /**
     * Writing the state makes any composition that read it during its last run recompose.
     */
    public static final void setChecked(MutableState<Boolean> mutableState, boolean checked) {
        mutableState.setValue(checked);
    }

    /**
     * This delegates to setChecked so that the click lambda in SelectedCheckbox can update the
     * state.
     */
    public static final void access$setChecked(MutableState mutableState, boolean checked) {
        setChecked(mutableState, checked);
    }
}
