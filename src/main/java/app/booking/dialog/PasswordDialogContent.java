/*
 * Lays out the dialog body: a centred column holds a prompt line, the user id in larger bold blue
 * text, and a row of two equal-width buttons, "Reset Password" outlined and "Yes" filled.
 * RememberPasswordDialog builds one instance with its arguments and dirty flags and hands it to a
 * Surface. The Compose runtime calls invoke, which forwards to content. Each button's click runs a
 * remembered NegativeCallbackInvoker or PositiveCallbackInvoker, and each is rebuilt only when its
 * callback changes. content must open and close its composer groups and layout nodes in strictly
 * nested order.
 */
package app.booking.dialog;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import b1.ComposeUiNode;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import g0.Alignment;
import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import gu.Function3;

import h.Arrangement;
import h.ColumnKt;
import h.ColumnScopeInstance;
import h.PaddingKt;
import h.RowKt;
import h.RowScope;
import h.RowScopeInstance;

import app.saver.TextStyle;

import hu.Lambda;

import io.AppTypography;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.FontFamily;
import m1.FontWeight;

import p.TextKt;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;

import v.Applier;
import v.ComposablesKt;
import v.Composer;
import v.ComposerKt;
import v.SkippableUpdater;
import v.Updater;

import x1.Density;
import x1.Dp;
import x1.LayoutDirection;
import x1.TextUnitKt;

import z0.LayoutKt;
import z0.MeasurePolicy;

public final class PasswordDialogContent extends Lambda implements Function2 {
    public final Function0<Unit> $negativeCallback;
    public final Function0<Unit> $positiveCallback;
    /**
     * These flags come from RememberPasswordDialog. Only the low three bits, the ones for userId,
     * are used here, and they are forwarded to the user id Text.
     */
    public final int $dirty;
    public final String $userId;

    public PasswordDialogContent(String userId, int dirty, Function0<Unit> negativeCallback, Function0<Unit> positiveCallback) {
        super(2);
        this.$userId = userId;
        this.$dirty = dirty;
        this.$negativeCallback = negativeCallback;
        this.$positiveCallback = positiveCallback;
    }

    /**
     * Emits the column and its nested row by hand through the composer, so every start call here
     * must be matched by an end call further down.
     */
    public final void content(Composer composer, int changed) {
        // Mask 11 keeps bits 1, 2 and 8. The body is skipped only when they equal exactly 2 and
        // the composer allows skipping: changed 2 skips, while changed 0 or 3 composes again.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(645267157, changed, -1, "com.example.railapp.irctcBooking.bookingDetailScreen.dialog.RememberPasswordDialog.<anonymous>.<anonymous> (RememberPasswordDialog.kt:42)");
            }
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Modifier.Companion modifier = Modifier.Companion;
            // The horizontal padding is 20dp. The value 24 is used both for the column's vertical
            // padding and for the gap above the button row.
            float horizontalPadding = Dp.constructorimpl(20);
            float spacing = (float) 24;
            Modifier padding = PaddingKt.paddingVpY3zN4(modifier, horizontalPadding, Dp.constructorimpl(spacing));
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
            String userId = this.$userId;
            int dirty = this.$dirty;
            Function0<Unit> negativeCallback = this.$negativeCallback;
            Function0<Unit> positiveCallback = this.$positiveCallback;

