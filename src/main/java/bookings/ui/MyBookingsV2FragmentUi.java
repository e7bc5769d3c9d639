/*
 * Builds parts of the bookings screen with Jetpack Compose: a card for one booking, the booking's
 * journey line, and an app bar with a date-filter chip and popup menu. Each composable opens a
 * restart group on the composer it is given and emits its layout nodes. When the composer returns
 * a restart scope, the method registers a lambda that calls the same method again with the
 * captured arguments and the change flags ORed with 1. Booking text comes from MyBookingItemData
 * and is formatted through getViewModel(). The static helpers at the end forward to instance
 * methods, and the restart lambdas use two of them.
 */
package bookings.ui;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import constraint.ConstraintLayouts;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.draw.ClipKt;
import font.FontFamily;
import font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import g0.i2jkdvdMG02Ph7M3qZ4t;
import androidx.compose.ui.graphics.ColorFilter;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;
import kotlin.jvm.internal.Lambda;
import io.AppTypography;
import java.util.ArrayList;
import androidx.compose.material.CardKt;
import androidx.compose.material.TextKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Composable parts of the bookings screen. Each one takes a Composer and an int of change flags as
 * its last two arguments. The view model given to the constructor goes to RequestManagerModule,
 * and every method here reaches it through getViewModel().
 */
public final class MyBookingsV2FragmentUi extends RequestManagerModule {

    /**
     * Keeps no state of its own: the view model goes straight to the superclass constructor.
     */
    public MyBookingsV2FragmentUi(MyBookingsV2ViewModel viewModel) {
        super(viewModel);
    }


    public enum TripProtection {
        NO_INFO,
        TRIP_ASSURANCE,
        FREE_CANCELLATION
    }

    /**
     * Date windows for the booking list, each with a display title from getTitle.
     */
    public enum TimeFilter {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

        /**
         * Maps each constant to its label with a switch; for example THREE_MONTH yields "Last 3
         * Months". All three constants have a case, so the throwing default branch is reached only
         * by a constant added without one.
         */
        public final String getTitle() {
            String title;
            switch (this) {
                case ONE_MONTH:
                    title = "Last 1 Months";
                    break;
                case THREE_MONTH:
                    title = "Last 3 Months";
                    break;
                case SHOW_ALL:
                    title = "Show All";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return title;
        }
    }

