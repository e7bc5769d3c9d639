/*
 * Renders parts of a bookings list screen with Jetpack Compose and chooses which booking lists and
 * counts feed it. filterBookings and tabCount read the view model held in theme: tab 0 always
 * takes the upcoming list, and other tabs follow a DateRangeFilter. showStatusText draws a rounded
 * chip whose label comes from normalizeStatus and whose colours come from statusColors.
 * showTaFcsStrip routes a BookingBadge to getTaStrip or to the subclass's showFcsStrip. Each
 * composable ends by handing its scope a lambda that repeats the same call with the caller's flags
 * plus the lowest bit, most of them through a static helper.
 */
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
import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import g0.i2jkdvdMG02Ph7M3qZ4t;
import h.cU34U99crWfSEYUQVK9V;
import h.f0_2;
import h.t_2;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;
import io.AppTypography;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import bookings.ui.MyBookingsV2ViewModel;
import in.braneren.trainmanandroidapp.R;
import bookings.ui.TabSelectorContent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import m1.o_2;
import p.b2_2;
import kotlin.text.StringsKt;
import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;
import x1.d_2;
import x1.f_2;
import z0.k_2;
import z0.w_2;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.ScrollKt;

/**
 * Subclasses supply only showFcsStrip. All other drawing and list selection is implemented here
 * and shares the single view model passed to the constructor.
 */
public abstract class RequestManagerModule {

    /**
     * Chooses which strip showTaFcsStrip draws under a booking. NO_INFO draws nothing, and it is
     * also the value used when the badge argument is left to its default.
     */
    public enum BookingBadge {
        NO_INFO,
        TRIP_ASSURANCE,
        FREE_CANCELLATION
    }

    /**
     * Date window for the non-upcoming tabs. filterBookings and tabCount map each constant to its
     * own view-model list, and getLabel gives the text shown for it.
     */
    public enum DateRangeFilter {
        ONE_MONTH,
        THREE_MONTH,
        SHOW_ALL;

        /**
         * The switch has one case per constant. A constant added without a case here would fall to
         * the default and throw NoWhenBranchMatchedException instead of returning a label.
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

    /**
     * View model whose booking lists back both filterBookings and tabCount. It is set once in the
     * constructor and read only by those two methods.
     */
    public final MyBookingsV2ViewModel theme;

    public RequestManagerModule(MyBookingsV2ViewModel theme) {
        this.theme = theme;
    }

    /**
     * Static helper that writes an int into a MutableState. The int is boxed to Integer on the way
     * in; the instance is not used.
     */
    public static final void setIntState(MutableState<Integer> state, int value) {
        state.setValue(value);
    }

    /* ============================================================
     *  SELECT FILTER POPUP
     * ============================================================ */
    public final void showSelectFilterPopup(List<? extends DateRangeFilter> items, Function1<? super DateRangeFilter, Unit> onSelect, Composer composer, int changed) {
        // Opens the restart group for this popup. Every path below must reach endRestartGroup so
        // the composer's group stack stays balanced, and the key must stay unique to this call
        // site.
        Composer composer2 = composer.startRestartGroup(740528009);
        // Tracing runs only while a trace is in progress, and each traceEventStart is matched by a
        // traceEventEnd before the restart group closes.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(740528009, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.showSelectFilterPopupWindow (MyBookingsV2FragmentUi.kt:203)");
        }
        // The dismiss callback is remembered and only rebuilt when onSelect changes.
        composer2.startReplaceableGroup(1157296644);
        boolean onSelectChanged = composer2.changed(onSelect);
        Object dismissCallback = composer2.rememberedValue();
        // On first composition rememberedValue returns the Empty sentinel, so a callback is built
        // and stored. Later passes with the same onSelect reuse the stored one, and a new onSelect
        // replaces it.
        if (onSelectChanged || dismissCallback == Composer.Companion.getEmpty()) {
            dismissCallback = new RequestManagerModule$SelectFilterCallback(onSelect);
            composer2.updateRememberedValue(dismissCallback);
        }
        composer2.endReplaceableGroup();
        // The remembered callback goes to the menu as its dismiss action. The item list is drawn
        // by the composable lambda keyed 2141102551, which receives items, onSelect and the flags.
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
        // A null result means there is no scope to update, so no restart lambda is stored.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart lambda of arity two. It captures items, onSelect and the original flags so a
            // later recomposition can rerun this popup with exactly the same inputs.
            final class SelectFilterPopupBlock extends Lambda implements Function2 {
                SelectFilterPopupBlock() {
                    super(2);
                }

