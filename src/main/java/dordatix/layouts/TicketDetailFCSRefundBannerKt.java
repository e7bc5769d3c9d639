/*
 * Composes a refund banner: a full-width background image loaded from a URL, and on top of it a
 * row with a green coin icon and a column holding a bold green "Refund Initiated" title above the
 * caller's styled text. The row and column are emitted by hand as layout nodes inside nested
 * composer groups, and the groups close in the reverse order they opened. Once the restart group
 * ends, a callback is registered that recomposes the banner with the same captured arguments.
 */
package dordatix.layouts;

import android.content.Context;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import b1.ComposeUiNode;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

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
import h.RowScopeInstance;
import h.SizeKt;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModelLanguageSpecific;

import io.AppTypography;

import app.ui2.ExtensionsKt;

import m1.FontFamily;
import m1.FontWeight;

import images.ImageUrlHelper;

import p.TextFieldKt;

import kotlin.Unit;

import v.Applier;
import v.ComposablesKt;
import v.Composer;
import v.ComposerKt;
import v.ScopeUpdateScope;
import v.SkippableUpdater;
import v.Updater;

import x1.Density;
import x1.Dp;
import x1.LayoutDirection;
import x1.UnitsKt;

import z0.LayoutKt;
import z0.MeasurePolicy;

