/*
 * Draws a tab bar as a composable body: a full-width row, 140 dp tall and filled with the
 * ghost_white_background colour, that holds one 52 dp tall clickable box per title, each given
 * equal weight so the titles share the width evenly. Every box's click callback is remembered per
 * tab, and all boxes share one interaction source. The tab whose position equals the selected
 * index gets a semi-bold dark title and a rounded medium_orange underline, while every tab gets a
 * thin grey divider along its bottom. The composer's group and node calls must stay balanced and
 * in order, because each start is matched to the nearest open end.
 */
package bookings.ui;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import font.FontFamily;
import font.FontWeight;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.internal.Lambda;

import io.AppTypography;

import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material.TextKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content of the tab selector: a row of equally weighted tabs, the selected one
 * underlined, each with a thin divider at its bottom.
 */
public final class TabSelectorContent extends Lambda implements Function2 {
    /**
     * Titles in display order. Each title's position in the iteration is its tab index, and every
     * element is cast to String when drawn.
     */
    public final List<String> $tabs;
    /**
     * One source passed to every tab's clickable, so press and hover interactions from all tabs go
     * to the same source.
     */
    public final MutableInteractionSource $interactionSource;
    public final kotlin.jvm.functions.Function1 $onTabSelected;
    public final int $changed;
    /**
     * Compared with each tab's position. A value outside 0 to size minus 1 leaves every tab drawn
     * as unselected.
     */
    public final int $selectedIndex;

