/*
 * Lays out the body of the cancellation dialog as one column: a looping Lottie animation, a title,
 * the refunded amount with a rupee sign, a refund note and a button. DialogBodyLambda creates it
 * with the composition result and progress state, and invoke forwards the composer and change
 * flags to content. content opens nested groups and a layout node, emits the children, then closes
 * all of them in reverse order. The button's click handler is a remembered DismissActionLambda
 * that calls bookNowClicked.
 */
package dordatix.layouts;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import b1.ComposeUiNode;

import com.airbnb.lottie.LottieComposition;

import androidx.compose.ui.res.ColorResources_androidKt;

import g0.Alignment;
import g0.Modifier;

import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import gu.Function3;

import h.Arrangement;
import h.ColumnKt;
import h.ColumnScopeInstance;
import h.SizeKt;
import h.SpacerKt;
import h.t_2;

import hu.Lambda;

import in.braneren.trainmanandroidapp.R;

import io.AppTypography;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.FontFamily;
import m1.FontWeight;

import p.ButtonColors;
import p.ButtonDefaults;
import p.ButtonKt;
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

import z0.ContentScale;
import z0.LayoutKt;
import z0.MeasurePolicy;

/**
 * Holds the values captured by DialogBodyLambda; composition and progress are kept as holders, so
 * their current values are read when content runs rather than when the lambda is built.
 */
public final class DialogContentLambda extends Lambda implements Function2 {
    public final LottieCompositionResult composition;
    public final String amount;
    public final Function0<Unit> bookNowClicked;
    public final int changed;
    public final LottieAnimationState progress;

