package on;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import io.AppTypography;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.b2_2;

import pu.g_2;

import vt.e_2;

public final class RequestManagerModule {
    public final DisplayModule theme;

    public enum BookingBadge {
        NO_INFO,
        TRIP_ASSURANCE,
        FREE_CANCELLATION
    }

    // Date range options for filtering the bookings list
    public enum DateRangeFilter {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

        // Label shown for this filter option
        public final String getLabel() {
            String label;
            switch (this) {
                case ONE_MONTH:
                    label = "Last 1 Months";
                    break;
                case THREE_MONTH:
                    label = "Last 3 Months";
                    break;
                case SHOW_ALL:
                    label = "Show All";
                    break;
                default:
                    // Unreachable for the three current constants. A new constant without its own
                    // case throws here when its label is read.
                    throw new NoWhenBranchMatchedException();
            }
            return label;
        }
    }

    // Screen root: a ConstraintLayout on a ghost-white background
    public final void FragmentUi(Function0<Unit> backPressCallback,
            Function1<? super MyBookingItemData, Unit> bookingItemClicked,
            Function1<? super MyBookingItemData, Unit> bookAgainCTACLicked, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(backPressCallback, "backPressCallback");
        Intrinsics.checkNotNullParameter(bookingItemClicked, "bookingItemClicked");
        Intrinsics.checkNotNullParameter(bookAgainCTACLicked, "bookAgainCTACLicked");
        // Every start call below must be closed in reverse order before endRestartGroup. The
        // integer keys must stay the same between runs, or remembered slots are lost.
        Composer trackerService = composer.startRestartGroup(-133100337);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-133100337, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.FragmentUi (MyBookingsV2FragmentUi.kt:87)");
        }
        trackerService.startReplaceableGroup(-492369756);
        Object rememberedValue = trackerService.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The state is created only on the first composition, while the slot is still empty. Later
        // runs get the same object back, so the value of more survives recomposition.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = SnapshotStateKt.mutableStateOf$default(0, null, 2, null);
            trackerService.updateRememberedValue(rememberedValue);
        }
        trackerService.endReplaceableGroup();
        final MutableState more = (MutableState) rememberedValue;
        trackerService.startReplaceableGroup(-492369756);
        Object rememberedValue2 = trackerService.rememberedValue();
        if (rememberedValue2 == companion.getEmpty()) {
            // The screen opens with SHOW_ALL, and the choice persists across recompositions
            // because the state is remembered.
            rememberedValue2 = SnapshotStateKt.mutableStateOf$default(DateRangeFilter.SHOW_ALL, null, 2, null);
            trackerService.updateRememberedValue(rememberedValue2);
        }
        trackerService.endReplaceableGroup();
        final MutableState dateFilter = (MutableState) rememberedValue2;
        Modifier androidx = BackgroundKt.background$default(Modifier.Companion,
                ColorResources_androidKt.colorResource(R.color.ghost_white_background, trackerService, 0), null, 2, null);
        // The Measurer, the layout scope and the Boolean state are each remembered in their own
        // group. The measure policy built from them therefore keeps the same instances between
        // runs.
        trackerService.startReplaceableGroup(-270266960);
        trackerService.startReplaceableGroup(-3687241);
        Object rememberedValue3 = trackerService.rememberedValue();
        if (rememberedValue3 == companion.getEmpty()) {
            rememberedValue3 = new Measurer();
            trackerService.updateRememberedValue(rememberedValue3);
        }
        trackerService.endReplaceableGroup();
        Measurer constraintSet = (Measurer) rememberedValue3;
        trackerService.startReplaceableGroup(-3687241);
        Object rememberedValue4 = trackerService.rememberedValue();
        if (rememberedValue4 == companion.getEmpty()) {
            rememberedValue4 = new ConstraintLayoutScope();
            trackerService.updateRememberedValue(rememberedValue4);
        }
        trackerService.endReplaceableGroup();
        ConstraintLayoutScope constraintscopewidget = (ConstraintLayoutScope) rememberedValue4;
        trackerService.startReplaceableGroup(-3687241);
        Object rememberedValue5 = trackerService.rememberedValue();
        if (rememberedValue5 == companion.getEmpty()) {
            rememberedValue5 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            trackerService.updateRememberedValue(rememberedValue5);
        }
        trackerService.endReplaceableGroup();
        Pair<MeasurePolicy, Function0<Unit>> rememberConstraintLayout = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257,
                constraintscopewidget, (MutableState) rememberedValue5, constraintSet, trackerService, 4544);
        // The measure policy lays out the children. The second value of the pair is passed to the
        // content lambda together with the scope.
        MeasurePolicy component1 = rememberConstraintLayout.component1();
        Function0<Unit> component2 = rememberConstraintLayout.component2();
        // The content lambda receives both remembered states and the click callbacks, so it can
        // read and change the tab and the filter.
        LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics$default(androidx, false,
                new DesignInfoSemantics(constraintSet), 1, null),
                (Function2) ComposableLambdaKt.composableLambda(trackerService, -819890231, true,
                new JourneyInfoContent(constraintscopewidget, 0, component2, this, backPressCallback, changed, dateFilter,
                bookingItemClicked, more, bookAgainCTACLicked)), component1, trackerService,
                48, 0);
        trackerService.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup may return null. A restart lambda is registered only when a scope is
        // returned.
        ScopeUpdateScope updateScope = trackerService.endRestartGroup();
        if (updateScope != null) {
            // Re-runs this composable when its scope is invalidated
            final class FragmentUiRestart extends Lambda implements Function2 {
                public FragmentUiRestart() {
                    super(2);
                }

                public final void invoke(Composer scopeComposer, int flags) {
                    // Replays with the same three callbacks, with bit 0 of changed set as for any
                    // restart.
                    RequestManagerModule.this.FragmentUi(backPressCallback, bookingItemClicked, bookAgainCTACLicked,
                            scopeComposer, changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new FragmentUiRestart());
        }
    }

    // Text and background colour resources for a booking status
    public final Pair<Integer, Integer> statusColors(String str) {
        // Only a status matching "Booked" gets green text on the anti-flash-white background.
        if (g_2.s(str, "Booked", true)) {
            return new Pair<>(R.color.green_success, R.color.anti_flash_white_background);
        }
        // Both branches yield the same pair, so "Cancelled" and any other status all get balance
        // red on seashell.
        return g_2.s(str, "Cancelled", true) ? new Pair<>(R.color.balance_red, R.color.seashell_background) : new Pair<>(R.color.balance_red, R.color.seashell_background);
    }

    // Gradient strip telling the user that the trip is assured
    public final void getTaStrip(Modifier modifier, Composer outerComposer, int changed) {
        Composer composer = outerComposer.startRestartGroup(-709331409);
        // Bits 1-3 of changed describe the modifier. When they are 0 its state is unknown, so the
        // composer compares it and reports 4 (changed) or 2 (same). The body is skipped only when
        // the result masked with 0xb is exactly 2 (unchanged, bit 0 clear) and the composer allows
        // skipping.
        if ((((changed & 0xe) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-709331409, changed, -1,
                        "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.getTaStrip (MyBookingsV2FragmentUi.kt:558)");
            }
            // The 30 dp value sets the strip's size, applied on top of the modifier supplied by
            // the caller.
            Modifier stripModifier = SizeKt.y16ucfmlvSJtvNtQx38P(SizeKt.SF0bjlBVpZQNUUl6OUzm(modifier,
                    Dp.constructorImpl(30)), 0.0F, 1, null);
            Brush instance = Brush.Companion.pMdIRV1uyTNWXDM0VTdG(Brush.Companion,
                    e_2.yluVGtbtEmdg5UfKe5jx(new Color[]{Color.boxImpl(ColorResources_androidKt.colorResource(R.color.ta_gradient_color_1,
                    composer, 0)),
                    Color.boxImpl(ColorResources_androidKt.colorResource(R.color.ta_gradient_color_2,
                    composer, 0)),
                    Color.boxImpl(ColorResources_androidKt.colorResource(R.color.ta_gradient_color_3,
                    composer, 0))}), 0.0F, 0.0F, 0, 14, null);
            // One 12 dp value sizes the icon and also fills two values of the strip's shape.
            // Changing smallSize changes both together.
            float smallSize = 12;
            float dp = Dp.constructorImpl(smallSize);
            Modifier stripBackground = PaddingKt.y8gHik9grzakt3PHzDLq(BackgroundKt.background$default(stripModifier,
                    instance,
                    m.sXQ8rdnOYSC64YYZ0VlA.xvepTbJpDDbNQL6JMFCE(0.0F, 0.0F,
                    Dp.constructorImpl(smallSize), dp, 3, null), 0.0F, 4, null),
                    Dp.constructorImpl(20), Dp.constructorImpl(4),
                    0.0F, 0.0F, 12, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.m5rlUb3XzK43WfqV5DT5();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.lYLMVnxNO9ZXK165x0aC(), verticalAlignment,
                    composer, 48);
            composer.startReplaceableGroup(-1323940314);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeConstructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(stripBackground);
            // The row emits a layout node, which is only possible under an Applier. Any other
            // applier fails here before a node is started.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is built only while inserting. On recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // The measure policy, density, layout direction and view configuration are written to
            // the node before the modifier is materialised.
            Composer updater = Updater.constructorImpl(composer);
            Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(updater, density, nodeCompanion.getSetDensity());
            Updater.setImpl(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.setImpl(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            materialized.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-678309503);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            Modifier iconModifier = SizeKt.b(companion, Dp.constructorImpl(smallSize));
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_trip_assurance_white_background,
                    composer, 0), "", iconModifier, null, null, 0.0F, null, composer, 440, 120);
            // The 8 dp padding separates the text from the icon.
            Modifier textModifier = PaddingKt.y8gHik9grzakt3PHzDLq(companion,
                    Dp.constructorImpl(8), 0.0F, 0.0F, 0.0F, 14, null);
            FontFamily fontFamily = AppTypography.getFontFamily();
            FontWeight fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0();
            long fontSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(12);
            TextStyle textStyle = new TextStyle(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                    null, null, null, 0L, null, 262105, null);
            b2_2.LEeq4qrHU5M8V3lU4Nz5("Your trip is assured", textModifier,
                    ColorResources_androidKt.colorResource(R.color.whiteConstant,
                    composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, 54, 0, 32760);
            // These closing calls mirror the four replaceable groups and the node opened above, in
            // reverse order. Removing or reordering one unbalances the composer.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Re-runs this composable when its scope is invalidated
            final class TaStripContent extends Lambda implements Function2 {
                public TaStripContent() {
                    super(2);
                }

                public final void invoke(Composer scopeComposer, int flags) {
                    // Passing changed | 1 sets bit 0, so on the replay (changed | 1) & 0xb can
                    // never equal 2 and the skip test above always fails. A restart therefore
                    // always redraws the strip.
                    RequestManagerModule.invokeTaStrip(RequestManagerModule.this, modifier, scopeComposer, changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new TaStripContent());
        }
    }

    // Number of bookings in a tab; tab 0 ignores the date filter
    public final int tabCount(int i, DateRangeFilter dateRangeFilter) {
        // A null dateRangeFilter is allowed only for tab 0. Any other index reaches the enum
        // switch, which throws NullPointerException on null.
        if (i == 0) {
            return this.theme.getPastBookings().size();
        }
        int size;
        // Every index other than 0 is counted from these lists. SHOW_ALL and any constant added
        // later fall to the default branch and count the upcoming bookings.
        switch (dateRangeFilter) {
            case ONE_MONTH:
                size = this.theme.getOneMonthBookings().size();
                break;
            case THREE_MONTH:
                size = this.theme.getThreeMonthBookings().size();
                break;
            default:
                size = this.theme.getUpcomingBookings().size();
                break;
        }
        return size;
    }
}