            // Column: prompt, user id and the button row
            composer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Children stack from the top and are centred horizontally.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            // The current density, layout direction and view configuration are written onto the
            // node below, so it measures and handles input with the surrounding settings.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = uiNode.getConstructor();
            // Turns the 20dp/24dp padding modifier into the updater that later applies it to this
            // node.
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(padding);
            // A layout node is emitted only when the composer's applier is an Applier; otherwise
            // invalidApplier is called.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a new layout node is created. On later ones, the node
            // already at this slot is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reusing is paused while the node's properties are written, then resumed right after.
            composer.disableReusing();
            Composer updater = Updater.constructorimpl(composer);
            Updater.setimpl(updater, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.setimpl(updater, density, uiNode.getSetDensity());
            Updater.setimpl(updater, layoutDirection, uiNode.getSetLayoutDirection());
            Updater.setimpl(updater, viewConfiguration, uiNode.getSetViewConfiguration());
            composer.enableReusing();
            // The modifier is applied only after the measure policy and locals have been set on
            // the node.
            materializer.invoke(SkippableUpdater.boximpl(SkippableUpdater.constructorimpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-1163856341);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            FontWeight.Companion fontWeights = FontWeight.Companion;
            TextAlign.Companion textAligns = TextAlign.Companion;
            // The prompt is 16sp medium weight in the app font, centred. It has no modifier, so
            // the column's centre alignment places it.
            TextKt.Text("Do you remember password for  your IRCTC ID ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new TextStyle(0L, TextUnitKt.getSp(16), fontWeights.getMedium(), null, null, AppTypography.getFontFamily(), null, 0L, null, null, null, 0L, null, null, TextAlign.box(textAligns.getCenter()), null, 0L, null, 245721, null), composer, 6, 0, 32766);
            long userIdColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_blue, composer, 0);
            FontWeight userIdWeight = fontWeights.getBold();
            FontFamily userIdFontFamily = AppTypography.getFontFamily();
            long userIdFontSize = TextUnitKt.getSp(20);
            // Passing dirty & 14 forwards the userId bits as this Text's flags for its first
            // argument, so the Text can skip when the id is unchanged. For example, dirty 146
            // gives 2, meaning unchanged.
            TextKt.Text(userId, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new TextStyle(userIdColor, userIdFontSize, userIdWeight, null, null, userIdFontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer, dirty & 14, 0, 32766);
            // Only the top side gets padding: 24dp separating the button row from the user id.
            Modifier rowModifier = PaddingKt.paddingqDBjuR0$default(modifier, 0.0f, Dp.constructorimpl(spacing), 0.0f, 0.0f, 13, null);

            // Row: "Reset Password" and "Yes" buttons
            composer.startReplaceableGroup(693286680);
            // Buttons are laid out from the start edge and aligned to the top.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composer, 0);
            // These are the same node emission steps as for the column, now for the row with its
            // top-padding modifier.
            composer.startReplaceableGroup(-1323940314);
            Density rowDensity = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection rowLayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration rowViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> rowConstructor = uiNode.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(rowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer rowUpdater = Updater.constructorimpl(composer);
            Updater.setimpl(rowUpdater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
            Updater.setimpl(rowUpdater, rowDensity, uiNode.getSetDensity());
            Updater.setimpl(rowUpdater, rowLayoutDirection, uiNode.getSetLayoutDirection());
            Updater.setimpl(rowUpdater, rowViewConfiguration, uiNode.getSetViewConfiguration());
            composer.enableReusing();
            rowMaterializer.invoke(SkippableUpdater.boximpl(SkippableUpdater.constructorimpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-678309503);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Weight 1 on both buttons splits the row's width equally between them.
            Modifier resetWeighted = RowScope.weight$default(rowScope, modifier, 1.0f, false, 2, null);
            float smallSpacing = 8;
            // The 8dp end padding here, plus 8dp start padding on Yes, leaves a 16dp gap between
            // the buttons.
            Modifier resetPadded = PaddingKt.paddingqDBjuR0$default(resetWeighted, 0.0f, 0.0f, Dp.constructorimpl(smallSpacing), 0.0f, 11, null);
            // Caches one NegativeCallbackInvoker per callback. A new one is built only when
            // negativeCallback differs from the last composition or nothing is stored yet, so the
            // clickable keeps the same lambda across recompositions.
            composer.startReplaceableGroup(1157296644);
            boolean negativeChanged = composer.changed(negativeCallback);
            Object rememberedValue = composer.rememberedValue();
            if (negativeChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new NegativeCallbackInvoker(negativeCallback);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            // Modifier order matters here. clickable comes after the outer 8dp padding, so the gap
            // is not tappable. The 1dp grey border with 8dp rounded corners and the 8dp vertical
            // inner padding lie inside the click area.
            Modifier resetModifier = PaddingKt.paddingVpY3zN4$default(BorderKt.border(ClickableKt.clickable$default(resetPadded, false, null, null, (Function0) rememberedValue, 7, null), Dp.constructorimpl(1), ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey_text, composer, 0), RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.constructorimpl(smallSpacing))), 0.0f, Dp.constructorimpl(smallSpacing), 1, null);
            TextAlign resetAlign = TextAlign.box(textAligns.getCenter());
            FontFamily resetFontFamily = AppTypography.getFontFamily();
            long resetFontSize = TextUnitKt.getSp(14);
            long resetColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey_text, composer, 0);
            // 14sp grey label, centred, in the default weight.
            TextKt.Text("Reset Password", resetModifier, 0L, 0L, null, null, null, 0L, null, resetAlign, 0L, 0, false, 0, null, new TextStyle(resetColor, resetFontSize, null, null, null, resetFontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262108, null), composer, 6, 0, 32252);
            // Mirrors the reset button's weight and gap, with the 8dp on the start side.
            Modifier yesPadded = PaddingKt.paddingqDBjuR0$default(RowScope.weight$default(rowScope, modifier, 1.0f, false, 2, null), Dp.constructorimpl(smallSpacing), 0.0f, 0.0f, 0.0f, 14, null);
            // Same caching as for the reset button, keyed on positiveCallback.
            composer.startReplaceableGroup(1157296644);
            boolean positiveChanged = composer.changed(positiveCallback);
            Object rememberedValue2 = composer.rememberedValue();
            if (positiveChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new PositiveCallbackInvoker(positiveCallback);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceableGroup();
            // A filled orange background with 8dp rounded corners replaces the border. Padding and
            // click order are the same as for the reset button.
            Modifier yesModifier = PaddingKt.paddingVpY3zN4$default(BackgroundKt.background(ClickableKt.clickable$default(yesPadded, false, null, null, (Function0) rememberedValue2, 7, null), ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.orange_primary, composer, 0), RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.constructorimpl(smallSpacing))), 0.0f, Dp.constructorimpl(smallSpacing), 1, null);
            TextAlign yesAlign = TextAlign.box(textAligns.getCenter());
            FontFamily yesFontFamily = AppTypography.getFontFamily();
            long yesFontSize = TextUnitKt.getSp(14);
            FontWeight yesWeight = fontWeights.getSemiBold();
            long yesColor = ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, composer, 0);
            TextKt.Text("Yes", yesModifier, 0L, 0L, null, null, null, 0L, null, yesAlign, 0L, 0, false, 0, null, new TextStyle(yesColor, yesFontSize, yesWeight, null, null, yesFontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer, 6, 0, 32252);
            // Closes the row's inner groups, its node and its outer groups, then the column's, in
            // reverse order of opening. Dropping or reordering any of these calls unbalances the
            // composer's group stack.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing relevant changed, so the previously emitted UI is kept as is.
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The runtime calls this with boxed arguments; it unboxes the changed flags and runs
        // content.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
