/*
 * Draws one selectable food option as a bordered, rounded chip holding the option's image and
 * name, and reports taps to the caller. PreferredFoodLayout compares its three parameters with the
 * previous composition to decide whether it can skip. Otherwise it picks an orange or grey border
 * from isSelected, remembers a FoodOptionClick handler keyed on the parameters, and emits a row
 * with the image and a name whose weight also follows isSelected. A tap on an unselected chip
 * sends the option's data code to foodOptionSelected. The caller owns the selection state and must
 * pass the new isSelected back in. PreferredFoodRestart runs it again with the same arguments.
 */
package app.berth;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import androidx.compose.ui.draw.ClipKt;

import font.FontFamily;
import font.FontWeight;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.AppTypography;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material.TextKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

public final class PreferredFoodLayoutKt {

    /**
     * checkNotNullParameter throws before any composer group is opened if foodOption or
     * foodOptionSelected is null.
     */
    public static final void PreferredFoodLayout(final GenericData foodOption, final boolean isSelected, final Function1<? super String, Unit> foodOptionSelected, Composer $composer, int i) {
        Intrinsics.checkNotNullParameter(foodOption, "foodOption");
        Intrinsics.checkNotNullParameter(foodOptionSelected, "foodOptionSelected");
        Composer $composer2 = $composer.startRestartGroup(1650370027);
        // $dirty packs one slot per parameter: foodOption uses 2/4, isSelected 16/32 and
        // foodOptionSelected 128/256, where the higher value means changed since the last
        // composition. A slot is probed only when the caller's i leaves it zero.
        int $dirty = i;
        if ((i & 14) == 0) {
            $dirty |= $composer2.changed(foodOption) ? 4 : 2;
        }
        if ((i & 112) == 0) {
            $dirty |= $composer2.changed(isSelected) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            $dirty |= $composer2.changed(foodOptionSelected) ? 256 : 128;
        }
        // Worked skip test: with i = 0 and nothing changed, $dirty = 2 | 16 | 128 = 146, and 146 &
        // 731 = 146, so the group is skipped if the composer is skipping. If isSelected changed,
        // $dirty = 2 | 32 | 128 = 162, and 162 & 731 = 130, so the body runs.
        if (($dirty & 731) != 146 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1650370027, $dirty, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.PreferredFoodLayout (PreferredFoodLayout.kt:23)");
            }
            // These are resource ids, not colours. orange_primary marks the selected chip and
            // grey_border the others, and the id is resolved to a colour inside the border call
            // below.
            int strokeColor = isSelected ? in.braneren.trainmanandroidapp.R.color.orange_primary : in.braneren.trainmanandroidapp.R.color.grey_border;
            Modifier.Companion modifier = Modifier.Companion;
            // The chip size is set by two SizeKt calls, one with 40 dp and one with 102 dp, before
            // any clip, border or click is applied.
            Modifier modifier2 = SizeKt.f(SizeKt.SF0bjlBVpZQNUUl6OUzm(modifier, Dp.constructorImpl(40)), Dp.constructorImpl(102));
            // Clip and border each build their own 8 dp rounded shape, and the 1 dp stroke follows
            // the clipped corners only while the two radii match.
            Modifier modifier3 = BorderKt.border(ClipKt.clip(modifier2, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.constructorImpl(8))), Dp.constructorImpl(1), ColorResources_androidKt.colorResource(strokeColor, $composer2, 0), androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.constructorImpl(8)));
            Boolean selectedKey = isSelected;
            // The click handler is remembered until the selection, the callback or the option changes
            $composer2.startReplaceableGroup(1618982084);
            // The non-short-circuit | makes all three changed calls run on every pass, so the
            // values the composer records stay in the same order. With || the later calls would be
            // skipped once an earlier one returned true.
            boolean invalid$iv = $composer2.changed(selectedKey) | $composer2.changed(foodOptionSelected) | $composer2.changed(foodOption);
            Object it$iv = $composer2.rememberedValue();
            // A new FoodOptionClick is built on first composition, when rememberedValue returns
            // the Empty sentinel, or whenever any key changed, and is stored with
            // updateRememberedValue. Otherwise the stored instance is reused.
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                final class FoodOptionClick extends Lambda implements Function0 {
                    public FoodOptionClick() {
                        super(0);
                    }

                    /**
                     * The callback fires only for a chip that is currently unselected, with
                     * foodOption.getDataCode() as its argument. With isSelected = true a tap does
                     * nothing, so a selected chip cannot be cleared by tapping it.
                     */
                    public final void onClick() {
                        if (!isSelected) {
                            foodOptionSelected.invoke(foodOption.getDataCode());
                        }
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                it$iv = new FoodOptionClick();
                $composer2.updateRememberedValue(it$iv);
            }
            $composer2.endReplaceableGroup();
            // clickable is chained after clip and border, so it wraps the chip that is already
            // sized and shaped. Its other arguments come from clickable$default.
            Modifier modifier4 = ClickableKt.clickable$default(modifier3, false, null, null, (Function0) it$iv, 7, null);
            // pMdIRV1uyTNWXDM0VTdG is a HorizontalOrVertical arrangement, used here on the row's
            // horizontal axis.
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.pMdIRV1uyTNWXDM0VTdG();
            Alignment.Vertical verticalAlignment = Alignment.Companion.m5rlUb3XzK43WfqV5DT5();
            $composer2.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer2, 54);
            $composer2.startReplaceableGroup(-1323940314);
            Density density = $composer2.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = $composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion $this$constructor$iv = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory$iv$iv = $this$constructor$iv.getConstructor();
            // The materializer carries modifier4, so the size, clip, border and click handler are
            // all attached to this row node.
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf$iv = LayoutKt.materializerOf(modifier4);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Emit a new row node or reuse the existing one, then apply its measure policy and locals
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory$iv$iv);
            } else {
                $composer2.useNode();
            }
            $composer2.disableReusing();
            Composer $composer3 = Updater.constructorImpl($composer2);
            Updater.setImpl($composer3, measurePolicy, $this$constructor$iv.getSetMeasurePolicy());
            Updater.setImpl($composer3, density, $this$constructor$iv.getSetDensity());
            Updater.setImpl($composer3, layoutDirection, $this$constructor$iv.getSetLayoutDirection());
            Updater.setImpl($composer3, viewConfiguration, $this$constructor$iv.getSetViewConfiguration());
            $composer2.enableReusing();
            materializerOf$iv.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            $composer2.startReplaceableGroup(-678309503);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // When getDataImage() is null, the row is emitted with no children. Neither image nor
            // name is drawn, but the bordered, clickable chip stays.
            Number dataImage = foodOption.getDataImage();
            if (dataImage != null) {
                dataImage.intValue();
                // getDataImage() is read again here and passed as a painter resource id.
                Painter rememberVectorPainter = PainterResources_androidKt.painterResource(foodOption.getDataImage(), $composer2, 0);
                Modifier modifierBottomPadding = SizeKt.j(ClipKt.clip(modifier, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.constructorImpl(4))), null, false, 3, null);
                ImageKt.Image(rememberVectorPainter, null, modifierBottomPadding, null, null, 0.0f, null, $composer2, 56, 120);
                // The name sits 2 dp after the image through the first padding position and is
                // sized by SizeKt.l.
                Modifier modifierTopPadding = SizeKt.l(PaddingKt.y8gHik9grzakt3PHzDLq(modifier, Dp.constructorImpl(2), 0.0f, 0.0f, 0.0f, 14, null), null, false, 3, null);
                String dataName = foodOption.getDataName();
                long fontSize = TextUnitKt.getSp(14);
                FontFamily fontFamily = AppTypography.getFontFamily();
                // The text is text_dark_grey at 14 sp. Its weight is QglxIKBL2OnJG1owdFq0 when the
                // chip is selected and lYLMVnxNO9ZXK165x0aC otherwise, so selection shows in both
                // the border and the label.
                TextStyle bodySmall = new TextStyle(ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey, $composer2, 0), fontSize, isSelected ? FontWeight.Companion.QglxIKBL2OnJG1owdFq0() : FontWeight.Companion.lYLMVnxNO9ZXK165x0aC(), null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null);
                TextKt.Text(dataName, modifierTopPadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, bodySmall, $composer2, 48, 0, 32764);
            }
            // The closing calls match the openings in reverse: the two inner groups, then the
            // node, then the outer two groups.
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous row and its remembered click handler without running any
            // of the body.
            $composer2.skipToGroupEnd();
        }
        // A null result means there is no scope to update, so no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Re-runs this composable when its scope is invalidated
        final class PreferredFoodRestart extends Lambda implements Function2 {
            public PreferredFoodRestart() {
                super(2);
            }

            public final void restart(Composer composer, int changed) {
                // The captured arguments are passed again with i | 1. With i = 0 and unchanged
                // arguments, $dirty becomes 1 | 146 = 147, and 147 & 731 = 147, which is not 146,
                // so a restart never skips the body.
                PreferredFoodLayoutKt.PreferredFoodLayout(foodOption, isSelected, foodOptionSelected, composer, i | 1);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                restart((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        endRestartGroup.updateScope(new PreferredFoodRestart());
    }
}
