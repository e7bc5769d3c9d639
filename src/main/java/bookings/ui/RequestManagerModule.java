/*
 * Builds the Jetpack Compose screens for a user's ticket bookings. The screens are a root
 * constraint layout, a tab body, and per-booking pieces. The tab body shows a loading element, an
 * empty-state view, or a lazy list of booking rows. The per-booking pieces are a card footer with
 * PNR, booking ID and a book-again or try-again button, plus a free-cancellation strip. FragmentUi
 * remembers an int state and a date filter state and hands them, with the click callbacks, to its
 * content lambda; mainLayout reads the loading flag and bookings from the view model held in theme
 * and asks filterBookings for the rows of one tab and filter. Every composable opens a restart
 * group and, when the composer returns a scope, registers a small Function2 that re-enters the
 * same method with the saved arguments and bit 0 of the flags set. The static forwarders let
 * content lambdas reach these methods, and small helpers build the empty-state text and button
 * labels.
 */
package bookings.ui;

import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;

import gu.c_2;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import app.saver.l_2;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;


import m1.o_2;

import p.b2_2;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import kotlin.collections.CollectionsKt;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;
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
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import h.cU34U99crWfSEYUQVK9V;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import i.n_2;
import java.util.List;
import p.w0_2;
import androidx.compose.foundation.ScrollKt;
import java.util.ArrayList;

/* compiled from: MyBookingsV2FragmentUi.kt */
public abstract class RequestManagerModule extends bookings.RequestManagerModule {


    /**
     * The view model goes straight to the superclass constructor; code in this class later reaches
     * it only through the theme field, which getViewModel returns and mainLayout reads for the
     * loading flag and the full booking list.
     */
    public RequestManagerModule(MyBookingsV2ViewModel viewModel) {
        super(viewModel);
    }


