package bookings.ui;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import foundation.BackgroundKt;
import foundation.ImageKt;

import font.FontFamily;
import font.FontWeight;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import graphics.ColorFilter;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import internal.Lambda;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import layout.Arrangement;
import layout.ColumnKt;
import layout.ColumnScopeInstance;
import layout.PaddingKt;
import layout.RowKt;
import layout.RowScopeInstance;
import layout.SizeKt;
import layout.SpacerKt;

import material.TextKt;

import measure.ContentScale;
import measure.LayoutKt;
import measure.MeasurePolicy;

import node.ComposeUiNode;

import res.ColorResources_androidKt;
import res.PainterResources_androidKt;

import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.ScopeUpdateScope;
import runtime.SkippableUpdater;
import runtime.Updater;

import style.TextOverflow;

import text.TextStyle;

import io.AppTypography;

import ui.Alignment;
import ui.Modifier;

import unit.Density;
import unit.Dp;
import unit.LayoutDirection;
import unit.TextUnitKt;

/**
 * Builds the booking screen's composables. It relies on the view model for station names, the
 * boarding date and the train label.
 */
public final class MyBookingsV2FragmentUi {
    public final MyBookingsV2ViewModel repository;

    /**
     * Shows one booking as a column: boarding and destination stations joined by an arrow, then
     * the date and train label separated by a divider.
     */
    public final void journeyDetails(Modifier modifier, final MyBookingItemData myBookingItemData, Composer composer, final int changed) {
        // This key must stay identical to the one given to traceEventStart. It must also stay
        // stable between compositions, or the slot table treats the restarted call as a different
        // group.
        Composer restartComposer = composer.startRestartGroup(1332893472);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1332893472, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.journeyDetails (MyBookingsV2FragmentUi.kt:727)");
        }
        float largeSpacing = 16;
        float startPadding = Dp.y8gHik9grzakt3PHzDLq(largeSpacing);
        float smallSpacing = 8;
        // Start padding is 16 dp and top padding is 8 dp. The mask 12 (4 + 8) marks the third and
        // fourth padding values as defaulted, so the zeros passed for them are not used.
        Modifier paddedModifier = PaddingKt.y8gHik9grzakt3PHzDLq(modifier, startPadding,
                Dp.y8gHik9grzakt3PHzDLq(smallSpacing), 0.0F, 0.0F, 12, null);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.HorizontalOrVertical columnArrangement = arrangement.pMdIRV1uyTNWXDM0VTdG();

