/*
 * Draws one selectable berth option as a fixed-size, rounded, bordered column that holds the berth
 * name; the border colour, text weight and text colour follow isSelected. A click passes the
 * berth's data code to berthSelected only when the berth is not already selected. Every click also
 * logs an analytics event built from the berth name. The click handler is remembered and rebuilt
 * only when the berth, the selection flag or the callback changes. The whole call is skipped when
 * the changed flags show all three unchanged, and afterwards it registers itself to be re-run with
 * the same arguments when its scope recomposes.
 */
package app.berth;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import b1.ComposeUiNode;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import g0.Alignment;
import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import gu.Function3;

import h.Arrangement;
import h.ColumnKt;
import h.ColumnScopeInstance;
import h.SizeKt;

import app.saver.TextStyle;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.ui.draw.ClipKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData;

import io.AppTypography;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.FontWeight;

import p.TextKt;

import kotlin.text.StringsKt;

import kotlin.Unit;

import v.Applier;
import v.ComposablesKt;
import v.Composer;
import v.ComposerKt;
import v.ScopeUpdateScope;
import v.SkippableUpdater;
import v.Updater;

import kotlin.collections.CollectionsKt;

import x1.Density;
import x1.Dp;
import x1.LayoutDirection;
import x1.TextUnitKt;

import z0.LayoutKt;
import z0.MeasurePolicy;