    /**
     * Draws one booking as a full-width card, 142dp high, with 8dp rounded corners, a background
     * colour and a 0.5dp outline. Its inner content is the constraint layout built in
     * BookingCardContent, which receives the booking, the click handler and the index. onClick is
     * passed down to that content and is not called here.
     */
    @Override
    public final void tripCard(final Modifier modifier, final MyBookingItemData myBookings,
            final Function1<? super MyBookingItemData, Unit> onClick, final int index, Composer composer,
            final int changed) {
        // Opens the restart group with key 497792573, which endRestartGroup closes at the end. The
        // composer returned here is used for every later call, including the colour lookups for
        // the card.
        Composer restartComposer = composer.startRestartGroup(497792573);
        // Tracing runs only while a trace is in progress, and each traceEventStart is matched by
        // the traceEventEnd just before endRestartGroup. The string only labels the trace event.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(497792573, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.tripCard (MyBookingsV2FragmentUi.kt:639)");
        }
        // The clip shape and the border shape both use this value, so they curve with the same 8dp
        // radius. Changing only one of them would make the outline and the clipped background part
        // ways at the corners.
        float cornerRadius = 8;
        // Card content: a constraint layout holding the booking details.
        final class BookingCardContent extends Lambda implements Function2 {
            public final void invoke(Composer contentComposer, int contentChanged) {
                // When the masked flags equal 2 and the composer reports that it is skipping, the
                // body is bypassed with skipToGroupEnd and the earlier output stays in place.
                if ((contentChanged & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key -1094180896 is the same key used when this lambda is
                        // wrapped with composableLambda, which ties the trace event to that group.
                        ComposerKt.traceEventStart(-1094180896, contentChanged, -1,
                                "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.tripCard.<anonymous> (MyBookingsV2FragmentUi.kt:655)");
                    }
                    // The enclosing method's arguments are copied into locals so that the
                    // package-level BookingCardContent can be built from them below.
                    MyBookingsV2FragmentUi outer = MyBookingsV2FragmentUi.this;
                    MyBookingItemData item = myBookings;
                    Function1<? super MyBookingItemData, Unit> clickHandler = onClick;
                    int itemIndex = index;
                    int parentChanged = changed;
                    // This replaceable group wraps the whole constraint layout and is closed only
                    // after MultiMeasureLayout returns. The three remembered values are nested
                    // inside it.
                    contentComposer.startReplaceableGroup(-270266960);
                    Modifier.Companion companion = Modifier.Companion;
                    // Each of the three groups with key -3687241 remembers one value. It reads the
                    // slot and, only when the slot holds Composer.Companion.getEmpty() on the
                    // first composition, builds the value and stores it. Later recompositions get
                    // the same object back.
                    contentComposer.startReplaceableGroup(-3687241);
                    Object rememberedMeasurer = contentComposer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (rememberedMeasurer == composerCompanion.getEmpty()) {
                        // One Measurer per card, reused across recompositions. The semantics
                        // applier and rememberMeasurePolicy both receive it, so they work on the
                        // same instance.
                        rememberedMeasurer = new Measurer();
                        contentComposer.updateRememberedValue(rememberedMeasurer);
                    }
                    contentComposer.endReplaceableGroup();
                    Measurer measurer = (Measurer) rememberedMeasurer;
                    contentComposer.startReplaceableGroup(-3687241);
                    Object rememberedScope = contentComposer.rememberedValue();
                    if (rememberedScope == composerCompanion.getEmpty()) {
                        // Built once and kept in the slot. The same object goes to
                        // rememberMeasurePolicy and to the content lambda, so both see one layout
                        // scope.
                        rememberedScope = new b2.ehxz8DtE1h8kfhK6ql40();
                        contentComposer.updateRememberedValue(rememberedScope);
                    }
                    contentComposer.endReplaceableGroup();
                    b2.ehxz8DtE1h8kfhK6ql40 scope = (b2.ehxz8DtE1h8kfhK6ql40) rememberedScope;
                    contentComposer.startReplaceableGroup(-3687241);
                    Object rememberedState = contentComposer.rememberedValue();
                    if (rememberedState == composerCompanion.getEmpty()) {
                        // A MutableState that starts as FALSE, created once and then handed to
                        // rememberMeasurePolicy together with the Measurer.
                        rememberedState = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                        contentComposer.updateRememberedValue(rememberedState);
                    }
                    contentComposer.endReplaceableGroup();
                    // Returns the measure policy for the layout and a Function0 that is handed to
                    // the content. The values 257 and 4544 are passed through as given.
                    Pair<androidx.compose.ui.layout.MeasurePolicy, Function0<kotlin.Unit>> policyAndHelpers = ConstraintLayouts.rememberMeasurePolicy(257,
                            scope, (MutableState) rememberedState, measurer, contentComposer, 4544);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = policyAndHelpers.getFirst();
                    // onHelpersChanged goes to the content lambda. The qualified name
                    // bookings.ui.BookingCardContent used there refers to the package-level class,
                    // not to the local class of the same simple name that encloses this code.
                    Function0<kotlin.Unit> onHelpersChanged = policyAndHelpers.getSecond();
                    // MultiMeasureLayout lays out the content with the remembered policy. The
                    // semantics modifier gets a SemanticsApplier around the same Measurer. The
                    // content is wrapped with composableLambda under key -819890231, so it can be
                    // skipped and restarted on its own.
                    LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics$default(companion, false,
                            new SemanticsApplier(measurer), 1, null),
                            (Function2) ComposableLambdaKt.composableLambda(contentComposer, -819890231, true,
                            new bookings.ui.BookingCardContent(scope, 0, onHelpersChanged, outer, item, clickHandler, itemIndex,
                                    parentChanged)), measurePolicy,
                            contentComposer, 48, 0);
                    // Closes the group with key -270266960. It must come after the layout call so
                    // that the remembered values stay inside that group.
                    contentComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            public BookingCardContent() {
                super(2);
            }

            /**
             * Bridge for the generic Function2 interface that Compose calls through. It unboxes
             * the flags, runs the typed invoke and returns Unit.
             */
            @Override
            public Object invoke(Object first, Object second) {
                invoke((Composer) first, ((Number) second).intValue());
                return Unit.INSTANCE;
            }
        }
        // Modifier order sets the look. The caller's modifier is first clipped to the 8dp shape,
        // so the background painted next stays inside the corners. The 0.5dp border then uses the
        // same shape, and the 142dp height and full width come last. The Card's content is
        // BookingCardContent, wrapped under key -1094180896.
        CardKt.Card(SizeKt.fillMaxWidth$default(SizeKt.height(BorderKt.border(BackgroundKt.background$default(
                ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(cornerRadius))),
                ColorResources_androidKt.colorResource(R.color.white_dark_grey_background_color,
                restartComposer, 0), null, 2, null), Dp.constructorImpl(0.5F),
                ColorResources_androidKt.colorResource(R.color.grey_border_outline,
                restartComposer, 0), RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(cornerRadius))),
                Dp.constructorImpl(142)), 0.0F, 1, null), null, 0L, 0L, null, 0.0F,
                (Function2) ComposableLambdaKt.composableLambda(restartComposer, -1094180896, true,
                new BookingCardContent()), restartComposer, 1572864,
                62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup may return null. In that case nothing is registered, and the card has no
        // way to re-run itself.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs tripCard with the same arguments when the scope is invalidated.
            final class TripCardRecompose extends Lambda implements Function2 {
                public TripCardRecompose() {
                    super(2);
                }

                public final void invoke(Composer recomposer, int recomposeChanged) {
                    // Goes through the static invokeTripCard, which calls tripCard again with the
                    // captured arguments. ORing 1 into the captured flags sets the lowest bit for
                    // the re-run. The flags that the restarter passes in are not used.
                    MyBookingsV2FragmentUi.invokeTripCard(MyBookingsV2FragmentUi.this, modifier, myBookings, onClick,
                            index, recomposer, changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The lambda captures modifier, myBookings, onClick and index. A restart therefore
            // redraws the same booking until the caller composes the card with new values.
            endRestartGroup.updateScope(new TripCardRecompose());
        }
    }


    /**
     * Draws two stacked rows inside a padded column. The first row holds the boarding and
     * destination names with an arrow between them. The second holds the boarding date and the
     * train label, split by a thin divider. Both rows read the same MyBookingItemData and format
     * it through the view model.
     */
    @Override
    public final void journeyDetails(Modifier modifier, final MyBookingItemData myBookingItemData, Composer composer, final int changed) {
        // Restart group key 1332893472. The nested column and both rows are opened and closed
        // inside this group.
        Composer restartComposer = composer.startRestartGroup(1332893472);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1332893472, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.journeyDetails (MyBookingsV2FragmentUi.kt:727)");
        }
        // 16dp is used for the column's start padding and the arrow's first size value. 8dp is
        // used for the top padding, the station row spacing, the arrow's second size value and the
        // divider's padding.
        float largeSpacing = 16;
        float startPadding = Dp.constructorImpl(largeSpacing);
        float smallSpacing = 8;
        // 16dp and 8dp are the first two padding values; the other two are given as zero.
        Modifier paddedModifier = PaddingKt.y8gHik9grzakt3PHzDLq(modifier, startPadding,
                Dp.constructorImpl(smallSpacing), 0.0F, 0.0F, 12, null);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.HorizontalOrVertical columnArrangement = arrangement.pMdIRV1uyTNWXDM0VTdG();

