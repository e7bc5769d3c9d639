/*
 * Turns a payment option's offer JSON and its computed discount into a styled, animated text strip
 * inside a ComposeView. showOfferStrip decides visibility, parses the JSON with Gson into an
 * OfferConfig and passes it to setOfferStripContent, which installs a themed composition. Inside
 * that, OfferStripContent clips and backgrounds the strip and wraps it in AnimatedVisibility, and
 * AnimatedOfferContent lays out a box whose text comes from buildOfferStripText. The builder joins
 * the prefix texts, the rupee amount and the suffix texts, each in its own span styled from the
 * config.
 */
package app.booking.ui;

import app.model.TmUtils;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import app.ui2.ExtensionsKt;

import b1.ComposeUiNode;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import g0.Alignment;
import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import gu.Function3;

import h.BoxKt;
import h.BoxScopeInstance;
import h.f0_2;

import app.saver.AnnotatedString;
import app.saver.SpanStyle;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.ui.draw.ClipKt;

import in.braneren.trainmanandroidapp.teldeZa.models.OfferTextConfig;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPaymentOptions;
import in.braneren.trainmanandroidapp.irctcBooking.models.OfferConfig;

import io.AppTheme;

import java.math.BigDecimal;

import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.FontWeight;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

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

/**
 * Shows the offer/discount strip on the booking summary screen.
 * Converts server-provided offer configuration into a Compose text display.
 */
public final class OfferStripComposable {

