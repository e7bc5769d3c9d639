/*
 * Composes a placeholder layout inside a ConstraintLayout scope: a centered title box, a
 * fixed-size illustration, an orange clickable action button and, in some cases, a row of three
 * feature items. The title and button text come from RequestManagerModule helpers chosen by $mode
 * and $itemCount, and a button tap is routed to $onButtonClick. Each child gets a reference from
 * createRefs, and the constraint lambdas for the later children are built from those references.
 * The scope is reset at the start of each non-skipped pass, and its helper hash is compared
 * afterwards to decide whether $tmp1_onLayoutChanged fires.
 */
package bookings.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import in.braneren.trainmanandroidapp.R;

import io.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument Kotlin lambda that the Compose runtime calls through invoke with a Composer and a
 * changed bitmask; the constructor captures every input once, and nothing reassigns them.
 */
public final class BookingEmptyContent extends Lambda implements Function2 {
    /**
     * Changed flags from the caller; they are shifted right by three and masked with 0x70 to seed
     * $dirty in Content.
     */
    public final int $$changed;
    /**
     * Constraint scope that owns the layout references; Content resets it on every non-skipped
     * pass and recreates the references from createRefs.
     */
    public final ConstraintLayoutScope $tmp0_rcvr;
    /**
     * Invoked only when the scope's helper hash after composing differs from the hash read before
     * reset.
     */
    public final Function0 $tmp1_onLayoutChanged;
    /**
     * Click handler for the action button, kept in a remembered RequestManagerModule$ItemClick
     * that is rebuilt only when this instance changes.
     */
    public final Function1 $onButtonClick;
    public final int $topTilePosition;
    /**
     * Module that supplies the title, the button label and the feature items.
     */
    public final RequestManagerModule this$0;
    /**
     * Together with $itemCount, selects the title and button text and decides whether the feature
     * row is emitted.
     */
    public final int $mode;
    public final int $itemCount;

    public BookingEmptyContent(ConstraintLayoutScope constraintScope, int changed, Function0 onLayoutChanged,
            Function1 onButtonClick, int topTilePosition, RequestManagerModule requestManagerModule, int mode,
            int itemCount) {
        // Declares an arity of 2 to the Kotlin runtime, matching the two arguments invoke accepts.
        super(2);
        $tmp0_rcvr = constraintScope;
        $tmp1_onLayoutChanged = onLayoutChanged;
        $onButtonClick = onButtonClick;
        $topTilePosition = topTilePosition;
        this$0 = requestManagerModule;
        $mode = mode;
        $itemCount = itemCount;
        $$changed = changed;
    }

