/*
 * Renders an opt-in card as a Compose composable. isOpted chooses between the opted-in and
 * opted-out text modules, whose title and subtitle are resolved through LanguageTextUtils along
 * with an image URL. The layout is a clickable box with a repeating animation and a URL-drawn
 * background; inside it a row holds an AnimatedCheckbox and a column with the title and subtitle,
 * each emitted only when its resolved text is not null. Taps on the box, title and subtitle call
 * callback with the negation of isOpted, while the checkbox forwards the value it reports. When
 * h() returns a non-null a1_2, it is given a Recompose object that calls this function again with
 * the resolved arguments.
 */
package dordatix.layouts;

import android.content.Context;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.jvm.functions.Function1;

import h.a0_2;
import h.cU34U99crWfSEYUQVK9V;
import h.d0_2;
import h.f0_2;
import h.i2jkdvdMG02Ph7M3qZ4t;
import h.t_2;

import hu.c_2;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModelLanguageSpecific;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;

import m1.o_2;

import p.b2_2;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import x1.d_2;
import x1.f_2;
import x1.qlNx0DiGYsDzmM5nyJ1I;

import z0.k_2;
import z0.w_2;

/**
 * Holds only the static composable below and keeps no state of its own.
 */
public final class FcsOptHomePageAndListingLayoutKt {
    /**
     * The card is built in one pass over the composer's groups; context serves only the image URL
     * lookup and the Recompose call, and defaults decides which of isOpted and modifier fall back.
     */
    public static final void FcsOptHomePageAndListingLayout(Context context, GenericWidgetTextDataModule optedInText,
            GenericWidgetTextDataModule optedOutText, GenericImageUrlDataModelLanguageSpecific imageUrlData,
            boolean isOpted, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback,
            v.Composer composer, int changed, int defaults) {
        // Every later group call goes through this object. The key -1544827883 is repeated in the
        // trace call just below.
        rNbefBm4csEueC8IfO0e startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(-1544827883);
        // This boxed 0 is the last argument of each materializer t call below.
        Integer integer = 0;
        // Bit 0x10 of defaults replaces isOpted with false and bit 0x20 replaces modifier with the
        // Modifier companion; e.g. defaults = 0x30 resets both, defaults = 0x10 keeps the caller's
        // modifier.
        if ((defaults & 0x10) != 0) {
            isOpted = false;
        }
        androidx.compose.ui.Modifier modifier2;
        if ((defaults & 0x20) != 0) {
            modifier2 = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        } else {
            modifier2 = modifier;
        }
        // The trace start here is paired with the H() call under the same x() check near the end,
        // so both must stay guarded alike.
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1544827883, changed, -1,
                    "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.FcsOptHomePageAndListingLayout (FcsOptHomePageAndListingLayout.kt:29)");
        }
        language.LanguageTextUtils languageUtils = language.LanguageTextUtils.INSTANCE;
        // The opted-in state shows the texts of the first module, otherwise those of the second one.
        LanguageSpecificText title;
        // A null module for the chosen state gives a null title with no fallback to the other
        // module; e.g. isOpted true with optedInText null yields null even when optedOutText is
        // set.
        if (isOpted) {
            if (optedInText != null) {
                title = optedInText.getTitle();
            } else {
                title = null;
            }
        } else if (optedOutText != null) {
            title = optedOutText.getTitle();
        } else {
            title = null;
        }
        // Only a non-null titleText is rendered below, so whatever getText returns for a null
        // title decides whether the title line appears.
        String titleText = languageUtils.getText(title);
        LanguageSpecificText subtitle;
        // Same selection as for the title, so title and subtitle always come from one module.
        if (isOpted) {
            if (optedInText != null) {
                subtitle = optedInText.getSubtitle();
            } else {
                subtitle = null;
            }
        } else if (optedOutText != null) {
            subtitle = optedOutText.getSubtitle();
        } else {
            subtitle = null;
        }
        String subtitleText = languageUtils.getText(subtitle);
        // Resolved on each run of the body and passed to drawImageFromURL as the background of the
        // root.
        String imageUrl = languageUtils.getImageUrl(imageUrlData, context);
        // Starts from modifier2, so the caller's modifier, or the companion when defaults bit 0x20
        // is set, lies under every root modifier added below.
        g0.VFGsL1HFGzQl0udxEw7m fillWidthModifier = f0_2.y16ucfmlvSJtvNtQx38P(modifier2, 0.0F, 1, null);
        Boolean isOptedBoxed = isOpted;
        // Moves bits 13 to 15 of changed into bits 4 to 6; e.g. changed = 0x6000 gives 0x6000 >> 9
        // = 0x30, and 0x30 & 0x70 = 0x30, which is later combined with 6 for AnimatedCheckbox.
        int checkboxChanged = changed >> 9 & 0x70;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(511388516);
        // A new click action is built only when y reports a change for callback or isOptedBoxed,
        // or when the stored value equals the companion value from ZDlzPmLD4e98BCm404bC; otherwise
        // the object from lYLMVnxNO9ZXK165x0aC is reused.
        boolean callbackChanged = startRestartGroup.y(callback);
        boolean anyChanged = startRestartGroup.y(isOptedBoxed) | callbackChanged;
        Object toggleAction = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (anyChanged || toggleAction == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            // The action captures this copy of isOpted, which is why isOptedBoxed is part of the
            // change check: a reused action would otherwise send the negation of an old value.
            boolean opted = isOpted;
            // Root click action: each invocation sends !opted to callback and returns Unit.
            final class ToggleClick extends c_2 implements kotlin.jvm.functions.Function0 {
                public ToggleClick() {
                    super(0);
                }

                public final void toggle() {
                    callback.invoke(!opted);
                }

                @Override
                public Object invoke() {
                    toggle();
                    return Unit.INSTANCE;
                }
            }
            toggleAction = new ToggleClick();
            // The new action is passed to r so a later run with an unchanged callback and isOpted
            // gets it back from lYLMVnxNO9ZXK165x0aC.
            startRestartGroup.r(toggleAction);
        }
        startRestartGroup.v();
        // Clickable root with animation and a background image
        // The shimmer's colour is its default, white at 20% alpha.
        g0.VFGsL1HFGzQl0udxEw7m backgroundModifier = (g0.VFGsL1HFGzQl0udxEw7m) app.ui2.ExtensionsKt.drawImageFromURL(
                app.ui2.ExtensionsKt.repeatingAnimation(androidx.compose.foundation.ClickableKt
                .clickable$default(fillWidthModifier, false, null, null, (kotlin.jvm.functions.Function0) toggleAction, 7, null), 6,
                androidx.compose.ui.graphics.Color.copy$default(androidx.compose.ui.graphics.Color.Companion.getWhite(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null), 1000,
                500), imageUrl);
        // baseSize is used twice, for the root's t_2 call and for the title box's
        // f0_2.SF0bjlBVpZQNUUl6OUzm call, so changing it affects both.
        float baseSize = 18;
        // Only baseSize is given; mask 2 leaves the second size of this call at its default.
        g0.VFGsL1HFGzQl0udxEw7m paddedModifier = t_2.GJX8bf3bPROxde7wxeVF(backgroundModifier,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(baseSize), 0.0F, 2, null);
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignmentCompanion = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        // The box's measure policy gets this alignment; the row inside is laid out against it.
        g0.qKw7xn25CG61VD12bShC centerAlignment = alignmentCompanion.lYLMVnxNO9ZXK165x0aC();
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(733328855);
        w_2 boxMeasurePolicy = ((h.VFGsL1HFGzQl0udxEw7m) null).m5rlUb3XzK43WfqV5DT5(centerAlignment, false, startRestartGroup, 6);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1323940314);
        // Density, layout direction and view configuration are read here and written into the node
        // through y1_2 below; each nested node repeats this read-and-write sequence with its own
        // measure policy.
        qlNx0DiGYsDzmM5nyJ1I density = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 layoutDirection = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(paddedModifier);
        // The node steps below run only after this check on f(); the same guard precedes each
        // nested node.
        if (!(startRestartGroup.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        startRestartGroup.c();
        // constructor is invoked, via a, only on the y16ucfmlvSJtvNtQx38P branch; the other branch
        // calls p and builds nothing.
        if (startRestartGroup.y16ucfmlvSJtvNtQx38P()) {
            startRestartGroup.a(constructor);
        } else {
            startRestartGroup.p();
        }
        startRestartGroup.e();
        rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        // Each value is paired with a distinct nodeCompanion accessor; the pairs must stay
        // matched, as the same four appear for every node.
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, boxMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        startRestartGroup.cwKx34ZsrV2tSMUV0KxI();
        // Runs the modifier materializer for paddedModifier so the root's click, animation, image
        // and baseSize modifiers apply to this box node.
        materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, integer);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(2058660585);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-2137368960);
        // Kept for the title, whose alignment is set through boxScope inside the title box.
        h.TfRe8DuI2Jil8lf3GEkp boxScope = cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
        // Row: checkbox followed by the text column
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(693286680);
        g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        h.AOvrItB5lSfdYzSxhsPs arrangement = ((h.AOvrItB5lSfdYzSxhsPs) null).ZDlzPmLD4e98BCm404bC;
        // The row's policy combines the arrangement's lYLMVnxNO9ZXK165x0aC value with the
        // GJX8bf3bPROxde7wxeVF alignment of the companion.
        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), alignmentCompanion.GJX8bf3bPROxde7wxeVF(), startRestartGroup, 0);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1323940314);
        qlNx0DiGYsDzmM5nyJ1I density2 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 layoutDirection2 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration2 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor2 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        // Built from the bare companion, so the row node carries no modifiers of its own.
        gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer2 = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
        if (!(startRestartGroup.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        startRestartGroup.c();
        if (startRestartGroup.y16ucfmlvSJtvNtQx38P()) {
            startRestartGroup.a(constructor2);
        } else {
            startRestartGroup.p();
        }
        startRestartGroup.e();
        rNbefBm4csEueC8IfO0e updater2 = y1_2.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, density2, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, layoutDirection2, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater2, viewConfiguration2, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        startRestartGroup.cwKx34ZsrV2tSMUV0KxI();
        materializer2.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, integer);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(2058660585);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        // The checkbox gets 4 as the second of four t_2 values (mask 13 leaves the others at their
        // defaults) and then 20 through f0_2.b.
        g0.VFGsL1HFGzQl0udxEw7m checkboxModifier = f0_2.b(t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4), 0.0F, 0.0F, 13, null),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20));
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(1157296644);
        // Keyed only on callback, since this action forwards the checked value it receives and
        // captures no copy of isOpted.
        boolean callbackChanged2 = startRestartGroup.y(callback);
        Object checkedChangeAction = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (callbackChanged2 || checkedChangeAction == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            // Checkbox action: forwards the reported boolean to callback unchanged, unlike the
            // root, title and subtitle actions, which negate isOpted.
            final class CheckedChange extends c_2 implements Function1 {
                public CheckedChange() {
                    super(1);
                }

                public final void onCheckedChange(boolean checked) {
                    callback.invoke(checked);
                }

                @Override
                public Object invoke(Object arg) {
                    // The boxed argument is unboxed, so a null argument would throw here.
                    onCheckedChange((Boolean) arg);
                    return Unit.INSTANCE;
                }
            }
            checkedChangeAction = new CheckedChange();
            startRestartGroup.r(checkedChangeAction);
        }
        startRestartGroup.v();
        // Receives isOpted directly and the shifted bits from checkboxChanged combined with 6.
        AnimationCheckboxKt.AnimatedCheckbox(checkboxModifier, isOpted, (kotlin.jvm.functions.Function1) checkedChangeAction, (androidx.compose.runtime.Composer) startRestartGroup, checkboxChanged | 6, 0);
        // Column with the title and the subtitle
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-483455358);
        // The column stacks the title and subtitle using the arrangement's m5rlUb3XzK43WfqV5DT5
        // and the FA951qTbjCXvEAJ7JpTV alignment.
        w_2 columnMeasurePolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(arrangement.m5rlUb3XzK43WfqV5DT5(), alignmentCompanion.FA951qTbjCXvEAJ7JpTV(),
                startRestartGroup, 0);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1323940314);
        qlNx0DiGYsDzmM5nyJ1I density3 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 layoutDirection3 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration3 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor3 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer3 = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
        if (!(startRestartGroup.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        startRestartGroup.c();
        if (startRestartGroup.y16ucfmlvSJtvNtQx38P()) {
            startRestartGroup.a(constructor3);
        } else {
            startRestartGroup.p();
        }
        startRestartGroup.e();
        rNbefBm4csEueC8IfO0e updater3 = y1_2.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, density3, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, layoutDirection3, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater3, viewConfiguration3, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        startRestartGroup.cwKx34ZsrV2tSMUV0KxI();
        materializer3.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, integer);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(2058660585);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = ((h.b_2) null).ZDlzPmLD4e98BCm404bC;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-892004579);
        // With a null titleText no title box is emitted, and the whole block sits inside group
        // -892004579, so the group sequence stays the same either way.
        if (titleText != null) {
            // The title box uses baseSize (18) in f0_2.SF0bjlBVpZQNUUl6OUzm, then the same
            // f0_2.y16ucfmlvSJtvNtQx38P call used for fillWidthModifier.
            g0.VFGsL1HFGzQl0udxEw7m titleBoxModifier = f0_2.y16ucfmlvSJtvNtQx38P(f0_2.SF0bjlBVpZQNUUl6OUzm(modifierCompanion,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(baseSize)), 0.0F, 1, null);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(733328855);
            w_2 titleBoxMeasurePolicy = ((h.VFGsL1HFGzQl0udxEw7m) null).m5rlUb3XzK43WfqV5DT5(alignmentCompanion.y16ucfmlvSJtvNtQx38P(), false, startRestartGroup, 0);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1323940314);
            qlNx0DiGYsDzmM5nyJ1I density4 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
            d_2 layoutDirection4 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration4 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
            kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor4 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer4 = k_2.pMdIRV1uyTNWXDM0VTdG(titleBoxModifier);
            if (!(startRestartGroup.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            startRestartGroup.c();
            if (startRestartGroup.y16ucfmlvSJtvNtQx38P()) {
                startRestartGroup.a(constructor4);
            } else {
                startRestartGroup.p();
            }
            startRestartGroup.e();
            rNbefBm4csEueC8IfO0e updater4 = y1_2.ZDlzPmLD4e98BCm404bC(startRestartGroup);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, titleBoxMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, density4, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, layoutDirection4, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater4, viewConfiguration4, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            startRestartGroup.cwKx34ZsrV2tSMUV0KxI();
            materializer4.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, integer);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(2058660585);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(-2137368960);
            // The same y16ucfmlvSJtvNtQx38P alignment is used for the title box's policy and for
            // the title itself; the title also gets 10 as the first t_2 value, matching the
            // subtitle.
            g0.VFGsL1HFGzQl0udxEw7m titleModifier = boxScope.pMdIRV1uyTNWXDM0VTdG(t_2.y8gHik9grzakt3PHzDLq(modifierCompanion,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(10), 0.0F, 0.0F, 0.0F, 14, null),
                    alignmentCompanion.y16ucfmlvSJtvNtQx38P());
            Boolean titleOptedBoxed = isOpted;
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(511388516);
            // Same keying as the root action, on callback and a boxed isOpted, because TitleClick
            // also captures a copy of isOpted.
            boolean titleCallbackChanged = startRestartGroup.y(callback);
            boolean titleAnyChanged = startRestartGroup.y(titleOptedBoxed) | titleCallbackChanged;
            Object titleClickAction = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
            if (titleAnyChanged || titleClickAction == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                boolean opted = isOpted;
                // Title tap action: sends !opted, so tapping the title does the same as tapping
                // the card.
                final class TitleClick extends c_2 implements kotlin.jvm.functions.Function0 {
                    public TitleClick() {
                        super(0);
                    }

                    public final void toggle() {
                        callback.invoke(!opted);
                    }

                    @Override
                    public Object invoke() {
                        toggle();
                        return Unit.INSTANCE;
                    }
                }
                titleClickAction = new TitleClick();
                startRestartGroup.r(titleClickAction);
            }
            startRestartGroup.v();
            g0.VFGsL1HFGzQl0udxEw7m clickableTitleModifier = androidx.compose.foundation.ClickableKt
                    .clickable$default(titleModifier, false, null, null, (kotlin.jvm.functions.Function0) titleClickAction, 7, null);
            // Colour, weight, family and size 14 form the title's style; the subtitle uses
            // dark_grey2, a different o_2.b weight and size 10.
            long titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                    startRestartGroup, 0);
            o_2 titleWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
            m1.tY6WRyGSOJOQ0LFRnxcW titleFontFamily = io.AppTypography.getFontFamily();
            long titleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(14);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(titleText, clickableTitleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(0L, titleFontSize, titleWeight, null, null, titleFontFamily, null, 0L, null, null, null, 0L, null, null,
                    null, null, 0L, null, 262105, null), startRestartGroup, 0, 0, 32760);
            // These v and w calls match, in reverse order, the four xvepTbJpDDbNQL6JMFCE calls and
            // the one c call made for the title box, each c paired with a w.
            startRestartGroup.v();
            startRestartGroup.v();
            startRestartGroup.w();
            startRestartGroup.v();
            startRestartGroup.v();
            Unit unit = Unit.INSTANCE;
        }
        startRestartGroup.v();
        // Unlike the title, the subtitle is a single text with no box, emitted only when
        // subtitleText is not null.
        if (subtitleText != null) {
            g0.VFGsL1HFGzQl0udxEw7m subtitleModifier = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(10), 0.0F, 0.0F, 0.0F, 14, null);
            Boolean subtitleOptedBoxed = isOpted;
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(511388516);
            boolean subtitleCallbackChanged = startRestartGroup.y(callback);
            // Keyed on callback and a boxed isOpted for the same reason as the title action.
            boolean subtitleAnyChanged = startRestartGroup.y(subtitleOptedBoxed) | subtitleCallbackChanged;
            Object subtitleClickAction = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
            if (subtitleAnyChanged || subtitleClickAction == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                boolean opted = isOpted;
                // Subtitle tap action: also sends !opted, so the card, title and subtitle all
                // toggle alike.
                final class SubtitleClick extends c_2 implements kotlin.jvm.functions.Function0 {
                    public SubtitleClick() {
                        super(0);
                    }

                    public final void toggle() {
                        callback.invoke(!opted);
                    }

                    @Override
                    public Object invoke() {
                        toggle();
                        return Unit.INSTANCE;
                    }
                }
                subtitleClickAction = new SubtitleClick();
                startRestartGroup.r(subtitleClickAction);
            }
            startRestartGroup.v();
            g0.VFGsL1HFGzQl0udxEw7m clickableSubtitleModifier = androidx.compose.foundation.ClickableKt
                    .clickable$default(subtitleModifier, false, null, null, (kotlin.jvm.functions.Function0) subtitleClickAction, 7, null);
            long subtitleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_grey2,
                    startRestartGroup, 0);
            o_2 subtitleWeight = o_2.b.lYLMVnxNO9ZXK165x0aC();
            m1.tY6WRyGSOJOQ0LFRnxcW subtitleFontFamily = io.AppTypography.getFontFamily();
            long subtitleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(10);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(subtitleText, clickableSubtitleModifier, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(0L, subtitleFontSize, subtitleWeight, null, null, subtitleFontFamily, null, 0L, null, null, null, 0L, null, null,
                    null, null, 0L, null, 262105, null), startRestartGroup, 0, 0, 32760);
            Unit unit = Unit.INSTANCE;
        }
        // The next fifteen calls match, in reverse, the groups opened for the column, then the
        // row, then the root box: each run is v, v, w, v, v, pairing each c with a w.
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.w();
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.w();
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.w();
        startRestartGroup.v();
        startRestartGroup.v();
        // Ends the trace started under the same x() check at the top.
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // The Recompose object is passed on only when h() returns a non-null value.
        a1_2 scopeUpdate = startRestartGroup.h();
        if (scopeUpdate != null) {
            // These copies hold the values after defaults were applied, so a later run receives
            // the same isOpted and modifier this run used.
            boolean finalOpted = isOpted;
            androidx.compose.ui.Modifier finalModifier = modifier2;
            // Restart action: runs the whole function again with the captured arguments and the
            // composer it is given.
            final class Recompose extends c_2 implements kotlin.jvm.functions.Function2 {
                public Recompose() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e recomposer, int ignoredChanged) {
                    // Passes changed with bit 0 set, e.g. 0x2000 becomes 0x2001, and the original
                    // defaults, so bits 0x10 and 0x20 apply again on the next run.
                    FcsOptHomePageAndListingLayoutKt.FcsOptHomePageAndListingLayout(context, optedInText, optedOutText,
                            imageUrlData, finalOpted, finalModifier, callback, recomposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    // The second argument is unboxed through Number and passed on, but recompose
                    // does not use it.
                    recompose((rNbefBm4csEueC8IfO0e) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.ZDlzPmLD4e98BCm404bC(new Recompose());
        }
    }
}
