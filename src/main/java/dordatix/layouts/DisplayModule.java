/*
 * Builds, with Jetpack Compose, a yes/no option card on an address form, choosing among three
 * layouts from page data, flags and remembered state. fcsOptionsAddressForm is the entry point: it
 * shows a not-available note or a warning note through noteLayout, or a column made of
 * checkboxTopHeaderLayout, checkIfTaAvailableOrNotAndDrawUI, a divider and
 * checkboxBottomNoteLayout. checkIfTaAvailableOrNotAndDrawUI then picks compactViewOptions or
 * expandedColumnWithTwoOptions, whose checkbox handlers report YES, NO or NONE through the
 * caller's callback. UI state sits in remembered MutableState slots, read and written through the
 * small is, set and update helpers at the end, while ImageUrlHelper.INSTANCE supplies the opted
 * flag, display texts and background URLs. Each composable opens a restart group, balances every
 * group and node it starts, and registers a lambda that recomposes it with the same arguments.
 */
package dordatix.layouts;

import android.content.Context;
import android.text.Spanned;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import b1.ComposeUiNode;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.ticketstatus.YesNoNone;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import g0.Alignment;
import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import gu.Function3;

import h.Arrangement;
import h.BoxKt;
import h.BoxScope;
import h.BoxScopeInstance;
import h.ColumnKt;
import h.ColumnScopeInstance;
import h.OffsetKt;
import h.PaddingKt;
import h.RowKt;
import h.RowScopeInstance;
import h.SizeKt;

import app.saver.AnnotatedString;
import app.saver.SpanStyle;
import app.saver.TextStyle;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.PainterModifierKt;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsAddressFormPage;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule;

import io.AppTypography;

import app.ui2.ExtensionsKt;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.FontFamily;
import m1.FontWeight;

import mk.ImageUrlHelper;

import androidx.compose.foundation.text.ClickableTextKt;

import p.DividerKt;
import p.TextKt;

import booking.viewmodel.FcsViewModel;

import androidx.compose.ui.text.style.TextDecoration;

import app.booking.injection.Refreshable;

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

import kotlin.collections.CollectionsKt;

import x1.Density;
import x1.Dp;
import x1.LayoutDirection;
import x1.TextUnitKt;

import z0.LayoutKt;
import z0.MeasurePolicy;

/**
 * Holds only static composables and state helpers and declares no fields, so all UI state lives in
 * the composer's remembered slots or in the MutableState objects that callers pass in.
 */
