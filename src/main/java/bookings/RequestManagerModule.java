package bookings;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import io.AppTypography;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Composable UI pieces for the bookings list: the filter popup, the status chip and the badge
 * strip.
 */
public final class RequestManagerModule {

    /**
     * NO_INFO is the default badge and draws no strip.
     */
    public enum BookingBadge {
        NO_INFO,
        TRIP_ASSURANCE,
        FREE_CANCELLATION
    }

    public enum DateRangeFilter {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

        /**
         * Every constant needs a case here, or the throw is reached.
         */
        public final String getLabel() {
            switch (this) {
                case ONE_MONTH: return "Last 1 Months";
                case THREE_MONTH: return "Last 3 Months";
                case SHOW_ALL: return "Show All";
                default: throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final DisplayModule theme;

    public static final void setIntState(MutableState<Integer> state, int value) {
        state.setValue(value);
    }

    /* ============================================================
     *  SELECT FILTER POPUP
     * ============================================================ */
    public final void showSelectFilterPopup(List<? extends DateRangeFilter> items, Function1<? super DateRangeFilter, Unit> onSelect, Composer composer, int changed) {
        // Group keys must stay stable across compositions; changing one makes the runtime treat
        // the content as new.
        Composer composer2 = composer.startRestartGroup(740528009);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(740528009, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.showSelectFilterPopupWindow (MyBookingsV2FragmentUi.kt:203)");
        }
        // The dismiss callback is remembered and only rebuilt when onSelect changes.
        composer2.startReplaceableGroup(1157296644);
        boolean onSelectChanged = composer2.changed(onSelect);
        Object dismissCallback = composer2.rememberedValue();
        // The callback is rebuilt when onSelect changed or nothing is remembered yet. The Empty
        // sentinel marks the first composition.
        if (onSelectChanged || dismissCallback == Composer.Companion.getEmpty()) {
            dismissCallback = new RequestManagerModule$SelectFilterCallback(onSelect);
            composer2.updateRememberedValue(dismissCallback);
        }
        composer2.endReplaceableGroup();
        Function0 selectFilterPopupWindow = (Function0) dismissCallback;
        // Expanded menu, offset by (-66dp, -10dp).
        p.upSjVUx8xoBZkN32Z002.ZDlzPmLD4e98BCm404bC(true, selectFilterPopupWindow, null,
                DpKt.ZDlzPmLD4e98BCm404bC(Dp.y8gHik9grzakt3PHzDLq(-66), Dp.y8gHik9grzakt3PHzDLq(-10)), null,
                (Function3) ComposableLambdaKt.composableLambda(composer2, 2141102551, true,
                        new RequestManagerModule$SelectFilterContent(items, onSelect, changed)),
                composer2, 199686, 20);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing in this scope can invalidate it, so no restart
        // block is registered.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class SelectFilterPopupBlock extends Lambda implements Function2 {
                SelectFilterPopupBlock() {
                    super(2);
                }

                public final void render(Composer composer3, int flags) {
                    // Re-invokes this composable with the same items and callback when the scope
                    // is invalidated.
                    RequestManagerModule.restartSelectFilterPopup(RequestManagerModule.this, items, onSelect, composer3, changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    render((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new SelectFilterPopupBlock());
        }
    }

    /* ============================================================
     *  STATUS TEXT
     * ============================================================ */
    public final void showStatusText(Modifier modifier, String text, Composer composer, int changed) {
        Composer composer2 = composer.startRestartGroup(596902814);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(596902814, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.statusText (MyBookingsV2FragmentUi.kt:692)");
        }
        // First: text color resource, second: background color resource.
        Pair<Integer, Integer> colors = statusColors(text);
        int textColorRes = ((Number) colors.getFirst()).intValue();
        long backgroundColor = ColorResources_androidKt.colorResource(((Number) colors.getSecond()).intValue(), composer2, 0);
        // Only the second and fourth corner arguments get this radius. Mask 5 (bits 0 and 2)
        // leaves the first and third at their defaults.
        float cornerRadius = 8;
        Modifier boxModifier = PaddingKt.GJX8bf3bPROxde7wxeVF(BackgroundKt.LEeq4qrHU5M8V3lU4Nz5(modifier, backgroundColor,
                RoundedCornerShapeKt.xvepTbJpDDbNQL6JMFCE(0.0F, Dp.y8gHik9grzakt3PHzDLq(cornerRadius),
                        0.0F, Dp.y8gHik9grzakt3PHzDLq(cornerRadius), 5, null)),
                Dp.y8gHik9grzakt3PHzDLq(12), 0.0F, 2, null);
        composer2.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.y16ucfmlvSJtvNtQx38P(), false, composer2, 0);
        composer2.startReplaceableGroup(-1323940314);
        Density density = composer2.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(boxModifier);
        // The box node can only be built under a ComposeUiNode applier, so any other applier is
        // rejected before a node is created.
        if (!(composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        // Reusing stays off while the measure policy, density, layout direction and view
        // configuration are written to the node, and is turned back on afterwards.
        composer2.disableReusing();
        Composer updater = Updater.ZDlzPmLD4e98BCm404bC(composer2);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeFactory.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeFactory.getSetViewConfiguration());
        composer2.enableReusing();
        materializerOf.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
        composer2.startReplaceableGroup(2058660585);
        composer2.startReplaceableGroup(-2137368960);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // The label comes from statusDisplayText, while both colors come from statusColors on the
        // same raw text.
        String label = statusDisplayText(text);
        FontFamily fontFamily = AppTypography.getFontFamily();
        FontWeight fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0();
        long fontSize = TextUnitKt.getSp(12);
        // Mask 262105 leaves every TextStyle argument at its default except bits 1, 2 and 5
        // (262143 - 262105 = 38): font size, weight and family.
        TextStyle PlainStyle = new TextStyle(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
        p.b2_2.LEeq4qrHU5M8V3lU4Nz5(label, null, ColorResources_androidKt.colorResource(textColorRes, composer2, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, PlainStyle, composer2, 0, 0, 32762);
        // These two ends close the groups opened at 168 and 169. endNode closes the node, and the
        // next two ends close the groups from 144 and 142. The order must mirror the starts.
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class StatusTextBlock extends Lambda implements Function2 {
                StatusTextBlock() {
                    super(2);
                }

                public final void render(Composer composer3, int flags) {
                    RequestManagerModule.restartStatusText(RequestManagerModule.this, modifier, text, composer3, changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    render((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new StatusTextBlock());
        }
    }

    /* ============================================================
     *  TA / FCS STRIP — shows the trip assurance or free cancellation strip, nothing for NO_INFO.
     * ============================================================ */
    public final void showTaFcsStrip(Modifier modifier, BookingBadge badge, Composer composer, int changed, int defaults) {
        Composer composer2 = composer.startRestartGroup(-1813347383);
        // Bit value 2 of defaults means the caller omitted badge, so it falls back to NO_INFO. For
        // example, defaults = 2 draws nothing whatever badge holds.
        BookingBadge shownBadge = (defaults & 2) != 0 ? BookingBadge.NO_INFO : badge;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1813347383, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.taFcsStrip (MyBookingsV2FragmentUi.kt:542)");
        }
        // NO_INFO draws nothing but must still close the restart group and register a restart
        // block. Every exit path has to call endRestartGroup exactly once to balance the
        // startRestartGroup above.
        if (shownBadge == BookingBadge.NO_INFO) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
            if (endRestartGroup != null) {
                final class NoInfoBlock extends Lambda implements Function2 {
                    NoInfoBlock() {
                        super(2);
                    }

                    public final void render(Composer composer3, int flags) {
                        // Restarts pass changed | 1, setting bit 0, along with the original
                        // defaults, so the restarted call resolves the badge the same way.
                        RequestManagerModule.restartTaFcsStrip(RequestManagerModule.this, modifier, shownBadge, composer3, changed | 1, defaults);
                    }

                    @Override
                    public Object invoke(Object p1, Object p2) {
                        render((Composer) p1, ((Number) p2).intValue());
                        return Unit.INSTANCE;
                    }
                }
                endRestartGroup.updateScope(new NoInfoBlock());
            }
            return;
        }
        switch (shownBadge) {
            case TRIP_ASSURANCE:
                // Each badge gets its own replaceable group key, so switching between the strips
                // replaces the group instead of reusing the other strip's slots.
                composer2.startReplaceableGroup(-463271821);
                // Mask 14 (bits 1 to 3) passes on only the modifier's change bits from this call's
                // flags, then ORs in 64.
                getTaStrip(modifier, composer2, changed & 14 | 64);
                composer2.endReplaceableGroup();
                break;
            case FREE_CANCELLATION:
                composer2.startReplaceableGroup(-463271734);
                showFcsStrip(modifier, composer2, changed & 14 | 64);
                composer2.endReplaceableGroup();
                break;
            default:
                {
                    composer2.startReplaceableGroup(-463271681);
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
                    if (endRestartGroup != null) {
                        final class OtherBadgeBlock extends Lambda implements Function2 {
                            OtherBadgeBlock() {
                                super(2);
                            }

                            public final void render(Composer composer3, int flags) {
                                RequestManagerModule.restartTaFcsStrip(RequestManagerModule.this, modifier, shownBadge, composer3, changed | 1, defaults);
                            }

                            @Override
                            public Object invoke(Object p1, Object p2) {
                                render((Composer) p1, ((Number) p2).intValue());
                                return Unit.INSTANCE;
                            }
                        }
                        endRestartGroup.updateScope(new OtherBadgeBlock());
                    }
                    return;
                }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup2 = composer2.endRestartGroup();
        if (endRestartGroup2 != null) {
            final class BadgeBlock extends Lambda implements Function2 {
                BadgeBlock() {
                    super(2);
                }

                public final void render(Composer composer3, int flags) {
                    RequestManagerModule.restartTaFcsStrip(RequestManagerModule.this, modifier, shownBadge, composer3, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    render((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup2.updateScope(new BadgeBlock());
        }
    }

}