public final class BerthLayoutKt {
    /**
     * Each argument owns a three-bit slot in changed and dirty: berth uses mask 14, isSelected 112
     * and berthSelected 896. Within a slot the smaller value (2, 16, 128) means unchanged and the
     * larger (4, 32, 256) means changed.
     */
    public static final void BerthLayout(final GenericData berth, final boolean isSelected, final Function1<? super String, Unit> berthSelected, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(berth, "berth");
        Intrinsics.checkNotNullParameter(berthSelected, "berthSelected");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1717095573);
        // When the caller left berth's slot blank, the composer compares it with the stored value;
        // otherwise the caller's flags are taken as they are.
        if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.changed(berth) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(isSelected) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(berthSelected) ? 256 : 128;
        }
        // 731 keeps the state bits of all three slots, and 146 is 2|16|128, meaning all three are
        // unchanged. Example: changed=0 with only isSelected differing gives dirty 2|32|128=162,
        // and 162&731=130, so the body runs.
        if ((dirty & 731) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1717095573, dirty, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.BerthLayout (BerthLayout.kt:28)");
            }
            // Selected and unselected differ only in the border colour resource; width and shape
            // stay the same, so the box keeps its size when selected.
            float borderWidth = Dp.y8gHik9grzakt3PHzDLq(1);
            int selectedColorRes = R.color.dark_grey2;
            int borderColorRes = isSelected ? R.color.dark_grey2 : R.color.grey_border;
            Modifier.Companion companion = Modifier.Companion;
            // Order matters here: two size calls with 40 and 102 come first, then a clip to the
            // rounded shape of 8, then a border drawn on that same shape so the outline follows
            // the clipped corners.
            Modifier modifierBorder = BorderKt.border(ClipKt.clip(SizeKt.f(SizeKt.SF0bjlBVpZQNUUl6OUzm(companion, Dp.y8gHik9grzakt3PHzDLq(40)), Dp.y8gHik9grzakt3PHzDLq(102)), RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.y8gHik9grzakt3PHzDLq(8))), borderWidth, ColorResources_androidKt.colorResource(borderColorRes, composerStartRestartGroup, 0), RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.y8gHik9grzakt3PHzDLq(8)));
            // Boxed so it can go through the Object overload of changed().
            Boolean selectedBoxed = isSelected;
            composerStartRestartGroup.startReplaceableGroup(1618982084);
            // The non-short-circuit | makes all three changed() calls run on every composition, so
            // each one compares against and records its own stored value.
            boolean inputsChanged = composerStartRestartGroup.changed(selectedBoxed) | composerStartRestartGroup.changed(berthSelected) | composerStartRestartGroup.changed(berth);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            // The handler is built on first composition (empty slot) and rebuilt only when one of
            // the three captured values changes; otherwise clickable keeps getting the same
            // lambda.
            if (inputsChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // Selects the berth unless it is already selected, then logs the analytics event
                final class BerthClick extends Lambda implements Function0 {
                    public final void onClick() {
                        // Clicking a berth that is already selected sends nothing, so a click here
                        // can never clear the selection.
                        if (!isSelected) {
                            berthSelected.invoke(berth.getDataCode());
                        }
                        // The event name comes from the trimmed berth name split on single spaces,
                        // its words joined with underscores, then suffixed.
                        BranerenUtils.logEventWithContext(CollectionsKt.joinToString(StringsKt.split(StringsKt.trim(berth.getDataName()).toString(), new String[]{" "}, false, 0), "_", "", "", -1, "...", null) + "_PREFERBERTH_ADDTRAVELLER", Braneren.getAppContext());
                    }

                    public BerthClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                // Stored in the slot so later compositions reuse it until an input changes.
                objRememberedValue = new BerthClick();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Default mask 7 leaves the three arguments before the handler at their defaults;
            // clickable wraps the already sized, clipped and bordered modifier.
            Modifier modifierClickable = ClickableKt.clickable$default(modifierBorder, false, null, null, (Function0) objRememberedValue, 7, null);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.pMdIRV1uyTNWXDM0VTdG();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.QglxIKBL2OnJG1owdFq0();
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.ZDlzPmLD4e98BCm404bC(verticalArrangement, horizontalAlignment, composerStartRestartGroup, 54);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from composition locals and
            // are written onto the node below, so the node follows its enclosing composition.
            Density density = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifierClickable);
            // The node created below is a ComposeUiNode, so the composer's applier must be an
            // Applier; if not, invalidApplier is called.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first insertion a new node is built from the constructor; on recomposition the
            // node already in the slot is reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            composerStartRestartGroup.disableReusing();
            Composer updater = Updater.ZDlzPmLD4e98BCm404bC(composerStartRestartGroup);
            // Each Updater.LEeq4qrHU5M8V3lU4Nz5 call pairs a value with its ComposeUiNode setter;
            // reusing stays disabled while the four writes run.
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, companion2.getSetMeasurePolicy());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, companion2.getSetDensity());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, companion2.getSetLayoutDirection());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, companion2.getSetViewConfiguration());
            composerStartRestartGroup.enableReusing();
            // Applies the size, clip, border and click modifiers built above to the node before
            // its child text is composed.
            materializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            composerStartRestartGroup.startReplaceableGroup(-1163856341);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Shows the untrimmed berth name at size 14 in the app font family. isSelected picks
            // one of two FontWeight values and picks dark_grey2 or dark_grey_v2 for the colour.
            TextKt.LEeq4qrHU5M8V3lU4Nz5(berth.getDataName(), SizeKt.l(companion, null, false, 3, null), 0L, 0L, null, isSelected ? FontWeight.Companion.QglxIKBL2OnJG1owdFq0() : FontWeight.Companion.lYLMVnxNO9ZXK165x0aC(), null, 0L, null, null, 0L, 0, false, 0, null, new TextStyle(ColorResources_androidKt.colorResource(!isSelected ? R.color.dark_grey_v2 : selectedColorRes, composerStartRestartGroup, 0), TextUnitKt.xvepTbJpDDbNQL6JMFCE(14), null, null, null, AppTypography.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262108, null), composerStartRestartGroup, 48, 0, 32732);
            // These ends must balance the starts in reverse order: the two inner groups, then the
            // node, then the two groups opened before the measure policy.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing here needs restarting, so no update lambda is registered.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-invokes this composable on recomposition
            final class RecomposeBerthLayout extends Lambda implements Function2 {
                public RecomposeBerthLayout() {
                    super(2);
                }

                public final void recompose(Composer composer2, int changed2) {
                    // Reuses the captured arguments and the caller's original flags with the low
                    // bit set; the changed2 it receives is ignored.
                    BerthLayoutKt.BerthLayout(berth, isSelected, berthSelected, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    recompose((Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RecomposeBerthLayout());
        }
    }
}