    public DialogContentLambda(LottieCompositionResult composition, String amount, Function0<Unit> bookNowClicked, int changed, LottieAnimationState progress) {
        super(2);
        this.composition = composition;
        this.amount = amount;
        this.bookNowClicked = bookNowClicked;
        this.changed = changed;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        content((Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Mask 11 keeps bits 0, 1 and 3; a result of 2 plus a composer that allows skipping means
        // nothing changed. The early return comes before traceEventStart, so no traceEventEnd is
        // owed on that path.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-304139056, $changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.cancellationSuccessfulDialogBox.<anonymous>.<anonymous> (CancellationSuccessfulDialogBox.kt:51)");
        }
        // The column modifier applies a 370 dp value on top of a size helper on
        // Modifier.Companion; the horizontal alignment comes from Alignment.Companion.
        Modifier modifier$iv = SizeKt.SF0bjlBVpZQNUUl6OUzm(SizeKt.y16ucfmlvSJtvNtQx38P(Modifier.Companion, 0.0f, 1, null), Dp.y8gHik9grzakt3PHzDLq(370));
        Alignment.Companion companion = Alignment.Companion;
        Alignment.Horizontal contentAlignment$iv = companion.QglxIKBL2OnJG1owdFq0();
        // Column layout: measure policy, composition locals and node creation
        $composer.startReplaceableGroup(-483455358);
        // The measure policy combines the vertical arrangement with the horizontal alignment
        // chosen above.
        MeasurePolicy columnPolicy$iv = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.m5rlUb3XzK43WfqV5DT5(), contentAlignment$iv, $composer, 48);
        $composer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals here
        // so they can be written into the node below.
        Density density$iv = $composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection$iv = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration$iv = $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory$iv$iv = companion2.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf$iv = LayoutKt.materializerOf(modifier$iv);
        // The node factory builds ComposeUiNode objects, so the composer's applier must be an
        // Applier; any other applier stops at invalidApplier.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // A fresh node is created only while inserting; on recomposition the existing node is
        // reused, so the updates below only rewrite its properties.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv);
        } else {
            $composer.useNode();
        }
        // Reusing stays off while the node's properties are set and is switched back on
        // afterwards; each Updater call pairs a value with its matching setter from
        // ComposeUiNode.Companion.
        $composer.disableReusing();
        Composer constructor = Updater.ZDlzPmLD4e98BCm404bC($composer);
        Updater.LEeq4qrHU5M8V3lU4Nz5(constructor, columnPolicy$iv, companion2.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(constructor, density$iv, companion2.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(constructor, layoutDirection$iv, companion2.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(constructor, viewConfiguration$iv, companion2.getSetViewConfiguration());
        $composer.enableReusing();
        // Applies the column modifier to the node through the materializer before any child is
        // emitted.
        materializerOf$iv.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG($composer)), $composer, 0);
        // Children must be emitted after this point and before the closing calls at the end. Those
        // calls undo, in reverse order, these two groups, then the node, then the two outer
        // groups; moving or dropping one leaves the composer's group stack unbalanced.
        $composer.startReplaceableGroup(2058660585);
        $composer.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The composition and progress are read here, inside this scope, so the animation follows
        // their latest values.
        LottieComposition lottieComposition = this.composition.getValue();
        float progressValue = CancellationSuccessfulDialogBoxKt.DialogBodyLambda.readProgress(this.progress);
        Modifier lottieModifier = SizeKt.b(Modifier.Companion, Dp.y8gHik9grzakt3PHzDLq(120));
        ContentScale contentScale = ContentScale.Companion.LEeq4qrHU5M8V3lU4Nz5();
        // The animation is drawn at 120 dp through a size helper, with an alignment from
        // Alignment.Companion and the chosen content scale.
        LottieAnimationKt.LottieAnimation(lottieComposition, progressValue, lottieModifier, false, false, false, null, false, null, companion.y8gHik9grzakt3PHzDLq(), contentScale, false, $composer, 805306760, 6, 2552);
        long titleColor = ColorResources_androidKt.colorResource(R.color.orange_primary, $composer, 0);
        FontFamily titleFont = AppTypography.getFontFamily();
        long titleSize = TextUnitKt.getSp(22);
        FontWeight.Companion fontWeights = FontWeight.Companion;
        // The title and the amount share the orange colour resource and the app font family; the
        // title is 22 sp.
        TextKt.LEeq4qrHU5M8V3lU4Nz5("Cancellation Successful", null, titleColor, titleSize, null, fontWeights.m5rlUb3XzK43WfqV5DT5(), titleFont, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 1772550, 0, 65426);
        // gapSize is both the 12 dp spacer height and the button's corner radius, so changing it
        // changes both.
        float gapSize = 12;
        SpacerKt.Spacer(SizeKt.SF0bjlBVpZQNUUl6OUzm(Modifier.Companion, Dp.y8gHik9grzakt3PHzDLq(gapSize)), $composer, 6);
        // Prefixes the Indian rupee sign: an amount of "450" shows as ₹450, and Java concatenation
        // turns a null amount into ₹null.
        String amountText = "\u20b9" + this.amount;
        long amountColor = ColorResources_androidKt.colorResource(R.color.orange_primary, $composer, 0);
        FontFamily amountFont = AppTypography.getFontFamily();
        TextKt.LEeq4qrHU5M8V3lU4Nz5(amountText, null, amountColor, TextUnitKt.getSp(32), null, fontWeights.pMdIRV1uyTNWXDM0VTdG(), amountFont, 0L, null, null, 0L, 0, false, 0, null, null, $composer, 1772544, 0, 65426);
        SpacerKt.Spacer(SizeKt.SF0bjlBVpZQNUUl6OUzm(Modifier.Companion, Dp.y8gHik9grzakt3PHzDLq(8)), $composer, 6);
        long refundColor = ColorResources_androidKt.colorResource(R.color.dark_grey_v2, $composer, 0);
        FontFamily refundFont = AppTypography.getFontFamily();
        // The refund note is the only centred text, at 14 sp in the dark grey colour resource.
        TextKt.LEeq4qrHU5M8V3lU4Nz5("Refund is initiated and will reflect in your account in 3-7 working days", null, refundColor, TextUnitKt.getSp(14), null, fontWeights.lYLMVnxNO9ZXK165x0aC(), refundFont, 0L, null, TextAlign.box(TextAlign.Companion.getCenter()), 0L, 0, false, 0, null, null, $composer, 1772550, 0, 64914);
        // The button modifier passes 32 dp and 20 dp values through t_2, then a size helper, then
        // a 46 dp value.
        Modifier modifier$iv2 = SizeKt.SF0bjlBVpZQNUUl6OUzm(SizeKt.y16ucfmlvSJtvNtQx38P(t_2.FA951qTbjCXvEAJ7JpTV(Modifier.Companion, Dp.y8gHik9grzakt3PHzDLq(32), Dp.y8gHik9grzakt3PHzDLq(20)), 0.0f, 1, null), Dp.y8gHik9grzakt3PHzDLq(46));
        RoundedCornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.y8gHik9grzakt3PHzDLq(gapSize));
        // Only the first colour argument is set, to the orange resource; the other colour
        // arguments are passed as zero.
        ButtonColors buttonColors = ButtonDefaults.INSTANCE.ZDlzPmLD4e98BCm404bC(ColorResources_androidKt.colorResource(R.color.orange_primary, $composer, 0), 0L, 0L, 0L, $composer, 32768, 14);
        // A new DismissActionLambda is made only on first composition or when bookNowClicked
        // changes, so Button otherwise sees a stable callback.
        $composer.startReplaceableGroup(1157296644);
        boolean invalid = $composer.changed(this.bookNowClicked);
        Object onClick = $composer.rememberedValue();
        if (invalid || onClick == Composer.Companion.getEmpty()) {
            onClick = new DismissActionLambda(this.bookNowClicked);
            $composer.updateRememberedValue(onClick);
        }
        $composer.endReplaceableGroup();
        // The button's content comes from the shared getter on CancellationDialogSingletons rather
        // than from a lambda built here.
        ButtonKt.Button((Function0) onClick, modifier$iv2, false, null, null, buttonShape, null, buttonColors, null, CancellationDialogSingletons.INSTANCE.getBookAnotherTicketContent(), $composer, 805306416, 348);
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        // Pairs with the traceEventStart above; both run only while tracing is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
