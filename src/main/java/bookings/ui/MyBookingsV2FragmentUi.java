package bookings.ui;

import composable.ComposableLambdas;

import constraint.ConstraintLayoutScope;
import constraint.ConstraintLayouts;
import constraint.Measurer;

import core.NoWhenBranchMatchedException;
import core.Pair;
import core.Unit;

import draw.Clips;

import foundation.Backgrounds;
import foundation.Borders;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import lambdas.LambdaBase;

import layout.SizeKt;

import material.Cards;

import measure.Layouts;
import measure.MeasurePolicy;

import res.ColorResources;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableState;
import runtime.ScopeUpdate;
import runtime.SnapshotStates;

import semantics.SemanticsModifiers;

import shape.RoundedCornerShapes;

import ui.Modifier;

import unit.Dimens;

public final class MyBookingsV2FragmentUi {
    public final DisplayModule theme;

    public enum TripProtection {
        NO_INFO,
        TRIP_ASSURANCE,
        FREE_CANCELLATION
    }

    public enum TimeFilter {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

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
                    // This is reached only if a constant is added to the enum without a matching
                    // title.
                    throw new NoWhenBranchMatchedException();
            }
            return title;
        }
    }

    public final void tripCard(final Modifier modifier, final MyBookingItemData myBookings,
            final Function1<? super MyBookingItemData, Unit> onClick, final int index, Composer composer,
            final int changed) {
        // This key must match the one given to traceEventStart below. The group must be closed by
        // endRestartGroup on every path.
        Composer restartComposer = composer.startRestartGroup(497792573);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(497792573, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.tripCard (MyBookingsV2FragmentUi.kt:639)");
        }
        // This one radius feeds both the clip shape and the border shape. Changing it here keeps
        // them matched.
        float cornerRadius = 8;
        // Card content: a constraint layout holding the booking details.
        final class BookingCardContent extends LambdaBase implements Function2 {
            public final void invoke(Composer contentComposer, int contentChanged) {
                // The body is skipped only when the change mask's masked bits equal 2 and the
                // composer allows skipping. Any other mask, such as a forced or changed argument,
                // rebuilds the card content.
                if ((contentChanged & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1094180896, contentChanged, -1,
                                "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.tripCard.<anonymous> (MyBookingsV2FragmentUi.kt:655)");
                    }
                    // The captured arguments are copied into locals and handed to the layout
                    // lambda, which uses them to render this booking.
                    MyBookingsV2FragmentUi outer = MyBookingsV2FragmentUi.this;
                    MyBookingItemData item = myBookings;
                    Function1<? super MyBookingItemData, Unit> clickHandler = onClick;
                    int itemIndex = index;
                    int parentChanged = changed;
                    // This group is closed at the end of the same branch. Each start must be
                    // paired before tracing ends.
                    contentComposer.startReplaceableGroup(-270266960);
                    Modifier.Companion companion = Modifier.Companion;
                    // These three remember groups share one key and are matched by position.
                    // Reordering, adding or dropping one shifts which remembered object each call
                    // gets back.
                    contentComposer.startReplaceableGroup(-3687241);
                    Object rememberedMeasurer = contentComposer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    // The slot holds the empty sentinel only on first composition, so the Measurer
                    // is created once and kept across recompositions.
                    if (rememberedMeasurer == composerCompanion.getEmpty()) {
                        rememberedMeasurer = new Measurer();
                        contentComposer.updateRememberedValue(rememberedMeasurer);
                    }
                    contentComposer.endReplaceableGroup();
                    Measurer measurer = (Measurer) rememberedMeasurer;
                    contentComposer.startReplaceableGroup(-3687241);
                    Object rememberedScope = contentComposer.rememberedValue();
                    if (rememberedScope == composerCompanion.getEmpty()) {
                        rememberedScope = new ConstraintLayoutScope();
                        contentComposer.updateRememberedValue(rememberedScope);
                    }
                    contentComposer.endReplaceableGroup();
                    ConstraintLayoutScope scope = (ConstraintLayoutScope) rememberedScope;
                    contentComposer.startReplaceableGroup(-3687241);
                    Object rememberedState = contentComposer.rememberedValue();
                    if (rememberedState == composerCompanion.getEmpty()) {
                        // The flag starts as false and lives only as long as this slot. It is
                        // handed to the measure policy together with the same scope and measurer.
                        rememberedState = SnapshotStates.mutableStateOfDefault(Boolean.FALSE, null, 2, null);
                        contentComposer.updateRememberedValue(rememberedState);
                    }
                    contentComposer.endReplaceableGroup();
                    Pair<MeasurePolicy, Function0<Unit>> policyAndHelpers = ConstraintLayouts.rememberMeasurePolicy(257,
                            scope, (MutableState) rememberedState, measurer, contentComposer, 4544);
                    MeasurePolicy measurePolicy = policyAndHelpers.getFirst();
                    Function0<Unit> onHelpersChanged = policyAndHelpers.getSecond();
                    Layouts.multiMeasureLayout(SemanticsModifiers.semanticsDefault(companion, false,
                            new BookingCardSemantics(measurer), 1, null),
                            (Function2) ComposableLambdas.composableLambda(contentComposer, -819890231, true,
                            new BookingCardLayout(scope, 0, onHelpersChanged, outer, item, clickHandler, itemIndex,
                                    parentChanged)), measurePolicy,
                            contentComposer, 48, 0);
                    contentComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            public BookingCardContent() {
                super(2);
            }

            @Override
            public Object invoke(Object first, Object second) {
                invoke((Composer) first, ((Number) second).intValue());
                return Unit.INSTANCE;
            }
        }
        // Clip comes before background so the fill follows the rounded corners. The border repeats
        // the same 8 dp radius so the 0.5 dp outline lines up with the clipped edge.
        Cards.card(SizeKt.fillMaxWidthDefault(SizeKt.height(Borders.border(Backgrounds.backgroundDefault(
                Clips.clip(modifier, RoundedCornerShapes.roundedCornerShape(Dimens.dp(cornerRadius))),
                ColorResources.colorResource(R.color.white_dark_grey_background_color,
                restartComposer, 0), null, 2, null), Dimens.dp(0.5F),
                ColorResources.colorResource(R.color.grey_border_outline,
                restartComposer, 0), RoundedCornerShapes.roundedCornerShape(Dimens.dp(cornerRadius))),
                Dimens.dp(142)), 0.0F, 1, null), null, 0L, 0L, null, 0.0F,
                (Function2) ComposableLambdas.composableLambda(restartComposer, -1094180896, true,
                new BookingCardContent()), restartComposer, 1572864,
                62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdate endRestartGroup = restartComposer.endRestartGroup();
        // A null scope means nothing here needs re-running, so no restart lambda is registered.
        if (endRestartGroup != null) {
            // Re-runs tripCard with the same arguments when the scope is invalidated.
            final class TripCardRecompose extends LambdaBase implements Function2 {
                public TripCardRecompose() {
                    super(2);
                }

                public final void invoke(Composer recomposer, int recomposeChanged) {
                    // The original change mask is passed with its lowest bit set, so the re-run is
                    // forced rather than skipped.
                    MyBookingsV2FragmentUi.invokeTripCard(MyBookingsV2FragmentUi.this, modifier, myBookings, onClick,
                            index, recomposer, changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new TripCardRecompose());
        }
    }
}