        // Column holding the station row and, below it, the details row.
        restartComposer.startReplaceableGroup(-483455358);
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignmentCompanion.FA951qTbjCXvEAJ7JpTV(), restartComposer, 6);
        restartComposer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals and
        // written onto the node, so the column measures with the screen's current settings.
        Density columnDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection columnLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration columnViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0<ComposeUiNode> columnFactory = uiNode.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> columnContent = LayoutKt.materializerOf(paddedModifier);
        // A node can be emitted only through an Applier; otherwise invalidApplier is called before
        // any node work starts.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        // On the first composition the column node is created from the factory. On later ones, the
        // node already at this position is reused.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(columnFactory);
        } else {
            restartComposer.useNode();
        }
        // Reusing is disabled around the four property writes and enabled again right after them.
        restartComposer.disableReusing();
        Composer columnUpdater = Updater.constructorImpl(restartComposer);
        // Updater.setImpl pushes a value to the node when the node is new or the value differs
        // from the last one, so unchanged settings cause no node update.
        Updater.setImpl(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
        Updater.setImpl(columnUpdater, columnDensity, uiNode.getSetDensity());
        Updater.setImpl(columnUpdater, columnLayoutDirection, uiNode.getSetLayoutDirection());
        Updater.setImpl(columnUpdater, columnViewConfiguration, uiNode.getSetViewConfiguration());
        restartComposer.enableReusing();
        // Applies paddedModifier to the column node, with the composer wrapped as a
        // SkippableUpdater for the call.
        columnContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(restartComposer)), restartComposer, 0);
        // Groups 2058660585 and -1163856341 open the column's content. They are closed near the
        // end of the method, together with the column node and its outer groups.
        restartComposer.startReplaceableGroup(2058660585);
        restartComposer.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

        // Station row: boarding, arrow, destination.
        Alignment.Vertical stationRowAlignment = alignmentCompanion.m5rlUb3XzK43WfqV5DT5();
        // Spacing of 8dp between the boarding name, the arrow and the destination name.
        Arrangement.HorizontalOrVertical stationRowArrangement = arrangement.SF0bjlBVpZQNUUl6OUzm(Dp.constructorImpl(smallSpacing));
        restartComposer.startReplaceableGroup(693286680);
        Modifier.Companion emptyModifier = Modifier.Companion;
        MeasurePolicy stationRowPolicy = RowKt.rowMeasurePolicy(stationRowArrangement, stationRowAlignment, restartComposer, 54);
        restartComposer.startReplaceableGroup(-1323940314);
        Density stationRowDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection stationRowLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration stationRowViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> stationRowFactory = uiNode.getConstructor();
        // The station row takes the empty Modifier.Companion, so no modifier of its own changes
        // its size; its children and the column decide it.
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> stationRowContent = LayoutKt.materializerOf(emptyModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Same emission steps as the column: create the node on insert, reuse it otherwise, then
        // push the row's policy and the three local values.
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(stationRowFactory);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        Composer stationRowUpdater = Updater.constructorImpl(restartComposer);
        Updater.setImpl(stationRowUpdater, stationRowPolicy, uiNode.getSetMeasurePolicy());
        Updater.setImpl(stationRowUpdater, stationRowDensity, uiNode.getSetDensity());
        Updater.setImpl(stationRowUpdater, stationRowLayoutDirection, uiNode.getSetLayoutDirection());
        Updater.setImpl(stationRowUpdater, stationRowViewConfiguration, uiNode.getSetViewConfiguration());
        restartComposer.enableReusing();
        stationRowContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        restartComposer.startReplaceableGroup(-678309503);
        // The row scope is obtained, but the texts and the image below use no row-scoped modifier.
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        MyBookingsV2ViewModel boardingModel = getViewModel();
        // The boarding code is turned into a name by resolveStationName and then passed through
        // truncateText with the limit 15. The Text shows whatever that call returns.
        String boardingText = boardingModel.truncateText(boardingModel.resolveStationName(myBookingItemData.getBoarding()), 15);
        FontFamily boardingFont = AppTypography.getFontFamily();
        FontWeight.Companion fontWeights = FontWeight.Companion;
        FontWeight boardingWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        long boardingSize = TextUnitKt.getSp(14);
        // 14sp in the app font family, with the weight taken from fontWeights; the style sets no
        // colour of its own.
        TextStyle boardingStyle = new TextStyle(0L, boardingSize, boardingWeight, null, null, boardingFont, null, 0L, null, null, null, 0L, null, null,
                null, null, 0L, null, 262105, null);
        TextOverflow.Companion overflows = TextOverflow.Companion;
        // One line only, with soft wrap off and an ellipsis overflow. A name that still does not
        // fit is cut with an ellipsis instead of wrapping and making the row taller.
        TextKt.Text(boardingText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.getEllipsis(),
                false, 1, null, boardingStyle, restartComposer, 0, 3120, 22526);
        ContentScale arrowScale = ContentScale.Companion.pMdIRV1uyTNWXDM0VTdG();
        Modifier arrowModifier = SizeKt.c(emptyModifier, Dp.constructorImpl(largeSpacing),
                Dp.constructorImpl(smallSpacing));
        Composer imageComposer = restartComposer;
        // The arrow icon between the two names. It is tinted with a black colour resource and
        // sized through arrowModifier with the 16dp and 8dp values.
        ImageKt.Image(PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_arrow_right_jc,
                imageComposer, 0), "", arrowModifier, null, arrowScale, 0.0F,
                ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion,
                ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.black, imageComposer, 0), 0, 2, null), restartComposer,
                25016, 40);
        MyBookingsV2ViewModel destinationModel = getViewModel();
        String destinationText = destinationModel.truncateText(destinationModel.resolveStationName(myBookingItemData.getDest()), 15);
        FontFamily destinationFont = AppTypography.getFontFamily();
        FontWeight destinationWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        long destinationSize = TextUnitKt.getSp(14);
        TextStyle destinationStyle = new TextStyle(0L, destinationSize, destinationWeight, null, null, destinationFont, null, 0L, null, null, null, 0L, null,
                null, null, null, 0L, null, 262105, null);
        TextKt.Text(destinationText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.getEllipsis(),
                false, 1, null, destinationStyle, restartComposer, 0, 3120, 22526);
        // Closes the station row in reverse order of opening: its two content groups, its node,
        // then the groups with keys -1323940314 and 693286680.
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();

        // Details row: two labels separated by a thin vertical divider.
        Alignment.Vertical detailsRowAlignment = alignmentCompanion.m5rlUb3XzK43WfqV5DT5();
        restartComposer.startReplaceableGroup(693286680);
        // Unlike the station row, this row passes no spacing value. The gap around the divider
        // comes from the 8dp the divider's own modifier carries.
        MeasurePolicy detailsRowPolicy = RowKt.rowMeasurePolicy(arrangement.lYLMVnxNO9ZXK165x0aC(), detailsRowAlignment, restartComposer, 48);
        restartComposer.startReplaceableGroup(-1323940314);
        Density detailsRowDensity = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection detailsRowLayoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration detailsRowViewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> detailsRowFactory = uiNode.getConstructor();
        // The details row also takes the empty modifier and goes through the same create-or-reuse
        // and property steps as the other two nodes.
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> detailsRowContent = LayoutKt.materializerOf(emptyModifier);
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
        Composer detailsRowUpdater = Updater.constructorImpl(restartComposer);
        Updater.setImpl(detailsRowUpdater, detailsRowPolicy, uiNode.getSetMeasurePolicy());
        Updater.setImpl(detailsRowUpdater, detailsRowDensity, uiNode.getSetDensity());
        Updater.setImpl(detailsRowUpdater, detailsRowLayoutDirection, uiNode.getSetLayoutDirection());
        Updater.setImpl(detailsRowUpdater, detailsRowViewConfiguration, uiNode.getSetViewConfiguration());
        restartComposer.enableReusing();
        detailsRowContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        restartComposer.startReplaceableGroup(-678309503);
        // formatBoardingDate receives the whole booking, not one field, so the shown date depends
        // entirely on the view model.
        String dateText = getViewModel().formatBoardingDate(myBookingItemData);
        long dateColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_grey, restartComposer,
                0);
        FontFamily dateFont = AppTypography.getFontFamily();
        FontWeight dateWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long dateSize = TextUnitKt.getSp(12);
        TextStyle dateStyle = new TextStyle(dateColor, dateSize, dateWeight, null, null, dateFont, null, 0L, null, null, null, 0L, null,
                null, null, null, 0L, null, 262104, null);
        // The style sets light_grey, but Text is also given sub_title_grey as its colour argument.
        // Material Text prefers an explicit colour argument over the style colour, so the date
        // appears in sub_title_grey.
        TextKt.Text(dateText, null,
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.sub_title_grey,
                restartComposer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, dateStyle, restartComposer, 0, 0, 32762);
        // The thin vertical divider. Its chain starts from the method's modifier parameter rather
        // than an empty Modifier, so anything the caller set there also applies to the divider.
        // After that come the 8dp padding, the 12dp and 0.5dp sizes, and a sub_title_grey
        // background.
        SpacerKt.Spacer(BackgroundKt.background$default(SizeKt.f(SizeKt.SF0bjlBVpZQNUUl6OUzm(PaddingKt.GJX8bf3bPROxde7wxeVF(modifier,
                Dp.constructorImpl(smallSpacing), 0.0F, 2, null),
                Dp.constructorImpl(12)),
                Dp.constructorImpl((float) 0.5)),
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.sub_title_grey,
                restartComposer, 0), null, 2, null), restartComposer, 0);
        // formatTrainLabel also receives the whole booking. The label is drawn like the date:
        // 12sp, with the sub_title_grey argument winning over the style's light_grey.
        String trainText = getViewModel().formatTrainLabel(myBookingItemData);
        long trainColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_grey, restartComposer,
                0);
        FontFamily trainFont = AppTypography.getFontFamily();
        FontWeight trainWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long trainSize = TextUnitKt.getSp(12);
        TextStyle trainStyle = new TextStyle(trainColor, trainSize, trainWeight, null, null, trainFont, null, 0L, null, null, null, 0L, null,
                null, null, null, 0L, null, 262104, null);
        TextKt.Text(trainText, null,
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.sub_title_grey,
                restartComposer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, trainStyle, restartComposer, 0, 0, 32762);
        // Closes, in order: the details row's content groups, its node and its two outer groups;
        // then the column's content groups -1163856341 and 2058660585, the column node, and the
        // column's -1323940314 and -483455358 groups.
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
        // A null scope means no restart lambda is registered for this call.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its restart scope is invalidated.
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer restartedComposer, int changedFlags) {
                    // Re-enters through restartJourneyDetails with the captured modifier and
                    // booking, setting the low bit on the captured flags. The restarter's own
                    // flags are ignored.
                    MyBookingsV2FragmentUi.restartJourneyDetails(MyBookingsV2FragmentUi.this, modifier, myBookingItemData, restartedComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }


    /**
     * A top bar drawn on a Surface with only its bottom corners rounded. It always holds a back
     * arrow and a title, and on tab 1, when the view model has upcoming bookings, a date-filter
     * chip as well. The arrow calls backPressed with true. The chip opens or closes a menu of
     * filter options, and picking an option calls filterUpdated and then closes the menu.
     */
    public final void AppBar(String text, androidx.compose.ui.Modifier modifier, int selectedTab, DateRangeFilter selectedFilter,
            kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> backPressed, kotlin.jvm.functions.Function1<? super DateRangeFilter, kotlin.Unit> filterUpdated,
            androidx.compose.runtime.Composer composer, int changed) {
        // Restart group key 576849449, the same key its trace event uses.
        androidx.compose.runtime.Composer startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(576849449);
        if (androidx.compose.runtime.ComposerKt.x()) {
            androidx.compose.runtime.ComposerKt.I(576849449, changed, -1,
                    "com.example.railapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.AppBar (MyBookingsV2FragmentUi.kt:120)");
        }
        // The ghost_white_background colour is painted on the caller's modifier before the other
        // modifiers in the chain. The Surface receives the result.
        androidx.compose.ui.Modifier surfaceModifier = androidx.compose.foundation.layout.SizeKt.y16ucfmlvSJtvNtQx38P(androidx.compose.foundation.layout.SizeKt.h(i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(
                androidx.compose.foundation.BackgroundKt.background$default(modifier,
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.ghost_white_background,
                startRestartGroup, 0), null, 2, null), 1.0F), null, false, 3, null), 0.0F, 1, null);
        // 32 feeds both bottom corner radii of the Surface shape.
        float cornerSize = 32;
        float bottomCorner = androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(cornerSize);
        // Content of the app bar surface: back button, title and, on tab 1, the date filter chip and its menu.
        final class AppBarContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            /**
             * Writes the menu flag. The click and selection lambdas reach it through
             * updateFilterMenuShown.
             */
            public static final void setFilterMenuShown(androidx.compose.runtime.MutableState<Boolean> state, boolean shown) {
                state.setValue(shown);
            }

            public final void content(androidx.compose.runtime.Composer composer2, int changed2) {
                if ((changed2 & 0xb) == 2 && composer2.d()) {
                    composer2.l();
                } else {
                    if (androidx.compose.runtime.ComposerKt.x()) {
                        androidx.compose.runtime.ComposerKt.I(365242982, changed2, -1,
                                "com.example.railapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.AppBar.<anonymous> (MyBookingsV2FragmentUi.kt:129)");
                    }
                    // Keeps a Boolean state that starts as FALSE and survives recompositions of
                    // this content; it is true while the filter menu is open. A chip click flips
                    // it, and choosing a filter sets it back to false.
                    composer2.xvepTbJpDDbNQL6JMFCE(-492369756);
                    Object rememberedValue = composer2.lYLMVnxNO9ZXK165x0aC();
                    androidx.compose.runtime.Composer.Companion companion = androidx.compose.runtime.Composer.Companion;
                    if (rememberedValue == companion.ZDlzPmLD4e98BCm404bC()) {
                        rememberedValue = SnapshotStateKt.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
                        composer2.r(rememberedValue);
                    }
                    composer2.v();
                    androidx.compose.runtime.MutableState<Boolean> mutableState = (androidx.compose.runtime.MutableState<Boolean>) rememberedValue;
                    androidx.compose.ui.Alignment.Companion companion2 = androidx.compose.ui.Alignment.Companion;
                    androidx.compose.ui.Alignment.Vertical centerVertically = companion2.m5rlUb3XzK43WfqV5DT5();
                    androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                    androidx.compose.foundation.layout.Arrangement.Horizontal start = arrangement.xvepTbJpDDbNQL6JMFCE();
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The outer row has a dialog_color background on top of further size
                    // modifiers. It holds the back-and-title row and the optional filter chip.
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.BackgroundKt
                            .background$default(androidx.compose.foundation.layout.SizeKt.SF0bjlBVpZQNUUl6OUzm(androidx.compose.foundation.layout.SizeKt.h(modifierCompanion,
                            companion2.GJX8bf3bPROxde7wxeVF(), false, 2, null), androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(80)),
                            androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.dialog_color,
                            composer2, 0), null, 2, null);
                    // AppBar's arguments are copied into locals so that the nested code and
                    // lambdas below can use them.
                    int tab = selectedTab;
                    MyBookingsV2FragmentUi ui = MyBookingsV2FragmentUi.this;
                    kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onBack = backPressed;
                    int flags = changed;
                    String title = text;
                    DateRangeFilter filter = selectedFilter;
                    composer2.xvepTbJpDDbNQL6JMFCE(693286680);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.ZDlzPmLD4e98BCm404bC(start, centerVertically, composer2, 54);
                    composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
                    androidx.compose.ui.unit.Density density = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
                    androidx.compose.ui.unit.LayoutDirection layoutDirection = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
                    ViewConfiguration viewConfiguration = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
                    androidx.compose.ui.node.ComposeUiNode.Companion companion3 = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> constructor = companion3.ZDlzPmLD4e98BCm404bC();
                    kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> materializerOf = androidx.compose.ui.layout.LayoutKt.pMdIRV1uyTNWXDM0VTdG(rowModifier);
                    if (!(composer2.f() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.LEeq4qrHU5M8V3lU4Nz5();
                    }
                    composer2.c();
                    if (composer2.y16ucfmlvSJtvNtQx38P()) {
                        composer2.a(constructor);
                    } else {
                        composer2.p();
                    }
                    composer2.e();
                    androidx.compose.runtime.Composer updater = androidx.compose.runtime.Updater.ZDlzPmLD4e98BCm404bC(composer2);
                    androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater, rowPolicy, companion3.WexanDBwYVK6yMxDvq50());
                    androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, companion3.pMdIRV1uyTNWXDM0VTdG());
                    androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, companion3.LEeq4qrHU5M8V3lU4Nz5());
                    androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, companion3.QglxIKBL2OnJG1owdFq0());
                    composer2.cwKx34ZsrV2tSMUV0KxI();
                    materializerOf.invoke(androidx.compose.runtime.SkippableUpdater.ZDlzPmLD4e98BCm404bC(androidx.compose.runtime.SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
                    composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
                    composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
                    androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                    androidx.compose.ui.Alignment.Vertical centerVertically2 = companion2.m5rlUb3XzK43WfqV5DT5();
                    composer2.xvepTbJpDDbNQL6JMFCE(693286680);
                    // The inner row keeps the back icon and the title together as a single child
                    // of the outer row, apart from the chip.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = androidx.compose.foundation.layout.RowKt.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), centerVertically2, composer2, 48);
                    composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
                    androidx.compose.ui.unit.Density density2 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
                    androidx.compose.ui.unit.LayoutDirection layoutDirection2 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
                    ViewConfiguration viewConfiguration2 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
                    kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> constructor2 = companion3.ZDlzPmLD4e98BCm404bC();
                    kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> materializerOf2 = androidx.compose.ui.layout.LayoutKt.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
                    if (!(composer2.f() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.LEeq4qrHU5M8V3lU4Nz5();
                    }
                    composer2.c();
                    if (composer2.y16ucfmlvSJtvNtQx38P()) {
                        composer2.a(constructor2);
                    } else {
                        composer2.p();
                    }
                    composer2.e();
                    androidx.compose.runtime.Composer updater2 = androidx.compose.runtime.Updater.ZDlzPmLD4e98BCm404bC(composer2);
                    androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, rowPolicy2, companion3.WexanDBwYVK6yMxDvq50());
                    androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, density2, companion3.pMdIRV1uyTNWXDM0VTdG());
                    androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, layoutDirection2, companion3.LEeq4qrHU5M8V3lU4Nz5());
                    androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, viewConfiguration2, companion3.QglxIKBL2OnJG1owdFq0());
                    composer2.cwKx34ZsrV2tSMUV0KxI();
                    materializerOf2.invoke(androidx.compose.runtime.SkippableUpdater.ZDlzPmLD4e98BCm404bC(androidx.compose.runtime.SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
                    composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
                    composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
                    Painter backIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_arrow_left_new_design,
                            composer2, 0);
                    // The back icon gets 32dp of padding and no fixed size of its own.
                    androidx.compose.ui.Modifier backIconModifier = androidx.compose.foundation.layout.SizeKt.j(androidx.compose.foundation.layout.PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion,
                            androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(32), 0.0F, 0.0F, 0.0F, 14, null), null, false,
                            3, null);
                    composer2.xvepTbJpDDbNQL6JMFCE(1157296644);
                    // The stored click lambda calls onBack with TRUE. A new lambda is made and
                    // stored only when backChanged is true or nothing is stored yet; otherwise the
                    // stored one is reused.
                    boolean backChanged = composer2.y(onBack);
                    Object rememberedValue2 = composer2.lYLMVnxNO9ZXK165x0aC();
                    if (backChanged || rememberedValue2 == companion.ZDlzPmLD4e98BCm404bC()) {
                        rememberedValue2 = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                            onBack.invoke(Boolean.TRUE);
                            return kotlin.Unit.INSTANCE;
                        };
                        composer2.r(rememberedValue2);
                    }
                    composer2.v();
                    // The icon receives taps through the stored lambda and has a null content
                    // description.
                    androidx.compose.foundation.ImageKt.Image(backIcon, null,
                            ClickableKt.clickable$default(backIconModifier, false, null, null, (kotlin.jvm.functions.Function0) rememberedValue2, 7, null),
                            null, null, 0.0F, null, composer2, 56, 120);
                    long titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_dark_grey,
                            composer2, 0);
                    androidx.compose.ui.text.font.FontWeight.Companion fontWeightCompanion = androidx.compose.ui.text.font.FontWeight.Companion;
                    androidx.compose.ui.text.font.FontWeight titleWeight = fontWeightCompanion.m5rlUb3XzK43WfqV5DT5();
                    androidx.compose.ui.text.font.FontFamily titleFontFamily = AppTypography.getFontFamily();
                    // The title is 18sp in the app font, coloured text_dark_grey, and gets 20dp of
                    // padding.
                    long titleSize = androidx.compose.ui.unit.TextUnitKt.xvepTbJpDDbNQL6JMFCE(18);
                    androidx.compose.ui.text.TextStyle titleStyle = new androidx.compose.ui.text.TextStyle(0L, titleSize, titleWeight, null, null, titleFontFamily, null, 0L, null, null, null, 0L,
                            null, null, null, null, 0L, null, 262105, null);
                    androidx.compose.material.TextKt.Text(title,
                            androidx.compose.foundation.layout.PaddingKt.y8gHik9grzakt3PHzDLq(androidx.compose.foundation.layout.SizeKt.j(modifierCompanion, null, false, 3, null),
                            androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(20), 0.0F, 0.0F, 0.0F, 14, null), titleColor, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, composer2, flags & 0xe | 0x30, 0, 32760);
                    composer2.v();
                    composer2.v();
                    composer2.w();
                    composer2.v();
                    composer2.v();
                    // Group 937256089 wraps the optional chip, so passes with the chip and passes
                    // without it occupy one known slot.
                    composer2.xvepTbJpDDbNQL6JMFCE(937256089);
                    // The chip appears only on tab 1 and only when getUpcomingBookings() is not
                    // empty. With tab 1 and zero upcoming bookings, for example, no chip is drawn.
                    if (tab == 1 && ui.getViewModel().getUpcomingBookings().size() != 0) {
                        // The chip is sized with 118dp and given 20dp of padding. Its outline is a
                        // 1dp text_dark_grey border with 8dp rounded corners.
                        androidx.compose.ui.Modifier filterModifier = androidx.compose.foundation.layout.SizeKt.f(androidx.compose.foundation.layout.PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.0F, 0.0F,
                                androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(20), 0.0F, 11, null),
                                androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(118));
                        float borderWidth = androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(1);
                        RoundedCornerShape borderShape = RoundedCornerShapeKt.RoundedCornerShape0680j_4(androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(8));
                        androidx.compose.ui.Modifier borderedModifier = BorderKt.border(filterModifier, borderWidth,
                                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_dark_grey,
                                composer2, 0), borderShape);
                        composer2.xvepTbJpDDbNQL6JMFCE(1157296644);
                        boolean stateChanged = composer2.y(mutableState);
                        Object rememberedValue3 = composer2.lYLMVnxNO9ZXK165x0aC();
                        if (stateChanged || rememberedValue3 == companion.ZDlzPmLD4e98BCm404bC()) {
                            // Flips the flag: false becomes true and opens the menu, and true
                            // becomes false and closes it.
                            rememberedValue3 = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
                                updateFilterMenuShown(mutableState, !isFilterMenuShown(mutableState));
                                return kotlin.Unit.INSTANCE;
                            };
                            composer2.r(rememberedValue3);
                        }
                        composer2.v();
                        // Clickable comes after the border and before the 12dp and 6dp padding, so
                        // the whole bordered chip, padding included, takes the tap.
                        androidx.compose.ui.Modifier clickableModifier = ClickableKt.clickable$default(borderedModifier, false, null, null,
                                (kotlin.jvm.functions.Function0) rememberedValue3, 7, null);
                        float verticalPadding = androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(6);
                        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.FA951qTbjCXvEAJ7JpTV(clickableModifier,
                                androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(12), verticalPadding);
                        androidx.compose.ui.Alignment.Vertical centerVertically3 = companion2.m5rlUb3XzK43WfqV5DT5();
                        androidx.compose.foundation.layout.Arrangement.Horizontal start3 = arrangement.xvepTbJpDDbNQL6JMFCE();
                        composer2.xvepTbJpDDbNQL6JMFCE(693286680);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy3 = androidx.compose.foundation.layout.RowKt.ZDlzPmLD4e98BCm404bC(start3, centerVertically3, composer2, 54);
                        composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
                        androidx.compose.ui.unit.Density density3 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
                        androidx.compose.ui.unit.LayoutDirection layoutDirection3 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
                        ViewConfiguration viewConfiguration3 = composer2.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> constructor3 = companion3.ZDlzPmLD4e98BCm404bC();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> materializerOf3 = androidx.compose.ui.layout.LayoutKt.pMdIRV1uyTNWXDM0VTdG(paddedModifier);
                        if (!(composer2.f() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.LEeq4qrHU5M8V3lU4Nz5();
                        }
                        composer2.c();
                        if (composer2.y16ucfmlvSJtvNtQx38P()) {
                            composer2.a(constructor3);
                        } else {
                            composer2.p();
                        }
                        composer2.e();
                        androidx.compose.runtime.Composer updater3 = androidx.compose.runtime.Updater.ZDlzPmLD4e98BCm404bC(composer2);
                        androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, rowPolicy3, companion3.WexanDBwYVK6yMxDvq50());
                        androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, density3, companion3.pMdIRV1uyTNWXDM0VTdG());
                        androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, layoutDirection3, companion3.LEeq4qrHU5M8V3lU4Nz5());
                        androidx.compose.runtime.Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, viewConfiguration3, companion3.QglxIKBL2OnJG1owdFq0());
                        composer2.cwKx34ZsrV2tSMUV0KxI();
                        materializerOf3.invoke(androidx.compose.runtime.SkippableUpdater.ZDlzPmLD4e98BCm404bC(androidx.compose.runtime.SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
                        composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
                        composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
                        // The chip shows the selected filter's label from getLabel at 12sp in
                        // text_dark_grey, followed by the ic_settings icon.
                        String filterLabel = filter.getLabel();
                        long labelColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_dark_grey,
                                composer2, 0);
                        androidx.compose.ui.text.font.FontWeight labelWeight = fontWeightCompanion.QglxIKBL2OnJG1owdFq0();
                        androidx.compose.ui.text.font.FontFamily labelFontFamily = AppTypography.getFontFamily();
                        long labelSize = androidx.compose.ui.unit.TextUnitKt.xvepTbJpDDbNQL6JMFCE(12);
                        androidx.compose.material.TextKt.Text(filterLabel, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                null,
                                new androidx.compose.ui.text.TextStyle(0L, labelSize, labelWeight, null, null, labelFontFamily, null, 0L, null, null, null,
                                0L, null, null, null, null, 0L, null, 262105, null), composer2, 0, 0, 32762);
                        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_settings,
                                composer2, 0), null, null, null, null, 0.0F, null, composer2, 56, 124);
                        composer2.v();
                        composer2.v();
                        composer2.w();
                        composer2.v();
                        composer2.v();
                    }
                    composer2.v();
                    composer2.v();
                    composer2.v();
                    composer2.w();
                    composer2.v();
                    composer2.v();
                    // This check sits outside the tab condition. While the flag is true the menu
                    // is composed, whatever tab is selected and whether or not the chip is shown.
                    if (isFilterMenuShown(mutableState)) {
                        MyBookingsV2FragmentUi ui2 = MyBookingsV2FragmentUi.this;
                        // The options are fetched from the view model each time the menu is
                        // composed.
                        ArrayList<DateRangeFilter> filterOptions = ui2.getViewModel().getFilterOptions();
                        kotlin.jvm.functions.Function1<? super DateRangeFilter, kotlin.Unit> onFilterUpdated = filterUpdated;
                        composer2.xvepTbJpDDbNQL6JMFCE(511388516);
                        // The state and filterUpdated are both checked. If either reports a
                        // change, or nothing is stored yet, a new selection lambda is made and
                        // stored.
                        boolean filterChanged = composer2.y(mutableState) | composer2.y(onFilterUpdated);
                        Object rememberedValue4 = composer2.lYLMVnxNO9ZXK165x0aC();
                        if (filterChanged || rememberedValue4 == companion.ZDlzPmLD4e98BCm404bC()) {
                            // Order matters here: the caller's filterUpdated runs first with the
                            // chosen filter, and only then is the flag cleared, which closes the
                            // menu.
                            rememberedValue4 = (kotlin.jvm.functions.Function1<DateRangeFilter, kotlin.Unit>) newFilter -> {
                                onFilterUpdated.invoke(newFilter);
                                updateFilterMenuShown(mutableState, false);
                                return kotlin.Unit.INSTANCE;
                            };
                            composer2.r(rememberedValue4);
                        }
                        composer2.v();
                        // FilterMenu forwards the options and the selection lambda to
                        // showSelectFilterPopup.
                        MyBookingsV2FragmentUi.FilterMenu(ui2, filterOptions, (kotlin.jvm.functions.Function1) rememberedValue4, composer2, 520);
                    }
                    if (androidx.compose.runtime.ComposerKt.x()) {
                        androidx.compose.runtime.ComposerKt.H();
                    }
                }
            }

            /**
             * Arity 2 matches kotlin.jvm.functions.Function2: the composer and the change flags.
             */
            public AppBarContent() {
                super(2);
            }

            /**
             * Reads the flag. Because content reads it while composing, a change to the state
             * recomposes this content.
             */
            public static final boolean isFilterMenuShown(androidx.compose.runtime.MutableState<Boolean> state) {
                return state.getValue().booleanValue();
            }

            /**
             * Forwards to setFilterMenuShown; the lambdas in content call this name.
             */
            public static final void updateFilterMenuShown(androidx.compose.runtime.MutableState state, boolean shown) {
                setFilterMenuShown(state, shown);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        // Shape: the top corners are left at their default through mask 3, and the bottom corners
        // take cornerSize and bottomCorner, both derived from 32. The content is AppBarContent,
        // wrapped under key 365242982, the key its trace event uses.
        SurfaceKt.ZDlzPmLD4e98BCm404bC(surfaceModifier,
                RoundedCornerShapeKt.RoundedCornerShape$default(0.0F, 0.0F,
                androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(cornerSize), bottomCorner, 3, null), 0L, 0L, null,
                androidx.compose.ui.unit.Dp.y8gHik9grzakt3PHzDLq(4),
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 365242982, true, new AppBarContent()),
                startRestartGroup, 1769472, 28);
        if (androidx.compose.runtime.ComposerKt.x()) {
            androidx.compose.runtime.ComposerKt.H();
        }
        // If no scope comes back, no restart lambda is registered.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.h();
        if (endRestartGroup != null) {
            // Recomposes the app bar with the same arguments.
            final class AppBarRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                public AppBarRestart() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer composer2, int changed2) {
                    // Calls AppBar directly with the six captured arguments and the low flag bit
                    // set.
                    MyBookingsV2FragmentUi.this.AppBar(text, modifier, selectedTab, selectedFilter, backPressed, filterUpdated, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new AppBarRestart());
        }
    }





    /** The app bar, as the screen's layout block calls it. */
    public final void invokeX(String text, androidx.compose.ui.Modifier modifier, int selectedTab,
            DateRangeFilter selectedFilter, kotlin.jvm.functions.Function1 backPressed,
            kotlin.jvm.functions.Function1 filterUpdated, Composer composer, int changed) {
        // The parameter is typed as the imported runtime.Composer, so it is cast to the
        // androidx.compose.runtime.Composer that AppBar takes. If the object is not one, the cast
        // throws ClassCastException.
        AppBar(text, modifier, selectedTab, selectedFilter, backPressed, filterUpdated,
                (androidx.compose.runtime.Composer) composer, changed);
    }

    /** The tabs and the bookings of the selected tab, or the empty state when it has none. */
    public static final void renderFilterTabs(MyBookingsV2FragmentUi ui, androidx.compose.ui.Modifier modifier,
            int selectedTab, DateRangeFilter selectedFilter, kotlin.jvm.functions.Function1 onBookingClick,
            kotlin.jvm.functions.Function1 onTabSelected, kotlin.jvm.functions.Function1 onBookAgain,
            Composer composer, int changed) {
        // Casts the composer in the same way, then hands every argument unchanged to mainLayout.
        ui.mainLayout(modifier, selectedTab, selectedFilter, onBookingClick, onTabSelected, onBookAgain,
                (androidx.compose.runtime.Composer) composer, changed);
    }

    /** The date-range menu under the app bar's filter chip. */
    public static final void FilterMenu(MyBookingsV2FragmentUi ui, ArrayList<DateRangeFilter> options,
            kotlin.jvm.functions.Function1<? super DateRangeFilter, kotlin.Unit> onSelect,
            androidx.compose.runtime.Composer composer, int changed) {
        // Passes the options, the selection callback, the composer and the flags straight to
        // showSelectFilterPopup.
        ui.showSelectFilterPopup(options, onSelect, composer, changed);
    }

    /**
     * The static entry used by the journeyDetails restart lambda; it only forwards to the instance
     * method.
     */
    public static final void restartJourneyDetails(MyBookingsV2FragmentUi ui, Modifier modifier,
            MyBookingItemData myBookingItemData, Composer composer, int changed) {
        ui.journeyDetails(modifier, myBookingItemData, composer, changed);
    }

    /**
     * The static entry used by the tripCard restart lambda. It forwards every argument, flags
     * included, to tripCard.
     */
    public static final void invokeTripCard(MyBookingsV2FragmentUi ui, Modifier modifier, MyBookingItemData myBookings,
            Function1<? super MyBookingItemData, Unit> onClick, int index, Composer composer, int changed) {
        ui.tripCard(modifier, myBookings, onClick, index, composer, changed);
    }
}
