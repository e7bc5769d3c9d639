/*
 * Draws the top bar of the booking form screen with Jetpack Compose. BookingFillFormAppBar wraps
 * everything in a container whose two bottom corners are rounded and which uses the card colour.
 * Inside it is a constraint layout whose measurer, scope and remeasure flag are remembered across
 * recompositions and handed to the measure policy. ConstraintContent composes the back icon and
 * the "Booking Form" title, plus a row with the origin code, an arrow and the destination code
 * when the view model has a train. The constraint lambdas chain these pieces: the title refers to
 * the icon's reference and the route row to the title's, and a tap on the icon calls the
 * backPressed callback.
 */
package app.booking.detail;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import booking.viewmodel.BookingDetailFormViewModel;
import io.AppTypography;

import b1.ComposeUiNode;

import b2.ConstrainScope;
import b2.ConstrainedLayoutReference;
import b2.ConstraintLayoutKt;
import b2.ConstraintLayoutScope;
import b2.Measurer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import g0.Alignment;
import g0.Modifier;
import g0.i2jkdvdMG02Ph7M3qZ4t;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import h.Arrangement;
import h.PaddingKt;
import h.RowKt;
import h.SizeKt;

import app.saver.TextStyle;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import io.AppTypography;

import androidx.compose.ui.graphics.ColorFilter;

import m1.FontFamily;
import m1.FontWeight;

import androidx.compose.ui.graphics.painter.Painter;

import p.TextKt;

import kotlin.Pair;
import kotlin.Unit;

import v.Applier;
import v.ComposablesKt;
import v.Composer;
import v.ComposerKt;
import v.MutableState;
import v.ScopeUpdateScope;
import v.SkippableUpdater;
import v.SnapshotStateKt;
import v.Updater;

import x1.Density;
import x1.Dp;
import x1.LayoutDirection;
import x1.TextUnitKt;

import z0.LayoutKt;
import z0.MeasurePolicy;