                public final void render(Composer composer3, int flags) {
                    // The lowest bit is added to the original flags, not to the flags the composer
                    // passes in; render ignores those.
                    RequestManagerModule.restartSelectFilterPopup(RequestManagerModule.this, items, onSelect, composer3, changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    // Unwraps the boxed composer and flags from the generic Function2 call and
                    // returns Unit, as the Kotlin function type requires.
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
        // Same restart-group pattern as the popup, so every exit below must pass through
        // endRestartGroup.
        Composer composer2 = composer.startRestartGroup(596902814);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(596902814, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.statusText (MyBookingsV2FragmentUi.kt:692)");
        }
        // First: text color resource, second: background color resource.
        Pair<Integer, Integer> colors = statusColors(text);
        // Only the text colour id is kept here, and it is resolved inside the box further down.
        // The background id is resolved straight away because the modifier needs an actual colour.
        int textColorRes = ((Number) colors.getFirst()).intValue();
        long backgroundColor = ColorResources_androidKt.colorResource(((Number) colors.getSecond()).intValue(), composer2, 0);
        float cornerRadius = 8;
        // Shape mask 5 leaves topStart and bottomEnd at their 0 dp defaults, so only topEnd and
        // bottomStart round at 8 dp. The outer call gets 12 dp with mask 2, which leaves its
        // second value at its default.
        Modifier boxModifier = PaddingKt.GJX8bf3bPROxde7wxeVF(BackgroundKt.background(modifier, backgroundColor,
                RoundedCornerShapeKt.RoundedCornerShape$default(0.0F, Dp.y8gHik9grzakt3PHzDLq(cornerRadius),
                        0.0F, Dp.y8gHik9grzakt3PHzDLq(cornerRadius), 5, null)),
                Dp.y8gHik9grzakt3PHzDLq(12), 0.0F, 2, null);
        // Opens the box group and then the layout group. Two content groups follow after the node
        // starts, and all four close in reverse order around endNode further down.
        composer2.startReplaceableGroup(733328855);
        // Centres the chip's child. The false argument leaves the child's minimum constraints
        // unpropagated.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getCenter(), false, composer2, 0);
        composer2.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from the composition before
        // the node exists, so they can be written into it right after creation or reuse.
        Density density = composer2.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeFactory.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(boxModifier);
        // Fails through invalidApplier if the current applier is not an Applier, before any node
        // is created or reused.
        if (!(composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        // While inserting a new part of the tree, a fresh node is built from the constructor. On
        // recomposition the existing node is reused and the setters below bring it up to date.
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        // Reuse is switched off while the node's measure policy and locals are written, and
        // switched back on before the modifier's materializer runs.
        composer2.disableReusing();
        Composer updater = Updater.ZDlzPmLD4e98BCm404bC(composer2);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeFactory.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeFactory.getSetViewConfiguration());
        composer2.enableReusing();
        // The materializer applies boxModifier, with its background, shape and padding, to the
        // node before any child is emitted.
        materializerOf.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
        composer2.startReplaceableGroup(2058660585);
        composer2.startReplaceableGroup(-2137368960);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Label and colours come from different inputs. The label is normalized, but statusColors
        // saw the raw text. For example, "expired" is shown as "Cancelled" in the colours
        // statusColors gives for "expired", which are its non-Booked pair.
        String label = normalizeStatus(text);
        FontFamily fontFamily = AppTypography.getFontFamily();
        FontWeight fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0();
        long fontSize = TextUnitKt.getSp(12);
        // 12 sp text style in the app font family. The trailing mask lets the remaining
        // constructor arguments take their defaults.
        TextStyle PlainStyle = new TextStyle(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
        p.b2_2.LEeq4qrHU5M8V3lU4Nz5(label, null, ColorResources_androidKt.colorResource(textColorRes, composer2, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, PlainStyle, composer2, 0, 0, 32762);
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        // endNode closes the box node after its two content groups. The two calls after it close
        // the layout and box groups that were opened before the node.
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registers StatusTextBlock so the chip can be recomposed on its own with the same
        // modifier and text.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class StatusTextBlock extends Lambda implements Function2 {
                StatusTextBlock() {
                    super(2);
                }

                public final void render(Composer composer3, int flags) {
                    // Passes the captured modifier and text back through restartStatusText with
                    // the lowest flag bit added.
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
        // Bit 2 of defaults means the caller left badge out, so NO_INFO is used whatever badge
        // holds. The restart lambdas pass defaults through unchanged, so the same rule applies on
        // recomposition.
        BookingBadge shownBadge = (defaults & 2) != 0 ? BookingBadge.NO_INFO : badge;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1813347383, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.taFcsStrip (MyBookingsV2FragmentUi.kt:542)");
        }
        // NO_INFO returns before any content group is opened. It still ends tracing, closes the
        // restart group and registers its restart lambda before returning.
        if (shownBadge == BookingBadge.NO_INFO) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
            if (endRestartGroup != null) {
                // One of three restart lambdas in this method, one per exit. All three capture the
                // same modifier, shownBadge, flags and defaults.
                final class NoInfoBlock extends Lambda implements Function2 {
                    NoInfoBlock() {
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
                endRestartGroup.updateScope(new NoInfoBlock());
            }
            return;
        }
        // Each branch wraps its strip in a replaceable group with its own key. Switching between
        // trip assurance and free cancellation therefore replaces the strip instead of reusing the
        // other branch's slots.
        switch (shownBadge) {
            case TRIP_ASSURANCE:
                composer2.startReplaceableGroup(-463271821);
                // changed & 14 forwards only the flag bits of the modifier slot, which is the one
                // argument the strip shares with this call.
                getTaStrip(modifier, composer2, changed & 14 | 64);
                composer2.endReplaceableGroup();
                break;
            case FREE_CANCELLATION:
                composer2.startReplaceableGroup(-463271734);
                // The free cancellation strip comes from the subclass, so its look depends on the
                // concrete class in use.
                showFcsStrip(modifier, composer2, changed & 14 | 64);
                composer2.endReplaceableGroup();
                break;
            // NO_INFO is handled above and the other two constants have cases, so this branch only
            // runs for a constant outside those three. It opens and closes an empty group, then
            // exits the same way as the NO_INFO path.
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
        // Shared exit for both drawn strips. It closes the restart group and registers BadgeBlock
        // with the same captured arguments.
        ScopeUpdateScope endRestartGroup2 = composer2.endRestartGroup();
        if (endRestartGroup2 != null) {
            final class BadgeBlock extends Lambda implements Function2 {
                BadgeBlock() {
                    super(2);
                }

                public final void render(Composer composer3, int flags) {
                    // Restarts with shownBadge, so a defaulted badge is passed on as NO_INFO
                    // together with the unchanged defaults mask.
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

    public final boolean isRetryable(MyBookingItemData myBookingItemData) {
        // retryTill is parsed before the status is checked, so the parse runs even for pending
        // bookings, whose result does not depend on it.
        Date parseUtcDateTimeIst = BranerenUtils.parseUtcDateTimeIst(myBookingItemData.getRetryTill());
        String status = myBookingItemData.getStatus();
        // A pending status, in any letter case, is retryable on its own. Otherwise getCanRetry
        // must be true and the current time must be before the parsed retryTill. Example:
        // "PENDING" gives true whatever retryTill holds, while "Booked" with getCanRetry true and
        // retryTill an hour ago gives false.
        return (status != null && StringsKt.equals(status, "pending", true)) || (myBookingItemData.getCanRetry() && System.currentTimeMillis() < parseUtcDateTimeIst.getTime());
    }

    public final void featureBlockItem(final int iconRes, final String str, rNbefBm4csEueC8IfO0e parentComposer, final int changed) {
        int iconDirty;
        rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(1691393041);
        // Builds the dirty flags for iconRes. When the caller's bits for that slot (mask 14) are
        // zero, the composer is asked about iconRes and its answer sets 4 or 2. Otherwise the
        // caller's flags are kept as they are.
        if ((changed & 14) == 0) {
            iconDirty = (composer.FA951qTbjCXvEAJ7JpTV(iconRes) ? 4 : 2) | changed;
        } else {
            iconDirty = changed;
        }
        int dirty = iconDirty;
        // Same step for str in the next slot, mask 112, where the answer sets 32 or 16.
        if ((changed & 112) == 0) {
            dirty |= composer.y(str) ? 32 : 16;
        }
        // Mask 91 covers both argument slots plus the lowest bit, and 18 is 2 for iconRes plus 16
        // for str. Content is emitted unless both slots hold exactly those values and composer.d()
        // is true. Example: dirty 18 with d() true takes the else branch, while dirty 20 masks to
        // 16 and emits.
        if ((dirty & 91) != 18 || !composer.d()) {
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(1691393041, dirty, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.featureBlockItem (MyBookingsV2FragmentUi.kt:368)");
            }
            // Outer column: circular icon above the label
            g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignments = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
            // The same alignment holder supplies horizontalAlignment for the outer column and,
            // further down, centerAlignment for the ring's box.
            g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 horizontalAlignment = alignments.QglxIKBL2OnJG1owdFq0();
            composer.xvepTbJpDDbNQL6JMFCE(-483455358);
            g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            w_2 columnPolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(), horizontalAlignment, composer, 48);
            composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            // As in showStatusText, these three values are read before the column node is created
            // or reused so they can be written into it.
            x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeFactory = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            Function0<b1.ehxz8DtE1h8kfhK6ql40> columnConstructor = nodeFactory.ZDlzPmLD4e98BCm404bC();
            Function3<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(modifier);
            // Fails early when the composer's applier is not of the expected type, before any node
            // is touched.
            if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer.c();
            if (composer.y16ucfmlvSJtvNtQx38P()) {
                composer.a(columnConstructor);
            } else {
                composer.p();
            }
            composer.e();
            // The policy and the three values read above are written to the column node in the
            // same order as for the chip's box in showStatusText.
            rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, nodeFactory.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, density, nodeFactory.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, layoutDirection, nodeFactory.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, viewConfiguration, nodeFactory.QglxIKBL2OnJG1owdFq0());
            composer.cwKx34ZsrV2tSMUV0KxI();
            columnContent.invoke(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
            composer.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
            h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
            // Bordered circle holding the icon
            g0.VFGsL1HFGzQl0udxEw7m circleModifier = androidx.compose.foundation.BorderKt.border(f0_2.b(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(52)), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1), androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.grey_border, composer, 0), RoundedCornerShapeKt.RoundedCornerShape(100));
            g0.qKw7xn25CG61VD12bShC centerAlignment = alignments.xvepTbJpDDbNQL6JMFCE();
            composer.xvepTbJpDDbNQL6JMFCE(733328855);
            // The ring's box centres its child with centerAlignment, so the icon below sits in the
            // middle of the ring.
            w_2 boxPolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(centerAlignment, false, composer, 6);
            composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I boxDensity = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 boxLayoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 boxViewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            Function0<b1.ehxz8DtE1h8kfhK6ql40> boxConstructor = nodeFactory.ZDlzPmLD4e98BCm404bC();
            Function3<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> boxContent = k_2.pMdIRV1uyTNWXDM0VTdG(circleModifier);
            if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer.c();
            if (composer.y16ucfmlvSJtvNtQx38P()) {
                composer.a(boxConstructor);
            } else {
                composer.p();
            }
            composer.e();
            rNbefBm4csEueC8IfO0e boxUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxPolicy, nodeFactory.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxDensity, nodeFactory.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxLayoutDirection, nodeFactory.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxViewConfiguration, nodeFactory.QglxIKBL2OnJG1owdFq0());
            composer.cwKx34ZsrV2tSMUV0KxI();
            boxContent.invoke(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
            composer.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer.xvepTbJpDDbNQL6JMFCE(-2137368960);
            cU34U99crWfSEYUQVK9V boxScope = cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
            g0.VFGsL1HFGzQl0udxEw7m iconModifier = f0_2.b(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(26));
            z0.ehxz8DtE1h8kfhK6ql40 contentScale = z0.ehxz8DtE1h8kfhK6ql40.ZDlzPmLD4e98BCm404bC.WexanDBwYVK6yMxDvq50();
            // The icon has an empty content description. Its resource call gets the iconRes bits
            // (dirty & 14), so painterResource can tell whether the id changed.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, composer, dirty & 14), "", iconModifier, null, contentScale, 0.0f, null, composer, 25016, 104);
            composer.v();
            composer.v();
            composer.w();
            composer.v();
            composer.v();
            // Label below the circle
            g0.VFGsL1HFGzQl0udxEw7m labelModifier = t_2.y8gHik9grzakt3PHzDLq(modifier, 0.0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6), 0.0f, 0.0f, 13, null);
            int textAlign = androidx.compose.ui.text.style.TextAlign.Companion.getCenter();
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            o_2 fontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
            long fontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            h1.t_2 textStyle = new h1.t_2(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                    null, null, null, 0L, null, 262105, null);
            // Shifting dirty right by 3 and masking with 14 moves str's flag bits into the first
            // slot of the text call, where str is the first argument. 0x30 fills the modifier
            // slot.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(str, labelModifier, androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_grey_constant, composer, 0), 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.box(textAlign), 0L, 0, false, 0, null, textStyle, composer, (dirty >> 3) & 14 | 0x30, 0, 32248);
            composer.v();
            composer.v();
            composer.w();
            composer.v();
            composer.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        } else {
            // Reached when both arguments match the skip check and composer.d() is true. None of
            // the column, ring or label code runs on this path.
            composer.l();
        }
        // Whichever branch ran, FeatureBlockRecomposer is handed to the scope from composer.h()
        // whenever that scope is not null.
        a1_2 scopeUpdate = composer.h();
        if (scopeUpdate != null) {
            final class FeatureBlockRecomposer extends Lambda implements Function2 {
                public FeatureBlockRecomposer() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e nextComposer, int ignoredChanged) {
                    // Goes through callFeatureBlockItem with the captured icon, text and original
                    // flags. The flags given to render are ignored.
                    RequestManagerModule.callFeatureBlockItem(RequestManagerModule.this, iconRes, str, nextComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((rNbefBm4csEueC8IfO0e) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            scopeUpdate.ZDlzPmLD4e98BCm404bC(new FeatureBlockRecomposer());
        }
    }

    public final void tabSelector(final List<String> options, final int selectedIndex, final Function1<? super Integer, Unit> onOptionSelected, rNbefBm4csEueC8IfO0e parentComposer, final int changed) {
        rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(-442731357);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-442731357, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.TabSelector (MyBookingsV2FragmentUi.kt:429)");
        }
        composer.xvepTbJpDDbNQL6JMFCE(-492369756);
        // The interaction source is remembered without keys. It is created once on first
        // composition, stored, and the same instance is handed to the tab content on every later
        // pass.
        Object remembered = composer.lYLMVnxNO9ZXK165x0aC();
        if (remembered == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            remembered = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
            composer.r(remembered);
        }
        composer.v();
        androidx.compose.foundation.interaction.MutableInteractionSource rememberedState = (androidx.compose.foundation.interaction.MutableInteractionSource) remembered;
        // Container in ghost_white_background with the 4 dp value. Its content lambda
        // TabSelectorContent receives the options, the shared interaction source, the callback,
        // the flags and selectedIndex.
        p.VFGsL1HFGzQl0udxEw7m.ZDlzPmLD4e98BCm404bC(f0_2.y16ucfmlvSJtvNtQx38P(f0_2.h(i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, 1.0f), null, false, 3, null), 0.0f, 1, null), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.ghost_white_background, composer, 0), 0L, null, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4),
                (Function2) ComposableLambdaKt.composableLambda(composer, 795754464, true,
                new TabSelectorContent(options, rememberedState, onOptionSelected, changed, selectedIndex)), composer, 1769478, 26);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 scopeUpdate = composer.h();
        if (scopeUpdate != null) {
            final class TabSelectorRecomposer extends Lambda implements Function2 {
                public TabSelectorRecomposer() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e nextComposer, int ignoredChanged) {
                    // Unlike the other restart lambdas, this one calls tabSelector directly
                    // instead of through a static helper. It still repeats the call with the
                    // lowest flag bit added.
                    RequestManagerModule.this.tabSelector(options, selectedIndex, onOptionSelected, nextComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((rNbefBm4csEueC8IfO0e) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            scopeUpdate.ZDlzPmLD4e98BCm404bC(new TabSelectorRecomposer());
        }
    }

    /**
     * Index 0 returns the upcoming list regardless of filter, and any other index picks a list by
     * date window. Example: filterBookings(2, THREE_MONTH) returns getThreeMonthBookings(), the
     * same list that index 1 would get.
     */
    public final ArrayList<MyBookingItemData> filterBookings(int tabIndex, DateRangeFilter filter) {
        if (tabIndex == 0) {
            return this.theme.getUpcomingBookings();
        } else {
            // Switching on a null filter throws NullPointerException. This only happens for
            // non-zero tabs, since tab 0 returns before the switch.
            switch (filter) {
                case ONE_MONTH:
                    return this.theme.getOneMonthBookings();
                case THREE_MONTH:
                    return this.theme.getThreeMonthBookings();
                case SHOW_ALL:
                // SHOW_ALL and the default share the past list. The default branch in tabCount
                // must stay in step with this so the count shown matches the list.
                default:
                    return this.theme.getPastBookings();
            }
        }
    }

    /** Re-runs the filter popup with the same arguments when its scope is invalidated. */
    public static final void restartSelectFilterPopup(RequestManagerModule module, List<? extends DateRangeFilter> items,
            Function1<? super DateRangeFilter, Unit> onSelect, Composer composer, int changed) {
        module.showSelectFilterPopup(items, onSelect, composer, changed);
    }

    /** Re-runs the status chip with the same arguments when its scope is invalidated. */
    public static final void restartStatusText(RequestManagerModule module, Modifier modifier, String text,
            Composer composer, int changed) {
        module.showStatusText(modifier, text, composer, changed);
    }

    /** Re-runs the badge strip with the same arguments when its scope is invalidated. */
    public static final void restartTaFcsStrip(RequestManagerModule module, Modifier modifier, BookingBadge badge,
            Composer composer, int changed, int defaults) {
        module.showTaFcsStrip(modifier, badge, composer, changed, defaults);
    }

    /** Re-runs one feature item of the empty state when its scope is invalidated. */
    public static final void callFeatureBlockItem(RequestManagerModule module, int iconRes, String text,
            v.rNbefBm4csEueC8IfO0e composer, int changed) {
        module.featureBlockItem(iconRes, text, composer, changed);
    }




    /** The free cancellation strip under a booking card. */
    public abstract void showFcsStrip(Modifier modifier, Composer composer, int changed);
    // Text and background colour resources for a booking status
    public final Pair<Integer, Integer> statusColors(String str) {
        // A case-insensitive match on "Booked" gives green_success text on
        // anti_flash_white_background. Every other value, including "Cancelled", an unknown status
        // and null, gets balance_red on seashell_background.
        if (StringsKt.equals(str, "Booked", true)) {
            return new Pair<>(R.color.green_success, R.color.anti_flash_white_background);
        }
        return StringsKt.equals(str, "Cancelled", true) ? new Pair<>(R.color.balance_red, R.color.seashell_background) : new Pair<>(R.color.balance_red, R.color.seashell_background);
    }
    // Gradient strip telling the user that the trip is assured
    public final void getTaStrip(Modifier modifier, Composer outerComposer, int changed) {
        Composer composer = outerComposer.startRestartGroup(-709331409);
        // When the caller left the modifier slot at zero, composer.changed adds 4 or 2. The body
        // is then skipped if the result masked by 0xb equals 2 and the composer is skipping.
        // Example: changed 0 with an equal modifier yields 2, so a skipping pass jumps to the
        // group end.
        if ((((changed & 0xe) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-709331409, changed, -1,
                        "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.getTaStrip (MyBookingsV2FragmentUi.kt:558)");
            }
            Modifier stripModifier = SizeKt.y16ucfmlvSJtvNtQx38P(SizeKt.SF0bjlBVpZQNUUl6OUzm(modifier,
                    Dp.constructorImpl(30)), 0.0F, 1, null);
            // Horizontal gradient through the three colour resources in list order. Mask 14 leaves
            // startX, endX and tile mode at their defaults.
            Brush instance = Brush.Companion.horizontalGradient$default(Brush.Companion,
                    CollectionsKt.listOf(new Color[]{Color.boxImpl(ColorResources_androidKt.colorResource(R.color.ta_gradient_color_1,
                    composer, 0)),
                    Color.boxImpl(ColorResources_androidKt.colorResource(R.color.ta_gradient_color_2,
                    composer, 0)),
                    Color.boxImpl(ColorResources_androidKt.colorResource(R.color.ta_gradient_color_3,
                    composer, 0))}), 0.0F, 0.0F, 0, 14, null);
            float smallSize = 12;
            float dp = Dp.constructorImpl(smallSize);
            // Shape mask 3 keeps both top corners at their 0 dp default and rounds both bottom
            // corners by 12 dp. Background mask 4 defaults its alpha. Padding mask 12 defaults the
            // last two of its four values, so only 20 dp and 4 dp are taken.
            Modifier stripBackground = PaddingKt.y8gHik9grzakt3PHzDLq(BackgroundKt.background$default(stripModifier,
                    instance,
                    RoundedCornerShapeKt.RoundedCornerShape$default(0.0F, 0.0F,
                    Dp.constructorImpl(smallSize), dp, 3, null), 0.0F, 4, null),
                    Dp.constructorImpl(20), Dp.constructorImpl(4),
                    0.0F, 0.0F, 12, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.m5rlUb3XzK43WfqV5DT5();
            composer.startReplaceableGroup(693286680);
            // Row measure policy built from the arrangement and the verticalAlignment taken just
            // above. It lays out the icon first and then the text.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.lYLMVnxNO9ZXK165x0aC(), verticalAlignment,
                    composer, 48);
            composer.startReplaceableGroup(-1323940314);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> nodeConstructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(stripBackground);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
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
            // The icon reuses the 12 dp kept in smallSize, the same number used for the strip's
            // bottom corner radius.
            Modifier iconModifier = SizeKt.b(companion, Dp.constructorImpl(smallSize));
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_trip_assurance_white_background,
                    composer, 0), "", iconModifier, null, null, 0.0F, null, composer, 440, 120);
            Modifier textModifier = PaddingKt.y8gHik9grzakt3PHzDLq(companion,
                    Dp.constructorImpl(8), 0.0F, 0.0F, 0.0F, 14, null);
            FontFamily fontFamily = AppTypography.getFontFamily();
            FontWeight fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0();
            long fontSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(12);
            TextStyle textStyle = new TextStyle(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                    null, null, null, 0L, null, 262105, null);
            // Fixed text in whiteConstant over the gradient, 12 sp in the app font family. It is
            // separated from the icon by the 8 dp first value in textModifier.
            b2_2.LEeq4qrHU5M8V3lU4Nz5("Your trip is assured", textModifier,
                    ColorResources_androidKt.colorResource(R.color.whiteConstant,
                    composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, 54, 0, 32760);
            // Closes in reverse order of opening: the two content groups, then the node, then the
            // layout and row groups.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Both the skipped path and the drawn path reach this point, so a restart lambda is
        // registered either way.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Re-runs this composable when its scope is invalidated
            final class TaStripContent extends Lambda implements Function2 {
                public TaStripContent() {
                    super(2);
                }

                public final void invoke(Composer scopeComposer, int flags) {
                    // Calls invokeTaStrip with the captured modifier and the original flags plus
                    // the lowest bit. The flags given to this invoke are unused.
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
        // Example: tabCount(0, null) returns the upcoming size without touching the filter, while
        // tabCount(1, null) throws NullPointerException at the switch below.
        if (i == 0) {
            return this.theme.getUpcomingBookings().size();
        }
        int size;
        // Every index other than 0 is counted from these lists, as filterBookings picks them. SHOW_ALL
        // and any constant added later fall to the default branch and count the past bookings.
        switch (dateRangeFilter) {
            case ONE_MONTH:
                size = this.theme.getOneMonthBookings().size();
                break;
            case THREE_MONTH:
                size = this.theme.getThreeMonthBookings().size();
                break;
            default:
                size = this.theme.getPastBookings().size();
                break;
        }
        return size;
    }
	/**
	 * Turns "expired" and "manually_cancelled", in any letter case, into "Cancelled". Any other
	 * value, including null, is returned unchanged; "EXPIRED" becomes "Cancelled", while "Booked"
	 * stays "Booked".
	 */
	public final String normalizeStatus(String str) {
		return (StringsKt.equals(str, "expired", true) || StringsKt.equals(str, "manually_cancelled", true)) ? "Cancelled" : str;
	}

    /** Re-runs the trip assurance strip when its scope is invalidated. */
    public static final void invokeTaStrip(RequestManagerModule module, Modifier modifier, Composer composer, int changed) {
        module.getTaStrip(modifier, composer, changed);
    }
}