    public final void Content(Composer $composer, int $changed) {
        int notChanged = 2;
        // In Java, & binds before ^. For example, a $changed of 2 gives 2 & 0xb = 2 and 2 ^ 2 = 0,
        // so if the composer is also skipping, the whole body is skipped and the previous output
        // is kept.
        if (($changed & 0xb ^ 2) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The hash is read before reset so that the check at the end compares this pass
            // against the previous one rather than against the freshly reset scope.
            int helpersHashCode = $tmp0_rcvr.getHelpersHashCode();
            $tmp0_rcvr.reset();
            ConstraintLayoutScope constraintScope = $tmp0_rcvr;
            int $dirty = $$changed >> 3 & 0x70 | 8;
            if (((($dirty & 0xe) == 0 ? $dirty | ($composer.changed(constraintScope) ? 4 : notChanged) : $dirty)
                    & 0x5b) == 18 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                // Four references are destructured in order: component1 for the title box,
                // component2 for the illustration, component3 for the button and component4 for
                // the feature row.
                ConstraintLayoutScope.ConstrainedLayoutReferences refs = constraintScope.createRefs();
                ConstrainedLayoutReference component1 = refs.component1();
                ConstrainedLayoutReference component2 = refs.component2();
                ConstrainedLayoutReference component3 = refs.component3();
                ConstrainedLayoutReference component4 = refs.component4();
                Modifier.Companion companion = Modifier.Companion;
                // The title box takes the shared ConstrainedLayoutBlock constraints and a fixed
                // 80dp height.
                Modifier boxModifier = SizeKt.height(constraintScope.constrainAs(companion, component1,
                        ConstrainedLayoutBlock.INSTANCE), DpKt.getDp(80));

                // Box holding the title text
                $composer.startReplaceableGroup(733328855);
                Alignment.Companion alignment = Alignment.Companion;
                // The box uses top-start alignment and does not propagate minimum constraints, so
                // the text has to center itself through BoxScope.align.
                MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false,
                        $composer, 0);
                $composer.startReplaceableGroup(-1323940314);
                // Density, layout direction and view configuration are read from composition
                // locals so the node below gets the current values.
                Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration = $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableUpdate =
                        LayoutKt.materializerOf(boxModifier);
                // Before a UI node is emitted, the runtime reports an error if the composer's
                // applier is not an Applier.
                if (!($composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                // On first insertion a new layout node is created from the constructor; on
                // recomposition the existing node is reused, so the node stays the same across
                // passes.
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                // Reusing is disabled while the node's properties are written and enabled again
                // right after, so the four Updater.set calls must stay between these two calls.
                $composer.disableReusing();
                Composer updater = Updater.wrap($composer);
                Updater.set(updater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.set(updater, density, nodeCompanion.getSetDensity());
                Updater.set(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
                Updater.set(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
                $composer.enableReusing();
                // Applies the box modifier, constraints plus height, to the node through the
                // materializer before any children are emitted.
                skippableUpdate.invoke(SkippableUpdater.box(SkippableUpdater.wrap($composer)), $composer, 0);
                $composer.startReplaceableGroup(2058660585);
                $composer.startReplaceableGroup(-2137368960);
                Modifier textModifier = BoxScopeInstance.INSTANCE.align(companion, alignment.getCenter());
                // The title is an AnnotatedString built from $mode and $itemCount, so it can carry
                // styled spans.
                AnnotatedString label = RequestManagerModule.buildStyledLabel(this$0, $mode, $itemCount);
                FontFamily fontFamily = AppTypography.getFontFamily();
                long fontSize = TextUnitKt.getSp(16);
                // Only the 16sp size and the app font family are set; every other argument keeps
                // its default.
                TextStyle textStyle = new TextStyle(0L, fontSize, null, null, null, fontFamily, null, 0L, null, null,
                        null, 0L, null, null, null, null, 0L, null, 262109, null);
                // The text is centered both as a box child and by its text alignment, so a label
                // that wraps onto several lines stays centered.
                TextKt.Text(label, textModifier,
                        ColorResources_androidKt.colorResource(R.color.dark_grey_v2, $composer, 0), 0L, null, null,
                        null, 0L, null, TextAlign.box(TextAlign.Companion.getCenter()), 0L, 0, false, 0, null, null,
                        textStyle, $composer, 0, 0, 65016);
                $composer.endReplaceableGroup();
                $composer.endReplaceableGroup();
                // Closes the box node. The group ends that follow must mirror the starts above in
                // reverse order, or the composer's group structure becomes unbalanced.
                $composer.endNode();
                $composer.endReplaceableGroup();
                $composer.endReplaceableGroup();

                // Illustration
                $composer.startReplaceableGroup(1157296644);
                // The illustration's constraint lambda is built from component1 and remembered; it
                // is recreated only when component1 changes or when nothing is stored yet.
                boolean imageChanged = $composer.changed(component1);
                Object constrainImage = $composer.rememberedValue();
                if (imageChanged || constrainImage == Composer.Companion.getEmpty()) {
                    constrainImage = new RequestManagerModule$ConstrainBody(component1);
                    $composer.updateRememberedValue(constrainImage);
                }
                $composer.endReplaceableGroup();
                // The illustration has a fixed size of 300dp by 220dp.
                Modifier imageModifier = SizeKt.size(constraintScope.constrainAs(companion, component2,
                        (Function1) constrainImage), DpKt.getDp(300), DpKt.getDp(220));
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.no_booking_illustration,
                        $composer, 0), "", imageModifier, null, null, 0.0F, null, $composer, 56, 120);

                // Action button
                $composer.startReplaceableGroup(1157296644);
                // Uses the same remember pattern, keyed on component2, which the button's
                // constraint lambda is built from.
                boolean actionChanged = $composer.changed(component2);
                Object constrainAction = $composer.rememberedValue();
                if (actionChanged || constrainAction == Composer.Companion.getEmpty()) {
                    constrainAction = new RequestManagerModule$ConstrainAction(component2);
                    $composer.updateRememberedValue(constrainAction);
                }
                $composer.endReplaceableGroup();
                // Order matters here. The 40dp top padding comes before the background, so the gap
                // stays outside the orange rounded fill. Clickable and the 32dp horizontal, 8dp
                // vertical padding come after, so the tap area matches the fill and the text sits
                // inset inside it.
                Modifier background = BackgroundKt.background(PaddingKt.padding$default(constraintScope.constrainAs(
                        companion, component3, (Function1) constrainAction), 0.0F, DpKt.getDp(40), 0.0F, 0.0F, 13,
                        null), ColorResources_androidKt.colorResource(R.color.orange_primary, $composer, 0),
                        RoundedCornerShapeKt.RoundedCornerShape(DpKt.getDp(12)));
                $composer.startReplaceableGroup(1157296644);
                // Keyed on $onButtonClick: a new handler from the caller replaces the cached
                // wrapper, and an unchanged handler keeps the same instance.
                boolean clickChanged = $composer.changed($onButtonClick);
                Object onClick = $composer.rememberedValue();
                if (clickChanged || onClick == Composer.Companion.getEmpty()) {
                    onClick = new RequestManagerModule$ItemClick($onButtonClick);
                    $composer.updateRememberedValue(onClick);
                }
                $composer.endReplaceableGroup();
                Modifier buttonModifier = PaddingKt.padding(ClickableKt.clickable$default(background, false, null,
                        null, (Function0) onClick, 7, null), DpKt.getDp(32), DpKt.getDp(8));
                // The button label comes from the same $mode and $itemCount as the title.
                String buttonLabel = RequestManagerModule.invokeLabel(this$0, $mode, $itemCount);
                FontFamily buttonFontFamily = AppTypography.getFontFamily();
                FontWeight fontWeight = FontWeight.Companion.getBold();
                long buttonFontSize = TextUnitKt.getSp(16);
                TextStyle buttonStyle = new TextStyle(0L, buttonFontSize, fontWeight, null, null, buttonFontFamily,
                        null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
                // White text is drawn on the orange fill from the modifier chain.
                TextKt.Text(buttonLabel, buttonModifier,
                        ColorResources_androidKt.colorResource(R.color.whiteConstant, $composer, 0), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, null, buttonStyle, $composer, 0, 0, 32760);

                // Row of feature items
                if ($mode != 1 || $itemCount == 0) {
                    $composer.startReplaceableGroup(1157296644);
                    // The row's constraint lambda is built from component3 and remembered in the
                    // same way.
                    boolean featuresChanged = $composer.changed(component3);
                    Object constrainFeatures = $composer.rememberedValue();
                    if (featuresChanged || constrainFeatures == Composer.Companion.getEmpty()) {
                        constrainFeatures = new RequestManagerModule$ConstrainFeatures(component3);
                        $composer.updateRememberedValue(constrainFeatures);
                    }
                    $composer.endReplaceableGroup();
                    // The row spans the full width, with 34dp of top padding.
                    Modifier rowModifier = PaddingKt.padding$default(SizeKt.fillMaxWidth$default(
                            constraintScope.constrainAs(companion, component4, (Function1) constrainFeatures), 0.0F, 1,
                            null), 0.0F, DpKt.getDp(34), 0.0F, 0.0F, 13, null);
                    // Space-evenly arrangement with vertically centered children spreads the three
                    // items across the width.
                    Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceEvenly();
                    $composer.startReplaceableGroup(693286680);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement,
                            alignment.getCenterVertically(), $composer, 6);
                    $composer.startReplaceableGroup(-1323940314);
                    Density rowDensity = $composer.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection rowLayoutDirection = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ViewConfiguration rowViewConfiguration =
                            $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                    Function0<ComposeUiNode> rowConstructor = nodeCompanion.getConstructor();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowSkippableUpdate =
                            LayoutKt.materializerOf(rowModifier);
                    // The same node emission sequence as the title box, repeated for the row's
                    // layout node.
                    if (!($composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(rowConstructor);
                    } else {
                        $composer.useNode();
                    }
                    $composer.disableReusing();
                    Composer rowUpdater = Updater.wrap($composer);
                    Updater.set(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.set(rowUpdater, rowDensity, nodeCompanion.getSetDensity());
                    Updater.set(rowUpdater, rowLayoutDirection, nodeCompanion.getSetLayoutDirection());
                    Updater.set(rowUpdater, rowViewConfiguration, nodeCompanion.getSetViewConfiguration());
                    $composer.enableReusing();
                    rowSkippableUpdate.invoke(SkippableUpdater.box(SkippableUpdater.wrap($composer)), $composer, 0);
                    $composer.startReplaceableGroup(2058660585);
                    $composer.startReplaceableGroup(-678309503);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Three fixed items, each an icon resource and a label whose embedded line
                    // break splits it over two lines.
                    RequestManagerModule.FeatureItem(this$0, R.drawable.ic_trip_assurance_shield, "Trip \nAssurance",
                            $composer, 560);
                    RequestManagerModule.FeatureItem(this$0, R.drawable.ic_fcs_coin, "Free \nCancellation", $composer,
                            560);
                    RequestManagerModule.FeatureItem(this$0, R.drawable.ic_ticket_rupee, "Affordable \nPrices",
                            $composer, 560);
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    // Closes the row node; as with the box, the group ends mirror the starts in
                    // reverse order.
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                }
            }
            // Notify when the constraint helpers changed during this composition
            if ($tmp0_rcvr.getHelpersHashCode() != helpersHashCode) {
                $tmp1_onLayoutChanged.invoke();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Accepts any Number as the changed flags and converts it to int before delegating.
        Content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