    /**
     * Three date ranges with fixed on-screen titles; getTitle maps each constant to its text, for
     * example THREE_MONTH to "Last 3 Months" and SHOW_ALL to "Show All".
     */
    public enum BookingDuration {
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
                // Cannot be hit by the three constants above; a constant added later without its
                // own case makes getTitle throw NoWhenBranchMatchedException rather than return
                // null.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return title;
        }
    }

    /**
     * Draws the free-cancellation strip: a full-width row with a six-color horizontal gradient,
     * rounded only at the bottom, holding a coin icon and the label "Free Cancellation Included".
     * Its only parameter is modifier, so skipping depends on whether modifier changed. It is
     * reached from the androidx-typed override below and, through invokeN, from its own restart
     * scope.
     */
    public final void showFcsStrip(final g0.VFGsL1HFGzQl0udxEw7m modifier, rNbefBm4csEueC8IfO0e composer, final int changed) {
        int dirty;
        rNbefBm4csEueC8IfO0e composer2 = composer.AVMVmQOLFDkRwO472xlc(1329242696);
        // The low three bits of changed (mask 14) carry what the caller already knows about
        // modifier. When they are 0 the composer is asked directly: a changed modifier marks 4, an
        // equal one marks 2. Example: changed 0 with an equal modifier gives dirty 2; with a new
        // modifier dirty becomes 4, which fails the skip test below.
        if ((changed & 14) == 0) {
            dirty = (composer2.y(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // skip the body when nothing changed and the composer allows skipping
        if ((dirty & 11) != 2 || !composer2.d()) {
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(1329242696, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.getFcsStrip (MyBookingsV2FragmentUi.kt:597)");
            }
            // The caller's modifier starts the chain and the strip's own sizing calls are wrapped
            // around it, so whatever the caller set is applied first.
            g0.VFGsL1HFGzQl0udxEw7m stripModifier = f0_2.y16ucfmlvSJtvNtQx38P(f0_2.SF0bjlBVpZQNUUl6OUzm(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(30)), 0.0f, 1, null);
            // Six colors with no explicit stops are spread evenly at 0, 0.2, 0.4, 0.6, 0.8 and 1,
            // so repeats widen bands: color 1 is flat from 0 to 0.2, color 2 is flat from 0.4 to
            // 0.8, and blends fill 0.2 to 0.4 and 0.8 to 1. Removing one repeated entry shifts
            // every band.
            Brush gradient = Brush.Companion.horizontalGradient$default(Brush.Companion, CollectionsKt.listOf(new Color[]{Color.boxImpl(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_1, composer2, 0)), Color.boxImpl(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_1, composer2, 0)), Color.boxImpl(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_2, composer2, 0)), Color.boxImpl(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_2, composer2, 0)), Color.boxImpl(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_2, composer2, 0)), Color.boxImpl(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.fcs_gradient_color_3, composer2, 0))}), 0.0f, 0.0f, 0, 14, null);
            float cornerRadius = 12;
            float bottomStartRadius = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius);
            // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart; default mask 3
            // sends the two leading zeros to their defaults, so only the two bottom corners are
            // rounded, both by cornerRadius 12, and the top edge stays square.
            g0.VFGsL1HFGzQl0udxEw7m rowModifier = t_2.y8gHik9grzakt3PHzDLq(androidx.compose.foundation.BackgroundKt.background$default(stripModifier, gradient, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape$default(0.0f, 0.0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius), bottomStartRadius, 3, null), 0.0f, 4, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4), 0.0f, 0.0f, 12, null);
            g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5();
            composer2.xvepTbJpDDbNQL6JMFCE(693286680);
            // Measure policy for the strip's row, built from an arrangement and the vertical
            // alignment chosen just above; it is written onto the node further down, not used
            // directly here.
            w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(), verticalAlignment, composer2, 48);
            composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 uiNode = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = uiNode.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> content = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
            if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            // Same node set-up as the readable version in mainLayout: one branch builds a fresh
            // node from nodeFactory, the other keeps the existing node, and the property writes
            // that follow run between these calls and the content step.
            composer2.c();
            if (composer2.y16ucfmlvSJtvNtQx38P()) {
                composer2.a(nodeFactory);
            } else {
                composer2.p();
            }
            composer2.e();
            rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
            // Density, layout direction and view configuration were read from composition locals
            // before the node existed; they are written onto it here together with the measure
            // policy, each paired with its setter from the node companion.
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, uiNode.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, uiNode.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, uiNode.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, uiNode.QglxIKBL2OnJG1owdFq0());
            composer2.cwKx34ZsrV2tSMUV0KxI();
            // Applies rowModifier's materialized content to the node before the row's children are
            // emitted; the icon and label after this call become children of that node.
            content.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
            composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            g0.VFGsL1HFGzQl0udxEw7m iconModifier = f0_2.b(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(14));
            // Coin icon from the ic_fcs_coin drawable, sized through iconModifier; being emitted
            // first, it sits before the label in the row.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_fcs_coin, composer2, 0), "", iconModifier, null, null, 0.0f, null, composer2, 440, 120);
            // Only the first of four values is given (8); mask 14 leaves the other three at their
            // defaults.
            g0.VFGsL1HFGzQl0udxEw7m textModifier = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), 0.0f, 0.0f, 0.0f, 14, null);
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = io.AppTypography.getFontFamily();
            o_2 fontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
            long fontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            // Style with size 12, the fontWeight chosen above and the app font family; the label's
            // avl_golden color is passed as a separate argument, not inside this style.
            h1.t_2 textStyle = new h1.t_2(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
            b2_2.LEeq4qrHU5M8V3lU4Nz5("Free Cancellation Included", textModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.avl_golden, composer2, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer2, 54, 0, 32760);
            // These five calls unwind, innermost first, what was opened around the row, in the
            // same order as the endReplaceableGroup/endNode run at the end of mainLayout; adding a
            // child layout means adding its matching closes here too.
            composer2.v();
            composer2.v();
            composer2.w();
            composer2.v();
            composer2.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        } else {
            // Reached only on the skip path: the strip keeps its last composed content and none of
            // its groups are rebuilt.
            composer2.l();
        }
        // A null result registers nothing; otherwise FcsStripRecomposer is attached so a later
        // invalidation calls back into this method with the same modifier.
        a1_2 endRestartGroup = composer2.h();
        if (endRestartGroup != null) {
            // re-runs this composable when its scope is invalidated
            final class FcsStripRecomposer extends hu.c_2 implements Function2 {
                public FcsStripRecomposer() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e composer3, int force) {
                    // changed | 1 sets bit 0, so a rerun never skips: with changed 0 it becomes 1,
                    // dirty becomes 3 or 5, and neither masks to 2 under 11.
                    RequestManagerModule.invokeN(RequestManagerModule.this, modifier, composer3, changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    // Function2 bridge: the second argument arrives boxed and is unboxed through
                    // Number before render, which ignores it and uses the captured changed.
                    render((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new FcsStripRecomposer());
        }
    }

    /**
     * Builds the empty-state message as styled text: "Uh oh! " under one font weight, then the
     * body under another. The body depends on both arguments, as the branch below shows. Reached
     * from buildStyledLabel and access$styleFor.
     */
    public final app.saver.AOvrItB5lSfdYzSxhsPs buildNoBookingsText(int selectedTabIndex, int upcomingCount) {
        app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 builder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights;
        // The push returns an index that the matching pop in the finally block needs; keeping each
        // push paired with its pop stops the first style from spreading over the message that
        // follows, even if appending throws.
        int titleStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(0L, 0L, (fontWeights = o_2.b).m5rlUb3XzK43WfqV5DT5(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16379, null));
        try {
            builder.xvepTbJpDDbNQL6JMFCE("Uh oh! ");
            Unit unit = Unit.INSTANCE;
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(titleStyleIndex);
        }
        // fontWeights was assigned inside the first push call, so the second style reuses the same
        // weight holder and only picks a different weight from it.
        int messageStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(0L, 0L, fontWeights.lYLMVnxNO9ZXK165x0aC(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16379, null));
        try {
            // Only tab 1 with a nonzero count gets the short text. Example: (1, 3) gives "Uh oh!
            // No past bookings"; (1, 0) and (0, 5) both fall through to the longer three-line
            // invitation. getBookLabel tests the same condition, so its "Book now" pairs with this
            // short text.
            if (selectedTabIndex == 1 && upcomingCount != 0) {
                builder.xvepTbJpDDbNQL6JMFCE("No past bookings");
            } else {
                builder.xvepTbJpDDbNQL6JMFCE("you have no bookings\nBook your tickets with railtrip to avail\namazing offers ");
            }
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(messageStyleIndex);
        }
        // Both pushes are popped by now, so the result carries exactly two styled ranges, one over
        // "Uh oh! " and one over the message.
        return builder.FA951qTbjCXvEAJ7JpTV();
    }

    /**
     * Implemented by subclasses; bookingDetails and access$bookingHeaderWidget both forward to it
     * without changing any argument.
     */
    public abstract void journeyDetails(androidx.compose.ui.Modifier modifier, MyBookingItemData myBookingItemData,
            runtime.Composer composer, int changed);

    /**
     * Implemented by subclasses; reached through bookingCard and access$bookingItemWidget, which
     * receive the click callback as a raw Function1.
     */
    public abstract void tripCard(androidx.compose.ui.Modifier modifier, MyBookingItemData myBookings,
            Function1<? super MyBookingItemData, kotlin.Unit> onClick, int index, runtime.Composer composer,
            int changed);

    /**
     * Bridges the androidx-typed signature to the g0-typed overload by casting both arguments; a
     * Modifier or Composer not of those runtime types fails here with ClassCastException before
     * anything is drawn.
     */
    @Override
    public final void showFcsStrip(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer,
            int changed) {
        showFcsStrip((g0.VFGsL1HFGzQl0udxEw7m) modifier, (rNbefBm4csEueC8IfO0e) composer, changed);
    }

    /** Re-runs the free cancellation strip when its scope is invalidated. */
    public static final void invokeN(RequestManagerModule module, g0.VFGsL1HFGzQl0udxEw7m modifier,
            rNbefBm4csEueC8IfO0e composer, int changed) {
        // Used by FcsStripRecomposer; being static it takes the module explicitly and calls the
        // g0-typed showFcsStrip directly, bypassing the casting override.
        module.showFcsStrip(modifier, composer, changed);
    }

    /** A booking card's route, date and train. */
    public static final void bookingDetails(RequestManagerModule module, androidx.compose.ui.Modifier modifier,
            MyBookingItemData item, runtime.Composer composer, int changed) {
        module.journeyDetails(modifier, item, composer, changed);
    }

    /** A booking card's status chip. */
    public static final void bookingStatus(RequestManagerModule module, androidx.compose.ui.Modifier modifier,
            String status, runtime.Composer composer, int changed) {
        // The composer is cast to the androidx runtime type first; access$textWidget reaches
        // showStatusText the same way.
        module.showStatusText(modifier, status, (androidx.compose.runtime.Composer) composer, changed);
    }

    /** A booking card's footer: its PNR and the book-again action. */
    public static final void bookingFooter(RequestManagerModule module, androidx.compose.ui.Modifier modifier,
            MyBookingItemData item, kotlin.jvm.functions.Function1 onBookAgain, int index, runtime.Composer composer,
            int changed) {
        // Only the modifier and composer are cast; index arrives in journeyActionsAndInfo as mode,
        // where the value 1 by itself forces the action button to show.
        module.journeyActionsAndInfo((g0.VFGsL1HFGzQl0udxEw7m) modifier, item, onBookAgain, index, (rNbefBm4csEueC8IfO0e) composer, changed);
    }

    /** The trip assurance or free cancellation strip above a booking card. */
    public static final void bookingBadge(RequestManagerModule module, androidx.compose.ui.Modifier modifier,
            BookingBadge badge, runtime.Composer composer, int changed, int defaults) {
        // defaults is passed through untouched next to changed, exactly as access$badgeWidget
        // does.
        module.showTaFcsStrip(modifier, badge, (androidx.compose.runtime.Composer) composer, changed, defaults);
    }

    /** A booking card. */
    public static final void bookingCard(RequestManagerModule module, androidx.compose.ui.Modifier modifier, MyBookingItemData item,
            kotlin.jvm.functions.Function1 onBookAgain, int index, runtime.Composer composer, int changed) {
        // onBookAgain::invoke adapts the raw Function1 to the typed parameter of tripCard; a call
        // on the adapter goes straight to onBookAgain with the same booking.
        module.tripCard(modifier, item, (Function1) onBookAgain::invoke, index, composer, changed);
    }

    /** One row of the bookings list: the badge strip and the card; a tap on it opens the booking. */
    public static final void bookingListItem(RequestManagerModule module, MyBookingItemData item,
            kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onBookAgain, int index,
            runtime.Composer composer, int changed) {
        // index lands in myTripListingItem's tabSelected parameter, which that method forwards to
        // its row content.
        module.myTripListingItem(item, onClick, onBookAgain, index, (androidx.compose.runtime.Composer) composer, changed);
    }

    /** One feature of the empty state: an icon over a short label. */
    public static final void FeatureItem(RequestManagerModule module, int iconRes, String text,
            runtime.Composer composer, int changed) {
        // featureBlockItem takes the composer as the narrower type, hence the cast;
        // access$iconTextWidget performs the same call.
        module.featureBlockItem(iconRes, text, (rNbefBm4csEueC8IfO0e) composer, changed);
    }

    /** The empty state's message for the tab shown. */
    public static final app.saver.AOvrItB5lSfdYzSxhsPs buildStyledLabel(RequestManagerModule module,
            int selectedTabIndex, int upcomingCount) {
        // Gives the same styled text as access$styleFor for equal arguments.
        return module.buildNoBookingsText(selectedTabIndex, upcomingCount);
    }

    /** The empty state's button text. */
    public static final String invokeLabel(RequestManagerModule module, int selectedTabIndex, int upcomingCount) {
        // Same label as access$getBookLabel; for example (1, 2) gives "Book now" and (0, 2) gives
        // "Book now to avail".
        return module.getBookLabel(selectedTabIndex, upcomingCount);
    }

    // Screen root: a ConstraintLayout on a ghost-white background
    public final void FragmentUi(Function0<Unit> backPressCallback,
            Function1<? super MyBookingItemData, Unit> bookingItemClicked,
            Function1<? super MyBookingItemData, Unit> bookAgainCTACLicked, Composer composer, int changed) {
        // All three callbacks are required: a null one throws here, naming the parameter, before
        // the restart group is opened, so the composer is not left with an unmatched group.
        Intrinsics.checkNotNullParameter(backPressCallback, "backPressCallback");
        Intrinsics.checkNotNullParameter(bookingItemClicked, "bookingItemClicked");
        Intrinsics.checkNotNullParameter(bookAgainCTACLicked, "bookAgainCTACLicked");
        // Everything up to endRestartGroup belongs to this group; its key must stay stable for the
        // remembered values below to be found again on recomposition.
        Composer trackerService = composer.startRestartGroup(-133100337);
        // Tracing runs only while a trace is in progress; this start pairs with traceEventEnd
        // after the layout, and neither affects what is drawn.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-133100337, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.FragmentUi (MyBookingsV2FragmentUi.kt:87)");
        }
        // The slot holds the empty marker only on first composition, so the int state is created
        // once with 0 and the same MutableState comes back afterwards. Slots are matched by
        // position, so the order of the remember blocks below must not change.
        trackerService.startReplaceableGroup(-492369756);
        Object rememberedValue = trackerService.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = SnapshotStateKt.mutableStateOf$default(0, null, 2, null);
            trackerService.updateRememberedValue(rememberedValue);
        }
        trackerService.endReplaceableGroup();
        final MutableState more = (MutableState) rememberedValue;
        trackerService.startReplaceableGroup(-492369756);
        Object rememberedValue2 = trackerService.rememberedValue();
        if (rememberedValue2 == companion.getEmpty()) {
            // The date filter starts at SHOW_ALL and, like the int state, survives recomposition;
            // the static readFilter and setFilterValue helpers read and write a state of this
            // type.
            rememberedValue2 = SnapshotStateKt.mutableStateOf$default(DateRangeFilter.SHOW_ALL, null, 2, null);
            trackerService.updateRememberedValue(rememberedValue2);
        }
        trackerService.endReplaceableGroup();
        final MutableState dateFilter = (MutableState) rememberedValue2;
        // Root modifier with the ghost-white background; semantics are added on top of it before
        // it reaches MultiMeasureLayout.
        Modifier androidx = BackgroundKt.background$default(Modifier.Companion,
                ColorResources_androidKt.colorResource(R.color.ghost_white_background, trackerService, 0), null, 2, null);
        trackerService.startReplaceableGroup(-270266960);
        trackerService.startReplaceableGroup(-3687241);
        Object rememberedValue3 = trackerService.rememberedValue();
        if (rememberedValue3 == companion.getEmpty()) {
            // The Measurer, the ConstraintLayoutScope and the Boolean state are the three inputs
            // rememberConstraintLayoutMeasurePolicy takes; each is remembered so the same objects
            // serve every recomposition.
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
        // Returns a measure policy and a function: the policy measures the layout, while the
        // function goes to JourneyInfoContent along with the scope, both states and the callbacks.
        Pair<MeasurePolicy, Function0<Unit>> rememberConstraintLayout = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257,
                constraintscopewidget, (MutableState) rememberedValue5, constraintSet, trackerService, 4544);
        MeasurePolicy component1 = rememberConstraintLayout.component1();
        Function0<Unit> component2 = rememberConstraintLayout.component2();
        // SemanticsApplier gets the same measurer the policy uses. The content comes from
        // composableLambda with a fixed key, so recompositions update one remembered lambda.
        // JourneyInfoContent receives this cast to MyBookingsV2FragmentUi, so FragmentUi must be
        // called on an instance of that subclass.
        LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics$default(androidx, false,
                new SemanticsApplier(constraintSet), 1, null),
                (Function2) ComposableLambdaKt.composableLambda(trackerService, -819890231, true,
                new JourneyInfoContent(constraintscopewidget, 0, component2, (MyBookingsV2FragmentUi) this, backPressCallback, changed, dateFilter,
                bookingItemClicked, more, bookAgainCTACLicked)), component1, trackerService,
                48, 0);
        // Closes the -270266960 group opened before the measurer was remembered.
        trackerService.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When the composer returns a scope, FragmentUiRestart is attached so an invalidation
        // re-enters FragmentUi with the captured callbacks.
        ScopeUpdateScope updateScope = trackerService.endRestartGroup();
        if (updateScope != null) {
            // Re-runs this composable when its scope is invalidated
            final class FragmentUiRestart extends Lambda implements Function2 {
                public FragmentUiRestart() {
                    super(2);
                }

                public final void invoke(Composer scopeComposer, int flags) {
                    // The composer used for the rerun is the one the scope supplies; changed | 1
                    // sets bit 0 of the flags for that run.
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
    /**
     * Draws a card footer: a row holding a column of "PNR Number - …", "Booking ID - …" and an
     * optional retry hint, followed, when shown, by an orange button labelled by getRebookLabel.
     * Unlike showFcsStrip it has no skip test, so every call composes the whole footer. mode
     * decides the button by itself when it equals 1.
     */
    public final void journeyActionsAndInfo(g0.VFGsL1HFGzQl0udxEw7m modifier, MyBookingItemData item, kotlin.jvm.functions.Function1 onActionClick, int mode, rNbefBm4csEueC8IfO0e composer, int changed) {
        rNbefBm4csEueC8IfO0e composer2 = composer.AVMVmQOLFDkRwO472xlc(1898021446);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(1898021446, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.journeyActionsAndInfo (MyBookingsV2FragmentUi.kt:798)");
        }
        g0.VFGsL1HFGzQl0udxEw7m rowModifier = t_2.GJX8bf3bPROxde7wxeVF(f0_2.y16ucfmlvSJtvNtQx38P(modifier, 0.0F, 1, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16), 0.0F, 2, null);
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 companion = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = companion.m5rlUb3XzK43WfqV5DT5();
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I horizontalArrangement = arrangement.xvepTbJpDDbNQL6JMFCE();
        composer2.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(horizontalArrangement, verticalAlignment, composer2, 54);
        composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> content = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
        if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer2.c();
        if (composer2.y16ucfmlvSJtvNtQx38P()) {
            composer2.a(constructor);
        } else {
            composer2.p();
        }
        composer2.e();
        rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer2.cwKx34ZsrV2tSMUV0KxI();
        content.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
        composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I columnArrangement = arrangement.SF0bjlBVpZQNUUl6OUzm(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6));
        composer2.xvepTbJpDDbNQL6JMFCE(-483455358);
        g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        w_2 columnMeasurePolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(columnArrangement, companion.FA951qTbjCXvEAJ7JpTV(), composer2, 6);
        composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density2 = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection2 = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration2 = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor2 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> content2 = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
        if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer2.c();
        if (composer2.y16ucfmlvSJtvNtQx38P()) {
            composer2.a(constructor2);
        } else {
            composer2.p();
        }
        composer2.e();
        rNbefBm4csEueC8IfO0e updater2 = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, density2, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, layoutDirection2, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, viewConfiguration2, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer2.cwKx34ZsrV2tSMUV0KxI();
        content2.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
        composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer2.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        composer2.xvepTbJpDDbNQL6JMFCE(1585791524);
        CharSequence pnrNumber = item.getPnrNumber();
        // The ternary yields 0 only for a non-null, non-empty PNR, so the line is left out for
        // null or "". Example: "A1B2" shows "PNR Number - A1B2"; an empty value shows nothing and
        // the booking ID becomes the first line of the column.
        if ((pnrNumber != null && pnrNumber.length() != 0 ? 0 : 1) == 0) {
            String str = "PNR Number - " + item.getPnrNumber();
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.light_grey, composer2, 0);
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = io.AppTypography.getFontFamily();
            o_2 fontWeight = o_2.b.lYLMVnxNO9ZXK165x0aC();
            long fontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            h1.t_2 textStyle = new h1.t_2(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(str, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.sub_title_grey, composer2, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer2, 0, 0, 32762);
        }
        composer2.v();
        // Always shown, unlike the PNR; Java string concatenation turns a null booking ID into the
        // text null.
        String str2 = "Booking ID - " + item.getBookingId();
        long textColor2 = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.light_grey, composer2, 0);
        m1.tY6WRyGSOJOQ0LFRnxcW fontFamily2 = io.AppTypography.getFontFamily();
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 fontWeight2 = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long fontSize2 = f_2.xvepTbJpDDbNQL6JMFCE(12);
        h1.t_2 textStyle2 = new h1.t_2(textColor2, fontSize2, fontWeight2, null, null, fontFamily2, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null);
        b2_2.LEeq4qrHU5M8V3lU4Nz5(str2, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.sub_title_grey, composer2, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle2, composer2, 0, 0, 32762);
        composer2.xvepTbJpDDbNQL6JMFCE(1618255381);
        // isRetryable decides three things in this footer: this hint row, the button label through
        // getRebookLabel, and, negated, the flag handed to ModifierUtils.conditional for the
        // button.
        if (isRetryable(item)) {
            g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment2 = companion.m5rlUb3XzK43WfqV5DT5();
            composer2.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 rowMeasurePolicy2 = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), verticalAlignment2, composer2, 48);
            composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density3 = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection3 = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration3 = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor3 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> content3 = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
            if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer2.c();
            if (composer2.y16ucfmlvSJtvNtQx38P()) {
                composer2.a(constructor3);
            } else {
                composer2.p();
            }
            composer2.e();
            rNbefBm4csEueC8IfO0e updater3 = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, rowMeasurePolicy2, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, density3, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, layoutDirection3, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, viewConfiguration3, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            composer2.cwKx34ZsrV2tSMUV0KxI();
            content3.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
            composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
            g0.VFGsL1HFGzQl0udxEw7m iconModifier = f0_2.b(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(14));
            // Info icon sized with the same 14 used for the strip's coin icon, followed by the
            // hint text.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_info, composer2, 0), "", iconModifier, null, null, 0.0F, null, composer2, 440, 120);
            g0.VFGsL1HFGzQl0udxEw7m retryTextModifier = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4), 0.0F, 0.0F, 0.0F, 14, null);
            long retryColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.balance_red, composer2, 0);
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily3 = io.AppTypography.getFontFamily();
            o_2 fontWeight3 = fontWeights.QglxIKBL2OnJG1owdFq0();
            long fontSize3 = f_2.xvepTbJpDDbNQL6JMFCE(12);
            // The balance_red color travels inside the style while the separate color argument
            // stays 0L; the PNR and booking ID lines instead pass sub_title_grey as the argument
            // and light_grey in the style.
            b2_2.LEeq4qrHU5M8V3lU4Nz5("Try again without paying", retryTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new h1.t_2(retryColor, fontSize3, fontWeight3, null, null, fontFamily3, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 54, 0, 32764);
            composer2.v();
            composer2.v();
            composer2.w();
            composer2.v();
            composer2.v();
        }
        // Unwinds, innermost first, the column and its groups so that the button below is emitted
        // as the row's next child rather than inside the column.
        composer2.v();
        composer2.v();
        composer2.v();
        composer2.w();
        composer2.v();
        composer2.v();
        // The action button shows in mode 1, or for a known status other than "booked"
        boolean showAction = mode == 1;
        if (!showAction) {
            String status = item.getStatus();
            showAction = status != null && !StringsKt.equals(status, "booked", true);
        }
        if (showAction) {
            // The button box has width 118, a background shape built with 8, and padding of 5
            // along one axis. conditional receives !isRetryable(item), the opposite of the
            // condition that shows the retry hint.
            g0.VFGsL1HFGzQl0udxEw7m buttonModifier = t_2.GJX8bf3bPROxde7wxeVF(app.ui2.ModifierUtils.conditional(androidx.compose.foundation.BackgroundKt.background(f0_2.f(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(118)), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer2, 0), androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8))), !isRetryable(item), new JourneyActionsContent(onActionClick, item), composer2, 0), 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(5), 1, null);
            g0.qKw7xn25CG61VD12bShC contentAlignment = companion.xvepTbJpDDbNQL6JMFCE();
            composer2.xvepTbJpDDbNQL6JMFCE(733328855);
            w_2 boxMeasurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(contentAlignment, false, composer2, 6);
            composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density4 = composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection4 = composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration4 = composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor4 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> content4 = k_2.pMdIRV1uyTNWXDM0VTdG(buttonModifier);
            if (!(composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer2.c();
            if (composer2.y16ucfmlvSJtvNtQx38P()) {
                composer2.a(constructor4);
            } else {
                composer2.p();
            }
            composer2.e();
            rNbefBm4csEueC8IfO0e updater4 = y1_2.ZDlzPmLD4e98BCm404bC(composer2);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, boxMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, density4, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, layoutDirection4, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, viewConfiguration4, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            composer2.cwKx34ZsrV2tSMUV0KxI();
            content4.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
            composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer2.xvepTbJpDDbNQL6JMFCE(-2137368960);
            cU34U99crWfSEYUQVK9V boxScope = cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
            // "Try again" for a retryable item, otherwise "Book Again"; drawn in whiteConstant
            // over the orange_primary background set on the button modifier.
            String rebookLabel = getRebookLabel(item);
            long labelColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.whiteConstant, composer2, 0);
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily4 = io.AppTypography.getFontFamily();
            o_2 fontWeight4 = fontWeights.QglxIKBL2OnJG1owdFq0();
            long fontSize4 = f_2.xvepTbJpDDbNQL6JMFCE(12);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(rebookLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new h1.t_2(labelColor, fontSize4, fontWeight4, null, null, fontFamily4, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 0, 0, 32766);
            composer2.v();
            composer2.v();
            composer2.w();
            composer2.v();
            composer2.v();
        }
        // Closes the outer row; after this the footer's node structure is complete and only
        // tracing and the restart scope remain.
        composer2.v();
        composer2.v();
        composer2.w();
        composer2.v();
        composer2.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // There is no skip branch here, so RecomposeLambda is attached after every composition
        // that yields a scope.
        a1_2 scope = composer2.h();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated
            final class RecomposeLambda extends hu.c_2 implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e innerComposer, int ignored) {
                    // Re-enters through callJourneyActionsAndInfo with all captured arguments, so
                    // item and mode stay those of the original call and bit 0 of changed is set.
                    RequestManagerModule.callJourneyActionsAndInfo(RequestManagerModule.this, modifier, item, onActionClick, mode, innerComposer, changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    recompose((rNbefBm4csEueC8IfO0e) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new RecomposeLambda());
        }
    }
    /**
     * Draws the tab body: a full-size ghost-white column showing the w0_2 element while the view
     * model reports loading, and otherwise the tab selector over either the empty-state widget or
     * a lazy list of bookings for tabSelected and dateFilter. modifier$iv holds packed change
     * flags, three bits per parameter after bit 0, which is why later calls shift and mask it.
     */
    public final void mainLayout(final Modifier modifier, final int tabSelected, final DateRangeFilter dateFilter, final Function1<? super MyBookingItemData, Unit> onTripClick, final Function1<? super Integer, Unit> onTabSelected, final Function1<? super MyBookingItemData, Unit> onTataAssuredClick, Composer composer, final int modifier$iv) {
        Composer $composer = composer.startRestartGroup(1054968346);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1054968346, modifier$iv, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.mainLayout (MyBookingsV2FragmentUi.kt:220)");
        }
        // Two SizeKt calls wrap the caller's modifier with their single argument left at its
        // default, and the ghost-white background is added last.
        Modifier modifier2 = BackgroundKt.background$default(SizeKt.FA951qTbjCXvEAJ7JpTV(SizeKt.y16ucfmlvSJtvNtQx38P(modifier, 0.0f, 1, null), 0.0f, 1, null), ColorResources_androidKt.colorResource(R.color.ghost_white_background, $composer, 0), null, 2, null);
        // Column layout, emitted as a reusable UI node
        $composer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Alignment.Companion companion = Alignment.Companion;
        // Top arrangement and start alignment: the tab selector and then the empty widget or list
        // stack downward from the top, aligned to the start edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), companion.getStart(), $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory$iv = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized$iv$iv = LayoutKt.materializerOf(modifier2);
        // Fails early through invalidApplier if the composer's applier is not an Applier, before
        // any node is started.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // startReusableNode pairs with endNode near the end; between them getInserting picks
        // createNode on first composition and useNode later, so the existing node is updated in
        // place.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory$iv);
        } else {
            $composer.useNode();
        }
        // Reuse is switched off while the measure policy and composition locals are written to the
        // node, and back on before the modifier's materialized content is applied.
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
        // theme is the view model that getViewModel returns; while it reports loading, neither the
        // tabs nor the list are composed.
        if (!this.theme.isLoading()) {
            $composer.startReplaceableGroup(147075176);
            // Two fixed tab labels: index 0 is "Upcoming" and 1 is "Past", which matches the tab 1
            // test behind "No past bookings" in buildNoBookingsText.
            List tabItems = CollectionsKt.listOf(new String[]{"Upcoming", "Past"});
            $composer.startReplaceableGroup(1157296644);
            // The IntCallbackWrapper around onTabSelected is rebuilt only when the composer
            // reports a different onTabSelected or the slot is empty, so tabSelector receives the
            // same wrapper across recompositions with an unchanged callback.
            boolean invalid$iv$iv$iv = $composer.changed(onTabSelected);
            Object it$iv$iv$iv = $composer.rememberedValue();
            if (invalid$iv$iv$iv || it$iv$iv$iv == Composer.Companion.getEmpty()) {
                it$iv$iv$iv = new IntCallbackWrapper(onTabSelected);
                $composer.updateRememberedValue(it$iv$iv$iv);
            }
            $composer.endReplaceableGroup();
            // Mask 112 keeps bits 4 to 6, the slot of tabSelected; tabSelected is also
            // tabSelector's second parameter, so those bits pass through without a shift.
            int i = modifier$iv & 112;
            Object obj = it$iv$iv$iv;
            tabSelector(tabItems, tabSelected, (Function1) obj, $composer, i | 4096);
            // A count of 0 for this tab and filter selects the empty-state widget; any other count
            // builds the list, which then asks filterBookings for the rows.
            if (tabCount(tabSelected, dateFilter) == 0) {
                $composer.startReplaceableGroup(147075500);
                // Flags are remapped to noBookingWidget's slots: tabSelected moves from slot 1 to
                // slot 0 (shift 3, mask 14), and the last callback moves from slot 5, bits 16 to
                // 18, to slot 2, bits 7 to 9 (shift 9, mask 896). The arguments are the tab, the
                // total booking count and that callback.
                noBookingWidget(tabSelected, this.theme.getAllBookings().size(), onTataAssuredClick, $composer, ((modifier$iv >> 3) & 14) | 4096 | ((modifier$iv >> 9) & 896));
                $composer.endReplaceableGroup();
            } else {
                // Each branch has its own group key, so switching between the empty widget and the
                // list discards the other branch's remembered state instead of reusing it.
                $composer.startReplaceableGroup(147075643);
                Modifier modifier4 = BackgroundKt.background$default(Modifier.Companion, ColorResources_androidKt.colorResource(R.color.ghost_white_background, $composer, 0), null, 2, null);
                float f = 20;
                // Content padding is built from 20 and 28 with the remaining arguments defaulted;
                // the same f of 20 also sets the gap between items just below.
                PaddingValues contentPadding = PaddingKt.LEeq4qrHU5M8V3lU4Nz5(Dp.y8gHik9grzakt3PHzDLq(f), Dp.y8gHik9grzakt3PHzDLq(28), 0, null);
                // spacedByDp(20) puts a gap of 20 between consecutive items, including the gap
                // before the footer item.
                Arrangement.Vertical verticalArrangement = arrangement.spacedByDp(Dp.y8gHik9grzakt3PHzDLq(f));
                // One list item per filtered trip, followed by the footer item
                final class TripListContent extends Lambda implements Function1 {
                    /**
                     * filterBookings runs inside this lambda rather than in mainLayout, so the row
                     * list is produced whenever the lazy list evaluates its content and follows
                     * the current tab and filter.
                     */
                    public final void invoke(LazyListScope $this$LazyColumn) {
                        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                        List<MyBookingItemData> tripItems = access$filterBookings(RequestManagerModule.this, tabSelected, dateFilter);
                        List<MyBookingItemData> $this$forEach$iv = tripItems;
                        Function1 function1 = onTripClick;
                        Function1 function12 = onTataAssuredClick;
                        // Captured values are copied into locals before the loop; i2 carries
                        // mainLayout's packed flags into every row.
                        int i = tabSelected;
                        int i2 = modifier$iv;
                        for (MyBookingItemData myBookingItemData : $this$forEach$iv) {
                            final MyBookingItemData myBookingItemData2 = myBookingItemData;
                            // Each row gets its own BookingItemContent holding the trip, the click
                            // callback, the last callback, the selected tab and the flags, wrapped
                            // by composableLambdaInstance under the shared key -1120820458.
                            n_2.pMdIRV1uyTNWXDM0VTdG($this$LazyColumn, null, null, ComposableLambdaKt.composableLambdaInstance(-1120820458, true, new BookingItemContent(RequestManagerModule.this, myBookingItemData2, function1, function12, i, i2)), 3, null);
                        }
                        // Added after the loop, so the footer always comes last, and is still
                        // added when the filtered list is empty.
                        n_2.pMdIRV1uyTNWXDM0VTdG($this$LazyColumn, null, null, MyBookingsListFooter.INSTANCE.getFooterItem(), 3, null);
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
                // modifier4 repeats the ghost-white background on the list itself; a new
                // TripListContent is created on each run of mainLayout.
                LazyDslKt.LazyColumn(modifier4, null, contentPadding, false, verticalArrangement, null, null, false, new TripListContent(), $composer, 24960, 234);
                $composer.endReplaceableGroup();
            }
            $composer.endReplaceableGroup();
        } else {
            // Loading branch: only the w0_2 call, with its parameters left at their defaults,
            // fills the column.
            $composer.startReplaceableGroup(147076467);
            w0_2.ZDlzPmLD4e98BCm404bC(null, 0L, 0.0f, $composer, 0, 7);
            $composer.endReplaceableGroup();
        }
        // Closes in reverse order what the column opened: the -1163856341 and 2058660585 groups,
        // the node, then -1323940314 and -483455358. Any new start or end call inside the column
        // must keep this nesting.
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When a scope is returned, MainLayoutRestart is attached; the composition work above is
        // complete by this point.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is recomposed
            final class MainLayoutRestart extends Lambda implements Function2 {
                public MainLayoutRestart() {
                    super(2);
                }

                public final void invoke(Composer composer3, int i) {
                    // restartMainLayout re-enters mainLayout with all six captured arguments and
                    // bit 0 set in the flags.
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
     * Builds one list row as a clickable ConstraintLayout whose content, CancellationBadgeContent,
     * receives the trip, the last callback and tabSelected. A tap anywhere on the row calls
     * onTripClick with this trip through BookingItemCallback. Reached from bookingListItem,
     * access$bookingCardWidget and its own restart scope.
     */
    public final void myTripListingItem(final MyBookingItemData trip, final Function1<? super MyBookingItemData, Unit> onTripClick, final Function1<? super MyBookingItemData, Unit> onTataAssuredClick, final int tabSelected, Composer composer, final int modifier$iv) {
        Composer $composer = composer.startRestartGroup(2019386474);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2019386474, modifier$iv, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.myTripListingItem (MyBookingsV2FragmentUi.kt:506)");
        }
        // The first three clickable options keep their defaults (mask 7); the click object is
        // created afresh on every call, not remembered.
        Modifier ca$iv$iv = ClickableKt.clickable$default(Modifier.Companion, false, null, null, new BookingItemCallback(onTripClick, trip), 7, null);
        // ConstraintLayout: remembered measurer, scope and remeasure flag
        $composer.startReplaceableGroup(-270266960);
        $composer.startReplaceableGroup(-3687241);
        Object it$iv = $composer.rememberedValue();
        Composer.Companion obj = Composer.Companion;
        if (it$iv == obj.getEmpty()) {
            it$iv = new Measurer();
            $composer.updateRememberedValue(it$iv);
        }
        $composer.endReplaceableGroup();
        final Measurer cell = (Measurer) it$iv;
        $composer.startReplaceableGroup(-3687241);
        Object it$iv2 = $composer.rememberedValue();
        if (it$iv2 == obj.getEmpty()) {
            // This remembered object goes where FragmentUi passes a ConstraintLayoutScope, and it
            // is also handed to CancellationBadgeContent.
            it$iv2 = new b2.ehxz8DtE1h8kfhK6ql40();
            $composer.updateRememberedValue(it$iv2);
        }
        $composer.endReplaceableGroup();
        final b2.ehxz8DtE1h8kfhK6ql40 tColumnConstraints = (b2.ehxz8DtE1h8kfhK6ql40) it$iv2;
        $composer.startReplaceableGroup(-3687241);
        Object it$iv3 = $composer.rememberedValue();
        if (it$iv3 == obj.getEmpty()) {
            // Remeasure flag, false at first; it is the MutableState given to
            // rememberConstraintLayoutMeasurePolicy along with the measurer.
            it$iv3 = SnapshotStateKt.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
            $composer.updateRememberedValue(it$iv3);
        }
        $composer.endReplaceableGroup();
        Pair<MeasurePolicy, Function0<Unit>> rememberBookingListingTitleMeasurePolicy = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257, tColumnConstraints, (MutableState) it$iv3, cell, $composer, 4544);
        MeasurePolicy first = rememberBookingListingTitleMeasurePolicy.component1();
        Function0<Unit> second = rememberBookingListingTitleMeasurePolicy.component2();
        // Semantics are layered on the clickable modifier, so the whole row, click included,
        // carries the measurer's semantics block.
        Modifier modifier = SemanticsModifierKt.semantics$default(ca$iv$iv, false, new SemanticsBlockLambdaAlt(cell), 1, null);
        // Content arguments: the scope object, 0, the function from the policy pair, the trip,
        // this module, the last callback, tabSelected and the flags.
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
                    // restartMyTripListingItem re-enters with the same trip, callbacks and tab,
                    // and bit 0 set in the flags.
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
	/**
	 * Reads a date filter state through getFilter; setFilterValue is the matching write.
	 */
	public static final DateRangeFilter readFilter(androidx.compose.runtime.MutableState<DateRangeFilter> mutableState) {
		DateRangeFilter filter;
		filter = getFilter((v.MutableState<DateRangeFilter>) mutableState);
		return filter;
	}

	public static final void setFilterValue(androidx.compose.runtime.MutableState<DateRangeFilter> mutableState, DateRangeFilter dateRangeFilter) {
		setFilter(mutableState, dateRangeFilter);
	}

	/**
	 * Unboxes through Number, so the state must hold a non-null Integer; a null value throws
	 * NullPointerException here.
	 */
	public static final int getIntValue(androidx.compose.runtime.MutableState<Integer> $this$value$delegate) {
		return ((Number) $this$value$delegate.getValue()).intValue();
	}

	/**
	 * All writes to a date filter state through these helpers end in this setValue; readers then
	 * recompose according to the state's own policy.
	 */
	public static final void setFilter(androidx.compose.runtime.MutableState<DateRangeFilter> mutableState, DateRangeFilter dateRangeFilter) {
		mutableState.setValue(dateRangeFilter);
	}

	/**
	 * Delegates to setIntState; readIntValue and getIntValue are the matching reads.
	 */
	public static final void setIntValue(androidx.compose.runtime.MutableState<Integer> mutableState, int intValue) {
		setIntState(mutableState, intValue);
	}

	public static final int readIntValue(androidx.compose.runtime.MutableState<Integer> intValue) {
		int integer;
		integer = getIntValue(intValue);
		return integer;
	}

	/**
	 * Draws the empty state in a vertically scrollable ConstraintLayout whose content,
	 * BookingEmptyContent, receives both ints and onBook. mainLayout passes the selected tab as
	 * emptyIconRes and the total booking count as emptyTextRes. The scroll state is remembered
	 * with initial value 0, so the view opens at its top.
	 */
	public final void noBookingWidget(final int emptyIconRes, final int emptyTextRes, final kotlin.jvm.functions.Function1 onBook, v.Composer $composer, final int $changed) {
		v.Composer $composer2 = $composer.startRestartGroup(2089355960);
		if (v.ComposerKt.isTraceInProgress()) {
			v.ComposerKt.traceEventStart(2089355960, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.noBookingWidget (MyBookingsV2FragmentUi.kt:282)");
		}
		// The scroll modifier wraps the size call on a fresh Modifier, so this widget starts its
		// own chain rather than extending a caller's modifier.
		g0.Modifier modifier = ScrollKt.verticalScroll$default(h.SizeKt.yluVGtbtEmdg5UfKe5jx(g0.Modifier.Companion, 0.0f, 1, null), ScrollKt.rememberScrollState(0, $composer2, 0, 1), false, null, false, 14, null);
		$composer2.startReplaceableGroup(-270266960);
		$composer2.startReplaceableGroup(-3687241);
		Object it = $composer2.rememberedValue();
		if (it == v.Composer.Companion.getEmpty()) {
			it = new b2.ConstraintLayoutScope();
			$composer2.updateRememberedValue(it);
		}
		$composer2.endReplaceableGroup();
		final b2.ConstraintLayoutScope constraintScope = (b2.ConstraintLayoutScope) it;
		$composer2.startReplaceableGroup(-3687241);
		Object it2 = $composer2.rememberedValue();
		if (it2 == v.Composer.Companion.getEmpty()) {
			it2 = new b2.Measurer();
			$composer2.updateRememberedValue(it2);
		}
		$composer2.endReplaceableGroup();
		final b2.Measurer measurer = (b2.Measurer) it2;
		$composer2.startReplaceableGroup(-3687241);
		Object it3 = $composer2.rememberedValue();
		if (it3 == v.Composer.Companion.getEmpty()) {
			it3 = v.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
			$composer2.updateRememberedValue(it3);
		}
		$composer2.endReplaceableGroup();
		// Same three remembered inputs as FragmentUi, created in a different order: scope,
		// measurer, then the remeasure flag. Within one method the order must stay fixed, because
		// slots are matched by position.
		kotlin.Pair it4 = b2.ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257, constraintScope, (v.MutableState) it3, measurer, $composer2, 4544);
		final z0.MeasurePolicy measurePolicy = (z0.MeasurePolicy) it4.component1();
		final Function0<kotlin.Unit> clearConstraintSets = (Function0) it4.component2();
		g0.Modifier modifier2 = androidx.compose.ui.semantics.SemanticsModifierKt.semantics$default(modifier, false, new SemanticsApplier(measurer), 1, null);
		// BookingEmptyContent receives the scope, 0, clearConstraintSets, onBook, the flags, this
		// module and both ints.
		kotlin.jvm.functions.Function2 function2 = new BookingEmptyContent(constraintScope, 0, clearConstraintSets, onBook, $changed, this, emptyIconRes, emptyTextRes);
		z0.LayoutKt.MultiMeasureLayout(modifier2, (Function2) ComposableLambdaKt.composableLambda($composer2, -819890231, true, function2), measurePolicy, $composer2, 48, 0);
		$composer2.endReplaceableGroup();
		if (v.ComposerKt.isTraceInProgress()) {
			v.ComposerKt.traceEventEnd();
		}
		v.ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
		if (endRestartGroup != null) {
			// Recomposes this widget with the same arguments when its scope restarts
			final class NoBookingRestart extends hu.Lambda implements Function2 {
				public NoBookingRestart() {
					super(2);
				}

				public final void content(v.Composer $composer3, int $force) {
					// Re-enters through access$noBookingWidget with the captured ints and
					// callback, setting bit 0 of the flags.
					access$noBookingWidget(RequestManagerModule.this, emptyIconRes, emptyTextRes, onBook, $composer3, $changed | 1);
				}

				@Override
				public Object invoke(Object composer3, Object unusedFlags) {
					content((v.Composer) composer3, ((Number) unusedFlags).intValue());
					return kotlin.Unit.INSTANCE;
				}
			}
			final Function2 function22 = new NoBookingRestart();
			endRestartGroup.updateScope(function22);
		}
	}
	/**
	 * Read access to theme, the view model that mainLayout checks for loading and for the full
	 * booking list.
	 */
	public final MyBookingsV2ViewModel getViewModel() {
		return this.theme;
	}

	/**
	 * getTaStrip receives the modifier and composer cast to the androidx types it declares.
	 */
	public static final void access$contentWidget(RequestManagerModule module, g0.Modifier modifier, v.Composer composer, int changed) {
		module.getTaStrip(modifier, (androidx.compose.runtime.Composer) composer, changed);
	}

	/**
	 * Goes through the androidx-typed showFcsStrip, which casts back and lands in the g0-typed
	 * body; a modifier of the wrong runtime type fails at one of those casts.
	 */
	public static final void access$headerWidget(RequestManagerModule module, g0.Modifier modifier, v.Composer composer, int changed) {
		module.showFcsStrip((androidx.compose.ui.Modifier) modifier, (androidx.compose.runtime.Composer) composer, changed);
	}

	/**
	 * Same target as bookingCard, but onClick is passed as is instead of through a method
	 * reference.
	 */
	public static final void access$bookingItemWidget(RequestManagerModule module, g0.Modifier modifier, MyBookingItemData data,
			Function1 onClick, int index, v.Composer composer, int changed) {
		module.tripCard((androidx.compose.ui.Modifier) modifier, data, (Function1) onClick, index, composer, changed);
	}

	public static final void access$bookingHeaderWidget(RequestManagerModule module, g0.Modifier modifier, MyBookingItemData data,
			v.Composer composer, int changed) {
		module.journeyDetails((androidx.compose.ui.Modifier) modifier, data, composer, changed);
	}

	/**
	 * Arguments keep mainLayout's order: count is tabSelected, followed by dateFilter,
	 * onTripClick, onTabSelected and the last callback.
	 */
	public static final void access$bookingsListWidget(RequestManagerModule module, g0.Modifier modifier, int count, DateRangeFilter filter,
			Function1 first, Function1 second, Function1 third, v.Composer composer, int changed) {
		module.mainLayout(modifier, count, filter, first, second, third, (androidx.compose.runtime.Composer) composer, changed);
	}

	public static final void access$bookingCardWidget(RequestManagerModule module, MyBookingItemData data, Function1 first,
			Function1 second, int index, v.Composer composer, int changed) {
		module.myTripListingItem(data, first, second, index, (androidx.compose.runtime.Composer) composer, changed);
	}

	public static final void access$noBookingWidget(RequestManagerModule module, int emptyIconRes, int emptyTextRes, kotlin.jvm.functions.Function1 onBook,
			v.Composer composer, int changed) {
		module.noBookingWidget(emptyIconRes, emptyTextRes, onBook, composer, changed);
	}

	/**
	 * Same as buildStyledLabel: first plays the selected-tab role and second the count.
	 */
	public static final app.saver.AOvrItB5lSfdYzSxhsPs access$styleFor(RequestManagerModule module, int first, int second) {
		return module.buildNoBookingsText(first, second);
	}

	/**
	 * showSelectFilterPopup receives the option list and the selection callback unchanged.
	 */
	public static final void access$listWidget(RequestManagerModule module, List list, Function1 onSelect, v.Composer composer,
			int changed) {
		module.showSelectFilterPopup(list, onSelect, (androidx.compose.runtime.Composer) composer, changed);
	}

	public static final void access$textWidget(RequestManagerModule module, g0.Modifier modifier, String text,
			v.Composer composer, int changed) {
		module.showStatusText(modifier, text, (androidx.compose.runtime.Composer) composer, changed);
	}

	public static final void access$badgeWidget(RequestManagerModule module, g0.Modifier modifier, BookingBadge badge,
			v.Composer composer, int changed, int defaults) {
		module.showTaFcsStrip(modifier, badge, (androidx.compose.runtime.Composer) composer, changed, defaults);
	}

	public static final void access$bookingDetailsWidget(RequestManagerModule module, g0.Modifier modifier, MyBookingItemData data,
			Function1 onClick, int index, v.Composer composer, int changed) {
		// Casts to the types journeyActionsAndInfo declares; index becomes mode, where 1 alone is
		// enough to show the action button.
		module.journeyActionsAndInfo((g0.VFGsL1HFGzQl0udxEw7m) modifier, data, onClick, index, (rNbefBm4csEueC8IfO0e) composer, changed);
	}

	public static final DateRangeFilter getFilter(androidx.compose.runtime.MutableState<DateRangeFilter> $this$value$delegate) {
		return $this$value$delegate.getValue();
	}

	/**
	 * filterBookings supplies the ArrayList that TripListContent walks to add one row per trip.
	 */
	public static final ArrayList access$filterBookings(RequestManagerModule module, int tab, DateRangeFilter filter) {
		return module.filterBookings(tab, filter);
	}

	/**
	 * Arguments pass through in order, so bookingActionStatus takes the selected-tab role that
	 * invokeLabel's first argument has.
	 */
	public static final String access$getBookLabel(RequestManagerModule module, int bookingActionStatus, int discountStatus) {
		return module.getBookLabel(bookingActionStatus, discountStatus);
	}

	public static final void access$iconTextWidget(RequestManagerModule module, int iconRes, String text, v.Composer composer,
			int changed) {
		module.featureBlockItem(iconRes, text, (rNbefBm4csEueC8IfO0e) composer, changed);
	}

	/**
	 * Uses the same isRetryable test as the footer's hint row, so whenever the button shows, its
	 * label matches the hint: "Try again" with the hint, "Book Again" without it.
	 */
	public final String getRebookLabel(MyBookingItemData myBookingItemData) {
		return isRetryable(myBookingItemData) ? "Try again" : "Book Again";
	}

	/**
	 * Example: (1, 4) gives "Book now"; (1, 0), (0, 4) and (2, 9) all give "Book now to avail".
	 */
	public final String getBookLabel(int bookingActionStatus, int discountStatus) {
		return (bookingActionStatus != 1 || discountStatus == 0) ? "Book now to avail" : "Book now";
	}

    /** Re-runs a card's footer when its scope is invalidated. */
    public static final void callJourneyActionsAndInfo(RequestManagerModule module, g0.VFGsL1HFGzQl0udxEw7m modifier,
            MyBookingItemData item, kotlin.jvm.functions.Function1 onActionClick, int mode, rNbefBm4csEueC8IfO0e composer,
            int changed) {
        // Target of RecomposeLambda; also reached through access$bookingDetailsWidget and
        // bookingFooter with the same casts.
        module.journeyActionsAndInfo(modifier, item, onActionClick, mode, composer, changed);
    }

    /** Re-runs the tab content when its scope is invalidated. */
    public static final void restartMainLayout(RequestManagerModule module, androidx.compose.ui.Modifier modifier,
            int tabSelected, DateRangeFilter dateFilter, kotlin.jvm.functions.Function1 onTripClick,
            kotlin.jvm.functions.Function1 onTabSelected, kotlin.jvm.functions.Function1 onTataAssuredClick,
            androidx.compose.runtime.Composer composer, int changed) {
        // Target of MainLayoutRestart; all arguments go to mainLayout unchanged.
        module.mainLayout(modifier, tabSelected, dateFilter, onTripClick, onTabSelected, onTataAssuredClick, composer, changed);
    }

    /** Re-runs one list row when its scope is invalidated. */
    public static final void restartMyTripListingItem(RequestManagerModule module, MyBookingItemData trip,
            kotlin.jvm.functions.Function1 onTripClick, kotlin.jvm.functions.Function1 onTataAssuredClick, int tabSelected,
            androidx.compose.runtime.Composer composer, int changed) {
        // Target of TripItemRestart; the same call access$bookingCardWidget makes.
        module.myTripListingItem(trip, onTripClick, onTataAssuredClick, tabSelected, composer, changed);
    }
}