public final class DisplayModule {
    /**
     * Takes composer plus two change bitmasks and a default mask. changed covers the first ten
     * parameters and changed1 covers selection, optionsFlag and viewModel, at three bits per
     * parameter after bit 0. A set bit in defaultsMask means that parameter takes its default. No
     * skip test runs, so each call re-reads the page and flags and picks one layout. With a null
     * fcsAddressFormPage it emits no UI but still closes its restart group.
     */
    public static final void fcsOptionsAddressForm(Float totalRefund, Integer fcsNote, Boolean isFcsAvailable,
            boolean isTaAvailable, MutableState<Boolean> isTaOpted, FcsAddressFormPage fcsAddressFormPage,
            MutableState<Boolean> showError, Refreshable infoListener,
            Function1<? super YesNoNone, Unit> isFcsSelectedCallback,
            Function1<? super Boolean, Unit> isKnowMoreClickedCallback, YesNoNone selection, boolean optionsFlag,
            FcsViewModel viewModel, Composer composer, int changed, int changed1, int defaultsMask) {
        // Kotlin's parameter checks throw on a null for these five. totalRefund, fcsNote,
        // isFcsAvailable, fcsAddressFormPage, infoListener and selection may be null, and each has
        // its own null path below.
        Intrinsics.checkNotNullParameter(isTaOpted, "isTaOpted");
        Intrinsics.checkNotNullParameter(showError, "showError");
        Intrinsics.checkNotNullParameter(isFcsSelectedCallback, "isFcsSelectedCallback");
        Intrinsics.checkNotNullParameter(isKnowMoreClickedCallback, "isKnowMoreClickedCallback");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Opens this call's restart group. Every exit, the early return included, must close it
        // with endRestartGroup so the composer's group stack stays balanced.
        Composer restartGroup = composer.startRestartGroup(-852532542);
        Boolean fcsAvailable;
        // defaultsMask bit values follow parameter positions: 4 is isFcsAvailable, 8 is
        // isTaAvailable and 0x400 is selection. A set bit replaces the passed value with FALSE,
        // false or null.
        if ((defaultsMask & 4) != 0) {
            fcsAvailable = Boolean.FALSE;
        } else {
            fcsAvailable = isFcsAvailable;
        }
        if ((defaultsMask & 8) != 0) {
            isTaAvailable = false;
        }
        YesNoNone currentSelection;
        if ((defaultsMask & 0x400) != 0) {
            currentSelection = null;
        } else {
            currentSelection = selection;
        }
        // Trace events are recorded only while composition tracing is on. The key and label have
        // no effect on layout.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-852532542, changed, changed1,
                    "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.FcsOptionsAddressForm (FCSOptionsAddressForm.kt:61)");
        }
        // The Android Context comes from the composition local. It is needed to resolve background
        // URLs here and is handed down to the header.
        Context context = restartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Without page data nothing is drawn, but control still reaches the shared exit that
        // registers the restart lambda.
        if (fcsAddressFormPage != null) {
            // Only an explicit or defaulted FALSE enters this branch. A null isFcsAvailable fails
            // areEqual and falls through to the TA check or to the full card.
            if (Intrinsics.areEqual(fcsAvailable, Boolean.FALSE)) {
                restartGroup.startReplaceableGroup(-1991049104);
                ImageUrlHelper imageUrlHelper = ImageUrlHelper.INSTANCE;
                // If availability is FALSE and the helper reports the option as not opted, nothing
                // is shown and the function returns at once. If it is opted, the not-available
                // note below is drawn instead.
                if (!imageUrlHelper.isFcsOpted()) {
                    Boolean recomposeFcsAvailable = fcsAvailable;
                    // The replaceable group, the trace section and the restart group are closed by
                    // hand here, because the return bypasses the common closing code after the
                    // branches.
                    restartGroup.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
                    if (endRestartGroup != null) {
                        // Copies the resolved defaults into effectively final locals so the local
                        // restart class can capture them.
                        boolean recomposeTaAvailable = isTaAvailable;
                        YesNoNone recomposeSelection = currentSelection;
                        // Serves as the restart scope. When state read during this call changes,
                        // the runtime invokes it with a composer, and it calls
                        // fcsOptionsAddressForm again with the same arguments.
                        final class RestartFormEarly extends Lambda implements Function2 {
                            public RestartFormEarly() {
                                super(2);
                            }

                            public final void restart(Composer restartComposer, int force) {
                                // Passes changed with bit 0 set and defaultsMask unchanged, so the
                                // same defaults are reapplied on the restarted call.
                                DisplayModule.fcsOptionsAddressForm(totalRefund, fcsNote, recomposeFcsAvailable,
                                        recomposeTaAvailable, isTaOpted, fcsAddressFormPage, showError, infoListener,
                                        isFcsSelectedCallback, isKnowMoreClickedCallback, recomposeSelection,
                                        optionsFlag, viewModel, restartComposer, changed | 1, changed1, defaultsMask);
                            }

                            @Override
                            public Object invoke(Object composerArg, Object forceArg) {
                                restart((Composer) composerArg, ((Number) forceArg).intValue());
                                return Unit.INSTANCE;
                            }
                        }
                        endRestartGroup.updateScope(new RestartFormEarly());
                    }
                    return;
                }
                GenericWidgetTextDataModule fcsNotAvailableNote = fcsAddressFormPage.getFcsNotAvailableNote();
                // The note text goes through ImageUrlHelper.getText. A missing note module hands
                // null to it, and a null result skips the note entirely.
                String text = imageUrlHelper.getText(fcsNotAvailableNote != null ? fcsNotAvailableNote.getText() : null);
                if (text != null) {
                    // isWarning is passed as false and is also defaulted by mask 4, so noteLayout
                    // shows the coin icon. The info-note background URL is resolved with the
                    // current Context.
                    noteLayout(text, imageUrlHelper.getBackgroundUrl(fcsAddressFormPage.getInfoNoteBackgroundUrlData(), context), false, restartGroup, 0, 4);
                    Unit unit = Unit.INSTANCE;
                }
                restartGroup.endReplaceableGroup();
            } else if (isTaAvailable && Intrinsics.areEqual(isTaOpted.getValue(), Boolean.TRUE)) {
                restartGroup.startReplaceableGroup(-1991048536);
                ImageUrlHelper imageUrlHelper2 = ImageUrlHelper.INSTANCE;
                GenericWidgetTextDataModule fcsAvailableTaSelectedWarningNote = fcsAddressFormPage.getFcsAvailableTaSelectedWarningNote();
                String text2 = imageUrlHelper2.getText(fcsAvailableTaSelectedWarningNote != null ? fcsAvailableTaSelectedWarningNote.getText() : null);
                if (text2 != null) {
                    // changed 384 (0x180) fills noteLayout's third field, so isWarning is not
                    // compared there. Passing true selects the red star icon, and the warning-note
                    // background is used.
                    noteLayout(text2, imageUrlHelper2.getBackgroundUrl(fcsAddressFormPage.getWarningNoteBackgroundUrlData(), context), true, restartGroup, 384, 0);
                    Unit unit2 = Unit.INSTANCE;
                }
                restartGroup.endReplaceableGroup();
            } else {
                // Full card: a column with the card background colour that holds the header, the
                // option area, a divider and the bottom note, each part conditional as shown.
                restartGroup.startReplaceableGroup(-1991048087);
                Modifier.Companion modifier = Modifier.Companion;
                Modifier background = BackgroundKt.background$default(modifier,
                        ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.card_view_color, restartGroup, 0), null, 2, null);
                // Column
                restartGroup.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.m5rlUb3XzK43WfqV5DT5(), Alignment.Companion.FA951qTbjCXvEAJ7JpTV(), restartGroup, 0);
                restartGroup.startReplaceableGroup(-1323940314);
                // The node-emission steps below repeat for every Row, Column and Box in this
                // class. They read density, layout direction and view configuration, create the
                // node on insertion or reuse it, push the measure policy and locals through the
                // updater, and let the materializer apply the modifier.
                Density density = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(background);
                // Layout nodes are emitted only under an Applier. Any other applier type goes to
                // invalidApplier before the node is touched.
                if (!(restartGroup.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                restartGroup.startReusableNode();
                // getInserting is true the first time this slot is composed, so the node is
                // created once. Later passes take the existing node with useNode.
                if (restartGroup.getInserting()) {
                    restartGroup.createNode(constructor);
                } else {
                    restartGroup.useNode();
                }
                // Reuse is switched off while the measure policy and the three locals are written,
                // and switched back on before the modifier is materialized.
                restartGroup.disableReusing();
                Composer updater = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.getSetDensity());
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
                restartGroup.enableReusing();
                // The materializer applies the background modifier to the created or reused node
                // before any child is emitted into it.
                materializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
                restartGroup.startReplaceableGroup(2058660585);
                restartGroup.startReplaceableGroup(-1163856341);
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                restartGroup.startReplaceableGroup(469092864);
                // The header is drawn only when a refund total exists. Its value is not forwarded,
                // and the header never receives it.
                if (totalRefund != null) {
                    totalRefund.floatValue();
                    // Maps the change flags to the header's slots. fcsNote's field at bits 4–6
                    // (mask 0x70) stays in place for amountPerPerson, and infoListener's field at
                    // bits 22–24 shifts right 15 into bits 7–9 (0x380). 0x1008 sets fixed bits in
                    // the page and context fields.
                    checkboxTopHeaderLayout(fcsAddressFormPage, fcsNote, infoListener, context, restartGroup,
                            changed & 0x70 | 0x1008 | changed >> 15 & 0x380);
                }
                restartGroup.endReplaceableGroup();
                restartGroup.startReplaceableGroup(469093185);
                // The option area needs fcsNote, which is unboxed into amount. A null fcsNote
                // skips the whole area rather than passing a default.
                if (fcsNote != null) {
                    fcsNote.intValue();
                    int amount = fcsNote;
                    int shiftedChanged1 = changed1 << 15;
                    // Rearranges flags into the callee's nine slots. showError moves from bits
                    // 19–21 right by 6 to bits 13–15 (0xe000), selection and optionsFlag come from
                    // changed1 shifted left 15 into bits 16–21, and the callback keeps bits 25–27.
                    // 0x1000040 sets fixed bits in the page and viewModel fields. Default mask 0
                    // keeps selection as passed.
                    checkIfTaAvailableOrNotAndDrawUI(totalRefund, fcsAddressFormPage, amount, isTaAvailable, showError,
                            currentSelection, optionsFlag, viewModel, isFcsSelectedCallback, restartGroup,
                            0x1000040 | changed & 0xe | changed << 3 & 0x380 | changed & 0x1c00
                            | 0xe000 & changed >> 6 | 0x70000 & shiftedChanged1 | 0x380000 & shiftedChanged1
                            | 0xe000000 & changed, 0);
                }
                restartGroup.endReplaceableGroup();
                // The divider gets 20 dp, 20 dp and the 12 dp bottomPadding as padding values,
                // plus a 1 dp size step. Its remaining arguments stay at their defaults.
                float bottomPadding = Dp.y8gHik9grzakt3PHzDLq(12);
                float horizontalPadding = 20;
                DividerKt.ZDlzPmLD4e98BCm404bC(SizeKt.y16ucfmlvSJtvNtQx38P(SizeKt.SF0bjlBVpZQNUUl6OUzm(PaddingKt
                        .y8gHik9grzakt3PHzDLq(modifier, Dp.y8gHik9grzakt3PHzDLq(horizontalPadding), 0.0F,
                        Dp.y8gHik9grzakt3PHzDLq(horizontalPadding), bottomPadding, 2, null),
                        Dp.y8gHik9grzakt3PHzDLq(1)), 0.0F, 1, null), 0L, 0.0F, 0.0F, restartGroup, 0, 14);
                // Only isKnowMoreClickedCallback's flags carry over: bits 28–30 shift right 24
                // into the callee's bits 4–6. 8 sets a fixed bit in the page field.
                checkboxBottomNoteLayout(fcsAddressFormPage, isKnowMoreClickedCallback, restartGroup, changed >> 24 & 0x70 | 8);
                // Closes the column in reverse order of opening: two content groups, the node,
                // then the node group and the column group. Reordering these unbalances the slot
                // table.
                restartGroup.endReplaceableGroup();
                restartGroup.endReplaceableGroup();
                restartGroup.endNode();
                restartGroup.endReplaceableGroup();
                restartGroup.endReplaceableGroup();
                restartGroup.endReplaceableGroup();
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Shared exit for every path except the early return. A non-null scope means the runtime
        // can restart this call, so a restart lambda is attached.
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Boolean recomposeFcsAvailable = fcsAvailable;
            boolean recomposeTaAvailable = isTaAvailable;
            YesNoNone recomposeSelection = currentSelection;
            // Same re-invocation as the early-return lambda, capturing the resolved defaults and
            // reusing the original defaultsMask.
            final class RestartForm extends Lambda implements Function2 {
                public RestartForm() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int force) {
                    DisplayModule.fcsOptionsAddressForm(totalRefund, fcsNote, recomposeFcsAvailable,
                            recomposeTaAvailable, isTaOpted, fcsAddressFormPage, showError, infoListener,
                            isFcsSelectedCallback, isKnowMoreClickedCallback, recomposeSelection, optionsFlag,
                            viewModel, restartComposer, changed | 1, changed1, defaultsMask);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartForm());
        }
    }

    /**
     * Draws one note row: a URL-drawn, animated background, an icon and the note text. It is the
     * only composable here that can skip its body. It builds a dirty mask from changed and from
     * composer comparisons, and skips when every parameter is unchanged.
     */
    public static final void noteLayout(String noteText, String iconText, boolean isWarning, Composer composer,
            int changed, int defaultsMask) {
        // dirty starts from the caller's flags. Where a parameter's 3-bit field is still 0, the
        // composer compares the new value with the stored one and writes 4 if it changed or 2 if
        // it is the same.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(noteText, "noteText");
        Composer restartGroup = composer.startRestartGroup(585793218);
        if ((defaultsMask & 1) != 0) {
            // A defaulted noteText is marked 6 in its field, which the skip test treats the same
            // as an unchanged value.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartGroup.changed(noteText) ? 4 : 2) | changed;
        }
        if ((defaultsMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // The same scheme for iconText in bits 4–6: 32 when changed, 16 when the same, 0x30
            // when defaulted.
            dirty |= restartGroup.changed(iconText) ? 32 : 16;
        }
        int warningDefault = defaultsMask & 4;
        if (warningDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            // isWarning uses bits 7–9: 256 when changed, 128 when the same, 0x180 when defaulted.
            dirty |= restartGroup.changed(isWarning) ? 256 : 128;
        }
        // 0x2db keeps bit 0 and two bits of each 3-bit field, and 146 is the "same" pattern in all
        // three fields. If all three compare as same, 2|16|128 = 146 and the body is skipped while
        // the composer skips. If noteText changed, its 4 masks to 0, giving 144, and the row is
        // rebuilt. Bit 0 set by a restart never matches.
        if ((dirty & 0x2db) == 146 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            // The default for isWarning is applied only when the body runs. false selects the coin
            // icon below.
            if (warningDefault != 0) {
                isWarning = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(585793218, dirty, -1,
                        "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.noteLayout (FCSOptionsAddressForm.kt:371)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.m5rlUb3XzK43WfqV5DT5();
            Modifier.Companion modifier = Modifier.Companion;
            // Modifier chain, innermost first: two size steps (the second with 52 dp), the
            // repeating animation from ExtensionsKt, a 4 dp rounded clip, an image drawn from
            // iconText, then 8 dp padding. iconText is used as that image URL, not as displayed
            // text.
            Modifier rowModifier = PaddingKt.y8gHik9grzakt3PHzDLq(ExtensionsKt.drawImageFromURL(ClipKt.clip(
                    ExtensionsKt.repeatingAnimation(SizeKt.SF0bjlBVpZQNUUl6OUzm(SizeKt.y16ucfmlvSJtvNtQx38P(modifier,
                    0.0F, 1, null), Dp.y8gHik9grzakt3PHzDLq(52)), 6, androidx.compose.ui.graphics.ColorKt.Color(0x33FFFFFF), 1000, 500),
                    RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.y8gHik9grzakt3PHzDLq(4))), iconText), Dp.y8gHik9grzakt3PHzDLq(8), 0.0F, 0.0F, 0.0F, 14,
                    null);
            // Row
            restartGroup.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.lYLMVnxNO9ZXK165x0aC(), verticalAlignment,
                    restartGroup, 48);
            restartGroup.startReplaceableGroup(-1323940314);
            Density density = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(rowModifier);
            if (!(restartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(constructor);
            } else {
                restartGroup.useNode();
            }
            restartGroup.disableReusing();
            Composer updater = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.getSetDensity());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            restartGroup.enableReusing();
            materializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
            restartGroup.startReplaceableGroup(2058660585);
            restartGroup.startReplaceableGroup(-678309503);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon gets 34 dp in both size arguments and 2 dp of padding.
            float f = 34;
            Modifier iconModifier = PaddingKt.y8gHik9grzakt3PHzDLq(SizeKt.c(modifier,
                    Dp.y8gHik9grzakt3PHzDLq(f), Dp.y8gHik9grzakt3PHzDLq(f)),
                    0.0F, Dp.y8gHik9grzakt3PHzDLq(2), 0.0F, 0.0F, 13, null);
            // isWarning picks the red star drawable, otherwise the jumping coin. The empty string
            // is passed as the content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(isWarning
                    ? in.braneren.trainmanandroidapp.R.drawable.ic_fcs_star_red
                    : in.braneren.trainmanandroidapp.R.drawable.ic_fcs_jumping_coin, restartGroup, 0), "", iconModifier, null, null,
                    0.0F, null, restartGroup, 440, 120);
            // ExtensionsKt converts the note text to a Spanned and then to an AnnotatedString. If
            // either step yields null, the text is omitted but the row and icon still appear.
            Spanned spanned = ExtensionsKt.toSpanned(noteText);
            AnnotatedString annotatedString;
            if (spanned != null) {
                annotatedString = ExtensionsKt.toAnnotatedString(spanned);
            } else {
                annotatedString = null;
            }
            if (annotatedString != null) {
                long textColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                        restartGroup, 0);
                Modifier textModifier = PaddingKt.y8gHik9grzakt3PHzDLq(modifier,
                        Dp.y8gHik9grzakt3PHzDLq(10), 0.0F,
                        Dp.y8gHik9grzakt3PHzDLq(16), 0.0F, 10, null);
                FontFamily fontFamily = AppTypography.getFontFamily();
                long fontSize = TextUnitKt.getSp(14);
                // The text is drawn in the app font family at 14 sp and dark grey, with 10 dp and
                // 16 dp padding values.
                TextKt.pMdIRV1uyTNWXDM0VTdG(annotatedString, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                        null,
                        new TextStyle(0L, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                        null, null, null, 0L, null, 262109, null), restartGroup, 48, 0, 65528);
            }
            // Closes the row's content groups, node and outer groups in reverse order of opening.
            // The text group above stays inside them.
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            restartGroup.endNode();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved isWarning. The noteText and iconText values
            // it captures are the ones passed in.
            boolean recomposeWarning = isWarning;
            final class RestartNoteLayout extends Lambda implements Function2 {
                public RestartNoteLayout() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int force) {
                    // Reuses changed with bit 0 set, which makes the skip test fail, so a
                    // restarted call always redraws the row.
                    DisplayModule.noteLayout(noteText, iconText, recomposeWarning, restartComposer, changed | 1, defaultsMask);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartNoteLayout());
        }
    }

    /**
     * Draws the option area as a padded, clipped column. It shows either two checkboxes (yes and
     * no) or one compact checkbox with a Change link. One remembered state records whether the
     * compact view is shown: it is seeded from the view model and cleared by the Change link.
     */
    public static final void checkIfTaAvailableOrNotAndDrawUI(Float totalRefund, FcsAddressFormPage fcsAddressFormPage,
            int amount, boolean isTaAvailable, MutableState<Boolean> showError, YesNoNone selection,
            boolean optionsFlag, FcsViewModel viewModel, Function1<? super YesNoNone, Unit> callback,
            Composer composer, int changed, int defaultsMask) {
        // The null check reports the page under the name staticData, matching the parameter name
        // used by the header and bottom note.
        Intrinsics.checkNotNullParameter(fcsAddressFormPage, "staticData");
        Intrinsics.checkNotNullParameter(showError, "showError");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Composer restartGroup = composer.startRestartGroup(-993125358);
        YesNoNone currentSelection;
        // 0x20 in defaultsMask nulls selection. The caller in this class passes 0, so its value
        // always comes through.
        if ((defaultsMask & 0x20) != 0) {
            currentSelection = null;
        } else {
            currentSelection = selection;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-993125358, changed, -1,
                    "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.checkIfTaAvailableOrNotAndDrawUI (FCSOptionsAddressForm.kt:145)");
        }
        // Remember pattern: the first composition finds the Empty marker and stores a MutableState
        // seeded from viewModel.getShowCompactView(). Later passes get the stored state back
        // instead of re-reading the view model, which is why the Change handler writes both.
        restartGroup.startReplaceableGroup(-492369756);
        Object rememberedCompactView = restartGroup.rememberedValue();
        if (rememberedCompactView == Composer.Companion.getEmpty()) {
            rememberedCompactView = SnapshotStateKt.mutableStateOf$default(viewModel.getShowCompactView(), null, 2, null);
            restartGroup.updateRememberedValue(rememberedCompactView);
        }
        restartGroup.endReplaceableGroup();
        MutableState compactViewShown = (MutableState) rememberedCompactView;
        Modifier.Companion modifier = Modifier.Companion;
        // The card is offset by −4 dp, then clipped with 4 dp rounded corners. Padding is applied
        // after the clip with 20, 20, 20 and 12 dp values.
        Modifier cardModifier = ClipKt.clip(OffsetKt.LEeq4qrHU5M8V3lU4Nz5(modifier,
                0.0F, Dp.y8gHik9grzakt3PHzDLq(-4), 1, null),
                RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.y8gHik9grzakt3PHzDLq(4)));
        float f = 20;
        float topPadding = Dp.y8gHik9grzakt3PHzDLq(f);
        float bottomPadding = Dp.y8gHik9grzakt3PHzDLq(12);
        Modifier padding = PaddingKt.yluVGtbtEmdg5UfKe5jx(cardModifier,
                Dp.y8gHik9grzakt3PHzDLq(f), topPadding,
                Dp.y8gHik9grzakt3PHzDLq(f), bottomPadding);
        // Column
        restartGroup.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.m5rlUb3XzK43WfqV5DT5();
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.FA951qTbjCXvEAJ7JpTV(), restartGroup, 0);
        restartGroup.startReplaceableGroup(-1323940314);
        Density density = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(padding);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructor);
        } else {
            restartGroup.useNode();
        }
        restartGroup.disableReusing();
        Composer updater = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        restartGroup.enableReusing();
        materializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        restartGroup.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Expanded yes/no options unless the compact checkbox applies
        if (!isTaAvailable && !ImageUrlHelper.INSTANCE.isFcsOpted() || !isCompactViewShown(compactViewShown)) {
            restartGroup.startReplaceableGroup(-1594677616);
            // All three texts must be present, the selection header included, though only the yes
            // and no modules are passed on. Otherwise the column stays empty.
            if (fcsAddressFormPage.getTaNotAvailableFcsYesCheckboxText() != null
                    && fcsAddressFormPage.getTaNotAvailableFcsNoCheckboxText() != null
                    && fcsAddressFormPage.getTaNotAvailableSelectionHeaderText() != null) {
                GenericWidgetTextDataModule yesCheckboxData = fcsAddressFormPage.getTaNotAvailableFcsYesCheckboxText();
                GenericWidgetTextDataModule noCheckboxData = fcsAddressFormPage.getTaNotAvailableFcsNoCheckboxText();
                // shiftedChanged moves showError (bits 13–15) and selection (bits 16–18) down
                // three into the callee's bits 10–15. callback moves from bits 25–27 down 9 into
                // bits 16–18, totalRefund keeps bits 1–3, and 0x240 sets fixed bits in the yes and
                // no fields.
                int shiftedChanged = changed >> 3;
                expandedColumnWithTwoOptions(totalRefund, yesCheckboxData, noCheckboxData, showError, currentSelection,
                        callback, restartGroup,
                        changed & 0xe | 0x240 | shiftedChanged & 0x1c00 | shiftedChanged & 0xe000 | 0x70000 & changed >> 9, 0);
            }
            restartGroup.endReplaceableGroup();
        } else {
            restartGroup.startReplaceableGroup(-1594679064);
            // The compact row needs both the selected and the unselected checkbox modules.
            // Otherwise this branch emits nothing inside the column.
            if (fcsAddressFormPage.getTaAvailableFcsCheckboxUnselectedData() != null
                    && fcsAddressFormPage.getTaAvailableFcsCheckboxSelectedData() != null) {
                // Row
                restartGroup.startReplaceableGroup(693286680);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.lYLMVnxNO9ZXK165x0aC(), alignment.GJX8bf3bPROxde7wxeVF(), restartGroup, 0);
                restartGroup.startReplaceableGroup(-1323940314);
                Density density2 = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection2 = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration2 = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
                Function0<ComposeUiNode> constructor2 = nodeCompanion.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer2 = LayoutKt.materializerOf(modifier);
                if (!(restartGroup.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                restartGroup.startReusableNode();
                if (restartGroup.getInserting()) {
                    restartGroup.createNode(constructor2);
                } else {
                    restartGroup.useNode();
                }
                restartGroup.disableReusing();
                Composer updater2 = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, rowPolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, density2, nodeCompanion.getSetDensity());
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, layoutDirection2, nodeCompanion.getSetLayoutDirection());
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, viewConfiguration2, nodeCompanion.getSetViewConfiguration());
                restartGroup.enableReusing();
                materializer2.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
                restartGroup.startReplaceableGroup(2058660585);
                restartGroup.startReplaceableGroup(-678309503);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // totalRefund's flags stay in place, and callback's field shifts from bits 25–27
                // down 15 into compactViewOptions' bits 10–12. 0x240 sets fixed bits in its two
                // data fields.
                compactViewOptions(totalRefund, fcsAddressFormPage.getTaAvailableFcsCheckboxUnselectedData(),
                        fcsAddressFormPage.getTaAvailableFcsCheckboxSelectedData(), callback, restartGroup,
                        changed & 0xe | 0x240 | changed >> 15 & 0x1c00);
                // Change link handler. It turns the compact flag off in the view model and in the
                // remembered state, then logs a change-clicked event. Writing the state
                // invalidates this scope, so the next pass draws the expanded options.
                final class ChangeClickHandler extends Lambda implements Function0 {
                    public final void onClick() {
                        // The view model is updated first so that a fresh composition, which seeds
                        // from the view model, also starts expanded.
                        viewModel.setShowCompactView(false);
                        DisplayModule.updateCompactViewShown(compactViewShown, false);
                        BranerenUtils.logEvent("fcs_booking_change_clicked");
                    }

                    public ChangeClickHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                // A new handler object is built on every pass and given to clickable with its
                // other options defaulted. The link is padded by 100 dp.
                Modifier changeModifier = PaddingKt.y8gHik9grzakt3PHzDLq(ClickableKt
                        .clickable$default(modifier, false, null, null, new ChangeClickHandler(), 7, null),
                        Dp.y8gHik9grzakt3PHzDLq(100), 0.0F, 0.0F, 0.0F, 14, null);
                long changeColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_blue,
                        restartGroup, 0);
                FontWeight changeWeight = FontWeight.Companion.lYLMVnxNO9ZXK165x0aC();
                FontFamily fontFamily = AppTypography.getFontFamily();
                long fontSize = TextUnitKt.getSp(14);
                TextStyle changeStyle = new TextStyle(0L, fontSize, changeWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                        null, null, null, 0L, null, 262105, null);
                // Draws the literal "Change" at 14 sp in dark blue with an underline decoration,
                // in the app font family and a weight from FontWeight.Companion.
                TextKt.LEeq4qrHU5M8V3lU4Nz5("Change", changeModifier, changeColor, 0L, null, null, null, 0L,
                        TextDecoration.Companion.getUnderline(), null, 0L, 0, false, 0,
                        null, changeStyle, restartGroup, 100663302, 0, 32504);
                restartGroup.endReplaceableGroup();
                restartGroup.endReplaceableGroup();
                restartGroup.endNode();
                restartGroup.endReplaceableGroup();
                restartGroup.endReplaceableGroup();
            }
            restartGroup.endReplaceableGroup();
        }
        // Closing sequence for the outer column. The inner row, when drawn, already closed its own
        // groups and node inside its branch.
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            YesNoNone recomposeSelection = currentSelection;
            final class RestartTaCheck extends Lambda implements Function2 {
                public RestartTaCheck() {
                    super(2);
                }

                /**
                 * Re-invokes with the captured arguments and the resolved selection, with bit 0 of
                 * changed set and the same defaultsMask.
                 */
                public final void restart(Composer restartComposer, int force) {
                    DisplayModule.checkIfTaAvailableOrNotAndDrawUI(totalRefund, fcsAddressFormPage, amount,
                            isTaAvailable, showError, recomposeSelection, optionsFlag, viewModel, callback,
                            restartComposer, changed | 1, defaultsMask);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartTaCheck());
        }
    }

    /**
     * Draws one checkbox whose label switches between the selected and unselected texts. It is
     * backed by a remembered checked state seeded from the helper's opted flag. Both the tap
     * handler and every pass of the body report that state to callback, as YES or NO and never
     * NONE.
     */
    public static final void compactViewOptions(Float totalRefund,
            GenericWidgetTextDataModule taAvailableFcsCheckboxUnselectedData,
            GenericWidgetTextDataModule taAvailableFcsCheckboxSelectedData,
            Function1<? super YesNoNone, Unit> callback, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(taAvailableFcsCheckboxUnselectedData, "taAvailableFcsCheckboxUnselectedData");
        Intrinsics.checkNotNullParameter(taAvailableFcsCheckboxSelectedData, "taAvailableFcsCheckboxSelectedData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Composer restartGroup = composer.startRestartGroup(-1232201693);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1232201693, changed, -1,
                    "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.CompactViewOptions (FCSOptionsAddressForm.kt:409)");
        }
        // The checked state is created once, on first composition, from
        // ImageUrlHelper.isFcsOpted(). Later passes keep the stored value even if the helper's
        // flag changes.
        restartGroup.startReplaceableGroup(-492369756);
        Object rememberedChecked = restartGroup.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedChecked == companion.getEmpty()) {
            rememberedChecked = SnapshotStateKt.mutableStateOf$default(ImageUrlHelper.INSTANCE.isFcsOpted(), null, 2,
                    null);
            restartGroup.updateRememberedValue(rememberedChecked);
        }
        restartGroup.endReplaceableGroup();
        MutableState mutableState = (MutableState) rememberedChecked;
        // With the state true, the selected module's text is shown, otherwise the unselected
        // one's. The chosen text passes through getText, and a null result skips the checkbox but
        // not the report to callback below.
        String text = ImageUrlHelper.INSTANCE.getText(isCompactChecked(mutableState)
                ? taAvailableFcsCheckboxSelectedData.getText() : taAvailableFcsCheckboxUnselectedData.getText());
        if (text != null) {
            boolean checked = isCompactChecked(mutableState);
            // Concatenates the refund into the subtitle. 120.5f gives "Total Refund: ₹120.5", and
            // a null totalRefund yields the word null after the rupee sign.
            String subtitle = "Total Refund: \u20b9" + totalRefund;
            Modifier.Companion modifier = Modifier.Companion;
            // The handler is remembered with the state object and callback as keys. It is rebuilt
            // only when either differs from the previous pass; otherwise the stored instance is
            // reused.
            restartGroup.startReplaceableGroup(511388516);
            boolean changedState = restartGroup.changed(mutableState) | restartGroup.changed(callback);
            Object rememberedHandler = restartGroup.rememberedValue();
            if (changedState || rememberedHandler == companion.getEmpty()) {
                final class CompactCheckedHandler extends Lambda implements Function1 {
                    /**
                     * Writes the new checked value first, which invalidates readers of the state,
                     * then reports YES for checked or NO for unchecked.
                     */
                    public final void onCheckedChange(boolean selected) {
                        DisplayModule.updateCompactChecked(mutableState, selected);
                        if (selected) {
                            callback.invoke(YesNoNone.YES);
                        } else {
                            callback.invoke(YesNoNone.NO);
                        }
                    }

                    public CompactCheckedHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object selectedArg) {
                        onCheckedChange((Boolean) selectedArg);
                        return Unit.INSTANCE;
                    }
                }
                rememberedHandler = new CompactCheckedHandler();
                restartGroup.updateRememberedValue(rememberedHandler);
            }
            restartGroup.endReplaceableGroup();
            // The checkbox receives the current checked value, the chosen label, the refund
            // subtitle, Modifier.Companion and the remembered handler.
            CheckBoxWithTextAndSubtitle.show(checked, text, subtitle, modifier, (Function1) rememberedHandler,
                    restartGroup, 3072, 0);
        }
        // Runs on every pass through the body after the checkbox. callback therefore gets the
        // current state even when no tap happened and even when the label text was null.
        callback.invoke(isCompactChecked(mutableState) ? YesNoNone.YES : YesNoNone.NO);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartCompactOptions extends Lambda implements Function2 {
                public RestartCompactOptions() {
                    super(2);
                }

                /**
                 * Restarts with the same four inputs and changed with bit 0 set.
                 * compactViewOptions has no default mask.
                 */
                public final void restart(Composer restartComposer, int force) {
                    DisplayModule.compactViewOptions(totalRefund, taAvailableFcsCheckboxUnselectedData,
                            taAvailableFcsCheckboxSelectedData, callback, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartCompactOptions());
        }
    }

    /**
     * Draws a row with up to two checkboxes, yes and no, each in its own box and backed by its own
     * remembered state. Taps keep the two exclusive: checking one clears the other and reports YES
     * or NO, and unchecking reports NONE.
     */
    public static final void expandedColumnWithTwoOptions(Float totalRefund,
            GenericWidgetTextDataModule yesCheckboxData, GenericWidgetTextDataModule noCheckboxData,
            MutableState<Boolean> showError, YesNoNone selection, Function1<? super YesNoNone, Unit> callback,
            Composer composer, int changed, int defaultsMask) {
        Intrinsics.checkNotNullParameter(yesCheckboxData, "yesCheckboxData");
        Intrinsics.checkNotNullParameter(noCheckboxData, "noCheckboxData");
        Intrinsics.checkNotNullParameter(showError, "showError");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Composer restartGroup = composer.startRestartGroup(1807964578);
        YesNoNone currentSelection;
        // 0x10 in defaultsMask nulls selection. The caller in this class passes 0.
        if ((defaultsMask & 0x10) != 0) {
            currentSelection = null;
        } else {
            currentSelection = selection;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1807964578, changed, -1,
                    "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.ExpanededColumnWithTwoOptions (FCSOptionsAddressForm.kt:435)");
        }
        ImageUrlHelper imageUrlHelper = ImageUrlHelper.INSTANCE;
        // The opted flag is read on every pass but only used to seed the yes state on first
        // composition.
        boolean fcsOpted = imageUrlHelper.isFcsOpted();
        restartGroup.startReplaceableGroup(-492369756);
        Object rememberedYes = restartGroup.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedYes == companion.getEmpty()) {
            // The yes state is seeded from the helper's opted flag, not from selection.
            rememberedYes = SnapshotStateKt.mutableStateOf$default(fcsOpted, null, 2, null);
            restartGroup.updateRememberedValue(rememberedYes);
        }
        restartGroup.endReplaceableGroup();
        MutableState yesSelected = (MutableState) rememberedYes;
        restartGroup.startReplaceableGroup(-492369756);
        Object rememberedNo = restartGroup.rememberedValue();
        if (rememberedNo == companion.getEmpty()) {
            // The no state is seeded true only when selection is NO. A null or any other value
            // seeds it false.
            rememberedNo = SnapshotStateKt.mutableStateOf$default(currentSelection == YesNoNone.NO, null, 2, null);
            restartGroup.updateRememberedValue(rememberedNo);
        }
        restartGroup.endReplaceableGroup();
        MutableState noSelected = (MutableState) rememberedNo;
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical rowAlignment = alignment.GJX8bf3bPROxde7wxeVF();
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.lYLMVnxNO9ZXK165x0aC();
        // Row
        restartGroup.startReplaceableGroup(693286680);
        Modifier.Companion modifier = Modifier.Companion;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, restartGroup, 54);
        restartGroup.startReplaceableGroup(-1323940314);
        Density density = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructor);
        } else {
            restartGroup.useNode();
        }
        restartGroup.disableReusing();
        Composer updater = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        restartGroup.enableReusing();
        materializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        restartGroup.startReplaceableGroup(-678309503);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The yes label comes through getText. A null result omits the whole yes box, while the no
        // box below is still drawn.
        String yesText = imageUrlHelper.getText(yesCheckboxData.getText());
        restartGroup.startReplaceableGroup(-1641763426);
        MutableState noState;
        MutableState yesState;
        // noState and yesState refer to the same two states on both paths. The no handler captures
        // them, so leaving out the yes box does not change how no behaves.
        if (yesText == null) {
            noState = noSelected;
            yesState = yesSelected;
        } else {
            // Box holding the "yes" checkbox
            restartGroup.startReplaceableGroup(733328855);
            MeasurePolicy yesBoxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.y16ucfmlvSJtvNtQx38P(), false, restartGroup, 0);
            restartGroup.startReplaceableGroup(-1323940314);
            Density density2 = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection2 = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration2 = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor2 = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer2 = LayoutKt.materializerOf(modifier);
            if (!(restartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(constructor2);
            } else {
                restartGroup.useNode();
            }
            restartGroup.disableReusing();
            Composer updater2 = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, yesBoxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, density2, nodeCompanion.getSetDensity());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, layoutDirection2, nodeCompanion.getSetLayoutDirection());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, viewConfiguration2, nodeCompanion.getSetViewConfiguration());
            restartGroup.enableReusing();
            materializer2.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
            restartGroup.startReplaceableGroup(2058660585);
            restartGroup.startReplaceableGroup(-2137368960);
            BoxScopeInstance yesBoxScope = BoxScopeInstance.INSTANCE;
            // Reading the yes state here subscribes this function, so a handler's write recomposes
            // the row with the new checked value.
            boolean yesChecked = isYesSelected(yesSelected);
            // Only the yes checkbox carries the refund subtitle. The formatting is the same as in
            // compactViewOptions, so null prints as null.
            String subtitle = "Total Refund: \u20b9" + totalRefund;
            restartGroup.startReplaceableGroup(1618982084);
            // The handler is keyed on callback and both states. A change to any of them rebuilds
            // it so that it captures the current objects.
            boolean yesChangedState = restartGroup.changed(callback) | restartGroup.changed(noSelected) | restartGroup.changed(yesSelected);
            Object rememberedYesHandler = restartGroup.rememberedValue();
            if (yesChangedState || rememberedYesHandler == companion.getEmpty()) {
                final class YesCheckedHandler extends Lambda implements Function1 {
                    public final void onCheckedChange(boolean selected) {
                        // Example: with no checked, checking yes calls callback(YES), clears no,
                        // then stores true in yes. Unchecking yes calls callback(NONE) and leaves
                        // no as it is.
                        if (selected) {
                            callback.invoke(YesNoNone.YES);
                            DisplayModule.updateNoSelected(noSelected, false);
                        } else {
                            callback.invoke(YesNoNone.NONE);
                        }
                        // The yes state is written last on both paths, after callback has already
                        // run.
                        DisplayModule.updateYesSelected(yesSelected, selected);
                    }

                    public YesCheckedHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object selectedArg) {
                        onCheckedChange((Boolean) selectedArg);
                        return Unit.INSTANCE;
                    }
                }
                rememberedYesHandler = new YesCheckedHandler();
                restartGroup.updateRememberedValue(rememberedYesHandler);
            }
            restartGroup.endReplaceableGroup();
            Function1 onYesChecked = (Function1) rememberedYesHandler;
            noState = noSelected;
            yesState = yesSelected;
            // Passes null for the modifier with default mask 8, along with the current checked
            // value and the remembered handler.
            CheckBoxWithTextAndSubtitle.show(yesChecked, yesText, subtitle, null, onYesChecked, restartGroup, 0, 8);
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            restartGroup.endNode();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            Unit unit = Unit.INSTANCE;
        }
        restartGroup.endReplaceableGroup();
        // The no checkbox depends only on its own text. It is skipped when that text resolves to
        // null, whatever happened to yes.
        String noText = imageUrlHelper.getText(noCheckboxData.getText());
        if (noText != null) {
            // The no box gets 8 dp padding, and its content is aligned with the alignment chosen
            // on the next line.
            Modifier noModifier = PaddingKt.y8gHik9grzakt3PHzDLq(modifier,
                    Dp.y8gHik9grzakt3PHzDLq(8), 0.0F, 0.0F, 0.0F, 14, null);
            Alignment noAlignment = alignment.lYLMVnxNO9ZXK165x0aC();
            // Box holding the "no" checkbox
            restartGroup.startReplaceableGroup(733328855);
            MeasurePolicy noBoxPolicy = BoxKt.rememberBoxMeasurePolicy(noAlignment, false, restartGroup, 6);
            restartGroup.startReplaceableGroup(-1323940314);
            Density density3 = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection3 = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration3 = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor3 = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer3 = LayoutKt.materializerOf(noModifier);
            if (!(restartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(constructor3);
            } else {
                restartGroup.useNode();
            }
            restartGroup.disableReusing();
            Composer updater3 = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, noBoxPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, density3, nodeCompanion.getSetDensity());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, layoutDirection3, nodeCompanion.getSetLayoutDirection());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, viewConfiguration3, nodeCompanion.getSetViewConfiguration());
            restartGroup.enableReusing();
            materializer3.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
            restartGroup.startReplaceableGroup(2058660585);
            restartGroup.startReplaceableGroup(-2137368960);
            BoxScopeInstance noBoxScope = BoxScopeInstance.INSTANCE;
            // Reading the no state subscribes this scope, just as the yes read does.
            boolean noChecked = isNoSelected(noState);
            restartGroup.startReplaceableGroup(1618982084);
            boolean noChangedState = restartGroup.changed(callback) | restartGroup.changed(yesState) | restartGroup.changed(noState);
            Object rememberedNoHandler = restartGroup.rememberedValue();
            if (noChangedState || rememberedNoHandler == companion.getEmpty()) {
                // Final copies of the two states so the local handler class can capture them.
                MutableState yesStateCopy = yesState;
                MutableState noStateCopy = noState;
                final class NoCheckedHandler extends Lambda implements Function1 {
                    public final void onCheckedChange(boolean selected) {
                        // Mirror of the yes handler: checking no reports NO and clears yes, and
                        // unchecking reports NONE. The no state is written last.
                        if (selected) {
                            callback.invoke(YesNoNone.NO);
                            DisplayModule.updateYesSelected(yesStateCopy, false);
                        } else {
                            callback.invoke(YesNoNone.NONE);
                        }
                        DisplayModule.updateNoSelected(noStateCopy, selected);
                    }

                    public NoCheckedHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object selectedArg) {
                        onCheckedChange((Boolean) selectedArg);
                        return Unit.INSTANCE;
                    }
                }
                rememberedNoHandler = new NoCheckedHandler();
                restartGroup.updateRememberedValue(rememberedNoHandler);
            }
            restartGroup.endReplaceableGroup();
            // No subtitle is shown: null is passed for both subtitle and modifier, with default
            // mask 12.
            CheckBoxWithTextAndSubtitle.show(noChecked, noText, null, null, (Function1) rememberedNoHandler,
                    restartGroup, 0, 12);
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            restartGroup.endNode();
            restartGroup.endReplaceableGroup();
            restartGroup.endReplaceableGroup();
            Unit unit = Unit.INSTANCE;
        }
        // Closes the outer row's groups and node. Each box already closed its own groups and node
        // inside its branch.
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        // The value is discarded. Reading showError during composition makes any later change to
        // it recompose this function.
        showError.getValue().booleanValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            YesNoNone recomposeSelection = currentSelection;
            final class RestartExpandedOptions extends Lambda implements Function2 {
                public RestartExpandedOptions() {
                    super(2);
                }

                /**
                 * Restarts with the captured data, state, resolved selection and callback, setting
                 * bit 0 of changed and keeping defaultsMask.
                 */
                public final void restart(Composer restartComposer, int force) {
                    DisplayModule.expandedColumnWithTwoOptions(totalRefund, yesCheckboxData, noCheckboxData, showError,
                            recomposeSelection, callback, restartComposer, changed | 1, defaultsMask);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartExpandedOptions());
        }
    }

    /**
     * Draws the header block. An outer box holds a URL-backed row containing a coin image and a
     * column with the heading and a price row with an info icon. The box also holds a badge
     * painted with a drawable that shows the subline. amountPerPerson feeds the price text, and
     * infoListener receives the info icon's taps.
     */
    public static final void checkboxTopHeaderLayout(FcsAddressFormPage staticData, Integer amountPerPerson,
            Refreshable infoListener, Context context, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(staticData, "staticData");
        Intrinsics.checkNotNullParameter(context, "context");
        Composer restartGroup = composer.startRestartGroup(-571634996);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-571634996, changed, -1,
                    "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.checkboxTopHeaderLayout (FCSOptionsAddressForm.kt:224)");
        }
        // A MutableInteractionSource is remembered once and given to the info icon's clickable, so
        // the same source survives recomposition.
        restartGroup.startReplaceableGroup(-492369756);
        Object rememberedSource = restartGroup.rememberedValue();
        if (rememberedSource == Composer.Companion.getEmpty()) {
            rememberedSource = InteractionSourceKt.MutableInteractionSource();
            restartGroup.updateRememberedValue(rememberedSource);
        }
        restartGroup.endReplaceableGroup();
        MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
        Modifier.Companion modifier = Modifier.Companion;
        // The outer box gets a 106 dp size step. The header row inside uses 96 dp.
        Modifier outerModifier = SizeKt.SF0bjlBVpZQNUUl6OUzm(modifier,
                Dp.y8gHik9grzakt3PHzDLq(106));
        // Outer Box
        restartGroup.startReplaceableGroup(733328855);
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy outerPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.y16ucfmlvSJtvNtQx38P(), false, restartGroup, 0);
        restartGroup.startReplaceableGroup(-1323940314);
        Density density = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(outerModifier);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructor);
        } else {
            restartGroup.useNode();
        }
        restartGroup.disableReusing();
        Composer updater = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, outerPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        restartGroup.enableReusing();
        materializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        restartGroup.startReplaceableGroup(-2137368960);
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        Alignment.Vertical headerAlignment = alignment.GJX8bf3bPROxde7wxeVF();
        Modifier headerModifier = SizeKt.SF0bjlBVpZQNUUl6OUzm(SizeKt.y16ucfmlvSJtvNtQx38P(modifier, 0.0F, 1, null),
                Dp.y8gHik9grzakt3PHzDLq(96));
        ImageUrlHelper imageUrlHelper = ImageUrlHelper.INSTANCE;
        // ImageUrlHelper resolves the header background data with the Context into a URL, and
        // drawImageFromURL draws it behind the row.
        Modifier headerBackground = ExtensionsKt.drawImageFromURL(headerModifier,
                imageUrlHelper.getBackgroundUrl(staticData.getHeaderBackgroundUrlData(), context));
        float verticalPadding = Dp.y8gHik9grzakt3PHzDLq(16);
        // The header row is padded with 18 dp and the 16 dp verticalPadding value.
        Modifier paddedHeader = PaddingKt.FA951qTbjCXvEAJ7JpTV(headerBackground,
                Dp.y8gHik9grzakt3PHzDLq(18), verticalPadding);
        // Header Row
        restartGroup.startReplaceableGroup(693286680);
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy headerRowPolicy = RowKt.rowMeasurePolicy(arrangement.lYLMVnxNO9ZXK165x0aC(), headerAlignment, restartGroup, 48);
        restartGroup.startReplaceableGroup(-1323940314);
        Density density2 = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection2 = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration2 = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> constructor2 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer2 = LayoutKt.materializerOf(paddedHeader);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructor2);
        } else {
            restartGroup.useNode();
        }
        restartGroup.disableReusing();
        Composer updater2 = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, headerRowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, density2, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, layoutDirection2, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater2, viewConfiguration2, nodeCompanion.getSetViewConfiguration());
        restartGroup.enableReusing();
        materializer2.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        restartGroup.startReplaceableGroup(-678309503);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The coin image gets 27 dp and 38 dp as its two size arguments.
        Modifier coinModifier = SizeKt.c(modifier, Dp.y8gHik9grzakt3PHzDLq(27),
                Dp.y8gHik9grzakt3PHzDLq(38));
        ImageKt.Image(PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_fcs_jumping_coin,
                restartGroup, 0), "", coinModifier, null, null, 0.0F, null, restartGroup, 440, 120);
        Modifier columnModifier = PaddingKt.y8gHik9grzakt3PHzDLq(modifier,
                Dp.y8gHik9grzakt3PHzDLq(8), 0.0F, 0.0F, 0.0F, 14, null);
        // Heading Column
        restartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.m5rlUb3XzK43WfqV5DT5(), alignment.FA951qTbjCXvEAJ7JpTV(),
                restartGroup, 0);
        restartGroup.startReplaceableGroup(-1323940314);
        Density density3 = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection3 = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration3 = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> constructor3 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer3 = LayoutKt.materializerOf(columnModifier);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructor3);
        } else {
            restartGroup.useNode();
        }
        restartGroup.disableReusing();
        Composer updater3 = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, density3, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, layoutDirection3, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater3, viewConfiguration3, nodeCompanion.getSetViewConfiguration());
        restartGroup.enableReusing();
        materializer3.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        restartGroup.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        GenericWidgetTextDataModule headingContent = staticData.getHeadingContent();
        // The heading is the title of the heading module passed through getText. A missing module
        // or a null result leaves the heading out while the price row still appears.
        String heading = imageUrlHelper.getText(headingContent != null ? headingContent.getTitle() : null);
        restartGroup.startReplaceableGroup(1884919304);
        if (heading != null) {
            long headingColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.bg_trusted,
                    restartGroup, 0);
            FontWeight headingWeight = FontWeight.Companion.m5rlUb3XzK43WfqV5DT5();
            FontFamily headingFamily = AppTypography.getFontFamily();
            // The heading is drawn at 20 sp in the trusted-badge colour with a weight from
            // FontWeight.Companion.
            long headingSize = TextUnitKt.getSp(20);
            TextKt.LEeq4qrHU5M8V3lU4Nz5(heading, null, headingColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new TextStyle(0L, headingSize, headingWeight, null, null, headingFamily, null, 0L, null, null, null, 0L, null, null,
                    null, null, 0L, null, 262105, null), restartGroup, 0, 0, 32762);
            Unit unit = Unit.INSTANCE;
        }
        restartGroup.endReplaceableGroup();
        // The price row uses its own vertical alignment, separate from the header row's, for the
        // price text and the info icon.
        Alignment.Vertical priceAlignment = alignment.m5rlUb3XzK43WfqV5DT5();
        // Price Row
        restartGroup.startReplaceableGroup(693286680);
        MeasurePolicy priceRowPolicy = RowKt.rowMeasurePolicy(arrangement.lYLMVnxNO9ZXK165x0aC(), priceAlignment, restartGroup, 48);
        restartGroup.startReplaceableGroup(-1323940314);
        Density density4 = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection4 = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration4 = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> constructor4 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer4 = LayoutKt.materializerOf(modifier);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructor4);
        } else {
            restartGroup.useNode();
        }
        restartGroup.disableReusing();
        Composer updater4 = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater4, priceRowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater4, density4, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater4, layoutDirection4, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater4, viewConfiguration4, nodeCompanion.getSetViewConfiguration());
        restartGroup.enableReusing();
        materializer4.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        restartGroup.startReplaceableGroup(-678309503);
        // Example: 49 gives "only @ ₹49 per person". String.valueOf on a null Integer gives
        // "null", so the parameter check passes and the line reads "only @ ₹null per person".
        String priceText = getAmountPerPersonText(String.valueOf(amountPerPerson));
        long priceColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey, restartGroup,
                0);
        FontWeight.Companion fontWeights = FontWeight.Companion;
        FontWeight priceWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        FontFamily priceFamily = AppTypography.getFontFamily();
        long priceSize = TextUnitKt.getSp(14);
        TextKt.LEeq4qrHU5M8V3lU4Nz5(priceText, null, priceColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                new TextStyle(0L, priceSize, priceWeight, null, null, priceFamily, null, 0L, null, null, null, 0L, null, null, null,
                null, 0L, null, 262105, null), restartGroup, 0, 0, 32762);
        // Tapping the info icon calls refresh on infoListener when one was supplied. With null,
        // the tap does nothing.
        final class InfoClickHandler extends Lambda implements Function0 {
            public InfoClickHandler() {
                super(0);
            }

            public final void onClick() {
                Refreshable listener = infoListener;
                if (listener != null) {
                    listener.refresh();
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // The icon gets a 24 dp size step and 2 dp padding, and becomes clickable with the
        // remembered interaction source. A new handler object is built on each pass.
        Modifier infoModifier = ClickableKt.clickable$default(PaddingKt.y8gHik9grzakt3PHzDLq(SizeKt.b(modifier,
                Dp.y8gHik9grzakt3PHzDLq(24)), Dp.y8gHik9grzakt3PHzDLq(2),
                0.0F, 0.0F, 0.0F, 14, null), interactionSource, null, false, null, null, new InfoClickHandler(), 28, null);
        // The info drawable is tinted through a colour filter built from the black colour
        // resource.
        ImageKt.Image(PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_action_info,
                restartGroup, 0), "", infoModifier, null, null, 0.0F,
                ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion,
                ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.black, restartGroup, 0), 0, 2, null), restartGroup,
                56, 56);
        // Closes, in order, the price row, the heading column and the header row. Each takes two
        // content-group ends, endNode, then two more group ends.
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        Alignment badgeAlignment = alignment.xvepTbJpDDbNQL6JMFCE();
        // The badge modifier is padded by 56 dp, sized with 156 and 26 dp, painted with the
        // trusted-by-user drawable, and placed inside the outer box through boxScope.align. Its
        // own content uses badgeAlignment.
        Modifier badgeModifier = boxScope.align(PainterModifierKt.paint$default(SizeKt.c(PaddingKt.y8gHik9grzakt3PHzDLq(modifier,
                Dp.y8gHik9grzakt3PHzDLq(56), 0.0F, 0.0F, 0.0F, 14, null),
                Dp.y8gHik9grzakt3PHzDLq(156), Dp.y8gHik9grzakt3PHzDLq(26)),
                PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.bg_trusted_by_user,
                restartGroup, 0), false, null, null, 0.0F, null, 62, null), alignment.WexanDBwYVK6yMxDvq50());
        // Badge Box
        restartGroup.startReplaceableGroup(733328855);
        MeasurePolicy badgePolicy = BoxKt.rememberBoxMeasurePolicy(badgeAlignment, false, restartGroup, 6);
        restartGroup.startReplaceableGroup(-1323940314);
        Density density5 = restartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection5 = restartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration5 = restartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> constructor5 = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer5 = LayoutKt.materializerOf(badgeModifier);
        if (!(restartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartGroup.startReusableNode();
        if (restartGroup.getInserting()) {
            restartGroup.createNode(constructor5);
        } else {
            restartGroup.useNode();
        }
        restartGroup.disableReusing();
        Composer updater5 = Updater.ZDlzPmLD4e98BCm404bC(restartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater5, badgePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater5, density5, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater5, layoutDirection5, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater5, viewConfiguration5, nodeCompanion.getSetViewConfiguration());
        restartGroup.enableReusing();
        materializer5.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(restartGroup)), restartGroup, 0);
        restartGroup.startReplaceableGroup(2058660585);
        restartGroup.startReplaceableGroup(-2137368960);
        // The subline, when its text resolves, is drawn at 10 sp in white on the badge. Otherwise
        // the badge shows only its painted drawable.
        GenericWidgetTextDataModule headerSubline = staticData.getHeaderSubline();
        String subline = imageUrlHelper.getText(headerSubline != null ? headerSubline.getText() : null);
        if (subline != null) {
            long sublineColor = ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, restartGroup, 0);
            FontWeight sublineWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
            FontFamily sublineFamily = AppTypography.getFontFamily();
            long sublineSize = TextUnitKt.getSp(10);
            TextKt.LEeq4qrHU5M8V3lU4Nz5(subline, null, sublineColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new TextStyle(0L, sublineSize, sublineWeight, null, null, sublineFamily, null, 0L, null, null, null, 0L, null, null,
                    null, null, 0L, null, 262105, null), restartGroup, 0, 0, 32762);
            Unit unit = Unit.INSTANCE;
        }
        // Closes the badge box, then the outer box, each with the same five-step sequence.
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        restartGroup.endNode();
        restartGroup.endReplaceableGroup();
        restartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartHeader extends Lambda implements Function2 {
                public RestartHeader() {
                    super(2);
                }

                /**
                 * Restarts with the same four inputs and changed with bit 0 set.
                 */
                public final void restart(Composer restartComposer, int force) {
                    DisplayModule.checkboxTopHeaderLayout(staticData, amountPerPerson, infoListener, context,
                            restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartHeader());
        }
    }

    /**
     * Draws the cancellation note followed by a clickable "T&C" link. The link carries a string
     * annotation tagged KnowMore. A tap reports TRUE to isKnowMoreClickedCallback only when its
     * offset falls inside that annotation.
     */
    public static final void checkboxBottomNoteLayout(FcsAddressFormPage staticData,
            Function1<? super Boolean, Unit> isKnowMoreClickedCallback, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(staticData, "staticData");
        Intrinsics.checkNotNullParameter(isKnowMoreClickedCallback, "isKnowMoreClickedCallback");
        Composer restartGroup = composer.startRestartGroup(771226782);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(771226782, changed, -1,
                    "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.checkboxBottomNoteLayout (FCSOptionsAddressForm.kt:320)");
        }
        ImageUrlHelper imageUrlHelper = ImageUrlHelper.INSTANCE;
        GenericWidgetTextDataModule cancellationInfoNote = staticData.getCancellationInfoNote();
        // The note text passes through getText and ExtensionsKt.toSpanned. A missing module or a
        // null at any step leaves noteString null, and nothing is drawn.
        Spanned spanned = ExtensionsKt.toSpanned(imageUrlHelper.getText(cancellationInfoNote
                != null ? cancellationInfoNote.getText() : null));
        AnnotatedString noteString;
        if (spanned != null) {
            noteString = ExtensionsKt.toAnnotatedString(spanned);
        } else {
            noteString = null;
        }
        if (noteString != null) {
            restartGroup.startReplaceableGroup(-1922044299);
            // Appends the clickable "T&C" link tagged as "KnowMore"
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            // The annotation opened here covers everything appended before the final pop(), which
            // is just "T&C".
            builder.pushStringAnnotation("KnowMore", "KnowMore");
            FontFamily linkFamily = AppTypography.getFontFamily();
            FontWeight linkWeight = FontWeight.Companion.m5rlUb3XzK43WfqV5DT5();
            long linkColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_blue,
                    restartGroup, 0);
            // pushStyle returns an index. pop(styleIndex) in the finally block closes that style
            // even if append throws, so the bare pop() afterwards removes the annotation rather
            // than the style.
            int styleIndex = builder.pushStyle(new SpanStyle(linkColor, 0L, linkWeight, null, null, linkFamily, null, 0L, null, null,
                    null, 0L, null, null, 16346, null));
            try {
                builder.append("T&C");
                Unit unit = Unit.INSTANCE;
            } finally {
                builder.pop(styleIndex);
            }
            // Closes the KnowMore annotation. The builder then holds three characters with both
            // the tag and the link style.
            builder.pop();
            AnnotatedString knowMoreString = builder.toAnnotatedString();
            restartGroup.endReplaceableGroup();
            // Concatenation keeps the annotation and shifts its range by the note's length. A
            // 40-character note puts "T&C" at offsets 40–42.
            AnnotatedString fullText = noteString.plus(knowMoreString);
            FontFamily textFamily = AppTypography.getFontFamily();
            long fontSize = TextUnitKt.getSp(12);
            long textColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey,
                    restartGroup, 0);
            // Base style is 12 sp, darkest grey, in the app font. The link's span style overrides
            // colour and weight for "T&C" only.
            TextStyle textStyle = new TextStyle(textColor, fontSize, null, null, null, textFamily, null, 0L, null, null, null, 0L, null, null,
                    null, null, 0L, null, 262108, null);
            Modifier.Companion modifier = Modifier.Companion;
            float f = 20;
            Modifier padding = PaddingKt.y8gHik9grzakt3PHzDLq(modifier,
                    Dp.y8gHik9grzakt3PHzDLq(f), 0.0F,
                    Dp.y8gHik9grzakt3PHzDLq(f), Dp.y8gHik9grzakt3PHzDLq(10),
                    2, null);
            // The click handler is keyed on the combined text and the callback, and is rebuilt
            // only when either differs from the previous pass.
            restartGroup.startReplaceableGroup(511388516);
            boolean changedState = restartGroup.changed(fullText) | restartGroup.changed(isKnowMoreClickedCallback);
            Object rememberedHandler = restartGroup.rememberedValue();
            if (changedState || rememberedHandler == Composer.Companion.getEmpty()) {
                final class KnowMoreClickHandler extends Lambda implements Function1 {
                    /**
                     * With the 40-character note, a tap at offset 41 finds the KnowMore annotation
                     * covering 41, fires the callback and logs the know-more click event. A tap at
                     * offset 10 finds none and does nothing.
                     */
                    public final void onClick(int offset) {
                        if (CollectionsKt.firstOrNull(fullText.getStringAnnotations("KnowMore",
                                offset, offset)) != null) {
                            isKnowMoreClickedCallback.invoke(Boolean.TRUE);
                            BranerenUtils.logEventWithContext("fcs_knowmore_click",
                                    Braneren.getAppContext());
                        }
                    }

                    public KnowMoreClickHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object offsetArg) {
                        onClick(((Number) offsetArg).intValue());
                        return Unit.INSTANCE;
                    }
                }
                rememberedHandler = new KnowMoreClickHandler();
                restartGroup.updateRememberedValue(rememberedHandler);
            }
            restartGroup.endReplaceableGroup();
            // ClickableText gets the padding with 20, 20 and 10 dp values and passes each tap's
            // character offset to the remembered handler.
            ClickableTextKt.ClickableText(fullText, padding, textStyle, false, 0, 0, null, (Function1) rememberedHandler, restartGroup,
                    48, 120);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartBottomNote extends Lambda implements Function2 {
                public RestartBottomNote() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int force) {
                    // Restarts with the same page and callback and changed with bit 0 set.
                    DisplayModule.checkboxBottomNoteLayout(staticData, isKnowMoreClickedCallback, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartBottomNote());
        }
    }

    /**
     * Writes the compact checkbox state. As with every setter here, writing a snapshot
     * MutableState invalidates the scopes that read it, such as compactViewOptions.
     */
    public static final void setCompactChecked(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(z);
    }

    /**
     * Writes the yes checkbox state read by expandedColumnWithTwoOptions.
     */
    public static final void setYesSelected(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(z);
    }

    /**
     * Writes the compact-view flag read by checkIfTaAvailableOrNotAndDrawUI's branch condition.
     */
    public static final void setCompactViewShown(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(z);
    }

    /**
     * Writes the no checkbox state read by expandedColumnWithTwoOptions.
     */
    public static final void setNoSelected(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(z);
    }

    /**
     * The update helpers take a raw MutableState, which is the type the local handlers hold, and
     * forward it to the typed setter.
     */
    public static final void updateCompactChecked(MutableState mutableState, boolean z) {
        setCompactChecked(mutableState, z);
    }

    /**
     * Called by both checkbox handlers, so yes is set by its own tap and cleared by a tap on no.
     */
    public static final void updateYesSelected(MutableState mutableState, boolean z) {
        setYesSelected(mutableState, z);
    }

    /**
     * Reads the Boolean and unboxes it. A null value held by the state would throw here.
     */
    public static final boolean isCompactViewShown(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    /**
     * Formats the price line around the text it is given. A null argument throws at the parameter
     * check, but the header always passes String.valueOf output.
     */
    public static final String getAmountPerPersonText(String amountPerPerson) {
        Intrinsics.checkNotNullParameter(amountPerPerson, "amountPerPerson");
        return "only @ \u20b9" + amountPerPerson + " per person";
    }

    /**
     * Unboxes the no state's value, which sets the no checkbox's checked flag.
     */
    public static final boolean isNoSelected(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    /**
     * Unboxes the compact checked state, read both for the label choice and for the report to
     * callback.
     */
    public static final boolean isCompactChecked(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    /**
     * Unboxes the yes state's value, which sets the yes checkbox's checked flag.
     */
    public static final boolean isYesSelected(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    /**
     * Called only by the Change handler, always with false.
     */
    public static final void updateCompactViewShown(MutableState mutableState, boolean z) {
        setCompactViewShown(mutableState, z);
    }

    /**
     * Called by both checkbox handlers, so no is set by its own tap and cleared by a tap on yes.
     */
    public static final void updateNoSelected(MutableState mutableState, boolean z) {
        setNoSelected(mutableState, z);
    }
}