        // Column holding the station row and, below it, the details row.
        restartComposer.startReplaceableGroup(-483455358);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignmentCompanion.FA951qTbjCXvEAJ7JpTV(), restartComposer, 6);
        restartComposer.startReplaceableGroup(-1323940314);
        Density columnDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection columnLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration columnViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0<ComposeUiNode> columnFactory = uiNode.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.materializerOf(paddedModifier);
        // The node may only be built when the current applier is an Applier. Otherwise composition
        // aborts here before any node is created.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        // On first composition a new layout node is created. On recomposition the existing node at
        // this position is reused, and the updater only re-applies values that changed.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(columnFactory);
        } else {
            restartComposer.useNode();
        }
        // Reuse is switched off while the measure policy, density, layout direction and view
        // configuration are written. This keeps these setters running when a node is recycled. It
        // is switched back on before the children are emitted.
        restartComposer.disableReusing();
        Composer columnUpdater = Updater.ZDlzPmLD4e98BCm404bC(restartComposer);
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, uiNode.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, uiNode.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, uiNode.getSetViewConfiguration());
        restartComposer.enableReusing();
        // The modifier is applied only after the node exists and its base properties are set. The
        // children are composed only after this.
        columnContent.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        restartComposer.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

        // Station row: boarding, arrow, destination.
        Alignment.Vertical stationRowAlignment = alignmentCompanion.m5rlUb3XzK43WfqV5DT5();
        // Items in the station row are spaced 8 dp apart.
        Arrangement.HorizontalOrVertical stationRowArrangement = arrangement.SF0bjlBVpZQNUUl6OUzm(Dp.y8gHik9grzakt3PHzDLq(smallSpacing));
        restartComposer.startReplaceableGroup(693286680);
        Modifier.Companion emptyModifier = Modifier.Companion;
        MeasurePolicy stationRowPolicy = RowKt.rowMeasurePolicy(stationRowArrangement, stationRowAlignment, restartComposer, 54);
        restartComposer.startReplaceableGroup(-1323940314);
        Density stationRowDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection stationRowLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration stationRowViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> stationRowFactory = uiNode.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> stationRowContent = LayoutKt.materializerOf(emptyModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(stationRowFactory);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        Composer stationRowUpdater = Updater.ZDlzPmLD4e98BCm404bC(restartComposer);
        Updater.LEeq4qrHU5M8V3lU4Nz5(stationRowUpdater, stationRowPolicy, uiNode.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(stationRowUpdater, stationRowDensity, uiNode.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(stationRowUpdater, stationRowLayoutDirection, uiNode.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(stationRowUpdater, stationRowViewConfiguration, uiNode.getSetViewConfiguration());
        restartComposer.enableReusing();
        stationRowContent.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        restartComposer.startReplaceableGroup(-678309503);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        MyBookingsV2ViewModel boardingModel = repository;
        // The station name is resolved first and then cut with a limit of 15 in truncateText. The
        // text call also has softWrap off and at most one line, so a long name never wraps the
        // row.
        String boardingText = boardingModel.truncateText(boardingModel.resolveStationName(myBookingItemData.getBoarding()), 15);
        FontFamily boardingFont = AppTypography.getFontFamily();
        FontWeight.Companion fontWeights = FontWeight.Companion;
        FontWeight boardingWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        long boardingSize = TextUnitKt.getSp(14);
        // Mask 262105 is odd: bit 0 is set, so the color slot defaults and the 0L passed for it is
        // ignored. The date and train styles use 262104, which clears that bit because they supply
        // a color.
        TextStyle boardingStyle = new TextStyle(0L, boardingSize, boardingWeight, null, null, boardingFont, null, 0L, null, null, null, 0L, null, null,
                null, null, 0L, null, 262105, null);
        TextOverflow.Companion overflows = TextOverflow.Companion;
        TextKt.LEeq4qrHU5M8V3lU4Nz5(boardingText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.pMdIRV1uyTNWXDM0VTdG(),
                false, 1, null, boardingStyle, restartComposer, 0, 3120, 22526);
        ContentScale arrowScale = ContentScale.Companion.pMdIRV1uyTNWXDM0VTdG();
        // The arrow box is 16 dp by 8 dp, reusing the two spacing constants.
        Modifier arrowModifier = SizeKt.c(emptyModifier, Dp.y8gHik9grzakt3PHzDLq(largeSpacing),
                Dp.y8gHik9grzakt3PHzDLq(smallSpacing));
        Composer imageComposer = restartComposer;
        // The arrow drawable is tinted with the black color resource, and an empty string is
        // passed as its content description.
        ImageKt.Image(PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_arrow_right_jc,
                imageComposer, 0), "", arrowModifier, null, arrowScale, 0.0F,
                ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion,
                ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.black, imageComposer, 0), 0, 2, null), restartComposer,
                25016, 40);
        MyBookingsV2ViewModel destinationModel = repository;
        // Same treatment as the boarding station: resolved, limited to 15, and drawn on one line
        // at 14 sp.
        String destinationText = destinationModel.truncateText(destinationModel.resolveStationName(myBookingItemData.getDest()), 15);
        FontFamily destinationFont = AppTypography.getFontFamily();
        FontWeight destinationWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        long destinationSize = TextUnitKt.getSp(14);
        TextStyle destinationStyle = new TextStyle(0L, destinationSize, destinationWeight, null, null, destinationFont, null, 0L, null, null, null, 0L, null,
                null, null, null, 0L, null, 262105, null);
        TextKt.LEeq4qrHU5M8V3lU4Nz5(destinationText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.pMdIRV1uyTNWXDM0VTdG(),
                false, 1, null, destinationStyle, restartComposer, 0, 3120, 22526);
        // Groups close in the reverse order they were opened. These two end the station row's
        // content groups, endNode closes its layout node, and the last two end the groups opened
        // at 120 and 123. Any unmatched start or end corrupts the slot table for the rest of the
        // composition.
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();

        // Details row: two labels separated by a thin vertical divider.
        Alignment.Vertical detailsRowAlignment = alignmentCompanion.m5rlUb3XzK43WfqV5DT5();
        restartComposer.startReplaceableGroup(693286680);
        MeasurePolicy detailsRowPolicy = RowKt.rowMeasurePolicy(arrangement.lYLMVnxNO9ZXK165x0aC(), detailsRowAlignment, restartComposer, 48);
        restartComposer.startReplaceableGroup(-1323940314);
        Density detailsRowDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection detailsRowLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration detailsRowViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> detailsRowFactory = uiNode.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> detailsRowContent = LayoutKt.materializerOf(emptyModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(detailsRowFactory);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        Composer detailsRowUpdater = Updater.ZDlzPmLD4e98BCm404bC(restartComposer);
        Updater.LEeq4qrHU5M8V3lU4Nz5(detailsRowUpdater, detailsRowPolicy, uiNode.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(detailsRowUpdater, detailsRowDensity, uiNode.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(detailsRowUpdater, detailsRowLayoutDirection, uiNode.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(detailsRowUpdater, detailsRowViewConfiguration, uiNode.getSetViewConfiguration());
        restartComposer.enableReusing();
        detailsRowContent.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        restartComposer.startReplaceableGroup(-678309503);
        // The date and train labels come from the view model. Both are 12 sp and share the same
        // style setup.
        String dateText = repository.formatBoardingDate(myBookingItemData);
        long dateColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_grey, restartComposer,
                0);
        FontFamily dateFont = AppTypography.getFontFamily();
        FontWeight dateWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long dateSize = TextUnitKt.getSp(12);
        TextStyle dateStyle = new TextStyle(dateColor, dateSize, dateWeight, null, null, dateFont, null, 0L, null, null, null, 0L, null,
                null, null, null, 0L, null, 262104, null);
        // The explicit sub_title_grey color takes precedence over the light_grey held in
        // dateStyle. The style's color shows only if this argument is unspecified.
        TextKt.LEeq4qrHU5M8V3lU4Nz5(dateText, null,
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.sub_title_grey,
                restartComposer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, dateStyle, restartComposer, 0, 0, 32762);
        // The divider is 0.5 dp by 12 dp, filled with sub_title_grey and padded by 8 dp. It is
        // built on the caller's modifier, not on emptyModifier.
        SpacerKt.Spacer(BackgroundKt.WexanDBwYVK6yMxDvq50(SizeKt.f(SizeKt.SF0bjlBVpZQNUUl6OUzm(PaddingKt.GJX8bf3bPROxde7wxeVF(modifier,
                Dp.y8gHik9grzakt3PHzDLq(smallSpacing), 0.0F, 2, null),
                Dp.y8gHik9grzakt3PHzDLq(12)),
                Dp.y8gHik9grzakt3PHzDLq((float) 0.5)),
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.sub_title_grey,
                restartComposer, 0), null, 2, null), restartComposer, 0);
        String trainText = repository.formatTrainLabel(myBookingItemData);
        long trainColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_grey, restartComposer,
                0);
        FontFamily trainFont = AppTypography.getFontFamily();
        FontWeight trainWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long trainSize = TextUnitKt.getSp(12);
        TextStyle trainStyle = new TextStyle(trainColor, trainSize, trainWeight, null, null, trainFont, null, 0L, null, null, null, 0L, null,
                null, null, null, 0L, null, 262104, null);
        TextKt.LEeq4qrHU5M8V3lU4Nz5(trainText, null,
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.sub_title_grey,
                restartComposer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, trainStyle, restartComposer, 0, 0, 32762);
        // Closes the details row (two content groups, the node, and the groups from 186 and 188).
        // It then closes the column in the same pattern, matching 113, 114, 99, 89 and 86.
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing read in this body can invalidate it. In that
        // case no restart lambda is registered and this call is never re-run on its own.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its restart scope is invalidated.
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer restartedComposer, int changedFlags) {
                    // The restart passes the original changed flags with the low bit set, not the
                    // changedFlags the runtime supplies. That bit forces the body to run again
                    // instead of being skipped.
                    MyBookingsV2FragmentUi.restartJourneyDetails(MyBookingsV2FragmentUi.this, modifier, myBookingItemData, restartedComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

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
         * The default branch is reached by no current constant. Adding a constant without a case
         * here makes getLabel throw NoWhenBranchMatchedException.
         */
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
                    throw new NoWhenBranchMatchedException();
            }
            return label;
        }
    }
}
