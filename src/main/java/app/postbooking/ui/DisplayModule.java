package app.postbooking.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import app.model.CardBrushes;

import b1.ComposeUiNode;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import g0.Alignment;
import g0.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import gu.Function3;

import h.Arrangement;
import h.BoxKt;
import h.BoxScope;
import h.BoxScopeInstance;
import h.ColumnKt;
import h.ColumnScopeInstance;
import h.PaddingKt;
import h.RowKt;
import h.RowScopeInstance;
import h.SizeKt;

import app.saver.TextStyle;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.foundation.lazy.LazyDslKt;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.payment.model.OrderData;

import io.AppTheme;
import io.AppTypography;

import java.util.ArrayList;

import app.ui2.ModifierUtils;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.FontFamily;
import m1.FontWeight;

import p.IconKt;
import p.ProgressIndicatorKt;
import p.TextKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextDecoration;

import kotlin.NoWhenBranchMatchedException;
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
 * Holds the host view, the action callbacks and the two shared snapshot states. One instance
 * serves every card it composes, so all cards see the same refundEnabled value and post user
 * actions to the same PaymentActions.
 */
public final class DisplayModule {

    /**
     * Only handed to the analytics logger inside the click handlers. Colours, painters and text
     * sizes are resolved from the composition instead, so nothing in the layout code depends on
     * this context.
     */
    public final Context context;

    /**
     * Receives refundOrder from the Refund Now link and showRefundDetail from the Show detail
     * link, each time with the order's gateway order id after a non-null check.
     */
    public final PaymentActions interaction;