public final class TicketDetailFCSRefundBannerKt {
    /**
     * bannerText and context are checked for null. imageData is not checked here and goes straight
     * to ImageUrlHelper to build the background URL.
     */
    public static final void TicketDetailFCSRefundBanner(AnnotatedString bannerText, GenericImageUrlDataModelLanguageSpecific imageData, Context context, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(bannerText, "bannerText");
        Intrinsics.checkNotNullParameter(context, "context");
        // This restart group stays open until endRestartGroup near the end, and everything emitted
        // in between belongs to it.
        Composer $composer2 = $composer.startRestartGroup(845064235);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(845064235, $changed, -1, "com.example.bookingapp.dordaTixScheme.layouts.TicketDetailFCSRefundBanner (TicketDetailsFCSRefundBanner.kt:20)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The URL comes from imageData and context, and the image is drawn behind the full-width
        // row, so it fills the banner's width.
        Modifier bannerImg = (Modifier) ExtensionsKt.drawImageFromURL(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), ImageUrlHelper.Companion.resolveUrl(imageData, context));
        float horizontalPadding = Dp.constructorImpl(20);
        // This is a plain float, not yet a Dp, so it is converted at each use: 8dp vertical banner
        // padding here and 8dp top padding on the coin below.
        float smallPadding = 8;
        // Puts 20dp on the left and right and 8dp on the top and bottom, inside the image-drawing
        // modifier, so the image still covers the padded area.
        Modifier modifier = PaddingKt.padding(bannerImg, horizontalPadding, Dp.constructorImpl(smallPadding));

        // Row: coin image followed by the text column
        $composer2.startReplaceableGroup(693286680);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Horizontal start = arrangement.getStart();
        Alignment.Companion companion = Alignment.Companion;
        // Children are packed from the start of the row and centered vertically, which keeps the
        // coin level with the middle of the text column.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(start, companion.getCenterVertically(), $composer2, 0);
        $composer2.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals so
        // they can be stored on the row node below.
        Density density = $composer2.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = $composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion3.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier);
        // Layout nodes can only be emitted through a matching applier, so any other applier fails
        // before a node is created.
        if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer2.startReusableNode();
        // On the first composition a new row node is built. On later compositions the existing
        // node is reused and only its properties are updated.
        if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
        } else {
            $composer2.useNode();
        }
        $composer2.disableReusing();
        Composer rowUpdater = Updater.constructorImpl($composer2);
        // Each setter changes the node only when the value differs from the stored one, so
        // recompositions with unchanged locals do no work.
        Updater.setImpl(rowUpdater, measurePolicy, companion3.getSetMeasurePolicy());
        Updater.setImpl(rowUpdater, density, companion3.getSetDensity());
        Updater.setImpl(rowUpdater, layoutDirection, companion3.getSetLayoutDirection());
        Updater.setImpl(rowUpdater, viewConfiguration, companion3.getSetViewConfiguration());
        $composer2.enableReusing();
        // Applies the padded background modifier to the row node before any children are emitted.
        materializerOf.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer2)), $composer2, 0);
        $composer2.startReplaceableGroup(2058660585);
        $composer2.startReplaceableGroup(-678309503);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The coin is fixed at 42 by 52 dp. Of the four padding sides only the top, 8dp, is
        // supplied, so it sits 8dp lower than a bare image would.
        Modifier coinModifier = PaddingKt.padding$default(SizeKt.size(modifierCompanion,
                Dp.constructorImpl(42), Dp.constructorImpl(52)),
                0.0f, Dp.constructorImpl(smallPadding), 0.0f, 0.0f, 13, null);
        // The content description is empty, so accessibility services get no label for the coin.
        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_fcs_green_coin, $composer2, 0), "", coinModifier, null, null, 0.0f, null, $composer2, 440, 120);
        // 16dp of start padding separates the text column from the coin.
        Modifier columnModifier = PaddingKt.padding$default(modifierCompanion, Dp.constructorImpl(16), 0.0f, 0.0f, 0.0f, 14, null);

        // Column: title and banner text
        $composer2.startReplaceableGroup(-483455358);
        // The column stacks the title and text from the top and aligns them to the start edge.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), companion.getStart(), $composer2, 0);
        $composer2.startReplaceableGroup(-1323940314);
        Density density2 = $composer2.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection2 = $composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration2 = $composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> constructor2 = companion3.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf2 = LayoutKt.materializerOf(columnModifier);
        // The column node goes through the same applier check, creation or reuse, and property
        // setting as the row node.
        if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer2.startReusableNode();
        if ($composer2.getInserting()) {
            $composer2.createNode(constructor2);
        } else {
            $composer2.useNode();
        }
        $composer2.disableReusing();
        Composer columnUpdater = Updater.constructorImpl($composer2);
        Updater.setImpl(columnUpdater, columnMeasurePolicy, companion3.getSetMeasurePolicy());
        Updater.setImpl(columnUpdater, density2, companion3.getSetDensity());
        Updater.setImpl(columnUpdater, layoutDirection2, companion3.getSetLayoutDirection());
        Updater.setImpl(columnUpdater, viewConfiguration2, companion3.getSetViewConfiguration());
        $composer2.enableReusing();
        materializerOf2.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl($composer2)), $composer2, 0);
        $composer2.startReplaceableGroup(2058660585);
        $composer2.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        long titleSize = UnitsKt.getSp(20);
        FontFamily fontFamily = AppTypography.getFontFamily();
        FontWeight fontWeight = FontWeight.Companion.getBold();
        // The title is fixed text: 20sp, bold, in the proper_green color and the app font.
        TextFieldKt.Text("Refund Initiated", null,
                ColorResources_androidKt.colorResource(R.color.proper_green, $composer2, 0), titleSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, null, null, $composer2, 1772550, 0,
                65426);
        FontFamily fontFamily2 = AppTypography.getFontFamily();
        long bodySize = UnitsKt.getSp(12);
        // The caller's AnnotatedString keeps its own span styling, while the base style is 12sp
        // with the dark_grey_white color and the app font, and no weight is set.
        TextFieldKt.Text(bannerText, null,
                ColorResources_androidKt.colorResource(R.color.dark_grey_white, $composer2, 0), bodySize, null, null, fontFamily2, 0L, null, null, 0L, 0, false, 0, null, null, null,
                $composer2, $changed & 0xe | 0x180c00, 0, 130994);
        // Closes the column's two inner groups, then its node, then its outer groups. After that
        // the same happens for the row. A different order would put the composer's group stack out
        // of step with what was started.
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        // Ends the row node after every one of its child groups and its column node have closed.
        $composer2.endNode();
        $composer2.endReplaceableGroup();
        $composer2.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A non-null scope means the runtime may need to recompose this banner later, so it needs
        // a way to call it again.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-invokes the banner when its scope is recomposed
            final class RecomposeBanner extends Lambda implements Function2 {
                public RecomposeBanner() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // Calls the banner again with the same captured text, image data and context,
                    // using the composer the runtime supplies.
                    TicketDetailFCSRefundBannerKt.TicketDetailFCSRefundBanner(bannerText, imageData, context, composer, $changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registers the callback that the runtime uses when this scope is invalidated.
            endRestartGroup.updateScope(new RecomposeBanner());
        }
    }
}