    /**
     * Shows or hides the offer strip based on configuration.
     * If offerStripConfig is null or amount is ≤ 0, the strip is hidden.
     */
    public static final void showOfferStrip(IrctcBookingPaymentOptions paymentOption, ComposeView composeView) {
        Intrinsics.checkNotNullParameter(paymentOption, "paymentOption");
        com.google.gson.JsonObject offerJson = paymentOption.getOfferStripConfig();
        BigDecimal finalRoundOffCost = TmUtils.Companion.getDiscountAmount(paymentOption);
        // compareTo ignores scale, so a discount of 0.00 counts as zero and hides the strip just
        // like a negative one; the same happens when the payment option carries no offer JSON.
        if (offerJson == null || finalRoundOffCost.compareTo(BigDecimal.valueOf(0)) <= 0) {
            // A null view is tolerated here and in the later calls, so the method then only
            // computes and returns without drawing anything.
            if (composeView != null) composeView.setVisibility(android.view.View.GONE);
            return;
        }
        // BigDecimal.toString keeps the scale, so a discount of 45.50 is shown as "45.50", not
        // "45.5".
        String amount = finalRoundOffCost.toString();
        Intrinsics.checkNotNullExpressionValue(amount, "roundOff.toString()");
        // Gson maps the JSON object's fields onto OfferConfig; fields absent from the JSON stay
        // null, which matters because the font sizes and weights are later required to be
        // non-null.
        OfferConfig config = new com.google.gson.Gson().fromJson(offerJson, OfferConfig.class);
        // This caller always passes visible as true, so the AnimatedVisibility inside plays its
        // enter transition when first composed.
        setOfferStripContent(composeView, amount, config, true);
        if (composeView != null) composeView.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Does nothing when composeView is null; otherwise it replaces the view's content with a new
     * composition that captures diffAmount, config and visible as they are now.
     */
    public static final void setOfferStripContent(
            ComposeView composeView,
            String diffAmount,
            OfferConfig config,
            boolean visible) {
        Intrinsics.checkNotNullParameter(diffAmount, "diffAmount");
        if (composeView != null) {
            /** Wraps the offer strip in the app theme. */
            final class ThemedOfferStrip extends Lambda implements Function2 {
                public ThemedOfferStrip() {
                    super(2);
                }

                /**
                 * Skips all work when the change flags show nothing new and the composer allows
                 * skipping. For example, changed = 2 gives 2 & 11 = 2 and may skip, while changed
                 * = 3 gives 3 and always renders.
                 */
                public final void renderContent(Composer composer, int changed) {
                    if ((changed & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(255217078, changed, -1,
                                    "in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen" +
                                    ".bookingSummaryOfferStripComposableSetContent.<anonymous> (BookingSummaryOfferStripComposable.kt:40)");
                        }
                        // The inner content lambda is registered under key -1931279459, the same
                        // key OfferStripContent uses for its trace event.
                        AppTheme.themeContent(
                                false,
                                (Function2) ComposableLambdaKt.composableLambda(composer, -1931279459, true,
                                        new OfferStripContent(visible, config, diffAmount)
                                ),
                                composer, 48, 1
                        );
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    // Bridges the untyped Function2 call from Compose to the typed method by
                    // casting the composer and unboxing the change flags.
                    renderContent((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registered under key 255217078, which matches the trace key in renderContent; each
            // call builds a new lambda, so the previous content is replaced, not merged.
            composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(255217078, true,
                    new ThemedOfferStrip()));
        }
    }

    /**
     * Builds an AnnotatedString from server-provided offer text configs.
     * Combines prefix texts + amount text (with ₹ prefix) + suffix texts.
     */
    public static final AnnotatedString buildOfferStripText(
            OfferConfig config,
            String diffAmount,
            Composer composer,
            int changed) {
        // Output order is prefix items, then the amount, then suffix items, each followed by a
        // space. Prefix ["Save"], amount "50" and suffix ["today"] give "Save ₹50 today " as three
        // separately styled spans.
        Intrinsics.checkNotNullParameter(diffAmount, "diffAmount");
        // This replaceable group must be closed by endReplaceableGroup before returning, or the
        // composer's group stack becomes unbalanced.
        composer.startReplaceableGroup(-711021985);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-711021985, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen" +
                    ".getTextForOfferStripByOfferConfig (BookingSummaryOfferStripComposable.kt:76)");
        }

        AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);

        // Prefix items are only added when both the config and its prefix list exist; an empty
        // list adds nothing.
        if (config != null) {
            Iterable<OfferTextConfig> prefixList = config.getPrefix();
            if (prefixList != null) {
                for (OfferTextConfig item : prefixList) {
                    // String.valueOf turns a missing color into the text "null" before it reaches
                    // parseColor.
                    long color = ExtensionsKt.parseColor(Color.Companion,
                            String.valueOf(item.getColor()));
                    Integer itemFontSize = item.getFontSize();
                    // Font size and weight are mandatory for every item; a null fails the
                    // checkNotNull here with an exception instead of falling back to a default.
                    Intrinsics.checkNotNull(itemFontSize);
                    long fontSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(itemFontSize);
                    Integer itemFontWeight = item.getFontWeight();
                    Intrinsics.checkNotNull(itemFontWeight);
                    FontWeight fontWeight = new FontWeight(itemFontWeight.intValue());
                    // Only color, size and weight are set; every other style field is passed as
                    // null or 0. pushStyle returns the stack index that the matching pop needs.
                    int spanStage = builder.pushStyle(
                            new SpanStyle(color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
                    try {
                        // A null text concatenates to "null " in Java, so it is rendered rather
                        // than skipped.
                        builder.append(item.getText() + " ");
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        // Popping in finally closes the span even if append throws, so later text
                        // never inherits this item's style.
                        builder.pop(spanStage);
                    }
                }
            }
        }

        // The amount span reads color, size and weight from the config's amountTextConfig; a
        // missing color again becomes the text "null".
        OfferTextConfig amountColorConfig = config != null ? config.getAmountTextConfig() : null;
        long amountColor = ExtensionsKt.parseColor(Color.Companion,
                String.valueOf(amountColorConfig != null ? amountColorConfig.getColor() : null));
        OfferTextConfig amountSizeConfig = config != null ? config.getAmountTextConfig() : null;
        Integer amountFontSizeValue = amountSizeConfig != null ? amountSizeConfig.getFontSize() : null;
        // Unlike the color, the amount's font size and weight have no fallback and must be
        // present.
        Intrinsics.checkNotNull(amountFontSizeValue);
        long amountFontSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(amountFontSizeValue);
        OfferTextConfig amountWeightConfig = config.getAmountTextConfig();
        Integer amountFontWeightValue = amountWeightConfig != null ? amountWeightConfig.getFontWeight() : null;
        Intrinsics.checkNotNull(amountFontWeightValue);
        FontWeight amountFontWeight = new FontWeight(amountFontWeightValue.intValue());
        int amountSpanStage = builder.pushStyle(
                new SpanStyle(amountColor, amountFontSize, amountFontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
        try {
            // Example: diffAmount "120.00" appends "₹120.00 " in the amount style.
            builder.append("₹" + diffAmount + " ");
            Unit unit2 = Unit.INSTANCE;
        } finally {
            builder.pop(amountSpanStage);
        }

        // Suffix items use exactly the same styling steps as the prefix items, just after the
        // amount.
        Iterable<OfferTextConfig> suffixList = config.getSuffix();
        if (suffixList != null) {
            for (OfferTextConfig item : suffixList) {
                long color = ExtensionsKt.parseColor(Color.Companion,
                        String.valueOf(item.getColor()));
                Integer itemFontSize = item.getFontSize();
                Intrinsics.checkNotNull(itemFontSize);
                long fontSize = TextUnitKt.xvepTbJpDDbNQL6JMFCE(itemFontSize);
                Integer itemFontWeight = item.getFontWeight();
                Intrinsics.checkNotNull(itemFontWeight);
                FontWeight fontWeight = new FontWeight(itemFontWeight.intValue());
                int spanStage = builder.pushStyle(
                        new SpanStyle(color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
                try {
                    builder.append(item.getText() + " ");
                    Unit unit = Unit.INSTANCE;
                } finally {
                    builder.pop(spanStage);
                }
            }
        }

        // The built string is captured before the trace ends and the group closes, so the group is
        // balanced on the way out.
        final AnnotatedString builtString = builder.toAnnotatedString();
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        composer.endReplaceableGroup();
        return builtString;
    }

    /** Lambda for rendering the offer strip content inside compose. */
    public static final class OfferStripContent extends Lambda implements Function2 {
        /**
         * These fields hold the values captured by setOfferStripContent and are only read during
         * composition.
         */
        public final boolean visible;
        public final OfferConfig config;
        public final String diffAmount;

        public OfferStripContent(boolean visible, OfferConfig config, String diffAmount) {
            super(2);
            this.visible = visible;
            this.config = config;
            this.diffAmount = diffAmount;
        }

        @Override
        public Object invoke(Object o1, Object o2) {
            renderOfferStrip((Composer) o1, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Uses the same skip rule as ThemedOfferStrip, then builds the modifier, the transitions
         * and the AnimatedVisibility in that order.
         */
        public final void renderOfferStrip(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1931279459, changed, -1,
                            "in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen" +
                            ".bookingSummaryOfferStripComposableSetContent.<anonymous>.<anonymous> (BookingSummaryOfferStripComposable.kt:41)");
                }
                // The first two corner arguments come from Dp.y8gHik9grzakt3PHzDLq(16) and the
                // last two are 0, so only two corners of the clip are rounded.
                Modifier stripModifier = ClipKt.clip(
                        Modifier.Companion,
                        RoundedCornerShapeKt.RoundedCornerShape$default(
                                Dp.y8gHik9grzakt3PHzDLq(16),
                                Dp.y8gHik9grzakt3PHzDLq(16),
                                0.0f, 0.0f, 12, null));
                // Background comes from a color resource named transparent; the visible fill is
                // set later from the config by backgroundFrom.
                stripModifier = BackgroundKt.background$default(
                        stripModifier,
                        ColorResources_androidKt.colorResource(io.apptik.widget.mslider.R.color.transparent, composer, 0),
                        null, 2, null);
                Modifier offerStripModifier = stripModifier;
                // Slides in over 150 ms with LinearOutSlowIn easing, starting from half the
                // content height as given by HalfValueMapper; a 64 px tall strip starts 32 px
                // away.
                EnterTransition enterTransition = EnterExitTransitionKt.slideInVertically(
                        AnimationSpecKt.tween$default(150, 0,
                                EasingKt.getLinearOutSlowInEasing(), 2, null),
                        HalfValueMapper.INSTANCE
                );
                // A 10 ms fade makes hiding almost instant compared with the slower enter slide.
                ExitTransition exitTransition = EnterExitTransitionKt.fadeOut$default(
                        AnimationSpecKt.tween$default(10, 0,
                                EasingKt.getLinearOutSlowInEasing(), 2, null),
                        0.0f, 2, null);
                // Visibility changes of the visible flag drive the transitions; the content lambda
                // is registered under -234198411, which matches renderAnimated's trace key.
                AnimatedVisibilityKt.AnimatedVisibility(
                        visible, offerStripModifier, enterTransition, exitTransition, (String) null,
                        (Function3) ComposableLambdaKt.composableLambda(composer, -234198411, true,
                                new AnimatedOfferContent(config, diffAmount)
                        ), composer, 196608, 16);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        // ── Nested slot functions ──────────────────────────────────────────────

        /** Maps a size to half of it for the enter transition. */
        public static final class HalfValueMapper extends Lambda
                implements Function1 {
            /**
             * One shared stateless instance, reused on every composition.
             */
            public static final HalfValueMapper INSTANCE = new HalfValueMapper();

            public HalfValueMapper() { super(1); }

            @Override
            public Object invoke(Object obj) {
                return halve(((Number) obj).intValue());
            }

            /**
             * Integer division truncates toward zero: 65 gives 32 and -5 gives -2.
             */
            public final Integer halve(int value) {
                return Integer.valueOf(value / 2);
            }
        }

        /** Inner lambda for the AnimatedVisibility content slot. */
        public static final class AnimatedOfferContent extends Lambda
                implements Function3 {
            /**
             * Same captured values as OfferStripContent, passed down unchanged.
             */
            public final OfferConfig config;
            public final String diffAmount;

            public AnimatedOfferContent(OfferConfig config, String diffAmount) {
                super(3);
                this.config = config;
                this.diffAmount = diffAmount;
            }

            @Override
            public Object invoke(Object o1, Object o2, Object o3) {
                renderAnimated((AnimatedVisibilityScope) o1,
                        (Composer) o2,
                        ((Number) o3).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Has no skip check, so its body runs whenever AnimatedVisibility invokes it.
             */
            public final void renderAnimated(
                    AnimatedVisibilityScope $this$AnimatedVisibility,
                    Composer composer,
                    int changed) {
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-234198411, changed, -1,
                            "in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen" +
                            ".bookingSummaryOfferStripComposableSetContent.<anonymous>.<anonymous>.<anonymous>" +
                            " (BookingSummaryOfferStripComposable.kt:62)");
                }
                // Starts from f0_2.SF0bjlBVpZQNUUl6OUzm applied with Dp.y8gHik9grzakt3PHzDLq(32),
                // then adds the config's background; a null config passes null to backgroundFrom.
                Modifier stripContentModifier = f0_2.SF0bjlBVpZQNUUl6OUzm(
                        Modifier.Companion,
                        Dp.y8gHik9grzakt3PHzDLq(32));
                stripContentModifier = (Modifier) ExtensionsKt.backgroundFrom(
                        stripContentModifier,
                        config != null ? config.getBackground() : null);
                Alignment boxAlignment = Alignment.Companion.xvepTbJpDDbNQL6JMFCE();
                OfferConfig localConfig = config;
                String localDiffAmount = diffAmount;
                // Groups 733328855 and -1323940314 are opened here and closed in reverse order at
                // the end; any mismatch corrupts the composer's slot table.
                composer.startReplaceableGroup(733328855);
                // The measure policy is remembered for this alignment, so it is rebuilt only when
                // the alignment changes.
                MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer, 6);
                composer.startReplaceableGroup(-1323940314);
                // Density, layout direction and view configuration are read from the composition
                // so they can be pushed onto the layout node below.
                Density localDensity = composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection localLayoutDir = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration localViewConfig = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> nodeConstructor = nodeCompanion.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer =
                        LayoutKt.materializerOf(stripContentModifier);
                // invalidApplier is called when the composer's applier is not an Applier, before
                // any node is created.
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition a new node is built; on recomposition the existing node is
                // reused.
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                // Reuse is disabled while the four node properties are set, and each Updater call
                // writes its value to the node through the matching setter.
                composer.disableReusing();
                Composer updater = Updater.ZDlzPmLD4e98BCm404bC(composer);
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater, localDensity, nodeCompanion.getSetDensity());
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater, localLayoutDir, nodeCompanion.getSetLayoutDirection());
                Updater.LEeq4qrHU5M8V3lU4Nz5(updater, localViewConfig, nodeCompanion.getSetViewConfiguration());
                composer.enableReusing();
                // The materializer applies the strip modifier to the node before its children are
                // composed.
                materializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer)),
                        composer, 0);
                composer.startReplaceableGroup(2058660585);
                composer.startReplaceableGroup(-2137368960);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // The text is rebuilt each time this body runs and centered in the box; 8 is
                // passed as buildOfferStripText's change flags.
                TextKt.pMdIRV1uyTNWXDM0VTdG(
                        OfferStripComposable.buildOfferStripText(localConfig, localDiffAmount, composer, 8),
                        null,
                        0L, 0L, null, null, null, 0L,
                        null,
                        TextAlign.box(TextAlign.Companion.getCenter()),
                        0L, 0,
                        false, 0, null, null, null,
                        composer,
                        0, 0, 130558);
                // These two closes match the groups opened before the text, and endNode then
                // closes the node started by startReusableNode.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                // Closes the two groups opened before the node, innermost first.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    }
}