    /**
     * Starts false and is only set true by enableRefund within this class. It is read during
     * composition in itemBlock and pendingCallToAction, so Compose recomposes those cards when it
     * flips: REFRESHING cards are written back to PENDING, and the Refresh link is replaced by
     * Refund Now.
     */
    public final MutableState<Boolean> refundEnabled = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);

    /**
     * May be null: the constructor stores it without a check, and showOrders skips all view work
     * when it is null, while still updating the visible flag on an empty list.
     */
    public final ComposeView composeView;

    /**
     * Plain field rather than snapshot state, so writing it triggers no recomposition. showOrders
     * sets it false when the order list is empty.
     */
    public boolean visible;

    /**
     * Snapshot state written through setLoading, starting false.
     */
    public final MutableState<Boolean> loading = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);


    /**
     * context and interaction go through checkNotNullParameter, which throws a
     * NullPointerException naming the parameter. view is stored unchecked, which is why every use
     * of composeView is guarded.
     */
    public DisplayModule(ComposeView view, Context context, PaymentActions interaction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        this.composeView = view;
        this.context = context;
        this.interaction = interaction;
    }

    public final Context getContext() {
        return this.context;
    }

    public final PaymentActions getInteraction() {
        return this.interaction;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    /**
     * An empty list hides the view and returns early. Any other list replaces the view's whole
     * content with a fresh composition, so calling this again with a new list discards the tree
     * built for the previous one.
     */
    public final void showOrders(ArrayList<OrderData> orderList) {
        Intrinsics.checkNotNullParameter(orderList, "orderList");
        // size() == 0 is the only emptiness test. A null list never gets this far, because
        // checkNotNullParameter above rejects it.
        if (orderList.size() == 0) {
            ComposeView composeView = this.composeView;
            if (composeView != null) {
                // GONE, so the hidden view takes no layout space.
                composeView.setVisibility(View.GONE);
            }
            // Set even when composeView is null, so callers can read getVisible to learn that
            // there was nothing to show.
            setVisible(false);
            return;
        }
        ComposeView composeView2 = this.composeView;
        if (composeView2 != null) {
            // Root content lambda for the view. Compose invokes it with a Composer and the changed
            // bit flags, and it only forwards to the themed list content.
            final class ShowOrdersContent extends Lambda implements Function2 {
                ShowOrdersContent() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // The mask 11 keeps bits 0, 1 and 3. A result of exactly 2 means only bit 1 is
                    // set, and together with getSkipping that lets Compose skip re-running the
                    // body and keep its previous output.
                    if ((changed & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Trace calls run only while a composition trace is recording. The start
                        // call uses the same key, -11183848, that composableLambdaInstance
                        // receives below.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-11183848, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.showUI.<anonymous>.<anonymous> (PostBookingTAPaymentUIManager.kt:118)");
                        }
                        // Wraps the list in AppTheme.themeContent. The inner composableLambda,
                        // keyed -641535023, receives this module and the same orderList reference
                        // that showOrders was given.
                        AppTheme.themeContent(false, (Function2) ComposableLambdaKt.composableLambda(composer, -641535023, true, new OrderListContent(DisplayModule.this, orderList)), composer, 48, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            // composableLambdaInstance creates the lambda outside any composition, and setContent
            // on the view then composes it. Replacing the content disposes of the previous
            // composition held by the view.
            composeView2.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-11183848, true, new ShowOrdersContent()));
        }
    }

    /**
     * Composes the scrolling list. The order list is kept in a remembered MutableState, which is
     * handed with this module to OrderLazyRowContent to supply the LazyColumn's content.
     */
    public final void mainView(ArrayList<OrderData> orderList, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(1910605148);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1910605148, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.MainView (PostBookingTAPaymentUIManager.kt:127)");
        }
        // Remember pattern: the slot holds Composer.Companion.getEmpty() only on first
        // composition, so the state is created from the first orderList and kept afterwards. A
        // recomposition that passes a different list keeps the first one unless the remembered
        // state itself is written.
        startRestartGroup.startReplaceableGroup(-492369756);
        Object rememberedValue = startRestartGroup.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = SnapshotStateKt.mutableStateOf$default(orderList, null, 2, null);
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        MutableState mutableState = (MutableState) rememberedValue;
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.pMdIRV1uyTNWXDM0VTdG();
        // The background colour is looked up in the composition on every run. OrderLazyRowContent
        // receives the remembered state rather than orderList, so the list content follows writes
        // to that state.
        LazyDslKt.LazyColumn(BackgroundKt.background$default(Modifier.Companion, ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, startRestartGroup, 0), null, 2, null), null, null, false, verticalArrangement, null, null, false, new OrderLazyRowContent(mutableState, this), startRestartGroup, 24576, 238);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when Compose needs no restart scope. Otherwise the lambda
        // below re-runs mainView with the same list and the stored flags with bit 0 set (changed |
        // 1).
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class MainViewContent extends Lambda implements Function2 {
                MainViewContent() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    DisplayModule.accessMainView(DisplayModule.this, orderList, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((Composer) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new MainViewContent());
        }
    }

    /**
     * Composes one order card. initialState seeds a per-card MutableState on first composition
     * only; after that the card reads its own state, which the refresh callback built below can
     * change. dismiss is attached only to the close icon.
     */
    public final void itemBlock(OrderData orderData, PaymentState initialState, Function0<Unit> dismiss, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1181907795);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1181907795, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.ItemBlock (PostBookingTAPaymentUIManager.kt:163)");
        }
        // Same remember pattern as mainView: once the slot is filled, a different initialState
        // passed on recomposition is ignored, and the card keeps its current state.
        startRestartGroup.startReplaceableGroup(-492369756);
        Object rememberedValue = startRestartGroup.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = SnapshotStateKt.mutableStateOf$default(initialState, null, 2, null);
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        MutableState mutableState = (MutableState) rememberedValue;
        // Runs during composition. When refunds are enabled a REFRESHING card is written back to
        // PENDING, which makes Compose recompose the card with the PENDING title, icon and Refund
        // Now path. With refunds disabled, REFRESHING is left as is.
        if (refundEnabled.getValue().booleanValue() && readState(mutableState) == PaymentState.REFRESHING) {
            setState(mutableState, PaymentState.PENDING);
        }
        // The CardBrushes default brush applies to UNINITIALISED, FAILED and REFUND_INITIALISED
        // cards.
        Brush defaultBorder = CardBrushes.INSTANCE.getDefaultBorder();
        // Group key -432095259 wraps the conditional brush choice, whose two colour lookups happen
        // only on the in-progress branch.
        startRestartGroup.startReplaceableGroup(-432095259);
        // Red gradient border while the payment is pending or being refreshed
        Brush border = isInProgress(readState(mutableState))
                ? Brush.Companion.horizontalGradient$default(Brush.Companion,
                CollectionsKt.listOf(new Color[]{Color.boxImpl(ColorResources_androidKt.colorResource(R.color.balance_red, startRestartGroup, 0)),
                        Color.boxImpl(ColorResources_androidKt.colorResource(R.color.balance_red, startRestartGroup, 0))}), 0.0F, 0.0F, 0, 14, null)
                : defaultBorder;
        startRestartGroup.endReplaceableGroup();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        float spacing20 = 20;
        float verticalPadding = Dp.y8gHik9grzakt3PHzDLq(spacing20);
        // Frame of the card: 5 and verticalPadding (20) go into the padding call and 340 into the
        // outer SizeKt call. Changing these values affects every card.
        Modifier cardModifier = SizeKt.f(SizeKt.FA951qTbjCXvEAJ7JpTV(PaddingKt.FA951qTbjCXvEAJ7JpTV(modifierCompanion, Dp.y8gHik9grzakt3PHzDLq(5), verticalPadding), 0.0F, 1, null), Dp.y8gHik9grzakt3PHzDLq(340));
        float borderWidth = Dp.y8gHik9grzakt3PHzDLq(1);
        float spacing12 = 12;
        // The border is drawn with the state-dependent brush, a width of 1 and a rounded shape of
        // radius 12. The background colour resource is applied after the border in the same
        // modifier chain.
        Modifier cardBackground = BackgroundKt.background$default(BorderKt.border(cardModifier, borderWidth, border, RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.y8gHik9grzakt3PHzDLq(spacing12))),
                ColorResources_androidKt.colorResource(R.color.white_dark_grey_background_color, startRestartGroup, 0), null, 2, null);
        // Opens the Box that frames the whole card. Groups 733328855 and -1323940314 opened here
        // are closed, in reverse order, by the last five calls before the trace end at the bottom
        // of this method.
        startRestartGroup.startReplaceableGroup(733328855);
        Alignment.Companion alignment = Alignment.Companion;
        // TopStart with propagateMinConstraints false decides how the Box places its children.
        // Both the close icon and the Row below are children of this Box.
        MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals and
        // pushed into the node below, so a change to any of them reaches this layout through the
        // Updater calls.
        Density boxDensity = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection boxLayoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration boxViewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> boxFactory = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = LayoutKt.materializerOf(cardBackground);
        // The Composer must be backed by an Applier. If it is not, invalidApplier is called before
        // any node is made.
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // First composition inserts a new node from the factory; later passes call useNode to keep
        // the existing one, so the node keeps its identity across recompositions.
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(boxFactory);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        // The four Updater calls write the measure policy, density, layout direction and view
        // configuration through ComposeUiNode's setters, with node reuse disabled around them.
        Composer boxUpdater = Updater.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxDensity, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxLayoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxViewConfiguration, nodeCompanion.getSetViewConfiguration());
        startRestartGroup.enableReusing();
        // The materializer applies the card's modifier chain, including the border and background,
        // to the node that was just created or reused.
        boxMaterializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-2137368960);
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        // Group -1181523075 opens whether or not the icon is drawn, so the slot layout stays the
        // same for every state.
        startRestartGroup.startReplaceableGroup(-1181523075);
        // Dismiss icon, shown for uninitialised and failed payments
        if (canRetry(readState(mutableState))) {
            ImageVector closeIcon = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            // boxScope.align places the icon within the Box independently of the Row. Its
            // background uses grey_line with RoundedCornerShape(100), a 100-percent corner.
            Modifier iconBackground = BackgroundKt.background(PaddingKt.cwKx34ZsrV2tSMUV0KxI(boxScope.align(modifierCompanion, alignment.y8gHik9grzakt3PHzDLq()), Dp.y8gHik9grzakt3PHzDLq(6)),
                    ColorResources_androidKt.colorResource(R.color.grey_line, startRestartGroup, 0), RoundedCornerShapeKt.RoundedCornerShape(100));
            // The click lambda is remembered and rebuilt only when changed(dismiss) reports a
            // different dismiss instance, so recomposition does not create a new DismissClick each
            // time.
            startRestartGroup.startReplaceableGroup(1157296644);
            boolean dismissChanged = startRestartGroup.changed(dismiss);
            Object dismissClick = startRestartGroup.rememberedValue();
            if (dismissChanged || dismissClick == companion.getEmpty()) {
                dismissClick = new DismissClick(dismiss);
                startRestartGroup.updateRememberedValue(dismissClick);
            }
            startRestartGroup.endReplaceableGroup();
            // The content description is empty. The clickable wraps iconBackground, so the padded
            // grey background responds to taps as well as the glyph.
            IconKt.pMdIRV1uyTNWXDM0VTdG(closeIcon, "",
                    PaddingKt.cwKx34ZsrV2tSMUV0KxI(SizeKt.b(ClickableKt.clickable$default(iconBackground, false, null, null, (Function0) dismissClick, 7, null),
                            Dp.y8gHik9grzakt3PHzDLq(spacing20)), Dp.y8gHik9grzakt3PHzDLq(3)),
                    ColorResources_androidKt.colorResource(R.color.dark_grey, startRestartGroup, 0), startRestartGroup, 48, 0);
        }
        startRestartGroup.endReplaceableGroup();
        // Row that holds the status icon or spinner beside the text column, padded by spacing12.
        // Its groups close in the second block of five after the Column's.
        Modifier rowModifier = PaddingKt.cwKx34ZsrV2tSMUV0KxI(SizeKt.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null), Dp.y8gHik9grzakt3PHzDLq(spacing12));
        startRestartGroup.startReplaceableGroup(693286680);
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        Density rowDensity = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection rowLayoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration rowViewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> rowFactory = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(rowModifier);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(rowFactory);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        Composer rowUpdater = Updater.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowDensity, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowLayoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowViewConfiguration, nodeCompanion.getSetViewConfiguration());
        startRestartGroup.enableReusing();
        rowMaterializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-678309503);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // iconFor returns null only for REFRESHING, so for any state exactly one of the image and
        // the spinner below is drawn.
        Number iconRes = iconFor(readState(mutableState));
        startRestartGroup.startReplaceableGroup(1424121559);
        Unit iconShown;
        // iconShown records whether the image branch ran; the spinner group below tests it instead
        // of the state again.
        if (iconRes == null) {
            iconShown = null;
        } else {
            // painterResource loads the drawable id chosen by iconFor. The image has an empty
            // content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(iconRes.intValue(), startRestartGroup, 0), "",
                    PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.0F, 0.0F, Dp.y8gHik9grzakt3PHzDLq(8), 0.0F, 11, null),
                    null, null, 0.0F, null, startRestartGroup, 440, 120);
            iconShown = Unit.INSTANCE;
        }
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.startReplaceableGroup(1424121523);
        // Spinner in place of the status icon while refreshing
        if (iconShown == null) {
            // The spinner uses orange_primary, a size value of 36 and padding values 4, 4, 12, 4,
            // with a stroke value of 3.
            long progressColor = ColorResources_androidKt.colorResource(R.color.orange_primary, startRestartGroup, 0);
            Modifier progressModifier = SizeKt.b(modifierCompanion, Dp.y8gHik9grzakt3PHzDLq(36));
            float spacing4 = 4;
            ProgressIndicatorKt.ZDlzPmLD4e98BCm404bC(PaddingKt.yluVGtbtEmdg5UfKe5jx(progressModifier,
                    Dp.y8gHik9grzakt3PHzDLq(spacing4), Dp.y8gHik9grzakt3PHzDLq(spacing4),
                    Dp.y8gHik9grzakt3PHzDLq(spacing12), Dp.y8gHik9grzakt3PHzDLq(spacing4)),
                    progressColor, Dp.y8gHik9grzakt3PHzDLq(3), startRestartGroup, 390, 0);
            Unit progressShown = Unit.INSTANCE;
        }
        startRestartGroup.endReplaceableGroup();
        // Column that holds the title row, the description and the action row, using Top
        // arrangement, Start alignment and no extra modifier.
        startRestartGroup.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        Density columnDensity = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection columnLayoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration columnViewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> columnFactory = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer = LayoutKt.materializerOf(modifierCompanion);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(columnFactory);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        Composer columnUpdater = Updater.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, nodeCompanion.getSetViewConfiguration());
        startRestartGroup.enableReusing();
        columnMaterializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The title row puts the title together with the optional pbId label in one line.
        Modifier titleRowModifier = SizeKt.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null);
        Alignment.Vertical titleAlignment = alignment.m5rlUb3XzK43WfqV5DT5();
        startRestartGroup.startReplaceableGroup(693286680);
        MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), titleAlignment, startRestartGroup, 48);
        startRestartGroup.startReplaceableGroup(-1323940314);
        Density titleDensity = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection titleLayoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration titleViewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> titleFactory = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> titleMaterializer = LayoutKt.materializerOf(titleRowModifier);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(titleFactory);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        Composer titleUpdater = Updater.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(titleUpdater, titleRowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(titleUpdater, titleDensity, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(titleUpdater, titleLayoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(titleUpdater, titleViewConfiguration, nodeCompanion.getSetViewConfiguration());
        startRestartGroup.enableReusing();
        titleMaterializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-678309503);
        // The title's TextStyle receives the same brush as the border, so in PENDING and
        // REFRESHING the title is painted in balance_red and otherwise with the CardBrushes
        // default, at 16 sp in the app font family.
        String title = titleFor(readState(mutableState));
        FontWeight titleWeight = FontWeight.Companion.m5rlUb3XzK43WfqV5DT5();
        long titleSize = TextUnitKt.getSp(16);
        FontFamily titleFont = AppTypography.getFontFamily();
        TextKt.LEeq4qrHU5M8V3lU4Nz5(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                new TextStyle(border, 0.0F, titleSize, titleWeight, null, null, titleFont, null, 0L, null, null, null, 0L, null, null,
                        null, null, 0L, null, null, null, null, null, 8388530, null), startRestartGroup, 0, 0, 32766);
        startRestartGroup.startReplaceableGroup(-690097859);
        // Only REFUND_INITIALISED cards show the pbId suffix. The text is built by concatenation,
        // so a pbId of 12345 yields "(12345)", and a null result would print "(null)".
        if (isRefundInitiated(readState(mutableState))) {
            String pbIdText = "(" + orderData.getPbId() + ")";
            long pbIdSize = TextUnitKt.getSp(12);
            FontFamily pbIdFont = AppTypography.getFontFamily();
            TextKt.LEeq4qrHU5M8V3lU4Nz5(pbIdText, null,
                    ColorResources_androidKt.colorResource(R.color.dark_grey3, startRestartGroup, 0), pbIdSize, null, null, pbIdFont,
                    0L, null, null, 0L, 0, false, 0, null, null, startRestartGroup, 1575936, 0, 65458);
        }
        // These calls unwind the title row: the pbId group, the row scope group, group 2058660585,
        // then the node and its two opening groups.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // The description sits under the title row at 14 sp in dark_grey_white. Its text depends
        // only on the card's current state.
        String description = descriptionFor(readState(mutableState));
        long descriptionSize = TextUnitKt.getSp(14);
        FontFamily descriptionFont = AppTypography.getFontFamily();
        TextKt.LEeq4qrHU5M8V3lU4Nz5(description, null,
                ColorResources_androidKt.colorResource(R.color.dark_grey_white, startRestartGroup, 0), descriptionSize, null, null,
                descriptionFont, 0L, null, null, 0L, 0, false, 0, null, null, startRestartGroup, 1575936, 0, 65458);
        // Action row whose only child is callToAction. It uses an arrangement from
        // Arrangement.INSTANCE and Top alignment.
        Modifier actionRowModifier = SizeKt.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null);
        Arrangement.HorizontalOrVertical actionArrangement = arrangement.LEeq4qrHU5M8V3lU4Nz5();
        startRestartGroup.startReplaceableGroup(693286680);
        MeasurePolicy actionRowPolicy = RowKt.rowMeasurePolicy(actionArrangement, alignment.getTop(), startRestartGroup, 6);
        startRestartGroup.startReplaceableGroup(-1323940314);
        Density actionDensity = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection actionLayoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration actionViewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<ComposeUiNode> actionFactory = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> actionMaterializer = LayoutKt.materializerOf(actionRowModifier);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(actionFactory);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        Composer actionUpdater = Updater.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(actionUpdater, actionRowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(actionUpdater, actionDensity, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(actionUpdater, actionLayoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(actionUpdater, actionViewConfiguration, nodeCompanion.getSetViewConfiguration());
        startRestartGroup.enableReusing();
        actionMaterializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-678309503);
        // currentState is read once and passed to callToAction by value. The callback below
        // captures the state object itself, so it can change the card's state.
        PaymentState currentState = readState(mutableState);
        startRestartGroup.startReplaceableGroup(1157296644);
        // The refresh callback is remembered against the MutableState instance. Since that
        // instance is itself remembered, the callback is normally built once per card.
        boolean stateChanged = startRestartGroup.changed(mutableState);
        Object refreshCallback = startRestartGroup.rememberedValue();
        if (stateChanged || refreshCallback == companion.getEmpty()) {
            refreshCallback = new RefreshStateCallback(mutableState);
            startRestartGroup.updateRememberedValue(refreshCallback);
        }
        startRestartGroup.endReplaceableGroup();
        // The refresh callback goes into callToAction's dismiss parameter; the card's own dismiss
        // lambda does not reach the action links.
        callToAction(currentState, orderData, (Function0) refreshCallback, startRestartGroup, 4160);
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        // From here the Column, then the Row, then the Box are closed. Each block ends its scope
        // group, group 2058660585, the node and the two groups opened before the node, mirroring
        // the starts above. Adding or removing a start anywhere above needs its matching end here.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart lambda captures orderData, initialState and dismiss. Because the card state
        // is remembered, a restart keeps the card's current state rather than reapplying
        // initialState.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class ItemBlockContent extends Lambda implements Function2 {
                ItemBlockContent() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    DisplayModule.accessItemBlock(DisplayModule.this, orderData, initialState, dismiss, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((Composer) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ItemBlockContent());
        }
    }

    /**
     * Decides the close icon in itemBlock. PENDING, REFRESHING and REFUND_INITIALISED give false.
     */
    public final boolean canRetry(PaymentState c) {
        return c == PaymentState.UNINITIALISED || c == PaymentState.FAILED;
    }

    /**
     * Decides the border brush and, through it, the title colour in itemBlock. UNINITIALISED,
     * FAILED and REFUND_INITIALISED give false.
     */
    public final boolean isInProgress(PaymentState c) {
        return c == PaymentState.PENDING || c == PaymentState.REFRESHING;
    }

    /**
     * Chooses the links under the description from the card's state. Each case opens its own
     * replaceable group key, so a state change swaps one group for another. UNINITIALISED falls to
     * default and opens an empty group, so it renders no links. dismiss here is whatever itemBlock
     * passes, which is the refresh callback.
     */
    public final void callToAction(PaymentState initialState, OrderData orderData, Function0<Unit> dismiss, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(180342590);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(180342590, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.callToAction (PostBookingTAPaymentUIManager.kt:262)");
        }
        // A null initialState would throw a NullPointerException at this enum switch.
        switch (initialState) {
            case FAILED:
                startRestartGroup.startReplaceableGroup(-1113178293);
                final class AssureClick extends Lambda implements Function0 {
                    AssureClick() {
                        super(0);
                    }

                    public final void onClick() {
                        BranerenUtils.logEventWithContext("nbta_failed_card_assure_click", DisplayModule.this.getContext());
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                // FAILED cards get a lambda that only logs the failed-card assure event when the
                // link is tapped.
                failedCallToAction(new AssureClick(), startRestartGroup, 64);
                startRestartGroup.endReplaceableGroup();
                break;
            case PENDING:
                startRestartGroup.startReplaceableGroup(-1113178130);
                // Worked flags: itemBlock passes 4160 (0x1040), and (4160 >> 3) & 0x70 is 0, so
                // PENDING sends 0x1008 (4104) and REFRESHING below sends 0x1188 (4488). Passing 4
                // as defaults makes pendingCallToAction ignore z and use false.
                pendingCallToAction(orderData, dismiss, false, startRestartGroup, changed >> 3 & 0x70 | 0x1008, 4);
                startRestartGroup.endReplaceableGroup();
                break;
            case REFRESHING:
                startRestartGroup.startReplaceableGroup(-1113178060);
                // REFRESHING passes z true with defaults 0, so pendingCallToAction sees
                // isRefreshing true and uses the refreshing variants of both links.
                pendingCallToAction(orderData, dismiss, true, startRestartGroup, changed >> 3 & 0x70 | 0x1188, 0);
                startRestartGroup.endReplaceableGroup();
                break;
            case REFUND_INITIALISED:
                startRestartGroup.startReplaceableGroup(-1113177976);
                // refundInitiatedCallToAction renders nothing when the order has no gateway order
                // id.
                refundInitiatedCallToAction(orderData, startRestartGroup, 72);
                startRestartGroup.endReplaceableGroup();
                break;
            default:
                startRestartGroup.startReplaceableGroup(-1113177919);
                startRestartGroup.endReplaceableGroup();
                break;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // As in the other composables, the scope re-enters callToAction through its static
        // forwarder with the captured state, order and callback.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class CallToActionContent extends Lambda implements Function2 {
                CallToActionContent() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    DisplayModule.accessCallToAction(DisplayModule.this, initialState, orderData, dismiss, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((Composer) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new CallToActionContent());
        }
    }

    /**
     * Draws the underlined "Assure My trip" link at 14 sp in boston_blue. It appears on FAILED
     * cards and beside Show detail on refund cards, each passing a lambda that logs a different
     * event; the click is a FailedCallToActionClick built from that lambda and this module.
     */
    public final void failedCallToAction(Function0<Unit> dismiss, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(1282678795);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1282678795, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.FailedCallToAction (PostBookingTAPaymentUIManager.kt:275)");
        }
        long sp = TextUnitKt.getSp(14);
        FontWeight fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0();
        FontFamily fontFamily = AppTypography.getFontFamily();
        long colorResource = ColorResources_androidKt.colorResource(R.color.boston_blue, startRestartGroup, 0);
        TextStyle childTextStyle = new TextStyle(colorResource, sp, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                null, 0L, null, 262104, null);
        TextDecoration decoration = TextDecoration.Companion.getUnderline();
        // A new FailedCallToActionClick is built on each run without remember, so every
        // recomposition hands clickable a fresh handler.
        Modifier clickModifier = ClickableKt.clickable$default(Modifier.Companion, false, null, null, new FailedCallToActionClick(dismiss, this), 7, null);
        TextKt.LEeq4qrHU5M8V3lU4Nz5("Assure My trip", clickModifier, 0L, 0L, null, null, null, 0L, decoration, null, 0L, 0, false, 0, null,
                childTextStyle, startRestartGroup, 100663302, 0, 32508);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class FailedCallToActionContent extends Lambda implements Function2 {
                FailedCallToActionContent() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    DisplayModule.accessFailedCallToAction(DisplayModule.this, dismiss, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((Composer) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new FailedCallToActionContent());
        }
    }

    /**
     * Gates the pbId suffix in itemBlock; only REFUND_INITIALISED gives true.
     */
    public final boolean isRefundInitiated(PaymentState c) {
        return c == PaymentState.REFUND_INITIALISED;
    }

    /**
     * Links for PENDING and REFRESHING cards: Contact Us always, then either Refund Now when
     * refunds are enabled or Refresh when they are not, each only when the order has a gateway
     * order id. When defaults has the value-4 bit set, z is ignored and isRefreshing is false;
     * defaults 4 from the PENDING case gives false, and defaults 0 from REFRESHING keeps z true.
     */
    public final void pendingCallToAction(OrderData orderData, Function0<Unit> dismiss, boolean z, Composer composer, int changed, int defaults) {
        boolean isRefreshing;
        Composer startRestartGroup = composer.startRestartGroup(-1410119695);
        if ((defaults & 4) != 0) {
            isRefreshing = false;
        } else {
            isRefreshing = z;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1410119695, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.PendingCallToAction (PostBookingTAPaymentUIManager.kt:293)");
        }
        // A single Row holds every link here, using Start arrangement, Top alignment and no
        // modifier.
        startRestartGroup.startReplaceableGroup(693286680);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(-1323940314);
        Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifierCompanion);
        if (!(startRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startRestartGroup.startReusableNode();
        if (startRestartGroup.getInserting()) {
            startRestartGroup.createNode(factory);
        } else {
            startRestartGroup.useNode();
        }
        startRestartGroup.disableReusing();
        Composer updater = Updater.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.getSetDensity());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        startRestartGroup.enableReusing();
        materializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.startReplaceableGroup(2058660585);
        startRestartGroup.startReplaceableGroup(-678309503);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        long sp = TextUnitKt.getSp(14);
        FontWeight.Companion weights = FontWeight.Companion;
        FontWeight fontWeight = weights.lYLMVnxNO9ZXK165x0aC();
        FontFamily fontFamily = AppTypography.getFontFamily();
        long colorResource = ColorResources_androidKt.colorResource(R.color.dark_grey_v2, startRestartGroup, 0);
        TextStyle childTextStyle = new TextStyle(colorResource, sp, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null,
                null, 0L, null, 262104, null);
        TextDecoration.Companion decorations = TextDecoration.Companion;
        TextDecoration decoration = decorations.getUnderline();
        ContactUsModifier contactUsModifier = ContactUsModifier.INSTANCE;
        // Worked value: for the REFRESHING call, changed is 0x1188; shifted right by 3 that is
        // 0x231, and masked with 0x70 it is 0x30 (48). For the PENDING call, 0x1008 gives 0. The
        // result is forwarded to the conditional modifier calls.
        int refreshingChanged = changed >> 3 & 0x70;
        // Builds the clickable modifier for Contact Us inside its own replaceable group; the click
        // goes to a ContactUsClickHandler built with this module.
        final class ContactUsClickModifier extends Lambda implements Function3 {
            ContactUsClickModifier() {
                super(3);
            }

            public final Modifier invoke(Modifier modifier, Composer innerComposer, int innerChanged) {
                innerComposer.startReplaceableGroup(2010789075);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2010789075, innerChanged, -1,
                            "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.PendingCallToAction.<anonymous>.<anonymous> (PostBookingTAPaymentUIManager.kt:311)");
                }
                // A new ContactUsClickHandler is created whenever this modifier lambda runs, and
                // the modifier it receives is wrapped rather than replaced.
                Modifier clickable = ClickableKt.clickable$default(modifier, false, null, null, new ContactUsClickHandler(DisplayModule.this), 7, null);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                innerComposer.endReplaceableGroup();
                return clickable;
            }

            @Override
            public Object invoke(Object modifier, Object innerComposer, Object innerChanged) {
                return invoke((Modifier) modifier, (Composer) innerComposer, ((Number) innerChanged).intValue());
            }
        }
        // Contact Us is only clickable while not refreshing
        TextKt.LEeq4qrHU5M8V3lU4Nz5("Contact Us",
                ModifierUtils.conditional(PaddingKt.y8gHik9grzakt3PHzDLq(ModifierUtils.conditional(modifierCompanion, isRefreshing, contactUsModifier, startRestartGroup, refreshingChanged | 6),
                        0.0F, 0.0F, Dp.y8gHik9grzakt3PHzDLq(12), 0.0F, 11, null), !isRefreshing, new ContactUsClickModifier(), startRestartGroup, 0),
                0L, 0L, null, null, null, 0L, decoration, null, 0L, 0, false, 0, null, childTextStyle, startRestartGroup, 100663302, 0, 32508);
        // refundEnabled is read here during composition, so enabling refunds recomposes this Row
        // and swaps Refresh for Refund Now. The two branches open different group keys, so the
        // swap replaces the slot content.
        if (refundEnabled.getValue().booleanValue()) {
            startRestartGroup.startReplaceableGroup(-578995792);
            // The id is copied into a local before the null check, so the click lambda captures
            // the checked value. With a null id, only Contact Us is shown.
            String gatewayOrderId = orderData.getGatewayOrderId();
            if (gatewayOrderId != null) {
                long sp2 = TextUnitKt.getSp(14);
                FontWeight fontWeight2 = weights.QglxIKBL2OnJG1owdFq0();
                FontFamily fontFamily2 = AppTypography.getFontFamily();
                long colorResource2 = ColorResources_androidKt.colorResource(R.color.boston_blue, startRestartGroup, 0);
                TextStyle childTextStyle2 = new TextStyle(colorResource2, sp2, fontWeight2, null, null, fontFamily2, null, 0L, null, null, null, 0L, null,
                        null, null, null, 0L, null, 262104, null);
                TextDecoration decoration2 = decorations.getUnderline();
                final class RefundNowClick extends Lambda implements Function0 {
                    /**
                     * Logs the refund click event, then asks interaction to refund this gateway
                     * order id. Nothing here changes the card's state; any change has to come back
                     * through the host.
                     */
                    public final void onClick() {
                        BranerenUtils.logEventWithContext("nbta_pending_card_refund_click", DisplayModule.this.getContext());
                        DisplayModule.this.getInteraction().refundOrder(gatewayOrderId);
                    }

                    RefundNowClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                // Refund Now has no conditional modifier, so it stays clickable whether or not
                // isRefreshing is set.
                TextKt.LEeq4qrHU5M8V3lU4Nz5("Refund Now",
                        ClickableKt.clickable$default(modifierCompanion, false, null, null, new RefundNowClick(), 7, null), 0L, 0L,
                        null, null, null, 0L, decoration2, null, 0L, 0, false, 0, null, childTextStyle2, startRestartGroup, 100663302, 0, 32508);
            }
            startRestartGroup.endReplaceableGroup();
        } else {
            startRestartGroup.startReplaceableGroup(-578994922);
            // Same null rule as Refund Now: without a gateway order id, no Refresh link is drawn.
            if (orderData.getGatewayOrderId() != null) {
                long sp3 = TextUnitKt.getSp(14);
                FontWeight fontWeight3 = weights.QglxIKBL2OnJG1owdFq0();
                FontFamily fontFamily3 = AppTypography.getFontFamily();
                long colorResource3 = ColorResources_androidKt.colorResource(R.color.boston_blue, startRestartGroup, 0);
                TextStyle childTextStyle3 = new TextStyle(colorResource3, sp3, fontWeight3, null, null, fontFamily3, null, 0L, null, null, null, 0L, null,
                        null, null, null, 0L, null, 262104, null);
                TextDecoration decoration3 = decorations.getUnderline();
                final class RefreshClickModifier extends Lambda implements Function3 {
                    RefreshClickModifier() {
                        super(3);
                    }

                    /**
                     * Attaches a click that runs a PendingCardRefreshAction built from this
                     * module, the order and the dismiss lambda, which from itemBlock is the card's
                     * refresh callback.
                     */
                    public final Modifier invoke(Modifier modifier, Composer innerComposer, int innerChanged) {
                        innerComposer.startReplaceableGroup(-602850812);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-602850812, innerChanged, -1,
                                    "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.PendingCallToAction.<anonymous>.<anonymous>.<anonymous> (PostBookingTAPaymentUIManager.kt:351)");
                        }
                        Modifier clickable = ClickableKt.clickable$default(modifier, false, null, null,
                                new PendingCardRefreshAction(DisplayModule.this, orderData, dismiss), 7, null);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        innerComposer.endReplaceableGroup();
                        return clickable;
                    }

                    @Override
                    public Object invoke(Object modifier, Object innerComposer, Object innerChanged) {
                        return invoke((Modifier) modifier, (Composer) innerComposer, ((Number) innerChanged).intValue());
                    }
                }
                // The click modifier is selected with !isRefreshing and RefreshModifier with
                // isRefreshing, mirroring Contact Us. refreshingChanged carries the flags worked
                // out above.
                TextKt.LEeq4qrHU5M8V3lU4Nz5("Refresh",
                        ModifierUtils.conditional(ModifierUtils.conditional(modifierCompanion, !isRefreshing, new RefreshClickModifier(), startRestartGroup, 6),
                                isRefreshing, RefreshModifier.INSTANCE, startRestartGroup, refreshingChanged),
                        0L, 0L, null, null, null, 0L, decoration3, null, 0L, 0, false, 0, null, childTextStyle3, startRestartGroup, 100663302, 0,
                        32508);
            }
            startRestartGroup.endReplaceableGroup();
        }
        // Closes the Row: scope group, group 2058660585, node, then the two opening groups.
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endNode();
        startRestartGroup.endReplaceableGroup();
        startRestartGroup.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // isRefreshing is copied so the restart lambda re-enters with the resolved value.
            // defaults is passed too, so a PENDING card restarted with defaults 4 still gets
            // false.
            boolean refreshingValue = isRefreshing;
            final class PendingCallToActionContent extends Lambda implements Function2 {
                PendingCallToActionContent() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    DisplayModule.accessPendingCallToAction(DisplayModule.this, orderData, dismiss, refreshingValue, restartComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((Composer) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new PendingCallToActionContent());
        }
    }

    /**
     * Refund cards show Show detail and the Assure My trip link in one Row. Without a gateway
     * order id, the whole Row and its groups are skipped and only the restart scope is registered.
     */
    public final void refundInitiatedCallToAction(OrderData orderData, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1759897915);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1759897915, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.RefundInitiatedCallToAction (PostBookingTAPaymentUIManager.kt:370)");
        }
        // The id is held in a local, so both the null check and the Show detail click use the same
        // value.
        String gatewayOrderId = orderData.getGatewayOrderId();
        if (gatewayOrderId != null) {
            startRestartGroup.startReplaceableGroup(693286680);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            Density density = startRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = startRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = startRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifierCompanion);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(factory);
            } else {
                startRestartGroup.useNode();
            }
            startRestartGroup.disableReusing();
            Composer updater = Updater.ZDlzPmLD4e98BCm404bC(startRestartGroup);
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.getSetDensity());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
            Updater.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
            startRestartGroup.enableReusing();
            materializer.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            startRestartGroup.startReplaceableGroup(-678309503);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            long sp = TextUnitKt.getSp(14);
            FontWeight fontWeight = FontWeight.Companion.lYLMVnxNO9ZXK165x0aC();
            FontFamily fontFamily = AppTypography.getFontFamily();
            long colorResource = ColorResources_androidKt.colorResource(R.color.dark_grey_v2, startRestartGroup, 0);
            TextStyle childTextStyle = new TextStyle(colorResource, sp, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null,
                    null, null, 0L, null, 262104, null);
            TextDecoration decoration = TextDecoration.Companion.getUnderline();
            // Logs the detail-view event, then opens refund details for the checked gateway order
            // id through interaction.
            final class ShowDetailClick extends Lambda implements Function0 {
                public final void onClick() {
                    BranerenUtils.logEventWithContext("nbta_refund_detail_view", DisplayModule.this.getContext());
                    DisplayModule.this.getInteraction().showRefundDetail(gatewayOrderId);
                }

                ShowDetailClick() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            }
            // The padding call sits before clickable in the chain, so the padded area is part of
            // the tap target.
            Modifier showDetailModifier = ClickableKt.clickable$default(PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion,
                    0.0F, 0.0F, Dp.y8gHik9grzakt3PHzDLq(12), 0.0F, 11, null), false, null, null,
                    new ShowDetailClick(), 7, null);
            TextKt.LEeq4qrHU5M8V3lU4Nz5("Show detail", showDetailModifier, 0L, 0L, null, null, null, 0L, decoration, null, 0L, 0, false, 0,
                    null, childTextStyle, startRestartGroup, 100663302, 0, 32508);
            final class RefundAssureClick extends Lambda implements Function0 {
                RefundAssureClick() {
                    super(0);
                }

                public final void onClick() {
                    BranerenUtils.logEventWithContext("nbta_refund_card_assure_click", DisplayModule.this.getContext());
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            }
            // Reuses failedCallToAction with a lambda that only logs the refund-card assure event,
            // placing that link in the same Row after Show detail.
            failedCallToAction(new RefundAssureClick(), startRestartGroup, 64);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RefundInitiatedContent extends Lambda implements Function2 {
                RefundInitiatedContent() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    DisplayModule.accessRefundInitiatedCallToAction(DisplayModule.this, orderData, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((Composer) restartComposer, ((Number) restartChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RefundInitiatedContent());
        }
    }

    /**
     * One-way switch: no member of this class sets refundEnabled back to false. Writing the
     * snapshot state makes every composed card that read it recompose.
     */
    public final void enableRefund() {
        this.refundEnabled.setValue(Boolean.TRUE);
    }

    /**
     * Stores the flag in the loading snapshot state, so compositions that read it are recomposed.
     */
    public final void setLoading(boolean z) {
        this.loading.setValue(z);
    }

    /**
     * Maps a status string to a PaymentState by exact, case-sensitive equals. For example, "paid"
     * gives PENDING and "refunded" gives REFUND_INITIALISED, while null, "Paid" or any other text
     * gives UNINITIALISED. No string maps to REFRESHING.
     */
    public final PaymentState toPaymentState(String status) {
        if (status != null) {
            switch (status) {
                case "failed":
                    return PaymentState.FAILED;
                case "refunded":
                    return PaymentState.REFUND_INITIALISED;
                case "paid":
                    return PaymentState.PENDING;
                case "created":
                    return PaymentState.UNINITIALISED;
                default:
                    break;
            }
        }
        return PaymentState.UNINITIALISED;
    }

    /**
     * Card title for each state. All five current values have a case; a null argument throws a
     * NullPointerException at the switch, before any case is tried.
     */
    public final String titleFor(PaymentState paymentState) {
        switch (paymentState) {
            case FAILED:
                return "Transaction Failed";
            case REFUND_INITIALISED:
                return "Refund Initiated";
            case PENDING:
                return "Payment Status is pending";
            case UNINITIALISED:
                return "Your assured trip is 1 step away";
            case REFRESHING:
                return "Checking payment status ";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Description under the title, with the same switch shape and null behaviour as titleFor.
     */
    public final String descriptionFor(PaymentState paymentState) {
        switch (paymentState) {
            case FAILED:
                return "If your Amount is deducted, it will be refunded in 3-4 days.  ";
            case REFUND_INITIALISED:
                return "Your refund has been initiated, it will be refunded in 3-4 days. ";
            case PENDING:
                return "Usually it take few minutes to get your status updated";
            case UNINITIALISED:
                return "Don't miss out! Secure your journey with just one step.  ";
            case REFRESHING:
                return "Usually it take few minutes to get your status updated ";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a boxed drawable id, so null can mean no icon. The null for REFRESHING is what makes
     * itemBlock draw the spinner instead of an image.
     */
    public final Integer iconFor(PaymentState paymentState) {
        switch (paymentState) {
            case FAILED:
                return Integer.valueOf(R.drawable.ic_transaction_failed);
            case REFUND_INITIALISED:
                return Integer.valueOf(R.drawable.ic_refund_initiated);
            case PENDING:
                return Integer.valueOf(R.drawable.ic_payment_pending);
            case UNINITIALISED:
                return Integer.valueOf(R.drawable.ic_rupee_ta);
            case REFRESHING:
            default:
                return null;
        }
    }

    /**
     * Static forwarders with no logic of their own. The restart lambdas above use accessMainView,
     * accessItemBlock, accessCallToAction, accessFailedCallToAction, accessPendingCallToAction and
     * accessRefundInitiatedCallToAction to re-enter a composable with its arguments.
     */
    public static final PaymentState accessToPaymentState(DisplayModule module, String status) {
        return module.toPaymentState(status);
    }

    public static final void accessItemBlock(DisplayModule module, OrderData orderData, PaymentState state,
            Function0 dismiss, Composer composer, int changed) {
        module.itemBlock(orderData, state, dismiss, composer, changed);
    }

    public static final void accessSetState(MutableState mutableState, PaymentState state) {
        setState(mutableState, state);
    }

    /**
     * Reading the value during composition subscribes the current scope, which is how itemBlock
     * recomposes when the card state changes.
     */
    public static final PaymentState readState(MutableState<PaymentState> mutableState) {
        return mutableState.getValue();
    }

    /**
     * Reads the list held in the state that mainView remembers.
     */
    public static final ArrayList<OrderData> readOrderList(MutableState<ArrayList<OrderData>> mutableState) {
        return mutableState.getValue();
    }

    public static final void accessRefundInitiatedCallToAction(DisplayModule module, OrderData orderData, Composer composer,
            int changed) {
        module.refundInitiatedCallToAction(orderData, composer, changed);
    }

    /**
     * Writes the card state. Whether called from composition, as in itemBlock's
     * REFRESHING-to-PENDING step, or from a callback, it schedules recomposition of every scope
     * that read the value.
     */
    public static final void setState(MutableState<PaymentState> mutableState, PaymentState state) {
        mutableState.setValue(state);
    }

    public static final void accessFailedCallToAction(DisplayModule module, Function0 dismiss,
            Composer composer, int changed) {
        module.failedCallToAction(dismiss, composer, changed);
    }

    public static final void accessCallToAction(DisplayModule module, PaymentState state, OrderData orderData,
            Function0 dismiss, Composer composer, int changed) {
        module.callToAction(state, orderData, dismiss, composer, changed);
    }

    public static final void accessPendingCallToAction(DisplayModule module, OrderData orderData, Function0 dismiss,
            boolean refreshing, Composer composer, int changed, int defaults) {
        module.pendingCallToAction(orderData, dismiss, refreshing, composer, changed, defaults);
    }

    public static final ArrayList accessReadOrderList(MutableState mutableState) {
        return readOrderList(mutableState);
    }

    public static final void accessMainView(DisplayModule module, ArrayList list, Composer composer,
            int changed) {
        module.mainView(list, composer, changed);
    }

    /**
     * Card states that drive the title, description, icon, border and links. Switches refer to the
     * constants by name.
     */
    public enum PaymentState {
        UNINITIALISED,
        FAILED,
        PENDING,
        REFRESHING,
        REFUND_INITIALISED;

        PaymentState() {
        }

        /**
         * Builds a new array in declaration order on every call, so a caller that changes it does
         * not affect later calls.
         */
        public static final PaymentState[] allStates() {
            return new PaymentState[]{UNINITIALISED, FAILED, PENDING, REFRESHING, REFUND_INITIALISED};
        }
    }

    /**
     * Callbacks to the host for user actions. In this class, only refundOrder and showRefundDetail
     * are called directly, each with a gateway order id.
     */
    public interface PaymentActions {
        void onContactUs();

        void onRetry();

        void refundOrder(String orderId);

        void showRefundDetail(String orderId);

        void viewOrder(OrderData orderData);
    }
}
