package on;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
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
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;

import i.n_2;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.w0_2;

import vt.e_2;

/**
 * Composable screen for a booking list: tabs over either an empty-state widget or a lazy list of
 * trips, plus the clickable row drawn for each trip.
 */
public final class RequestManagerModule {

    /**
     * Gates the whole screen: until isLoaded() is true, only the fallback call runs. Its
     * getAllBookings() size feeds the empty-state widget.
     */
    public final DisplayModule theme;

    public enum AssuranceType {
        NO_INFO,
        TRIP_ASSURANCE,
        FREE_CANCELLATION
    }

    /** Date range options for the trip list, each with its display label. */
    public enum DateRangeFilter {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

        /**
         * Every constant needs a case here; a new constant without one makes this throw
         * NoWhenBranchMatchedException.
         */
        public final String getLabel() {
            String s;
            switch (this) {
                case ONE_MONTH:
                    s = "Last 1 Months";
                    break;
                case THREE_MONTH:
                    s = "Last 3 Months";
                    break;
                case SHOW_ALL:
                    s = "Show All";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return s;
        }
    }

    /**
     * modifier$iv packs change flags three bits per parameter, after bit 0: modifier is bits 1-3,
     * tabSelected bits 4-6, and onTataAssuredClick (sixth) bits 16-18.
     */
    public final void mainLayout(final Modifier modifier, final int tabSelected, final DateRangeFilter dateFilter, final Function1<? super MyBookingItemData, Unit> onTripClick, final Function1<? super Integer, Unit> onTabSelected, final Function1<? super MyBookingItemData, Unit> onTataAssuredClick, Composer composer, final int modifier$iv) {
        // Each start*Group below must be closed by its matching end call in reverse order. The
        // group keys identify slots across recompositions, so they must not be changed or reused.
        Composer $composer = composer.startRestartGroup(1054968346);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1054968346, modifier$iv, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.mainLayout (MyBookingsV2FragmentUi.kt:220)");
        }
        Modifier modifier2 = BackgroundKt.WexanDBwYVK6yMxDvq50(SizeKt.FA951qTbjCXvEAJ7JpTV(SizeKt.y16ucfmlvSJtvNtQx38P(modifier, 0.0f, 1, null), 0.0f, 1, null), ColorResources_androidKt.colorResource(R.color.ghost_white_background, $composer, 0), null, 2, null);
        // Column layout, emitted as a reusable UI node
        $composer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Alignment.Companion companion = Alignment.Companion;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), companion.getStart(), $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory$iv = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized$iv$iv = LayoutKt.materializerOf(modifier2);
        // Fails through invalidApplier when the composer's applier is not an Applier, before any
        // node is emitted.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // A new node is created only on first insertion; later passes reuse the node already in
        // the slot table.
        if ($composer.getInserting()) {
            $composer.createNode(factory$iv);
        } else {
            $composer.useNode();
        }
        // The measure policy, density, layout direction and view configuration are written between
        // disableReusing and enableReusing; keep that pairing intact.
        $composer.disableReusing();
        Composer $composer$iv$iv = Updater.ZDlzPmLD4e98BCm404bC($composer);
        Updater.LEeq4qrHU5M8V3lU4Nz5($composer$iv$iv, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5($composer$iv$iv, density, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5($composer$iv$iv, layoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5($composer$iv$iv, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        $composer.enableReusing();
        materialized$iv$iv.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        $composer.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        if (this.theme.isLoaded()) {
            $composer.startReplaceableGroup(147075176);
            List tabItems = e_2.yluVGtbtEmdg5UfKe5jx(new String[]{"Upcoming", "Past"});
            // The wrapper is remembered and rebuilt only when onTabSelected changes, so
            // tabSelector receives the same instance across recompositions.
            $composer.startReplaceableGroup(1157296644);
            boolean invalid$iv$iv$iv = $composer.changed(onTabSelected);
            Object it$iv$iv$iv = $composer.rememberedValue();
            if (invalid$iv$iv$iv || it$iv$iv$iv == Composer.Companion.getEmpty()) {
                it$iv$iv$iv = new IntCallbackWrapper(onTabSelected);
                $composer.updateRememberedValue(it$iv$iv$iv);
            }
            $composer.endReplaceableGroup();
            // 112 is 0b1110000, bits 4-6, the slot of tabSelected. It is also tabSelector's second
            // parameter, so the bits pass through without a shift.
            int i = modifier$iv & 112;
            Object obj = it$iv$iv$iv;
            tabSelector(tabItems, tabSelected, (Function1) obj, $composer, i | 4096);
            // A count of zero for the current tab and filter shows the empty-state widget; any
            // other count shows the list.
            if (tabCount(tabSelected, dateFilter) == 0) {
                $composer.startReplaceableGroup(147075500);
                // Shifts the flags into noBookingWidget's slots: (>> 3) & 14 moves tabSelected
                // from bits 4-6 to 1-3. (>> 9) & 896 moves onTataAssuredClick from bits 16-18 to
                // 7-9.
                noBookingWidget(tabSelected, this.theme.getAllBookings().size(), onTataAssuredClick, $composer, ((modifier$iv >> 3) & 14) | 4096 | ((modifier$iv >> 9) & 896));
                $composer.endReplaceableGroup();
            } else {
                $composer.startReplaceableGroup(147075643);
                Modifier modifier4 = BackgroundKt.WexanDBwYVK6yMxDvq50(Modifier.Companion, ColorResources_androidKt.colorResource(R.color.ghost_white_background, $composer, 0), null, 2, null);
                // The same 20 dp is used for content padding and for the gap between items, so
                // changing f changes both.
                float f = 20;
                PaddingValues contentPadding = PaddingKt.pMdIRV1uyTNWXDM0VTdG(Dp.y8gHik9grzakt3PHzDLq(f), Dp.y8gHik9grzakt3PHzDLq(28));
                Arrangement.Vertical verticalArrangement = arrangement.SF0bjlBVpZQNUUl6OUzm(Dp.y8gHik9grzakt3PHzDLq(f));
                // One list item per filtered trip, followed by the footer item
                final class TripListContent extends Lambda implements Function1 {
                    public final void invoke(LazyListScope $this$LazyColumn) {
                        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                        // The trip list is filtered again each time the list content runs, using
                        // the tabSelected and dateFilter captured at composition.
                        List<MyBookingItemData> tripItems = filteredTrips(RequestManagerModule.this, tabSelected, dateFilter);
                        List<MyBookingItemData> $this$forEach$iv = tripItems;
                        Function1 function1 = onTripClick;
                        Function1 function12 = onTataAssuredClick;
                        int i = tabSelected;
                        int i2 = modifier$iv;
                        // Each trip becomes its own item, with that trip and the callbacks
                        // captured at this point.
                        for (MyBookingItemData myBookingItemData : $this$forEach$iv) {
                            final MyBookingItemData myBookingItemData2 = myBookingItemData;
                            n_2.pMdIRV1uyTNWXDM0VTdG($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(-1120820458, true, new BookingItemContent(RequestManagerModule.this, myBookingItemData2, function1, function12, i, i2)), 3, null);
                        }
                        // The footer is always added after the last trip, so the list never ends
                        // on a trip item.
                        n_2.pMdIRV1uyTNWXDM0VTdG($this$LazyColumn, null, null, BookingBadge.INSTANCE.getFooterItem(), 3, null);
                    }

                    public TripListContent() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj2) {
                        invoke((LazyListScope) obj2);
                        return Unit.INSTANCE;
                    }
                }
                LazyDslKt.LazyColumn(modifier4, null, contentPadding, false, verticalArrangement, null, null, false, new TripListContent(), $composer, 24960, 234);
                $composer.endReplaceableGroup();
            }
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(147076467);
            w0_2.ZDlzPmLD4e98BCm404bC(null, 0L, 0.0f, $composer, 0, 7);
            $composer.endReplaceableGroup();
        }
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // A null scope means no restart is needed. Otherwise the lambda below re-invokes the
        // method with the same arguments.
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is recomposed
            final class MainLayoutRestart extends Lambda implements Function2 {
                public MainLayoutRestart() {
                    super(2);
                }

                public final void invoke(Composer composer3, int i) {
                    // Restarts pass the original flags with bit 0 set.
                    RequestManagerModule.restartMainLayout(RequestManagerModule.this, modifier, tabSelected, dateFilter, onTripClick, onTabSelected, onTataAssuredClick, composer3, modifier$iv | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new MainLayoutRestart());
        }
    }

    /**
     * Draws one trip row as a ConstraintLayout. The whole row is clickable, and its content gets
     * the trip, both callbacks and tabSelected.
     */
    public final void myTripListingItem(final MyBookingItemData trip, final Function1<? super MyBookingItemData, Unit> onTripClick, final Function1<? super MyBookingItemData, Unit> onTataAssuredClick, final int tabSelected, Composer composer, final int modifier$iv) {
        Composer $composer = composer.startRestartGroup(2019386474);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2019386474, modifier$iv, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.myTripListingItem (MyBookingsV2FragmentUi.kt:506)");
        }
        // Clicks anywhere on the row go through BookingItemCallback, built from onTripClick and
        // this trip.
        Modifier ca$iv$iv = ClickableKt.xvepTbJpDDbNQL6JMFCE(Modifier.Companion, false, null, null, new BookingItemCallback(onTripClick, trip), 7, null);
        // ConstraintLayout: remembered measurer, scope and remeasure flag
        $composer.startReplaceableGroup(-270266960);
        $composer.startReplaceableGroup(-3687241);
        Object it$iv = $composer.rememberedValue();
        Composer.Companion obj = Composer.Companion;
        // The measurer, the scope and the flag state are remembered without keys, so each is
        // created once per slot and kept across recompositions.
        if (it$iv == obj.getEmpty()) {
            it$iv = new Measurer();
            $composer.updateRememberedValue(it$iv);
        }
        $composer.endReplaceableGroup();
        final Measurer cell = (Measurer) it$iv;
        $composer.startReplaceableGroup(-3687241);
        Object it$iv2 = $composer.rememberedValue();
        if (it$iv2 == obj.getEmpty()) {
            it$iv2 = new ConstraintLayoutScope();
            $composer.updateRememberedValue(it$iv2);
        }
        $composer.endReplaceableGroup();
        final ConstraintLayoutScope tColumnConstraints = (ConstraintLayoutScope) it$iv2;
        $composer.startReplaceableGroup(-3687241);
        Object it$iv3 = $composer.rememberedValue();
        if (it$iv3 == obj.getEmpty()) {
            // The remeasure flag starts false; the measure policy and the content lambda share
            // this state.
            it$iv3 = SnapshotStateKt.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
            $composer.updateRememberedValue(it$iv3);
        }
        $composer.endReplaceableGroup();
        Pair<MeasurePolicy, Function0<Unit>> rememberBookingListingTitleMeasurePolicy = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257, tColumnConstraints, (MutableState) it$iv3, cell, $composer, 4544);
        MeasurePolicy first = rememberBookingListingTitleMeasurePolicy.component1();
        Function0<Unit> second = rememberBookingListingTitleMeasurePolicy.component2();
        // The semantics block gets the same Measurer that the measure policy uses.
        Modifier modifier = SemanticsModifierKt.pMdIRV1uyTNWXDM0VTdG(ca$iv$iv, false, new SemanticsBlockLambdaAlt(cell), 1, null);
        // The content lambda receives the measure policy's second component, so it shares the
        // scope and measurer with the layout.
        Function2 materialized$iv = (Function2) ComposableLambdaKt.composableLambda($composer, -819890231, true, new CancellationBadgeContent(tColumnConstraints, 0, second, trip, this, onTataAssuredClick, tabSelected, modifier$iv));
        LayoutKt.MultiMeasureLayout(modifier, materialized$iv, first, $composer, 48, 0);
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is recomposed
            final class TripItemRestart extends Lambda implements Function2 {
                public TripItemRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i10) {
                    // Restarts pass the same trip, callbacks and tab, with bit 0 of the flags set.
                    RequestManagerModule.restartMyTripListingItem(RequestManagerModule.this, trip, onTripClick, onTataAssuredClick, tabSelected, composer2, modifier$iv | 1);
                }

                @Override
                public Object invoke(Object obj1, Object obj2) {
                    invoke((Composer) obj1, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new TripItemRestart());
        }
    }

}
