/*
 * Holds three shared Compose content lambdas for the wallet details screen: one item body for a
 * lazy list and two button labels. composableLambdaInstance wraps each one once in a static field
 * under a fixed key, and a getter exposes it. Every body takes the same steps: it checks that its
 * scope parameter is non-null and uses the $changed flags and the composer to decide whether to
 * skip. If it does not skip, it does its work between trace events when tracing is on. If it
 * skips, it jumps to the group end. The INSTANCE singletons let each wrapper reuse one object per
 * body.
 */
package app.wallet.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import h.f0_2;
import h.i0_2;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.b2_2;

import x1.VFGsL1HFGzQl0udxEw7m;

public final class WalletDetailsComposables {

    public final static WalletDetailsComposables INSTANCE = new WalletDetailsComposables();
    /**
     * Created once when the class loads; the key 693643562 equals the one ItemSpacerLambda passes
     * to traceEventStart, and false turns off tracking for this wrapper.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda1 = (Function3<LazyItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(693643562, false, ItemSpacerLambda.INSTANCE);
    /**
     * Note the order: lambda2 wraps the refer label and lambda3 the book label, and each key
     * matches its own traceEventStart call.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda2 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1991638955, false, ReferButtonLabelLambda.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> lambda3 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-175513420, false, BookButtonLabelLambda.INSTANCE);

    /**
     * The name suffix comes from Kotlin internal visibility, so Java callers must use it as
     * written.
     */
    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda1$app_rilRelease() {
        return lambda1;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda2$app_rilRelease() {
        return lambda2;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda3$app_rilRelease() {
        return lambda3;
    }

    public static final class ItemSpacerLambda extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final static ItemSpacerLambda INSTANCE = new ItemSpacerLambda();

        public ItemSpacerLambda() {
            // Arity 3 matches Function3: the scope, the composer and the change flags.
            super(3);
        }

        public final void invoke(LazyItemScope itemScope, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter(itemScope, "$this$item");
            // Skips the content when the composer reports nothing changed.
            if (($changed & 81) != 16 || !$composer.getSkipping()) {
                // The trace event opens only while a trace is recording, and it is tagged with the
                // same key as the field wrapper.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(693643562, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.ComposableSingletons$WalletDetailsFragmentV2UIKt.lambda-1.<anonymous> (WalletDetailsFragmentV2UI.kt:177)");
                }
                // Builds a modifier from Modifier.Companion and the converted value 75, then
                // passes it with the composer and the constant 6.
                i0_2.ZDlzPmLD4e98BCm404bC(f0_2.SF0bjlBVpZQNUUl6OUzm(Modifier.Companion, VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(75)), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    // Closes the event opened above; both calls use the same check, so they pair
                    // up while tracing stays on.
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            // Skipping moves the composer past this group, so the content emitted earlier stays in
            // place.
            $composer.skipToGroupEnd();
        }

        @Override // kotlin.jvm.functions.Function3
        public Unit invoke(LazyItemScope itemScope, Composer composer, Integer num) {
            invoke(itemScope, composer, num.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Button content that draws the text "Book ticket" with the pureWhite color resource at 12 sp;
     * lambda3 wraps it.
     */
    public static final class BookButtonLabelLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
        public final static BookButtonLabelLambda INSTANCE = new BookButtonLabelLambda();

        public BookButtonLabelLambda() {
            super(3);
        }

        public final void invoke(RowScope $this$Button, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) != 16 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-175513420, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.ComposableSingletons$WalletDetailsFragmentV2UIKt.lambda-3.<anonymous> (WalletDetailsFragmentV2UI.kt:869)");
                }
                // Apart from the text and the 12 sp size, every argument matches the refer label
                // call, including the three trailing ints.
                b2_2.LEeq4qrHU5M8V3lU4Nz5("Book ticket", null, ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite, $composer, 0), TextUnitKt.getSp(12), null, FontWeight.Companion.m5rlUb3XzK43WfqV5DT5(), null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 199686, 0, 65490);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            $composer.skipToGroupEnd();
        }

        @Override // kotlin.jvm.functions.Function3
        public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
            invoke(rowScope, composer, num.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Same flow as BookButtonLabelLambda with its own trace key; lambda2 wraps it.
     */
    public static final class ReferButtonLabelLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
        public final static ReferButtonLabelLambda INSTANCE = new ReferButtonLabelLambda();

        public ReferButtonLabelLambda() {
            super(3);
        }

        public final void invoke(RowScope $this$Button, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if (($changed & 81) != 16 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1991638955, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.ComposableSingletons$WalletDetailsFragmentV2UIKt.lambda-2.<anonymous> (WalletDetailsFragmentV2UI.kt:769)");
                }
                // Differs from the book label only in its text and its 18 sp size.
                b2_2.LEeq4qrHU5M8V3lU4Nz5("Refer & Earn", null, ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite, $composer, 0), TextUnitKt.getSp(18), null, FontWeight.Companion.m5rlUb3XzK43WfqV5DT5(), null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 199686, 0, 65490);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            $composer.skipToGroupEnd();
        }

        @Override // kotlin.jvm.functions.Function3
        public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
            invoke(rowScope, composer, num.intValue());
            return Unit.INSTANCE;
        }
    }
}
