/*
 * Draws a loading placeholder: a full-width rounded bar of the given height, filled with a
 * light-gray linear gradient whose end point is animated without end. The function follows the
 * Compose restart-group protocol. It records in a dirty bit set which arguments changed. It skips
 * its body when both arguments are known unchanged and the composer allows skipping. At the end it
 * registers a lambda that reruns it with the same arguments.
 */
package app.wallet.promo;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoadingShimmerEffectKt {
    public static final void LoadingShimmerEffect(float height, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier modifier2;
        Composer startRestartGroup = composer.startRestartGroup(1884392970);
        // Bits recording which arguments changed since the last composition
        int $dirty = changed;
        // Each parameter owns a three-bit slot: height uses mask 14 and modifier uses mask 112. A
        // defaulted argument marks its slot static (6 or 48). Otherwise, when the caller passed no
        // information, the composer compares the value with the stored one and sets 4/32 for
        // changed or 2/16 for same.
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 14) == 0) {
            $dirty |= startRestartGroup.changed(height) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 112) == 0) {
            modifier2 = modifier;
            $dirty |= startRestartGroup.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Mask 91 keeps bit 0 and the "same" and top bits of both slots, and the result equals 18
        // only when both are known unchanged. For example, dirty 18 & 91 = 18 and may skip, while
        // 20 (height changed) gives 16 and runs the body.
        if (($dirty & 91) != 18 || !startRestartGroup.getSkipping()) {
            // A defaulted modifier becomes the empty Modifier only when the body runs.
            if ((defaults & 2) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1884392970, changed, -1, "com.example.railapp.irctcBooking.wallet.walletDetailsV2.ui.LoadingShimmerEffect (LoadingShimmerEffect.kt:19)");
            }
            // The stops are light gray at 0.9, 0.3 and 0.9 alpha, giving a faint band between two
            // stronger edges.
            List<Color> colors = CollectionsKt.listOf(Color.boxImpl(Color.copy$default(Color.Companion.getLightGray(), 0.9f, 0.0f, 0.0f, 0.0f, 14, null)), Color.boxImpl(Color.copy$default(Color.Companion.getLightGray(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null)), Color.boxImpl(Color.copy$default(Color.Companion.getLightGray(), 0.9f, 0.0f, 0.0f, 0.0f, 14, null)));
            // The float runs from 0 to 1000 over 1000 ms with fast-out-slow-in easing and restarts
            // each cycle. Reading the State below makes every frame's value rebuild the brush.
            State<Float> startOffsetX = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition(startRestartGroup, 0), 0.0f, 1000.0f, AnimationSpecKt.infiniteRepeatable$default(AnimationSpecKt.tween$default(1000, 0, EasingKt.getFastOutSlowInEasing(), 2, null), null, 0L, 6, null), startRestartGroup, InfiniteTransition.$stable | 432 | (InfiniteRepeatableSpec.$stable << 9));
            // Gradient whose end point moves with the animated offset
            Brush brush = Brush.Companion.linearGradient$default(Brush.Companion, colors, OffsetKt.Offset(200.0f, 200.0f), OffsetKt.Offset(startOffsetX.getValue().floatValue(), startOffsetX.getValue().floatValue()), 0, 8, null);
            // Modifiers apply outer to inner: 24 dp padding on every side, full width, the
            // requested height, a 12 dp rounded clip, then the gradient. The shimmer therefore
            // fills the rounded rect inside the padding.
            Modifier shimmerModifier = BackgroundKt.background$default(ClipKt.clip(SizeKt.height(SizeKt.fillMaxWidth$default(PaddingKt.padding(modifier2, Dp.constructorImpl(24)), 0.0f, 1, null), height), RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(12))), brush, null, 0.0f, 6, null);
            BoxKt.Box(shimmerModifier, startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope means the runtime may need to rerun this call on its own, so it is
        // given a restart lambda.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier2;
            // Restarts this composable with the same arguments
            final class RecomposeLambda extends Lambda implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changedFlags) {
                    // The value changed | 1 sets bit 0, which the 91 mask keeps, so the rerun
                    // never passes the skip check. The original defaults mask is passed again.
                    LoadingShimmerEffectKt.LoadingShimmerEffect(height, finalModifier, composer2, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RecomposeLambda());
        }
    }
}