public final class BookingFillFormAppBarKt {
    /**
     * Composable entry point; i carries the caller's change flags and is passed on unchanged to
     * the content, and with its lowest bit set to the restart lambda. Both object arguments must
     * be non-null, since the two checks below throw otherwise.
     */
    public static final void BookingFillFormAppBar(final BookingDetailFormViewModel viewModel, final Function0<Unit> backPressed, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(backPressed, "backPressed");
        // The restart group is closed by endRestartGroup at the end of this method, so this call
        // can be re-run on its own when state it read changes.
        Composer composer2 = composer.startRestartGroup(149964153);
        // Tracing is paired: each traceEventStart here is matched by a traceEventEnd before the
        // group closes.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(149964153, i, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout.BookingFillFormAppBar (BookingFillFormAppBar.kt:29)");
        }
        Modifier appBarModifier = SizeKt.y16ucfmlvSJtvNtQx38P(SizeKt.h(i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(Modifier.Companion, 1.0f), null, false, 3, null), 0.0f, 1, null);
        float f = 32;
        // The value 32 is reused for both rounded corners, once through cornerRadius and once
        // inline.
        float cornerRadius = Dp.y8gHik9grzakt3PHzDLq(f);
        // The $default mask 3 on RoundedCornerShape leaves the first two corners (top start and
        // top end) at their default, so only the two bottom corners get the value 32.
        p.VFGsL1HFGzQl0udxEw7m.ZDlzPmLD4e98BCm404bC(appBarModifier,
                androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape$default(0.0f, 0.0f, Dp.y8gHik9grzakt3PHzDLq(f), cornerRadius, 3, null),
                ColorResources_androidKt.colorResource(R.color.card_view_color, composer2, 0), 0L, null, Dp.y8gHik9grzakt3PHzDLq(4),
                (Function2) ComposableLambdaKt.composableLambda(composer2, -593355466, true, new Function2<Composer, Integer, Unit>() {
            // Boxed bridge required by Function2; it unboxes the Integer and forwards to the int
            // overload.
            @Override
            public Unit invoke(Composer composer3, Integer num) {
                invoke(composer3, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer3, int i2) {
                // Worked case: with i2 = 2, i2 & 0xb is 2, which means no input changed, so the
                // body is skipped when the composer allows skipping; with i2 = 3 the test gives 3
                // and the body runs.
                if ((i2 & 0xb) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-593355466, i2, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout.BookingFillFormAppBar.<anonymous> (BookingFillFormAppBar.kt:36)");
                    }
                    // The inner layout gets the dialog colour as its background, drawn inside the
                    // outer container's card colour.
                    Modifier layoutModifier = BackgroundKt.background$default(SizeKt.y16ucfmlvSJtvNtQx38P(SizeKt.h(Modifier.Companion, null, false, 3, null), 0.0f, 1, null),
                            ColorResources_androidKt.colorResource(R.color.dialog_color, composer3, 0), null, 2, null);
                    // Opens the group that wraps the whole constraint layout and is closed after
                    // MultiMeasureLayout; every start needs its matching end, or the slot table
                    // falls out of step.
                    composer3.startReplaceableGroup(-270266960);
                    // This remember pattern is used three times below. The code reads the slot and
                    // creates and stores the object only if the slot still holds the Empty
                    // sentinel, so the same Measurer, scope and state survive recompositions.
                    composer3.startReplaceableGroup(-3687241);
                    Object measurerValue = composer3.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (measurerValue == composerCompanion.getEmpty()) {
                        measurerValue = new Measurer();
                        composer3.updateRememberedValue(measurerValue);
                    }
                    composer3.endReplaceableGroup();
                    Measurer measurer = (Measurer) measurerValue;
                    composer3.startReplaceableGroup(-3687241);
                    Object scopeValue = composer3.rememberedValue();
                    if (scopeValue == composerCompanion.getEmpty()) {
                        scopeValue = new ConstraintLayoutScope();
                        composer3.updateRememberedValue(scopeValue);
                    }
                    composer3.endReplaceableGroup();
                    ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeValue;
                    composer3.startReplaceableGroup(-3687241);
                    Object remeasureState = composer3.rememberedValue();
                    if (remeasureState == composerCompanion.getEmpty()) {
                        // The remeasure flag starts as false and is shared with the measure policy
                        // through rememberConstraintLayoutMeasurePolicy.
                        remeasureState = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                        composer3.updateRememberedValue(remeasureState);
                    }
                    composer3.endReplaceableGroup();
                    // Builds the measure policy from the remembered scope, flag and measurer, and
                    // returns it paired with a callback; 257 and 4544 are passed through as given.
                    Pair<MeasurePolicy, Function0<Unit>> measurePolicyPair = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257,
                            scope, (MutableState) remeasureState, measurer, composer3, 4544);
                    MeasurePolicy measurePolicy = measurePolicyPair.component1();
                    // Invoked by ConstraintContent when the helpers hash changes during
                    // composition, so the layout is measured again.
                    Function0<Unit> onHelpersChanged = measurePolicyPair.component2();
                    // The semantics modifier exposes the measurer through DesignInfoSemantics. The
                    // content lambda receives the same scope instance, the callback, backPressed,
                    // the flags i and the view model, with 0 as its own group flags.
                    LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics$default(layoutModifier, false, new DesignInfoSemantics(measurer), 1, null),
                            (Function2) ComposableLambdaKt.composableLambda(composer3, -819890231, true,
                            new ConstraintContent(scope, 0, onHelpersChanged, backPressed, i, viewModel)),
                            measurePolicy, composer3, 48, 0);
                    // Closes the group opened before the three remembered values.
                    composer3.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }), composer2, 1769478, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null result means no restart is needed, so no lambda is registered.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer3, Integer num) {
                    invoke(composer3, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int i2) {
                    // Re-runs the whole composable with the captured arguments; i | 1 sets the
                    // lowest flag bit, so i = 0 becomes 1 and i = 6 becomes 7.
                    BookingFillFormAppBarKt.BookingFillFormAppBar(viewModel, backPressed, composer3, i | 1);
                }
            });
        }
    }

    /** Back icon: vertically centered in the parent, 20dp from its start. */
    private static final class BackIconConstraints extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
        /**
         * Holds no state, so one shared instance serves every composition and is passed directly
         * without being remembered.
         */
        static final BackIconConstraints INSTANCE = new BackIconConstraints();

        BackIconConstraints() {
            super(1);
        }

        @Override
        public Unit invoke(ConstrainScope constrainScope) {
            constrain(constrainScope);
            return Unit.INSTANCE;
        }

        /**
         * Runs with the icon's ConstrainScope as receiver. Two anchors are linked to parent
         * anchors with no margin given, and a third is linked to the parent with a margin of 20.
         */
        public final void constrain(ConstrainScope constrainScope) {
            // $this$constrainAs is the receiver name of the constrainAs block; a null receiver
            // throws here.
            Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
            ConstrainScope.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainScope.FA951qTbjCXvEAJ7JpTV(),
                    constrainScope.getParent().xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, null);
            ConstrainScope.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainScope.WexanDBwYVK6yMxDvq50(),
                    constrainScope.getParent().ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null);
            constrainScope.m5rlUb3XzK43WfqV5DT5()
                    .LEeq4qrHU5M8V3lU4Nz5(constrainScope.getParent().WexanDBwYVK6yMxDvq50(), Dp.y8gHik9grzakt3PHzDLq(20));
        }
    }

    /**
     * Click handler for the back icon; it holds the callback so the remembered instance can be
     * compared and replaced when backPressed changes.
     */
    private static final class BackClick extends Lambda<Unit> implements Function0<Unit> {
        private final Function0<Unit> backPressed;

        BackClick(Function0<Unit> backPressed) {
            super(0);
            this.backPressed = backPressed;
        }

        @Override
        public Unit invoke() {
            click();
            return Unit.INSTANCE;
        }

        public final void click() {
            // Only forwards the tap; what happens next is up to the caller's callback.
            backPressed.invoke();
        }
    }

    /** Title text: placed after the back icon and stretched towards the parent's end. */
    private static final class TitleConstraints extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
        /**
         * Reference of the back icon, so the title can be placed relative to it.
         */
        private final ConstrainedLayoutReference iconRef;

        TitleConstraints(ConstrainedLayoutReference iconRef) {
            super(1);
            this.iconRef = iconRef;
        }

        @Override
        public Unit invoke(ConstrainScope constrainScope) {
            constrain(constrainScope);
            return Unit.INSTANCE;
        }

        /**
         * Sets three margins, 20 from the icon's reference and 16 and 12 from parent anchors, then
         * sets a dimension rule on the title.
         */
        public final void constrain(ConstrainScope constrainScope) {
            Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
            constrainScope.m5rlUb3XzK43WfqV5DT5()
                    .LEeq4qrHU5M8V3lU4Nz5(iconRef.pMdIRV1uyTNWXDM0VTdG(), Dp.y8gHik9grzakt3PHzDLq(20));
            constrainScope.FA951qTbjCXvEAJ7JpTV()
                    .pMdIRV1uyTNWXDM0VTdG(constrainScope.getParent().xvepTbJpDDbNQL6JMFCE(), Dp.y8gHik9grzakt3PHzDLq(16));
            constrainScope.xvepTbJpDDbNQL6JMFCE()
                    .LEeq4qrHU5M8V3lU4Nz5(constrainScope.getParent().pMdIRV1uyTNWXDM0VTdG(), Dp.y8gHik9grzakt3PHzDLq(12));
            constrainScope.yluVGtbtEmdg5UfKe5jx(b2.z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC());
        }
    }

    /** Station codes row: placed below the title, aligned with its start. */
    private static final class RouteConstraints extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
        /**
         * Reference of the title, so the route row lines up with it.
         */
        private final ConstrainedLayoutReference titleRef;

        RouteConstraints(ConstrainedLayoutReference titleRef) {
            super(1);
            this.titleRef = titleRef;
        }

        @Override
        public Unit invoke(ConstrainScope constrainScope) {
            constrain(constrainScope);
            return Unit.INSTANCE;
        }

        /**
         * Two anchors of the row are linked to anchors of the title with no margin given, and a
         * dimension rule is set last.
         */
        public final void constrain(ConstrainScope constrainScope) {
            Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
            ConstrainScope.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainScope.FA951qTbjCXvEAJ7JpTV(),
                    titleRef.ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null);
            ConstrainScope.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainScope.m5rlUb3XzK43WfqV5DT5(),
                    titleRef.WexanDBwYVK6yMxDvq50(), 0.0f, 2, null);
            constrainScope.yluVGtbtEmdg5UfKe5jx(b2.z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.pMdIRV1uyTNWXDM0VTdG());
        }
    }

    /**
     * Semantics lambda attached to the constraint layout; it passes the remembered measurer and
     * the receiver to b2.e_2.
     */
    private static final class DesignInfoSemantics extends Lambda<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
        private final Measurer measurer;

        DesignInfoSemantics(Measurer measurer) {
            super(1);
            this.measurer = measurer;
        }

        @Override
        public Unit invoke(SemanticsPropertyReceiver receiver) {
            provideDesignInfo(receiver);
            return Unit.INSTANCE;
        }

        public final void provideDesignInfo(SemanticsPropertyReceiver receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
            b2.e_2.ZDlzPmLD4e98BCm404bC(receiver, measurer);
        }
    }

    /** Content of the constraint layout: back icon, title and the train's station codes. */
    private static final class ConstraintContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        /**
         * The same scope instance the measure policy was built from, so what is reset and filled
         * here is what the policy measures.
         */
        private final ConstraintLayoutScope scope;
        private final Function0<Unit> onHelpersChanged;
        private final Function0<Unit> backPressed;
        /**
         * The outer composable's change flags i, kept with the other captured values.
         */
        private final int changedFlags;
        private final BookingDetailFormViewModel viewModel;
        /**
         * Group change flags for this content; the one call in this file passes 0.
         */
        private final int groupChanged;

        ConstraintContent(ConstraintLayoutScope scope, int groupChanged, Function0<Unit> onHelpersChanged,
                Function0<Unit> backPressed, int changedFlags, BookingDetailFormViewModel viewModel) {
            super(2);
            this.scope = scope;
            this.onHelpersChanged = onHelpersChanged;
            this.backPressed = backPressed;
            this.changedFlags = changedFlags;
            this.viewModel = viewModel;
            this.groupChanged = groupChanged;
        }

        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        /**
         * Composes the three children into the constraint scope, then compares helper hashes to
         * decide whether to ask for another measure.
         */
        public final void invoke(Composer composer, int i1) {
            int i2 = 2;
            // Java binds & before ^, so this reads ((i1 & 0xb) ^ 2) == 0. That is the same skip
            // test as the outer lambda: skip only when the flags show no change and skipping is
            // allowed.
            if ((i1 & 0xb ^ 2) == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Read before reset, so the check at the end compares against the value left by
                // the previous composition.
                int previousHelpersHashCode = scope.getHelpersHashCode();
                // Clears the scope so the references created below start over, in the same order,
                // on each composition.
                scope.reset();
                ConstraintLayoutScope layoutScope = scope;
                // With groupChanged 0, as passed in this file, i3 is ((0 >> 3) & 0x70) | 8 = 8.
                int i3 = groupChanged >> 3 & 0x70 | 8;
                // 8 & 0xe is 8, not 0, so composer.changed is not called. 8 & 0x5b is 8, not 18,
                // so for these flags the content is composed rather than skipped.
                if ((((i3 & 0xe) == 0 ? i3 | (composer.changed(layoutScope) ? 4 : i2) : i3) & 0x5b) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Three references for the icon, the title and the route row, in that order;
                    // the destructuring order must match their uses below.
                    ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.createRefs();
                    ConstrainedLayoutReference iconRef = refs.component1();
                    ConstrainedLayoutReference titleRef = refs.component2();
                    ConstrainedLayoutReference routeRef = refs.component3();
                    Painter backIcon = PainterResources_androidKt.painterResource(R.drawable.ic_arrow_left_new_design, composer, 0);
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier iconModifier = layoutScope.constrainAs(SizeKt.j(companion, null, false, 3, null), iconRef,
                            (Function1) BackIconConstraints.INSTANCE);
                    // The click lambda is rebuilt only when backPressed differs from the last
                    // composition or nothing is stored yet; otherwise the clickable modifier keeps
                    // the same instance.
                    composer.startReplaceableGroup(1157296644);
                    boolean backChanged = composer.changed(backPressed);
                    Object onClick = composer.rememberedValue();
                    if (backChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new BackClick(backPressed);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceableGroup();
                    // The icon's modifier carries both its constraints and the click handler; the
                    // image has a null content description.
                    ImageKt.Image(backIcon, null,
                            ClickableKt.clickable$default(iconModifier, false, null, null, (Function0) onClick, 7, null),
                            null, null, 0.0f, null, composer, 56, 120);
                    long titleColor = ColorResources_androidKt.colorResource(R.color.text_dark_grey, composer, 0);
                    FontWeight.Companion fontWeights = FontWeight.Companion;
                    FontWeight titleWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
                    FontFamily fontFamily = AppTypography.getFontFamily();
                    // A title size of 18 sp is combined with the app's font family and a weight in
                    // one TextStyle; the large final integer is its defaults mask.
                    long titleSize = TextUnitKt.getSp(18);
                    TextStyle titleStyle = new TextStyle(0L, titleSize, titleWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                            null, null, null, 0L, null, 262105, null);
                    // The title constraints are rebuilt only when the icon reference changes;
                    // otherwise the same lambda instance is reused.
                    composer.startReplaceableGroup(1157296644);
                    boolean iconChanged = composer.changed(iconRef);
                    Object titleConstraints = composer.rememberedValue();
                    if (iconChanged || titleConstraints == Composer.Companion.getEmpty()) {
                        titleConstraints = new TitleConstraints(iconRef);
                        composer.updateRememberedValue(titleConstraints);
                    }
                    composer.endReplaceableGroup();
                    // Fixed title text; its modifier ties the title reference and its constraints
                    // to this layout.
                    TextKt.LEeq4qrHU5M8V3lU4Nz5("Booking Form",
                            layoutScope.constrainAs(companion, titleRef, (Function1) titleConstraints), titleColor, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, null, titleStyle, composer, 6, 0, 32760);
                    // Without a train, neither the route row nor its constraints are composed, so
                    // only the icon and title remain.
                    TrainListBranerenResponse.Train train = viewModel.getTrain();
                    if (train != null) {
                        // Same remember-or-rebuild rule as for the title, keyed on the title
                        // reference.
                        composer.startReplaceableGroup(1157296644);
                        boolean titleChanged = composer.changed(titleRef);
                        Object routeConstraints = composer.rememberedValue();
                        if (titleChanged || routeConstraints == Composer.Companion.getEmpty()) {
                            routeConstraints = new RouteConstraints(titleRef);
                            composer.updateRememberedValue(routeConstraints);
                        }
                        composer.endReplaceableGroup();
                        Modifier routeModifier = layoutScope.constrainAs(companion, routeRef, (Function1) routeConstraints);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.m5rlUb3XzK43WfqV5DT5();
                        // The groups and the node opened from here are closed in reverse order
                        // after the destination text; adding or removing a start or an end breaks
                        // that balance.
                        composer.startReplaceableGroup(693286680);
                        // The row policy takes an arrangement from Arrangement.INSTANCE and the
                        // vertical alignment above, so origin, arrow and destination sit in one
                        // line.
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.lYLMVnxNO9ZXK165x0aC(),
                                verticalAlignment, composer, 48);
                        composer.startReplaceableGroup(-1323940314);
                        // Density, layout direction and view configuration are read from
                        // composition locals and written onto the row's node below.
                        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> nodeConstructor = nodeCompanion.getConstructor();
                        gu.c_2<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(routeModifier);
                        // The node can only be emitted through an Applier; any other applier leads
                        // to invalidApplier.
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // A new node is created only while inserting, such as on first composition
                        // or when a train first appears; otherwise the existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        composer.disableReusing();
                        // Each Updater call writes one value to the node, using the setters from
                        // ComposeUiNode.Companion.
                        Composer updater = Updater.ZDlzPmLD4e98BCm404bC(composer);
                        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.getSetDensity());
                        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
                        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
                        composer.enableReusing();
                        // Applies the row's modifier, including its constraints, after the node's
                        // properties have been set.
                        materializer.t(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                        composer.startReplaceableGroup(2058660585);
                        composer.startReplaceableGroup(-678309503);
                        // Both station codes come straight from the train and use body1 at 14 sp
                        // in light grey.
                        String originCode = train.ocode;
                        long originColor = ColorResources_androidKt.colorResource(R.color.light_grey, composer, 0);
                        androidx.compose.ui.text.TextStyle originStyle = AppTypography.getTypography().getBody1();
                        FontWeight originWeight = fontWeights.FA951qTbjCXvEAJ7JpTV();
                        long originSize = TextUnitKt.getSp(14);
                        // A null ocode throws here, before the text is composed.
                        Intrinsics.checkNotNullExpressionValue(originCode, "ocode");
                        TextKt.LEeq4qrHU5M8V3lU4Nz5(originCode, null, originColor, originSize, null, originWeight, null, 0L, null, null,
                                0L, 0, false, 0, null, originStyle, composer, 199680, 0, 32722);
                        float bottomPadding = Dp.y8gHik9grzakt3PHzDLq(4);
                        float f1 = 8;
                        float endPadding = Dp.y8gHik9grzakt3PHzDLq(f1);
                        // Arrow spacing is 8 on either side and 4 at the bottom, and 16 and 10 are
                        // passed to SizeKt.c.
                        Modifier arrowModifier = SizeKt.c(PaddingKt.y8gHik9grzakt3PHzDLq(companion,
                                Dp.y8gHik9grzakt3PHzDLq(f1), 0.0f, endPadding, bottomPadding, 2, null),
                                Dp.y8gHik9grzakt3PHzDLq(16), Dp.y8gHik9grzakt3PHzDLq(10));
                        // The arrow is tinted light grey through a colour filter and has an empty
                        // content description.
                        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.right_arrow_with_line, composer, 0), "",
                                arrowModifier, null, null, 0.0f,
                                ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion,
                                ColorResources_androidKt.colorResource(R.color.light_grey, composer, 0), 0, 2, null),
                                composer, 56, 56);
                        String destinationCode = train.dcode;
                        long destinationColor = ColorResources_androidKt.colorResource(R.color.light_grey, composer, 0);
                        androidx.compose.ui.text.TextStyle destinationStyle = AppTypography.getTypography().getBody1();
                        FontWeight destinationWeight = fontWeights.FA951qTbjCXvEAJ7JpTV();
                        long destinationSize = TextUnitKt.getSp(14);
                        // Same null check for dcode.
                        Intrinsics.checkNotNullExpressionValue(destinationCode, "dcode");
                        TextKt.LEeq4qrHU5M8V3lU4Nz5(destinationCode, null, destinationColor, destinationSize, null, destinationWeight, null,
                                0L, null, null, 0L, 0, false, 0, null, destinationStyle, composer, 199680, 0, 32722);
                        // Closes the two content groups; endNode then closes the row node, and the
                        // last two ends close the row's outer groups.
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                    }
                }
                // Helpers created while composing the content require the layout to be measured again
                if (scope.getHelpersHashCode() != previousHelpersHashCode) {
                    onHelpersChanged.invoke();
                }
            }
        }
    }
}