    public final void invoke(Composer composer, int changed) {
        // When the change bits report no changed input and the composer allows skipping, the
        // previous output is kept and the whole body is skipped.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing markers are emitted only while a trace is being recorded, and the matching
            // end is at the bottom of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(795754464, changed, -1,
                        "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2FragmentUi.TabSelector.<anonymous> (MyBookingsV2FragmentUi.kt:443)");
            }
            // The row fills the width, is fixed at 140 dp tall and is painted with the background
            // colour resource.
            Modifier rowModifier = BackgroundKt.background$default(SizeKt.height(SizeKt.fillMaxWidth$default(Modifier.Companion,
                    0.0F, 1, null), Dp.constructorImpl(140)),
                    ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.ghost_white_background,
                    composer, 0), null, 2, null);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Iterable tabs = $tabs;
            MutableInteractionSource interactionSource = $interactionSource;
            kotlin.jvm.functions.Function1 onTabSelected = $onTabSelected;
            int selectedIndex = $selectedIndex;
            composer.startReplaceableGroup(693286680);
            // Row children are packed from the start and centred vertically. The 52 dp tabs sit in
            // the middle of the 140 dp row.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from the composition
            // locals so they can be pushed into the row's layout node.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.modifierMaterializerOf(rowModifier);
            // Fails fast if the composer is not driving a UI node applier, since the node calls
            // below require one.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created. On recomposition the existing
            // node in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = Updater.constructorImpl(composer);
            // Each setter pushes the value into the node, so the measure policy and locals stay
            // current across recompositions.
            Updater.set(updater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, density, nodeCompanion.getSetDensity());
            Updater.set(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.set(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            composer.enableReusing();
            // Applies the row modifier chain to the node just created or reused.
            materializer.invoke(SkippableUpdater.box(SkippableUpdater.constructorImpl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-678309503);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            int index = 0;
            for (Object item : tabs) {
                int nextIndex = index + 1;
                // The index only goes negative after int overflow, and in that case the loop stops
                // with an error instead of using a wrong position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String title = (String) item;
                Modifier.Companion modifier = Modifier.Companion;
                // Weight 1 for every tab, so with three tabs each gets a third of the row's width,
                // and each tab is 52 dp tall.
                Modifier tabModifier = RowScope.weight$default(rowScope,
                        SizeKt.height(modifier, Dp.constructorImpl(52)), 1.0F, false,
                        2, null);
                Integer key = index;
                // Click callback is remembered per tab and recreated when the listener or index changes
                composer.startReplaceableGroup(511388516);
                boolean callbackChanged = composer.changed(onTabSelected);
                // Uses | instead of || so both changed checks always run and each one records its
                // current value in the slot table. Short-circuiting would skip the key check.
                boolean keysChanged = composer.changed(key) | callbackChanged;
                Object onClick = composer.rememberedValue();
                // A new click handler is built from the listener and this tab's index only when
                // one of them changed or nothing was remembered yet. Otherwise the stored handler
                // is reused.
                if (keysChanged || onClick == Composer.Companion.getEmpty()) {
                    onClick = new TabSelectorContent$TabClick(onTabSelected, index);
                    composer.updateRememberedValue(onClick);
                }
                composer.endReplaceableGroup();
                // The clickable wraps the weighted 52 dp modifier and fires the remembered
                // handler.
                Modifier clickableModifier = ClickableKt.clickable$default(tabModifier, interactionSource, null, false,
                        null, null, (Function0) onClick, 28, null);
                composer.startReplaceableGroup(733328855);
                Alignment.Companion alignment = Alignment.Companion;
                // Each tab is a box whose children default to the top-start corner. The title and
                // bars then align themselves explicitly.
                MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density boxDensity = composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection boxLayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration boxViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                ComposeUiNode.Companion boxNodeCompanion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> boxConstructor = boxNodeCompanion.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = LayoutKt.modifierMaterializerOf(clickableModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // The same create-or-reuse choice as for the row, this time for the tab's box
                // node.
                if (composer.getInserting()) {
                    composer.createNode(boxConstructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                Composer boxUpdater = Updater.constructorImpl(composer);
                Updater.set(boxUpdater, boxMeasurePolicy, boxNodeCompanion.getSetMeasurePolicy());
                Updater.set(boxUpdater, boxDensity, boxNodeCompanion.getSetDensity());
                Updater.set(boxUpdater, boxLayoutDirection, boxNodeCompanion.getSetLayoutDirection());
                Updater.set(boxUpdater, boxViewConfiguration, boxNodeCompanion.getSetViewConfiguration());
                composer.enableReusing();
                boxMaterializer.invoke(SkippableUpdater.box(SkippableUpdater.constructorImpl(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                composer.startReplaceableGroup(-2137368960);
                BoxScope boxScope = BoxScopeInstance.INSTANCE;
                // The title is centred inside its tab box.
                Modifier titleModifier = (Modifier) boxScope.align(modifier, alignment.getCenter());
                FontFamily fontFamily = AppTypography.getFontFamily();
                FontWeight.Companion fontWeights = FontWeight.Companion;
                // Only the tab at the selected index is semi-bold. With selectedIndex 1, the
                // second title is semi-bold and the others are normal.
                FontWeight fontWeight = index == selectedIndex ? fontWeights.getSemiBold() : fontWeights.getNormal();
                long fontSize = TextUnitKt.getSp(16);
                // 16 sp text in the app font family, with the weight chosen above.
                TextStyle textStyle = new TextStyle(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                        null, null, null, 0L, null, 262105, null);
                // The title colour follows the same selection test: text_dark_grey for the
                // selected tab and light_grey_constant for all others.
                TextKt.Text(title, titleModifier,
                        ColorResources_androidKt.colorResource(index == selectedIndex
                        ? in.braneren.trainmanandroidapp.R.color.text_dark_grey
                        : in.braneren.trainmanandroidapp.R.color.light_grey_constant, composer, 0), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, null, textStyle, composer, 0, 0, 32760);
                // Rounded underline below the selected tab
                composer.startReplaceableGroup(1896322858);
                // The underline is composed only for the selected tab.
                if (index == selectedIndex) {
                    // The underline is 4 dp tall, fills the width and is bottom-centred. Its 0.5
                    // dp bottom padding lifts it just above the 0.5 dp divider drawn at the same
                    // edge.
                    Modifier indicatorModifier = SizeKt.fillMaxWidth$default(SizeKt.height(PaddingKt.padding$default(boxScope.align(modifier,
                            alignment.getBottomCenter()), 0.0F, 0.0F, 0.0F,
                            Dp.constructorImpl((float) 0.5), 7, null),
                            Dp.constructorImpl(4)), 0.0F, 1, null);
                    long indicatorColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.medium_orange,
                            composer, 0);
                    float cornerRadius = 8;
                    // Only the top two corners are rounded, with an 8 dp radius, and the bottom
                    // corners stay square.
                    BoxKt.Box(BackgroundKt.background(indicatorModifier, indicatorColor,
                            RoundedCornerShapeKt.RoundedCornerShape$default(Dp.constructorImpl(cornerRadius),
                            Dp.constructorImpl(cornerRadius), 0.0F, 0.0F, 12, null)), composer, 0);
                }
                // Closing the group whether or not the underline was drawn keeps the slot layout
                // the same size for selected and unselected tabs.
                composer.endReplaceableGroup();
                // Thin divider along the bottom of every tab
                BoxKt.Box(boxScope.align(BackgroundKt.background$default(SizeKt.fillMaxWidth$default(SizeKt.height(modifier,
                        Dp.constructorImpl((float) 0.5)), 0.0F, 1, null),
                        ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.grey_border_outline,
                        composer, 0), null, 2, null), alignment.getBottomCenter()), composer, 0);
                // The closing calls run in reverse order of the tab's opening calls: content
                // groups, then the box node, then the outer box groups.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // Advances to the next tab position after the whole tab is closed.
                index = nextIndex;
            }
            // Closes the row in reverse order of its opening calls, so the groups and node match
            // the starts made before the loop.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Ends the trace section started on entry when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Captures the tab list, listener, interaction source, change flags and selected index for use
     * when the body is invoked.
     */
    public TabSelectorContent(List<String> list, MutableInteractionSource interactionSource,
            kotlin.jvm.functions.Function1 onTabSelected, int changed, int selectedIndex) {
        // Declares an arity of two, matching the composer and change-flag parameters.
        super(2);
        this.$tabs = list;
        this.$interactionSource = interactionSource;
        this.$onTabSelected = onTabSelected;
        this.$changed = changed;
        this.$selectedIndex = selectedIndex;
    }

    /**
     * Generic entry point: casts the composer, unboxes the flags, runs the typed body and returns
     * Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
