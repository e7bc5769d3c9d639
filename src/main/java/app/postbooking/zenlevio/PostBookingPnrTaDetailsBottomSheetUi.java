/*
 * Renders, with Jetpack Compose, a bottom sheet that offers trip assurance on a booked PNR. It has
 * three parts: a header with a timer note and an animated gradient card; a body with conditions, a
 * per-person price, a how-it-works link, a testimonial and a note; and a footer with an expandable
 * fare breakup, the total price and a call-to-action button. The instance holds the shared inputs:
 * assureTripData (static texts, a plain field), pnrDataState (amounts, fare rows, fee-change
 * message) and loading, and updateBottomSheetData fills the first two. bottomSheetUi is the entry
 * point; it remembers an expanded flag and hands it, with this instance and the context, to
 * SheetContentLambda. Most texts are optional, so a null anywhere on a text's data path drops only
 * that text, and each restartable composable registers a lambda that calls it again with the same
 * arguments.
 */
package app.postbooking.zenlevio;

import android.content.Context;
import android.text.Spanned;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.y_2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import app.model.TmUtils;
import app.saver.l_2;
import app.ui2.ExtensionsKt;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import g0.VFGsL1HFGzQl0udxEw7m;
import gu.c_2;
import kotlin.jvm.functions.Function1;
import h.a0_2;
import h.b0_2;
import h.d0_2;
import h.f0_2;
import h.i2jkdvdMG02Ph7M3qZ4t;
import h.t_2;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericTextDataModule;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.AmountDataModel;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.AssureTripBottomSheetData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.BodyData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.FareBreakupData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.HowItWorksData;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.TaConditions;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.BottomSheet.AssureTripBottomSheet.TestimonialBlock;
import io.AppTypography;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import m1.o_2;
import p.b2_2;
import p.m_2;
import p.w0_2;
import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.i0_2;
import v.l1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;
import x1.d_2;
import x1.f_2;
import z0.k_2;
import z0.w_2;

/**
 * One instance serves one sheet. Its fields are read on every pass of header, body, footer and the
 * fare rows, so a fresh instance shows no PNR data and an idle call to action until
 * updateBottomSheetData, or a direct write to the public fields, supplies data.
 */
public final class PostBookingPnrTaDetailsBottomSheetUi {

    /**
     * Set once from the constructor and never reassigned. In this class it is read only by the
     * how-it-works link in body, which fetches it through getConditionsState at click time and
     * calls onNavigateBack on it.
     */
    public final ZenleVioListener conditionsState;
    /**
     * The call to action's loading state: set when "assure my trip" is tapped (AssureClickAction),
     * cleared once the payment has started or the PNR could not be validated (the sheet's
     * stopLoading and hideSheet).
     */
    public i0_2<Boolean> loading;
    /**
     * This field may be null. Every section that reads it checks it and its body first. A null
     * here drops the title, conditions, link, testimonial and note content, but the column, rows,
     * spacers, amount text and divider still compose; the header then draws the icon, the
     * animation and the backgrounds but none of its three texts.
     */
    public AssureTripBottomSheetData assureTripData;
    /**
     * This state may hold null, and so may its value's amount. Each per-person amount is resolved
     * separately through the same three null checks.
     */
    public i0_2<RegisterAndValidatePnrData> pnrDataState;

    public PostBookingPnrTaDetailsBottomSheetUi(ZenleVioListener conditionsState) {
        this.conditionsState = conditionsState;
        // Starts out holding null, so until updateBottomSheetData runs, every reader takes its
        // null branch: the footer hides the fee notice and lists no fare rows.
        pnrDataState = l1_2.lYLMVnxNO9ZXK165x0aC(null, null, 2, null);
        // Starts false, so on first composition the call to action shows its label rather than the
        // loading element, and the click condition passed for it is true.
        loading = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
    }

    /**
     * Writes the boxed value into the given state holder; isFlagSet is the matching read.
     */
    public static final void setBooleanState(v.MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /**
     * Draws the sheet's bottom section as a column: an optional fee-change notice row, then a
     * bordered card. The card holds the animated fare breakup and a row that pairs the price and
     * toggle column with the call-to-action box, which get 0.52 and 0.48 through b0_2, summing to
     * 1. expanded decides both the breakup's visibility and the arrow direction; footer never
     * writes it, and onExpandToggle reaches ExpandToggleAction for the toggle row's click. changed
     * carries the caller's flags and is reused, with bit 0 set, on restart.
     */
    public final void footer(VFGsL1HFGzQl0udxEw7m modifier, boolean expanded,
            Function1<? super Boolean, Unit> onExpandToggle, rNbefBm4csEueC8IfO0e parentComposer,
            int changed) {
        // Opens footer's restartable group under the same key the trace event uses. composer.h()
        // near the end closes it and hands back the scope that receives FooterRestart, so every
        // group and node opened in between must be closed, in reverse order, before that call.
        rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(-1238597890);
        // The trace start here and the trace end before composer.h() are both guarded by the same
        // check, so they are either both emitted or both skipped.
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1238597890, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.footer (PostBookingPnrTADetailsBottomSheetUI.kt:208)");
        }
        VFGsL1HFGzQl0udxEw7m fillWidthModifier = f0_2.y16ucfmlvSJtvNtQx38P(modifier, 0.0F, 1, null);
        RegisterAndValidatePnrData pnrData = pnrDataState.getValue();
        boolean showFeeNotice;
        // showFeeNotice is true only when taFeeChanged is Boolean.TRUE and the message is non-null
        // and non-empty. A null PNR or a null flag counts as false. For example, flag TRUE with
        // message "" makes the ternary 1, so no notice appears; flag TRUE with any text makes it 0
        // and the notice is shown.
        if (pnrData != null ? Intrinsics.areEqual(pnrData.getTaFeeChanged(), Boolean.TRUE) : false) {
            RegisterAndValidatePnrData messagePnrData = pnrDataState.getValue();
            CharSequence message;
            if (messagePnrData != null) {
                message = messagePnrData.getMessage();
            } else {
                message = null;
            }
            if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
                showFeeNotice = true;
            } else {
                showFeeNotice = false;
            }
        } else {
            showFeeNotice = false;
        }
        // The outer modifier passes through FooterComposable only when showFeeNotice holds, so the
        // outer column's modifier changes together with the appearance of the notice row below.
        VFGsL1HFGzQl0udxEw7m outerModifier = (VFGsL1HFGzQl0udxEw7m) ExtensionsKt.conditional(fillWidthModifier, showFeeNotice,
                target -> (androidx.compose.ui.Modifier) FooterComposable.INSTANCE.invoke(target, composer, 0));
        // Sets up the outer column with the same sequence header uses for its column. A measure
        // policy is built from a top arrangement and start alignment, then density, layout
        // direction and view configuration are read from the composition locals. A node is created
        // on first composition or reused after it, those four values are written onto it, and the
        // modifier's content is materialised. Every later block of this shape in the file repeats
        // the steps for a row, column or box.
        composer.xvepTbJpDDbNQL6JMFCE(-483455358);
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.tY6WRyGSOJOQ0LFRnxcW topArrangement = arrangement.m5rlUb3XzK43WfqV5DT5();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        w_2 columnPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(topArrangement, alignment.FA951qTbjCXvEAJ7JpTV(),
                composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> skippableContent = k_2.pMdIRV1uyTNWXDM0VTdG(outerModifier);
        // The same applier check header makes before creating its nodes.
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        // A new node is created only while the composer is inserting this part for the first time;
        // on later passes the existing node is reused, so the layout keeps its identity across
        // recompositions.
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(nodeFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, columnPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        skippableContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        // This group is opened whether or not the notice is drawn and is closed by the v() after
        // the if. The group structure is therefore the same in both cases; keep that pair outside
        // the condition.
        composer.xvepTbJpDDbNQL6JMFCE(1028922786);
        // Notice shown when the trip assurance fee has changed and a message is available.
        RegisterAndValidatePnrData feeData = pnrDataState.getValue();
        // Repeats the showFeeNotice test against fresh reads of pnrDataState instead of reusing
        // the boolean. Any change to the rule belongs both here and in showFeeNotice above, or the
        // outer modifier and the notice row go out of step.
        if (feeData != null ? Intrinsics.areEqual(feeData.getTaFeeChanged(), Boolean.TRUE) : false) {
            RegisterAndValidatePnrData messageData = pnrDataState.getValue();
            CharSequence feeMessage;
            if (messageData != null) {
                feeMessage = messageData.getMessage();
            } else {
                feeMessage = null;
            }
            if ((feeMessage != null && feeMessage.length() != 0 ? 0 : 1) == 0) {
                VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierBase = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
                // 18 dp opens the notice row, and the 4 dp noticeSpacing is passed twice here and
                // again as the message's offset from the emoji.
                float noticeStartPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(18);
                float noticeSpacing = 4;
                VFGsL1HFGzQl0udxEw7m noticeRowModifier = t_2.y8gHik9grzakt3PHzDLq(modifierBase, noticeStartPadding,
                        x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(noticeSpacing), 0.0F,
                        x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(noticeSpacing), 4, null);
                // Same key header passes before its rows; the row policy takes the same
                // arrangement and alignment values the toggle row uses later.
                composer.xvepTbJpDDbNQL6JMFCE(693286680);
                w_2 noticeRowPolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(),
                        alignment.GJX8bf3bPROxde7wxeVF(), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                x1.qlNx0DiGYsDzmM5nyJ1I noticeDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
                d_2 noticeLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration noticeViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
                Function0<b1.ehxz8DtE1h8kfhK6ql40> noticeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
                c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> noticeContent = k_2.pMdIRV1uyTNWXDM0VTdG(noticeRowModifier);
                if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                    TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
                }
                composer.c();
                if (composer.y16ucfmlvSJtvNtQx38P()) {
                    composer.a(noticeFactory);
                } else {
                    composer.p();
                }
                composer.e();
                rNbefBm4csEueC8IfO0e noticeUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
                y1_2.LEeq4qrHU5M8V3lU4Nz5(noticeUpdater, noticeRowPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(noticeUpdater, noticeDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(noticeUpdater, noticeLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(noticeUpdater, noticeViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
                composer.cwKx34ZsrV2tSMUV0KxI();
                noticeContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(2058660585);
                composer.xvepTbJpDDbNQL6JMFCE(-678309503);
                d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
                // The notice shows an emoji image with a 16 dp modifier and an empty content
                // description, followed by the message.
                VFGsL1HFGzQl0udxEw7m emojiModifier = f0_2.b(modifierBase, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16));
                androidx.compose.foundation.ImageKt
                        .Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.stressed_emoji,
                        composer, 0), "", emojiModifier, null, null, 0.0F, null, composer, 440, 120);
                RegisterAndValidatePnrData messageSource = pnrDataState.getValue();
                // Inside this branch the message is known to be non-empty, so String.valueOf here
                // just turns the CharSequence into a String.
                String messageText = String.valueOf(messageSource != null ? messageSource.getMessage() : null);
                long messageFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
                long messageColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureBlack,
                        composer, 0);
                o_2 messageWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
                m1.tY6WRyGSOJOQ0LFRnxcW messageFontFamily = AppTypography.getFontFamily();
                // 12 sp pureBlack in the shared app font family and the weight that the link and
                // folded title also use.
                h1.t_2 messageStyle = new h1.t_2(messageColor, messageFontSize, messageWeight, null, null,
                        messageFontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104,
                        null);
                b2_2.LEeq4qrHU5M8V3lU4Nz5(messageText,
                        t_2.y8gHik9grzakt3PHzDLq(modifierBase, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(noticeSpacing),
                        0.0F, 0.0F, 0.0F, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                        messageStyle, composer, 48, 0, 32764);
                // Closes the notice row in the same order header closes its rows: two groups, the
                // node (w), then the two groups opened before the node was created.
                composer.v();
                composer.v();
                composer.w();
                composer.v();
                composer.v();
            }
        }
        // Closes the group opened before the fee-notice test; it runs in both branches, so the
        // group tree keeps one shape.
        composer.v();
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        // Here largeSpacing is 8. It is reused for the card's top corner radii, the bottom row's
        // top offset, and the call to action's corner radius and vertical padding. body has its
        // own largeSpacing of 12, unrelated to this one.
        float largeSpacing = 8;
        // The card modifier is chained in this order. First a clip to a shape whose top two
        // corners are 8 dp and whose bottom two take the default of zero. Then a 1 dp boston_blue
        // border on the same shape, then the lightest blue background. Because the clip comes
        // first, what follows stays inside the rounded top. The shape is built twice, so a radius
        // change has to go into both calls.
        VFGsL1HFGzQl0udxEw7m cardModifier = androidx.compose.foundation.BackgroundKt
                .background$default(androidx.compose.foundation.BorderKt
                .border(androidx.compose.ui.draw.ClipKt.clip(modifierCompanion,
                RoundedCornerShapeKt.RoundedCornerShape$default(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing), 0.0F, 0.0F, 12, null)),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue, composer,
                0),
                RoundedCornerShapeKt.RoundedCornerShape$default(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing), 0.0F, 0.0F, 12, null)),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.lightest_blue_background_color,
                composer, 0), null, 2, null);
        // 20 dp goes to the start and end values and 12 dp to the top and bottom values around the
        // card's content.
        float horizontalPadding = 20;
        float startPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float endPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float verticalPadding = 12;
        float bottomPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding);
        VFGsL1HFGzQl0udxEw7m paddedCardModifier = t_2.yluVGtbtEmdg5UfKe5jx(cardModifier, startPadding,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding), endPadding, bottomPadding);
        // The card's column uses the same top arrangement and start alignment as the outer column.
        composer.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 cardPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(arrangement.m5rlUb3XzK43WfqV5DT5(),
                alignment.FA951qTbjCXvEAJ7JpTV(), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I cardDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 cardLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration cardViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<b1.ehxz8DtE1h8kfhK6ql40> cardFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> cardContent = k_2.pMdIRV1uyTNWXDM0VTdG(paddedCardModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(cardFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e cardUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(cardUpdater, cardPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(cardUpdater, cardDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(cardUpdater, cardLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(cardUpdater, cardViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        cardContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
        // Fare breakup content shown while the footer is expanded.
        final class FareBreakupContent extends hu.c_2 implements c_2 {
            /**
             * Draws the expanded breakup as a column: the optional expanded title at 16 sp in
             * darkest_grey, then, for each fare row, a call to updateSheet through
             * invokeUpdateSheet followed by a 0.7 dp full-width divider, so the last row also ends
             * with a divider. It reads both data sources through sheet, the outer instance, on
             * each run.
             */
            public final void content(androidx.compose.animation.AnimatedVisibilityScope visibilityScope, rNbefBm4csEueC8IfO0e composer,
                    int changedFlags) {
                // Kotlin's parameter check: a null AnimatedVisibility scope throws before anything
                // is drawn.
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.I(-1556148286, changedFlags, -1,
                            "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.footer.<anonymous>.<anonymous>.<anonymous> (PostBookingPnrTADetailsBottomSheetUI.kt:251)");
                }
                // A 6 dp value is passed as the last of four offsets, the other three zero.
                VFGsL1HFGzQl0udxEw7m breakupModifier = t_2.y8gHik9grzakt3PHzDLq(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm,
                        0.0F, 0.0F, 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6), 7, null);
                PostBookingPnrTaDetailsBottomSheetUi sheet = PostBookingPnrTaDetailsBottomSheetUi.this;
                composer.xvepTbJpDDbNQL6JMFCE(-483455358);
                w_2 breakupPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(),
                        g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.FA951qTbjCXvEAJ7JpTV(), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                x1.qlNx0DiGYsDzmM5nyJ1I breakupDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
                d_2 breakupLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration breakupViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
                b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 breakupNodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
                Function0<b1.ehxz8DtE1h8kfhK6ql40> breakupFactory = breakupNodeCompanion.ZDlzPmLD4e98BCm404bC();
                c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> breakupContent = k_2.pMdIRV1uyTNWXDM0VTdG(breakupModifier);
                if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                    TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
                }
                composer.c();
                if (composer.y16ucfmlvSJtvNtQx38P()) {
                    composer.a(breakupFactory);
                } else {
                    composer.p();
                }
                composer.e();
                rNbefBm4csEueC8IfO0e breakupUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
                y1_2.LEeq4qrHU5M8V3lU4Nz5(breakupUpdater, breakupPolicy, breakupNodeCompanion.WexanDBwYVK6yMxDvq50());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(breakupUpdater, breakupDensity, breakupNodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(breakupUpdater, breakupLayoutDirection, breakupNodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(breakupUpdater, breakupViewConfiguration, breakupNodeCompanion.QglxIKBL2OnJG1owdFq0());
                composer.cwKx34ZsrV2tSMUV0KxI();
                breakupContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(2058660585);
                composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
                h.b_2 breakupColumnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
                TmUtils.Companion textHelper = TmUtils.Companion;
                // A null data object, fareBreakup or breakupExpandedTitle each leads to a null
                // argument for getLocalizedText, and only a non-null result is drawn.
                AssureTripBottomSheetData data = sheet.getAssureTripData();
                FareBreakupData fareBreakup;
                GenericTextDataModule breakupExpandedTitle;
                LanguageSpecificText titleText;
                if (data != null && (fareBreakup = data.getFareBreakup()) != null
                        && (breakupExpandedTitle = fareBreakup.getBreakupExpandedTitle()) != null) {
                    titleText = breakupExpandedTitle.getText();
                } else {
                    titleText = null;
                }
                String expandedTitle = textHelper.getLocalizedText(titleText);
                // Wraps the optional title in its own group, so its presence or absence does not
                // shift the groups that follow; the v() after the if closes it in both cases.
                composer.xvepTbJpDDbNQL6JMFCE(-959512494);
                if (expandedTitle != null) {
                    m1.tY6WRyGSOJOQ0LFRnxcW titleFontFamily = AppTypography.getFontFamily();
                    long titleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
                    o_2 titleWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
                    long titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey,
                            composer, 0);
                    b2_2.LEeq4qrHU5M8V3lU4Nz5(expandedTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, null, new h1.t_2(titleColor, titleFontSize, titleWeight, null, null, titleFontFamily, null,
                            0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer, 0, 0,
                            32766);
                }
                composer.v();
                RegisterAndValidatePnrData currentData = sheet.getPnrDataState().getValue();
                if (currentData != null) {
                    currentData.getFareBreakup();
                }
                // A null PNR and a null fare list both become an empty list, so the loop below
                // runs zero times and the checkNotNull after it cannot fail.
                RegisterAndValidatePnrData breakupData = sheet.getPnrDataState().getValue();
                ArrayList<in.braneren.trainmanandroidapp.ralvaZaTa.model.FareBreakupData> fareRows;
                if (breakupData != null) {
                    fareRows = breakupData.getFareBreakup();
                } else {
                    fareRows = null;
                }
                if (fareRows == null) {
                    fareRows = new ArrayList<>();
                }
                Intrinsics.checkNotNull(fareRows);
                // A null row is still composed. label, amount, price, subtitle and highlighted all
                // go through as null and perPerson as false, which yields an empty label, an empty
                // price text and a divider. Passing defaults 0 means none of updateSheet's default
                // values are substituted; a null price here just means no struck-through price.
                for (in.braneren.trainmanandroidapp.ralvaZaTa.model.FareBreakupData row : fareRows) {
                    String label = row != null ? row.getText() : null;
                    Double amount = row != null ? row.getValue() : null;
                    String subTitle = row != null ? row.getSubTitle() : null;
                    // changed is 2097152, a bit above all six three-bit fields updateSheet reads
                    // (the highest mask is 458752). Every field is therefore zero, and updateSheet
                    // checks each argument with the composer itself.
                    PostBookingPnrTaDetailsBottomSheetUi.invokeUpdateSheet(sheet, label, amount,
                            row != null ? row.getWithoutDiscountValue() : null, subTitle,
                            row != null ? Boolean.valueOf(row.isHighlighted()) : null,
                            row != null && row.isPerPersonAmount(), composer, 2097152, 0);
                    // 0.7 dp in text_view_underline, thicker than the 0.4 dp line body draws
                    // between its testimonial and note.
                    float dividerThickness = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.7F);
                    m_2.ZDlzPmLD4e98BCm404bC(f0_2.y16ucfmlvSJtvNtQx38P(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, 0.0F,
                            1, null),
                            androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_view_underline,
                            composer, 0), dividerThickness, 0.0F, composer, 390, 8);
                }
                composer.v();
                composer.v();
                composer.w();
                composer.v();
                composer.v();
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.H();
                }
            }

            /**
             * Arity 3 matches t, which casts the three arguments, unboxes the flags and returns
             * Unit.
             */
            public FareBreakupContent() {
                super(3);
            }

            @Override
            public Object t(Object o1, Object o2, Object o3) {
                content((androidx.compose.animation.AnimatedVisibilityScope) o1, (rNbefBm4csEueC8IfO0e) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        }
        // Shows FareBreakupContent while expanded is true. Entering expands vertically over a 200
        // ms tween and leaving shrinks vertically over 100 ms, both with no delay. The lambda is
        // registered under -1556148286, the key FareBreakupContent's trace event uses.
        androidx.compose.animation.AnimatedVisibilityKt
                .AnimatedVisibility(columnScope, expanded, null,
                androidx.compose.animation.EnterExitTransitionKt
                .expandVertically$default(AnimationSpecKt.tween$default(200, 0, null, 6, null), null, false, null, 14, null),
                androidx.compose.animation.EnterExitTransitionKt
                .shrinkVertically$default(AnimationSpecKt.tween$default(100, 0, null, 6, null), null, false, null, 14, null), null,
                (c_2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1556148286, true,
                new FareBreakupContent()), composer,
                0x186c06 | changed & 0x70, 18);
        // The bottom row gets an 8 dp (largeSpacing) top offset, and its measure policy receives
        // flags 6 where the notice row's received 0.
        VFGsL1HFGzQl0udxEw7m bottomRowModifier = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing), 0.0F, 0.0F, 13, null);
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I spaceBetween = arrangement.xvepTbJpDDbNQL6JMFCE();
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 rowPolicy = a0_2.ZDlzPmLD4e98BCm404bC(spaceBetween, alignment.GJX8bf3bPROxde7wxeVF(), composer, 6);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I rowDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 rowLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration rowViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<b1.ehxz8DtE1h8kfhK6ql40> rowFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(bottomRowModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(rowFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 priceRowScope;
        // One scope object serves both children: priceRowScope for the price column and
        // buttonRowScope for the call to action. They receive 0.52 and 0.48 through b0_2, which
        // add up to 1.
        d0_2 buttonRowScope = priceRowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        VFGsL1HFGzQl0udxEw7m priceColumnModifier = b0_2.ZDlzPmLD4e98BCm404bC(priceRowScope, modifierCompanion, 0.52F,
                false, 2, null);
        composer.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 priceColumnPolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(arrangement.m5rlUb3XzK43WfqV5DT5(),
                alignment.FA951qTbjCXvEAJ7JpTV(), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I priceDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 priceLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration priceViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<b1.ehxz8DtE1h8kfhK6ql40> priceFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> priceContent = k_2.pMdIRV1uyTNWXDM0VTdG(priceColumnModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(priceFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e priceUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(priceUpdater, priceColumnPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(priceUpdater, priceDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(priceUpdater, priceLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(priceUpdater, priceViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        priceContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
        // Group around building the annotated price; closed by the v() right after the builder
        // produces its result.
        composer.xvepTbJpDDbNQL6JMFCE(-959510434);
        // Original amount followed by the payable amount, each in its own span style.
        app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 priceText = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1,
                null);
        // The struck-through span is 16 sp, dark_grey3, line-through. The index returned when the
        // style is opened is passed back in finally, so the style is closed even if building the
        // text throws. For example, withoutDiscountValue 149.0 and value 99.0 give "₹149.0 ₹99.0",
        // with the first part struck through.
        long strikeFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 strikeWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long strikeColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_grey3,
                composer, 0);
        androidx.compose.ui.text.style.TextDecoration strikeDecoration = androidx.compose.ui.text.style.TextDecoration.Companion.getLineThrough();
        int strikeStyleIndex = priceText.cwKx34ZsrV2tSMUV0KxI(new l_2(strikeColor, strikeFontSize, strikeWeight, null,
                null, null, null, 0L, null, null, null, 0L, strikeDecoration, null, 12280, null));
        try {
            StringBuilder builder = new StringBuilder().append('\u20b9');
            RegisterAndValidatePnrData amountData = pnrDataState.getValue();
            AmountDataModel amount;
            Double withoutDiscountValue;
            if (amountData != null && (amount = amountData.getAmount()) != null) {
                withoutDiscountValue = amount.getWithoutDiscountValue();
            } else {
                withoutDiscountValue = null;
            }
            priceText.xvepTbJpDDbNQL6JMFCE(builder.append(withoutDiscountValue).toString());
            Unit unit = Unit.INSTANCE;
        } finally {
            priceText.lYLMVnxNO9ZXK165x0aC(strikeStyleIndex);
        }
        // The payable span: 18 sp in darkest_grey with the other weight. The leading space in " ₹"
        // keeps it apart from the struck amount, and Double's toString adds the ".0" seen in the
        // example.
        long priceFontSize = f_2.xvepTbJpDDbNQL6JMFCE(18);
        o_2 priceWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        long priceColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey,
                composer, 0);
        int priceStyleIndex = priceText.cwKx34ZsrV2tSMUV0KxI(new l_2(priceColor, priceFontSize, priceWeight, null, null,
                null, null, 0L, null, null, null, 0L, null, null, 16376, null));
        try {
            StringBuilder builder = new StringBuilder().append(" \u20b9");
            RegisterAndValidatePnrData amountData = pnrDataState.getValue();
            AmountDataModel amount;
            Double amountValue;
            if (amountData != null && (amount = amountData.getAmount()) != null) {
                amountValue = amount.getValue();
            } else {
                amountValue = null;
            }
            priceText.xvepTbJpDDbNQL6JMFCE(builder.append(amountValue).toString());
        } finally {
            priceText.lYLMVnxNO9ZXK165x0aC(priceStyleIndex);
        }
        app.saver.AOvrItB5lSfdYzSxhsPs annotatedPrice = priceText.FA951qTbjCXvEAJ7JpTV();
        composer.v();
        // The text style sets only the font family; size, weight, colour and the line-through come
        // from the two spans.
        b2_2.pMdIRV1uyTNWXDM0VTdG(annotatedPrice, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                null, new h1.t_2(0L, 0L, null, null, null, AppTypography.getFontFamily(), null, 0L, null, null, null,
                0L, null, null, null, null, 0L, null, 262111, null), composer, 0, 0, 65534);
        // Remembers the toggle action and builds a new one only when expanded or onExpandToggle
        // differs from the last pass, or when the slot still holds the composer's empty marker on
        // first composition. Without the rebuild, the stored action would keep the expanded value
        // and callback it was created with.
        Boolean expandedKey = expanded;
        composer.xvepTbJpDDbNQL6JMFCE(511388516);
        boolean inputsChanged = composer.y(expandedKey) | composer.y(onExpandToggle);
        Object toggleClick = composer.lYLMVnxNO9ZXK165x0aC();
        if (inputsChanged || toggleClick == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            toggleClick = new ExpandToggleAction(expanded, (Function1) onExpandToggle);
            composer.r(toggleClick);
        }
        composer.v();
        // The click covers the whole toggle row, folded title and arrow together.
        VFGsL1HFGzQl0udxEw7m toggleRowModifier = androidx.compose.foundation.ClickableKt
                .clickable$default(modifierCompanion, false, null, null, (Function0) toggleClick, 7,
                null);
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 togglePolicy = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(),
                alignment.GJX8bf3bPROxde7wxeVF(), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I toggleDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 toggleLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration toggleViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<b1.ehxz8DtE1h8kfhK6ql40> toggleFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> toggleContent = k_2.pMdIRV1uyTNWXDM0VTdG(toggleRowModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(toggleFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e toggleUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(toggleUpdater, togglePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(toggleUpdater, toggleDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(toggleUpdater, toggleLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(toggleUpdater, toggleViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        toggleContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        // textHelper is declared here and reused further down for the call-to-action text.
        TmUtils.Companion textHelper = TmUtils.Companion;
        AssureTripBottomSheetData bottomSheetData = assureTripData;
        FareBreakupData fareBreakup;
        GenericTextDataModule breakupFolded;
        LanguageSpecificText foldedText;
        if (bottomSheetData != null && (fareBreakup = bottomSheetData.getFareBreakup()) != null
                && (breakupFolded = fareBreakup.getBreakupFolded()) != null) {
            foldedText = breakupFolded.getText();
        } else {
            foldedText = null;
        }
        // The folded title is 14 sp boston_blue. Missing data, fareBreakup or breakupFolded drops
        // it, and its group keeps that absence from moving the arrow within the group tree.
        String foldedTitle = textHelper.getLocalizedText(foldedText);
        composer.xvepTbJpDDbNQL6JMFCE(-1825449159);
        if (foldedTitle != null) {
            m1.tY6WRyGSOJOQ0LFRnxcW titleFontFamily = AppTypography.getFontFamily();
            long titleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(14);
            o_2 titleWeight = fontWeights.QglxIKBL2OnJG1owdFq0();
            long titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue,
                    composer, 0);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(foldedTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(titleColor, titleFontSize, titleWeight, null, null, titleFontFamily, null, 0L, null,
                    null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer, 0, 0, 32766);
        }
        composer.v();
        androidx.compose.material.icons.Icons.Filled icons = androidx.compose.material.icons.Icons.Filled.INSTANCE;
        // The arrow points up while expanded and down while collapsed, in boston_blue, with an
        // empty content description.
        p.f0_2.pMdIRV1uyTNWXDM0VTdG(expanded ? androidx.compose.material.icons.filled.KeyboardArrowUpKt.getKeyboardArrowUp(icons)
                : androidx.compose.material.icons.filled.KeyboardArrowDownKt.getKeyboardArrowDown(icons), "", null,
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue, composer,
                0), composer, 48, 4);
        // Closes the toggle row and then the price column, each as two groups, the node and two
        // groups. The bottom row stays open for the call to action.
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        // Makes the CTA clickable; applied only while nothing is loading.
        final class ClickableWhenIdle extends hu.c_2 implements c_2 {
            public ClickableWhenIdle() {
                super(3);
            }

            /**
             * Returns the incoming modifier with a click handler that runs AssureClickAction on
             * this sheet instance; the group around it is opened and closed inside apply.
             */
            public final VFGsL1HFGzQl0udxEw7m apply(VFGsL1HFGzQl0udxEw7m conditionalModifier,
                    rNbefBm4csEueC8IfO0e composer, int changedFlags) {
                Intrinsics.checkNotNullParameter(conditionalModifier, "$this$conditional");
                composer.xvepTbJpDDbNQL6JMFCE(1666801865);
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.I(1666801865, changedFlags, -1,
                            "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.footer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PostBookingPnrTADetailsBottomSheetUI.kt:353)");
                }
                VFGsL1HFGzQl0udxEw7m clickableModifier = androidx.compose.foundation.ClickableKt
                        .clickable$default(conditionalModifier, false, null, null,
                        new AssureClickAction(PostBookingPnrTaDetailsBottomSheetUi.this), 7, null);
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.H();
                }
                composer.v();
                return clickableModifier;
            }

            @Override
            public Object t(Object o1, Object o2, Object o3) {
                return apply((VFGsL1HFGzQl0udxEw7m) o1, (rNbefBm4csEueC8IfO0e) o2, ((Number) o3).intValue());
            }
        }
        // Call-to-action box: 0.48 through b0_2 on the same row scope as the price column, a
        // boston_blue background with 8 dp on all four corners, and the click condition !loading.
        // loading returns to false only through a write to its state, such as hideSheet.
        VFGsL1HFGzQl0udxEw7m ctaModifier = (VFGsL1HFGzQl0udxEw7m) ExtensionsKt.conditional(androidx.compose.foundation.BackgroundKt
                .background(b0_2.ZDlzPmLD4e98BCm404bC(buttonRowScope, modifierCompanion, 0.48F, false, 2, null),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue, composer,
                0), RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing))),
                !loading.getValue().booleanValue(), target -> (androidx.compose.ui.Modifier) new ClickableWhenIdle().invoke(target, composer, 0));
        float ctaVerticalPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing);
        // 6 dp and 8 dp (largeSpacing) are passed as the box's two padding values.
        VFGsL1HFGzQl0udxEw7m paddedCtaModifier = t_2.FA951qTbjCXvEAJ7JpTV(ctaModifier,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6), ctaVerticalPadding);
        g0.qKw7xn25CG61VD12bShC center = alignment.xvepTbJpDDbNQL6JMFCE();
        composer.xvepTbJpDDbNQL6JMFCE(733328855);
        // A box policy around the centre alignment; the label's own align call uses the same
        // alignment value.
        w_2 ctaPolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(center, false, composer, 6);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I ctaDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 ctaLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration ctaViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<b1.ehxz8DtE1h8kfhK6ql40> ctaFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> ctaContent = k_2.pMdIRV1uyTNWXDM0VTdG(paddedCtaModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(ctaFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e ctaUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaPolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(ctaUpdater, ctaViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        ctaContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-2137368960);
        h.TfRe8DuI2Jil8lf3GEkp boxScope = h.cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
        // While loading, w0_2 is drawn with a 28 dp modifier, the pureWhite colour and a 3 dp
        // value in place of the label. The two branches open different group keys, so switching
        // between them replaces one subtree with the other rather than reusing it.
        if (loading.getValue().booleanValue()) {
            composer.xvepTbJpDDbNQL6JMFCE(-959506530);
            long progressColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite,
                    composer, 0);
            w0_2.ZDlzPmLD4e98BCm404bC(f0_2.b(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(28)),
                    progressColor, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(3), composer, 390, 0);
            composer.v();
        } else {
            composer.xvepTbJpDDbNQL6JMFCE(-959506312);
            // Missing data, fareBreakup or cta leaves the box coloured and padded but without a
            // label.
            AssureTripBottomSheetData ctaData = assureTripData;
            FareBreakupData ctaFareBreakup;
            GenericTextDataModule cta;
            LanguageSpecificText ctaText;
            if (ctaData != null && (ctaFareBreakup = ctaData.getFareBreakup()) != null
                    && (cta = ctaFareBreakup.getCta()) != null) {
                ctaText = cta.getText();
            } else {
                ctaText = null;
            }
            String ctaTitle = textHelper.getLocalizedText(ctaText);
            if (ctaTitle != null) {
                // The label gets a 2 dp offset and is aligned with the same centre value the box
                // policy uses, 16 sp pureWhite.
                VFGsL1HFGzQl0udxEw7m ctaTextModifier = boxScope.pMdIRV1uyTNWXDM0VTdG(t_2.y8gHik9grzakt3PHzDLq(modifierCompanion,
                        0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2), 0.0F, 0.0F, 13, null),
                        alignment.xvepTbJpDDbNQL6JMFCE());
                m1.tY6WRyGSOJOQ0LFRnxcW ctaFontFamily = AppTypography.getFontFamily();
                long ctaFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
                o_2 ctaWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
                long ctaColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite,
                        composer, 0);
                b2_2.LEeq4qrHU5M8V3lU4Nz5(ctaTitle, ctaTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, null, new h1.t_2(ctaColor, ctaFontSize, ctaWeight, null, null, ctaFontFamily, null, 0L,
                        null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer, 0, 0, 32764);
            }
            composer.v();
        }
        // Closes, innermost first, the call-to-action box, the bottom row, the card column and the
        // outer column, each as two groups, the node (w), then two groups. Adding or removing a
        // layout above means adding or removing one such set here.
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // h() closes footer's restart group. A non-null scope gets FooterRestart, which calls
        // accessFooter with the same modifier, expanded and callback and the caller's flags with
        // bit 0 set.
        a1_2 scope = composer.h();
        if (scope != null) {
            // Recomposes this footer with the same arguments when its scope is invalidated.
            final class FooterRestart extends hu.c_2 implements Function2 {
                public FooterRestart() {
                    super(2);
                }

                public final void restart(rNbefBm4csEueC8IfO0e restartComposer, int changedFlags) {
                    PostBookingPnrTaDetailsBottomSheetUi.accessFooter(PostBookingPnrTaDetailsBottomSheetUi.this,
                            modifier, expanded, onExpandToggle, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    restart((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new FooterRestart());
        }
    }


    /**
     * Draws the sheet's middle section as one column over white_dark_grey_background_color. From
     * top to bottom: a row with the offer icon and title, the TAConditionsRow list, the amount
     * line from getAmountText, the how-it-works link, a testimonial row with image and text, a 0.4
     * dp line and the note. Each text is pulled from assureTripData on every pass and dropped when
     * it resolves to null; the amount line is always drawn. context is used only to resolve the
     * testimonial image URL.
     */
    public final void body(final VFGsL1HFGzQl0udxEw7m modifier, final Context context,
                           rNbefBm4csEueC8IfO0e $composer, final int changed) {

        // Opens body's restart group under the trace key; h() near the end closes it and returns
        // the scope that receives the restart lambda.
        rNbefBm4csEueC8IfO0e $composer1 = $composer.AVMVmQOLFDkRwO472xlc(-1436383151);

        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(
                    -1436383151,
                    changed,
                    -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio."
                            + "PostBookingPnrTADetailsBottomSheetUI.body "
                            + "(PostBookingPnrTADetailsBottomSheetUI.kt:469)"
            );
        }

        long bgColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                R.color.white_dark_grey_background_color,
                $composer1,
                0
        );

        VFGsL1HFGzQl0udxEw7m backgroundModifier = androidx.compose.foundation.BackgroundKt.background$default(
                modifier,
                bgColor,
                null,
                2,
                null
        );

        // The inner call gets 20 dp and 16 dp; the outer call adds 100 dp as its last offset, with
        // the other three values at zero.
        float verticalPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16);

        VFGsL1HFGzQl0udxEw7m paddedModifier = t_2.y8gHik9grzakt3PHzDLq(
                t_2.FA951qTbjCXvEAJ7JpTV(backgroundModifier,
                        x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), verticalPadding),
                0.0F,
                0.0F,
                0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(100),
                7,
                null
        );

        $composer1.xvepTbJpDDbNQL6JMFCE(-483455358);

        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.tY6WRyGSOJOQ0LFRnxcW topArrangement = arrangement.m5rlUb3XzK43WfqV5DT5();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignments = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;

        w_2 columnMeasurePolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(
                topArrangement, alignments.FA951qTbjCXvEAJ7JpTV(), $composer1, 0);

        $composer1.xvepTbJpDDbNQL6JMFCE(-1323940314);

        // Same four-value node setup as footer and header, reading the locals through y_2 instead
        // of CompositionLocalsKt.
        x1.qlNx0DiGYsDzmM5nyJ1I columnDensity = $composer1.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 columnLayoutDirection = $composer1.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 columnViewConfiguration =
                $composer1.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());

        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        Function0<b1.ehxz8DtE1h8kfhK6ql40> columnNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();

        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent =
                k_2.pMdIRV1uyTNWXDM0VTdG(paddedModifier);

        if (!($composer1.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }

        $composer1.c();

        if ($composer1.y16ucfmlvSJtvNtQx38P()) {
            $composer1.a(columnNodeFactory);
        } else {
            $composer1.p();
        }

        $composer1.e();

        rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC($composer1);

        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());

        $composer1.cwKx34ZsrV2tSMUV0KxI();

        columnContent.t(
                c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer1)),
                $composer1,
                0
        );

        $composer1.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer1.xvepTbJpDDbNQL6JMFCE(-1163856341);

        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;

        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 centerVertically = alignments.m5rlUb3XzK43WfqV5DT5();

        $composer1.xvepTbJpDDbNQL6JMFCE(693286680);

        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 emptyModifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;

        // The title row's policy gets flags 48 where the column's got 0, with the vertical
        // alignment chosen just above.
        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(
                arrangement.lYLMVnxNO9ZXK165x0aC(), centerVertically, $composer1, 48);

        $composer1.xvepTbJpDDbNQL6JMFCE(-1323940314);

        x1.qlNx0DiGYsDzmM5nyJ1I rowDensity = $composer1.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 rowLayoutDirection = $composer1.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 rowViewConfiguration =
                $composer1.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());

        Function0<b1.ehxz8DtE1h8kfhK6ql40> rowNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();

        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent =
                k_2.pMdIRV1uyTNWXDM0VTdG(emptyModifier);

        if (!($composer1.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }

        $composer1.c();

        if ($composer1.y16ucfmlvSJtvNtQx38P()) {
            $composer1.a(rowNodeFactory);
        } else {
            $composer1.p();
        }

        $composer1.e();

        rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC($composer1);

        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());

        $composer1.cwKx34ZsrV2tSMUV0KxI();

        rowContent.t(
                c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer1)),
                $composer1,
                0
        );

        $composer1.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer1.xvepTbJpDDbNQL6JMFCE(-678309503);

        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;

        // The offer icon has no modifier, so it takes the painter's own size, and an empty content
        // description.
        androidx.compose.foundation.ImageKt.Image(
                androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_trip_assurance_offer, $composer1, 0),
                "",
                null,
                null,
                null,
                0.0F,
                null,
                $composer1,
                56,
                124
        );

        TmUtils.Companion titleContentUtils = TmUtils.Companion;

        AssureTripBottomSheetData titleData = assureTripData;
        BodyData titleBody;
        LanguageSpecificText titleText;
        if (titleData != null && (titleBody = titleData.getBody()) != null) {
            titleText = titleBody.getTitle();
        } else {
            titleText = null;
        }

        // A null assureTripData, body or title all give getLocalizedText a null argument. Only a
        // non-null result is drawn, with an 8 dp offset, at 16 sp in text_dark_grey.
        String title = titleContentUtils.getLocalizedText(titleText);

        $composer1.xvepTbJpDDbNQL6JMFCE(203604378);

        if (title != null) {
            VFGsL1HFGzQl0udxEw7m titleModifier = t_2.y8gHik9grzakt3PHzDLq(
                    emptyModifier,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8),
                    0.0F,
                    0.0F,
                    0.0F,
                    14,
                    null
            );

            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            long titleFontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
            o_2 titleWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();

            long textGrey = androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                    R.color.text_dark_grey,
                    $composer1,
                    0
            );

            b2_2.LEeq4qrHU5M8V3lU4Nz5(
                    title,
                    titleModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    new h1.t_2(
                            textGrey,
                            titleFontSize,
                            titleWeight,
                            null,
                            null,
                            fontFamily,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            262104,
                            null
                    ),
                    $composer1,
                    48,
                    0,
                    32764
            );
            Unit unit = Unit.INSTANCE;
        }

        // Closes the title's optional group, then the row: two groups, the node, and the two
        // groups opened before it.
        $composer1.v();
        $composer1.v();
        $composer1.v();
        $composer1.w();
        $composer1.v();
        $composer1.v();

        // Here largeSpacing is 12, unlike the footer's 8; smallSpacing below is 8. largeSpacing
        // also feeds the testimonial row's vertical offset, and smallSpacing the note's top
        // offset.
        float largeSpacing = 12;

        h.i0_2.ZDlzPmLD4e98BCm404bC(
                f0_2.SF0bjlBVpZQNUUl6OUzm(emptyModifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing)),
                $composer1,
                6
        );

        AssureTripBottomSheetData conditionsData = assureTripData;
        BodyData conditionsBody;
        Iterable<TaConditions> taConditions;
        if (conditionsData != null && (conditionsBody = conditionsData.getBody()) != null) {
            taConditions = conditionsBody.getTaConditions();
        } else {
            taConditions = null;
        }

        $composer1.xvepTbJpDDbNQL6JMFCE(203605027);

        // One TAConditionsRow per entry, in list order, each with flags 72. A null or empty list
        // draws no rows, but the 12 dp and 8 dp elements around them remain. The loop sits in its
        // own group so the number of rows can change between passes.
        if (taConditions != null) {
            for (TaConditions conditions : taConditions) {
                TAConditionsRow(conditions, $composer1, 72);
            }

            Unit unit = Unit.INSTANCE;
        }

        $composer1.v();

        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 baseModifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;

        float smallSpacing = 8;

        h.i0_2.ZDlzPmLD4e98BCm404bC(
                f0_2.SF0bjlBVpZQNUUl6OUzm(baseModifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing)),
                $composer1,
                6
        );

        // Both per-person values are turned into text with String.valueOf before getAmountText
        // prefixes them. For example, withoutDiscountValuePerPerson 49.0 and valuePerPerson 29.0
        // give "₹49.0" struck through, then " ₹29.0/person" in boston_blue.
        i0_2<RegisterAndValidatePnrData> pnrState = this.pnrDataState;
        RegisterAndValidatePnrData pnrData;
        AmountDataModel amount;
        Double withoutDiscountValuePerPerson;
        if (pnrState != null && (pnrData = pnrState.getValue()) != null
                && (amount = pnrData.getAmount()) != null) {
            withoutDiscountValuePerPerson = amount.getWithoutDiscountValuePerPerson();
        } else {
            withoutDiscountValuePerPerson = null;
        }

        String withoutDiscountText = String.valueOf(withoutDiscountValuePerPerson);

        i0_2<RegisterAndValidatePnrData> pnrState2 = this.pnrDataState;
        RegisterAndValidatePnrData pnrData2;
        AmountDataModel amount2;
        Double valuePerPerson;
        if (pnrState2 != null && (pnrData2 = pnrState2.getValue()) != null
                && (amount2 = pnrData2.getAmount()) != null) {
            valuePerPerson = amount2.getValuePerPerson();
        } else {
            valuePerPerson = null;
        }

        app.saver.AOvrItB5lSfdYzSxhsPs amountText =
                getAmountText(withoutDiscountText, String.valueOf(valuePerPerson), $composer1, 512);

        m1.tY6WRyGSOJOQ0LFRnxcW fontFamily2 = AppTypography.getFontFamily();

        // The amount line is drawn with only the font family set here; colours, weights and the
        // line-through come from the spans getAmountText built.
        b2_2.pMdIRV1uyTNWXDM0VTdG(
                amountText,
                null,
                0L,
                0L,
                null,
                null,
                fontFamily2,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                null,
                $composer1,
                1572864,
                0,
                131006
        );

        // contentUtils serves the link, the testimonial image URL, the testimonial text and the
        // note.
        TmUtils.Companion contentUtils = TmUtils.Companion;

        AssureTripBottomSheetData howItWorksData = assureTripData;
        BodyData howItWorksBody;
        HowItWorksData howItWorks;
        LanguageSpecificText howItWorksText;
        if (howItWorksData != null && (howItWorksBody = howItWorksData.getBody()) != null
                && (howItWorks = howItWorksBody.getHowItWorks()) != null) {
            howItWorksText = howItWorks.getText();
        } else {
            howItWorksText = null;
        }

        String howItWorksLabel = contentUtils.getLocalizedText(howItWorksText);

        $composer1.xvepTbJpDDbNQL6JMFCE(203605450);

        if (howItWorksLabel != null) {
            // The link uses the default click options. Each click logs nbta_knowhow_click against
            // Braneren.getAppContext(), not the context passed to body, and then looks up the
            // listener.
            VFGsL1HFGzQl0udxEw7m clickableModifier =
                    androidx.compose.foundation.ClickableKt.clickable$default(
                            baseModifier,
                            false,
                            null,
                            null,
                            (kotlin.jvm.functions.Function0) new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    onKnowHowClick();
                                    return Unit.INSTANCE;
                                }

                                public final void onKnowHowClick() {
                                    BranerenUtils.logEventWithContext(
                                            "nbta_knowhow_click",
                                            Braneren.getAppContext()
                                    );

                                    ZenleVioListener listener =
                                            getConditionsState(PostBookingPnrTaDetailsBottomSheetUi.this);
                                    // When getConditionsState yields null, the click does nothing beyond
                                    // logging the event.
                                    if (listener != null) {
                                        listener.onNavigateBack();
                                    }
                                }
                            },
                            7,
                            null
                    );

            // 12 sp boston_blue with an underline, the only underlined text in this class.
            long linkFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            o_2 linkWeight = o_2.b.QglxIKBL2OnJG1owdFq0();

            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                    R.color.boston_blue,
                    $composer1,
                    0
            );

            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily3 = AppTypography.getFontFamily();

            h1.t_2 linkStyle = new h1.t_2(
                    textColor,
                    linkFontSize,
                    linkWeight,
                    null,
                    null,
                    fontFamily3,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    262104,
                    null
            );

            b2_2.LEeq4qrHU5M8V3lU4Nz5(
                    howItWorksLabel,
                    clickableModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline(),
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    linkStyle,
                    $composer1,
                    100663296,
                    0,
                    32508
            );
            Unit unit = Unit.INSTANCE;
        }

        $composer1.v();

        // Testimonial row with a 12 dp (largeSpacing) vertical offset. The image is skipped when
        // no URL resolves and the text when no label resolves, so either can appear alone.
        VFGsL1HFGzQl0udxEw7m testimonialRowModifier =
                t_2.GJX8bf3bPROxde7wxeVF(baseModifier, 0.0F,
                        x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(largeSpacing), 1, null);

        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 testimonialAlignment =
                g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5();

        $composer1.xvepTbJpDDbNQL6JMFCE(693286680);

        w_2 testimonialMeasurePolicy =
                a0_2.ZDlzPmLD4e98BCm404bC(
                        h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(),
                        testimonialAlignment,
                        $composer1,
                        48
                );

        $composer1.xvepTbJpDDbNQL6JMFCE(-1323940314);

        x1.qlNx0DiGYsDzmM5nyJ1I testimonialDensity = $composer1.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 testimonialLayoutDirection = $composer1.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 testimonialViewConfiguration =
                $composer1.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());

        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 testimonialNodeCompanion =
                b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        Function0<b1.ehxz8DtE1h8kfhK6ql40> testimonialNodeFactory =
                testimonialNodeCompanion.ZDlzPmLD4e98BCm404bC();

        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> testimonialContent =
                k_2.pMdIRV1uyTNWXDM0VTdG(testimonialRowModifier);

        if (!($composer1.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }

        $composer1.c();

        if ($composer1.y16ucfmlvSJtvNtQx38P()) {
            $composer1.a(testimonialNodeFactory);
        } else {
            $composer1.p();
        }

        $composer1.e();

        rNbefBm4csEueC8IfO0e testimonialUpdater = y1_2.ZDlzPmLD4e98BCm404bC($composer1);

        y1_2.LEeq4qrHU5M8V3lU4Nz5(testimonialUpdater, testimonialMeasurePolicy,
                testimonialNodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(testimonialUpdater, testimonialDensity,
                testimonialNodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(testimonialUpdater, testimonialLayoutDirection,
                testimonialNodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(testimonialUpdater, testimonialViewConfiguration,
                testimonialNodeCompanion.QglxIKBL2OnJG1owdFq0());

        $composer1.cwKx34ZsrV2tSMUV0KxI();

        testimonialContent.t(
                c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer1)),
                $composer1,
                0
        );

        $composer1.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer1.xvepTbJpDDbNQL6JMFCE(-678309503);

        d0_2 testimonialRowScope = d0_2.ZDlzPmLD4e98BCm404bC;

        // Image path: data, body and testimonial block are checked in turn, and a null at any step
        // passes null as the image model.
        AssureTripBottomSheetData imageData = assureTripData;
        BodyData imageBody;
        TestimonialBlock imageTestimonialBlock;
        GenericImageUrlDataModel testimonialUserImage;
        if (imageData != null && (imageBody = imageData.getBody()) != null
                && (imageTestimonialBlock = imageBody.getTestimonialBlock()) != null) {
            testimonialUserImage = imageTestimonialBlock.getTestimonialUserImage();
        } else {
            testimonialUserImage = null;
        }

        // context is passed to getThemeImageUrl together with the image model; a null return skips
        // the image and its group still closes.
        String testimonialImageUrl = contentUtils.getThemeImageUrl(testimonialUserImage, context);

        $composer1.xvepTbJpDDbNQL6JMFCE(108098513);

        if (testimonialImageUrl != null) {
            VFGsL1HFGzQl0udxEw7m imageModifier =
                    f0_2.c(
                            t_2.y8gHik9grzakt3PHzDLq(
                                    baseModifier,
                                    0.0F,
                                    0.0F,
                                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4),
                                    0.0F,
                                    11,
                                    null
                            ),
                            x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(114),
                            x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(42)
                    );

            // Loads the URL through j5.TfRe8DuI2Jil8lf3GEkp with a 114 by 42 dp modifier that also
            // carries a 4 dp offset, and passes painterResource(user_testimonial_ta) as a painter
            // argument.
            j5.TfRe8DuI2Jil8lf3GEkp.ZDlzPmLD4e98BCm404bC(
                    testimonialImageUrl,
                    "",
                    imageModifier,
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.user_testimonial_ta, $composer1, 0),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0.0F,
                    null,
                    0,
                    $composer1,
                    4528,
                    0,
                    16368
            );
            Unit unit = Unit.INSTANCE;
        }

        $composer1.v();

        // The testimonial text follows the same data path as the image but ends at getText; it is
        // 12 sp text_dark_grey.
        AssureTripBottomSheetData testimonialData = assureTripData;
        BodyData testimonialBody;
        TestimonialBlock testimonialBlock;
        LanguageSpecificText testimonialText;
        if (testimonialData != null && (testimonialBody = testimonialData.getBody()) != null
                && (testimonialBlock = testimonialBody.getTestimonialBlock()) != null) {
            testimonialText = testimonialBlock.getText();
        } else {
            testimonialText = null;
        }

        String testimonialLabel = contentUtils.getLocalizedText(testimonialText);

        $composer1.xvepTbJpDDbNQL6JMFCE(203606953);

        if (testimonialLabel != null) {

            long testimonialFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);

            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily4 = AppTypography.getFontFamily();

            o_2 testimonialWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();

            long textDark = androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                    R.color.text_dark_grey,
                    $composer1,
                    0
            );

            b2_2.LEeq4qrHU5M8V3lU4Nz5(
                    testimonialLabel,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    new h1.t_2(
                            textDark,
                            testimonialFontSize,
                            testimonialWeight,
                            null,
                            null,
                            fontFamily4,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            262104,
                            null
                    ),
                    $composer1,
                    0,
                    0,
                    32766
            );
            Unit unit = Unit.INSTANCE;
        }

        $composer1.v();
        $composer1.v();
        $composer1.v();
        $composer1.w();
        $composer1.v();
        $composer1.v();

        // A 0.4 dp full-width line in dark_grey3 between the testimonial and the note.
        float dividerThickness = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.4F);

        m_2.ZDlzPmLD4e98BCm404bC(
                f0_2.y16ucfmlvSJtvNtQx38P(baseModifier, 0.0F, 1, null),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.dark_grey3, $composer1, 0),
                dividerThickness,
                0.0F,
                $composer1,
                390,
                8
        );

        // The note path also checks data, body and note in turn; a null at any step skips the
        // whole note.
        AssureTripBottomSheetData noteData = assureTripData;
        BodyData noteBody;
        GenericWidgetTextDataModule note;
        LanguageSpecificText noteText;
        if (noteData != null && (noteBody = noteData.getBody()) != null && (note = noteBody.getNote()) != null) {
            noteText = note.getText();
        } else {
            noteText = null;
        }

        String noteLabel = contentUtils.getLocalizedText(noteText);

        // The note is composed only when its text resolves. Its group is opened and closed inside
        // the if, whereas the other optional texts in body have groups that wrap the test.
        if (noteLabel != null) {
            VFGsL1HFGzQl0udxEw7m noteModifier =
                    t_2.y8gHik9grzakt3PHzDLq(baseModifier, 0.0F,
                            x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing), 0.0F, 0.0F, 13, null);

            $composer1.xvepTbJpDDbNQL6JMFCE(203607789);

            app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 noteBuilder =
                    new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);

            // "Note" prefix in one weight, the note text itself in another.
            o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;

            // The prefix comes from the string resource note_pnr_detail, so it follows the app's
            // resources, while the label after it comes from getLocalizedText.
            int prefixStyleIndex = noteBuilder.cwKx34ZsrV2tSMUV0KxI(
                    new l_2(
                            0L,
                            0L,
                            fontWeights.m5rlUb3XzK43WfqV5DT5(),
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            16379,
                            null
                    )
            );

            try {
                noteBuilder.xvepTbJpDDbNQL6JMFCE(
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.note_pnr_detail, $composer1, 0));
                Unit unit = Unit.INSTANCE;
            } finally {
                noteBuilder.lYLMVnxNO9ZXK165x0aC(prefixStyleIndex);
            }

            int textStyleIndex = noteBuilder.cwKx34ZsrV2tSMUV0KxI(
                    new l_2(
                            0L,
                            0L,
                            fontWeights.lYLMVnxNO9ZXK165x0aC(),
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            16379,
                            null
                    )
            );

            try {
                noteBuilder.xvepTbJpDDbNQL6JMFCE(noteLabel);
            } finally {
                noteBuilder.lYLMVnxNO9ZXK165x0aC(textStyleIndex);
            }

            // Both spans are closed in finally before the builder produces the text, and the group
            // opened for building it closes right after.
            app.saver.AOvrItB5lSfdYzSxhsPs noteAnnotated = noteBuilder.FA951qTbjCXvEAJ7JpTV();

            $composer1.v();

            long noteFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);

            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily5 = AppTypography.getFontFamily();

            long noteColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                    R.color.dark_grey3,
                    $composer1,
                    0
            );

            // Drawn with smallSpacing (8) as its top offset, at 12 sp in dark_grey3, in the shared
            // font family; the two spans vary only the weight.
            b2_2.pMdIRV1uyTNWXDM0VTdG(
                    noteAnnotated,
                    noteModifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    new h1.t_2(
                            noteColor,
                            noteFontSize,
                            null,
                            null,
                            null,
                            fontFamily5,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            262108,
                            null
                    ),
                    $composer1,
                    48,
                    0,
                    65532
            );
        }

        // Closes the body column: two groups, the node, and the two groups opened before it.
        $composer1.v();
        $composer1.v();
        $composer1.w();
        $composer1.v();
        $composer1.v();

        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }

        // Lets the runtime re-run this body when the scope is recomposed.
        a1_2 scopeUpdate = $composer1.h();
        if (scopeUpdate != null) {
            scopeUpdate.ZDlzPmLD4e98BCm404bC(new Function2<rNbefBm4csEueC8IfO0e, Integer, Unit>() {
                @Override
                public Unit invoke(rNbefBm4csEueC8IfO0e composer, Integer intFlag) {
                    update(composer, intFlag.intValue());
                    return Unit.INSTANCE;
                }

                // Calls body again through invokeFareRow, which forwards to body, with the same
                // modifier and context and the caller's flags with bit 0 set.
                void update(rNbefBm4csEueC8IfO0e nextComposer, int nextChanged) {
                    invokeFareRow(PostBookingPnrTaDetailsBottomSheetUi.this, modifier, context, nextComposer,
                            changed | 1);
                }
            });
        }
    }


    /**
     * Draws one condition as a row. First the case cell (0.4 through b0_2, gradient border, 8 and
     * 2 dp inner offsets), then an "=" at 20 sp, then a box given 0.55 through b0_2 that holds the
     * solution cell with the same border. A null case or solution text drops only that cell; the
     * "=" and the box are always drawn. conditions must be non-null, because getCase is called on
     * it directly.
     */
    public final void TAConditionsRow(TaConditions conditions, rNbefBm4csEueC8IfO0e parentComposer, int changed) {
        rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(1031642085);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(1031642085, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.TAConditionsRow (PostBookingPnrTADetailsBottomSheetUI.kt:609)");
        }
        Brush.Companion brushCompanion = Brush.Companion;
        TmUtils.Companion utils = TmUtils.Companion;
        // Gradient brush shared by the borders of the case and solution cells
        Brush borderBrush = Brush.Companion.horizontalGradient$default(brushCompanion, utils.getColors(), 0.0F,
                0.0F, 0, 14, null);
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        // 6 dp serves both as the row's vertical offset and as the corner radius of both cell
        // borders.
        float smallSpacing = 6;
        VFGsL1HFGzQl0udxEw7m rowModifier = t_2.GJX8bf3bPROxde7wxeVF(modifierCompanion, 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing), 1, null);
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I rowArrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.WexanDBwYVK6yMxDvq50();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignmentCompanion = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 verticalAlignment = alignmentCompanion.m5rlUb3XzK43WfqV5DT5();
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(rowArrangement, verticalAlignment, composer, 54);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        Function0<b1.ehxz8DtE1h8kfhK6ql40> rowNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(rowNodeFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        GenericTextDataModule caseModule = conditions.getCase();
        String caseText = utils.getLocalizedText(caseModule != null ? caseModule.getText() : null);
        // The case text's group wraps the test, so the cell can come and go without disturbing the
        // "=" and the box that follow.
        composer.xvepTbJpDDbNQL6JMFCE(-933693431);
        if (caseText != null) {
            VFGsL1HFGzQl0udxEw7m caseModifier = t_2.FA951qTbjCXvEAJ7JpTV(androidx.compose.foundation.BorderKt.border(b0_2.ZDlzPmLD4e98BCm404bC(rowScope,
                    modifierCompanion, 0.4F, false, 2, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.8F), borderBrush,
                    RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing))),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2));
            long caseFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            o_2 caseFontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
            m1.tY6WRyGSOJOQ0LFRnxcW caseFontFamily = AppTypography.getFontFamily();
            long caseColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_grey_v2,
                    composer, 0);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(caseText, caseModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(caseColor, caseFontSize, caseFontWeight, null, null, caseFontFamily, null, 0L, null, null, null, 0L, null, null,
                    null, null, 0L, null, 262104, null), composer, 0, 0, 32764);
        }
        composer.v();
        // The "=" gets 16 dp as its first offset, 20 sp text_dark_grey, and does not depend on the
        // data.
        VFGsL1HFGzQl0udxEw7m equalsModifier = t_2.GJX8bf3bPROxde7wxeVF(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16),
                0.0F, 2, null);
        long equalsFontSize = f_2.xvepTbJpDDbNQL6JMFCE(20);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 equalsFontWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        m1.tY6WRyGSOJOQ0LFRnxcW equalsFontFamily = AppTypography.getFontFamily();
        long equalsColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                composer, 0);
        b2_2.LEeq4qrHU5M8V3lU4Nz5("=", equalsModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                new h1.t_2(equalsColor, equalsFontSize, equalsFontWeight, null, null, equalsFontFamily, null, 0L, null, null, null, 0L, null, null, null,
                null, 0L, null, 262104, null), composer, 54, 0, 32764);
        // 0.4 for the case cell and 0.55 for this box are the only values passed through b0_2 in
        // the row.
        VFGsL1HFGzQl0udxEw7m boxModifier = b0_2.ZDlzPmLD4e98BCm404bC(rowScope, modifierCompanion, 0.55F, false, 2, null);
        composer.xvepTbJpDDbNQL6JMFCE(733328855);
        w_2 boxMeasurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(alignmentCompanion.y16ucfmlvSJtvNtQx38P(), false, composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I boxDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 boxLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration boxViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        Function0<b1.ehxz8DtE1h8kfhK6ql40> boxNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> boxContent = k_2.pMdIRV1uyTNWXDM0VTdG(boxModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(boxNodeFactory);
        } else {
            composer.p();
        }
        composer.e();
        rNbefBm4csEueC8IfO0e boxUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        boxContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-2137368960);
        // The solution cell has no value of its own through b0_2; it sits inside the 0.55 box with
        // the same border, at 12 sp text_dark_grey, in the weight the case cell does not use.
        GenericTextDataModule solutionModule = conditions.getSolution();
        String solutionText = utils.getLocalizedText(solutionModule != null ? solutionModule.getText() : null);
        if (solutionText != null) {
            VFGsL1HFGzQl0udxEw7m solutionModifier = t_2.FA951qTbjCXvEAJ7JpTV(androidx.compose.foundation.BorderKt.border(modifierCompanion,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.8F), borderBrush,
                    RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing))),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2));
            long solutionFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
            o_2 solutionFontWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
            m1.tY6WRyGSOJOQ0LFRnxcW solutionFontFamily = AppTypography.getFontFamily();
            long solutionColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                    composer, 0);
            b2_2.LEeq4qrHU5M8V3lU4Nz5(solutionText, solutionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    new h1.t_2(solutionColor, solutionFontSize, solutionFontWeight, null, null, solutionFontFamily, null, 0L, null, null, null, 0L, null,
                    null, null, null, 0L, null, 262104, null), composer, 0, 0, 32764);
        }
        // Closes the box, then the row, each as two groups, the node, and two groups.
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 scopeUpdater = composer.h();
        if (scopeUpdater != null) {
            // Recomposes this row with the same conditions when its scope is invalidated
            scopeUpdater.ZDlzPmLD4e98BCm404bC((nextComposer, force) -> {
                TAConditionsRow(conditions, (rNbefBm4csEueC8IfO0e) nextComposer, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the three-span amount line for body: the optional pricingPrefix text, then "₹" plus
     * the first argument struck through, then " ₹", the second argument and "/person" in
     * boston_blue. It only builds text and draws nothing; its replaceable group closes before the
     * return. For example, prefix "Only", "49.0" and "29.0" give "Only₹49.0 ₹29.0/person", with no
     * space after the prefix unless the prefix ends in one.
     */
    public final app.saver.AOvrItB5lSfdYzSxhsPs getAmountText(String discountedPrice, String pricePerPerson, rNbefBm4csEueC8IfO0e composer, int changed) {
        composer.xvepTbJpDDbNQL6JMFCE(1027771899);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(1027771899, changed, -1,
                    "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.getAmountText (PostBookingPnrTADetailsBottomSheetUI.kt:573)");
        }
        app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 builder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 prefixFontWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long prefixColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                composer, 0);
        int prefixStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(prefixColor, 0L, prefixFontWeight, null, null, null, null, 0L, null, null,
                null, 0L, null, null, 16378, null));
        try {
            TmUtils.Companion utils = TmUtils.Companion;
            AssureTripBottomSheetData data = assureTripData;
            BodyData body;
            GenericWidgetTextDataModule pricingPrefix;
            LanguageSpecificText text;
            // Missing data, body or pricingPrefix leaves the first span empty; its style is still
            // opened and then closed in finally.
            if (data != null && (body = data.getBody()) != null && (pricingPrefix = body.getPricingPrefix()) != null) {
                text = pricingPrefix.getText();
            } else {
                text = null;
            }
            String prefix = utils.getLocalizedText(text);
            if (prefix != null) {
                builder.xvepTbJpDDbNQL6JMFCE(prefix);
            }
            builder.xvepTbJpDDbNQL6JMFCE("");
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(prefixStyleIndex);
        }
        // The second span uses the same weight and colour as the prefix and adds only the
        // line-through.
        o_2 discountedFontWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
        long discountedColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_dark_grey,
                composer, 0);
        androidx.compose.ui.text.style.TextDecoration baselineShift = androidx.compose.ui.text.style.TextDecoration.Companion.getLineThrough();
        int discountedStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(discountedColor, 0L, discountedFontWeight, null, null, null, null, 0L, null,
                null, null, 0L, baselineShift, null, 12282, null));
        try {
            builder.xvepTbJpDDbNQL6JMFCE("\u20b9" + discountedPrice);
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(discountedStyleIndex);
        }
        // The third span switches to boston_blue and the other weight.
        o_2 perPersonFontWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        long perPersonColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.boston_blue, composer,
                0);
        int perPersonStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(perPersonColor, 0L, perPersonFontWeight, null, null, null, null, 0L, null,
                null, null, 0L, null, null, 16378, null));
        try {
            builder.xvepTbJpDDbNQL6JMFCE(" \u20b9" + pricePerPerson + "/person");
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(perPersonStyleIndex);
        }
        app.saver.AOvrItB5lSfdYzSxhsPs amountText = builder.FA951qTbjCXvEAJ7JpTV();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        composer.v();
        return amountText;
    }


	/**
	 * Draws the sheet header in two parts. The first is a red bar with a timer icon and an
	 * optional top note. The second is a card with a repeating animation beside an optional title
	 * and subtitle. All texts come from assureTripData, and a null anywhere along the
	 * path drops only that one text. The value i carries the caller's change flags into the
	 * restart group.
	 */
	public final void header(final Modifier modifier, Composer composer, final int i) {
		// Opens header's restart group under the trace key; endRestartGroup at the end closes it
		// and returns the scope for HeaderRestartLambda.
		Composer composer2 = composer.startRestartGroup(-957477533);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-957477533, i, -1, "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.header (PostBookingPnrTADetailsBottomSheetUI.kt:391)");
		}
		Modifier fillModifier = SizeKt.y16ucfmlvSJtvNtQx38P(modifier, 0.0f, 1, null);
		composer2.startReplaceableGroup(-483455358);
		Arrangement arrangement = Arrangement.INSTANCE;
		Arrangement.Vertical top = arrangement.getTop();
		Alignment.Companion alignment = Alignment.Companion;
		// The outer column uses a top arrangement and start alignment with flags 0 and takes
		// fillModifier.
		MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer2, 0);
		composer2.startReplaceableGroup(-1323940314);
		Density density = composer2.consume(CompositionLocalsKt.getLocalDensity());
		LayoutDirection layoutDirection = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
		ViewConfiguration viewConfiguration = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
		ComposeUiNode.Companion companion = ComposeUiNode.Companion;
		Function0<ComposeUiNode> constructor = companion.getConstructor();
		Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(fillModifier);
		if (!(composer2.getApplier() instanceof Applier)) {
			ComposablesKt.invalidApplier();
		}
		composer2.startReusableNode();
		// getInserting is true only while this part is first inserted; createNode then builds the
		// node from the constructor, and otherwise useNode takes the existing one.
		if (composer2.getInserting()) {
			composer2.createNode(constructor);
		} else {
			composer2.useNode();
		}
		composer2.disableReusing();
		Composer constructor2 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor2, columnMeasurePolicy, companion.getSetMeasurePolicy());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor2, density, companion.getSetDensity());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor2, layoutDirection, companion.getSetLayoutDirection());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor2, viewConfiguration, companion.getSetViewConfiguration());
		composer2.enableReusing();
		materialized.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
		composer2.startReplaceableGroup(2058660585);
		composer2.startReplaceableGroup(-1163856341);
		ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
		Modifier.Companion modifierCompanion = Modifier.Companion;
		float spacing12 = 12;
		// The red bar gets a 12 dp offset and a balance_red background with 8 dp top corners and
		// square bottom corners. It then gets a 16 dp offset and is aligned to the column's start.
		Modifier paddedModifier = PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, 0.0f, 0.0f, Dp.y8gHik9grzakt3PHzDLq(spacing12), 0.0f, 11, null);
		long balanceRed = ColorResources_androidKt.colorResource(R.color.balance_red, composer2, 0);
		float spacing8 = 8;
		float cornerRadius = Dp.y8gHik9grzakt3PHzDLq(spacing8);
		Modifier backgroundModifier = BackgroundKt.background(paddedModifier, balanceRed, RoundedCornerShapeKt.RoundedCornerShape$default(Dp.y8gHik9grzakt3PHzDLq(spacing8), cornerRadius, 0.0f, 0.0f, 12, null));
		float spacing16 = 16;
		Modifier align = columnScope.align(PaddingKt.GJX8bf3bPROxde7wxeVF(backgroundModifier, Dp.y8gHik9grzakt3PHzDLq(spacing16), 0.0f, 2, null), alignment.getStart());
		Alignment.Vertical rowAlignment = alignment.m5rlUb3XzK43WfqV5DT5();
		composer2.startReplaceableGroup(693286680);
		MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, composer2, 48);
		composer2.startReplaceableGroup(-1323940314);
		Density density2 = composer2.consume(CompositionLocalsKt.getLocalDensity());
		LayoutDirection layoutDirection2 = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
		ViewConfiguration viewConfiguration2 = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
		Function0<ComposeUiNode> constructor3 = companion.getConstructor();
		Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized2 = LayoutKt.materializerOf(align);
		if (!(composer2.getApplier() instanceof Applier)) {
			ComposablesKt.invalidApplier();
		}
		composer2.startReusableNode();
		if (composer2.getInserting()) {
			composer2.createNode(constructor3);
		} else {
			composer2.useNode();
		}
		composer2.disableReusing();
		Composer constructor4 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor4, rowMeasurePolicy, companion.getSetMeasurePolicy());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor4, density2, companion.getSetDensity());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor4, layoutDirection2, companion.getSetLayoutDirection());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor4, viewConfiguration2, companion.getSetViewConfiguration());
		composer2.enableReusing();
		materialized2.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
		composer2.startReplaceableGroup(2058660585);
		composer2.startReplaceableGroup(-678309503);
		RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
		// The timer icon comes first in the bar, at its own size, with an empty content
		// description.
		ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_timer_white_outlined, composer2, 0), "", null, null, null, 0.0f, null, composer2, 56, 124);
		TmUtils.Companion companion2 = TmUtils.Companion;
		AssureTripBottomSheetData data = assureTripData;
		// getTopNote is read straight from assureTripData; a null data object passes null, and
		// only a non-null note is drawn, at 14 sp pureWhite, with 4 dp offsets after the icon.
		String localizedText = companion2.getLocalizedText(data != null ? data.getTopNote() : null);
		composer2.startReplaceableGroup(-1467076288);
		if (localizedText != null) {
			float spacing4 = 4;
			Modifier modifierPadding = PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, Dp.y8gHik9grzakt3PHzDLq(spacing4), Dp.y8gHik9grzakt3PHzDLq(spacing4), 0.0f, 0.0f, 12, null);
			FontFamily fontFamily = AppTypography.getFontFamily();
			long fontSize = TextUnitKt.getSp(14);
			FontWeight fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0();
			long textColor = ColorResources_androidKt.colorResource(R.color.pureWhite, composer2, 0);
			b2_2.LEeq4qrHU5M8V3lU4Nz5(localizedText, modifierPadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new TextStyle(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 48, 0, 32764);
			Unit unit = Unit.INSTANCE;
		}
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endNode();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		// The gradient card is full width and clipped to 12 dp top corners. It is painted by
		// drawGradientBackground from TmUtils' colour list with 273.0f, then given 8 dp and 14 dp
		// offsets. The clip precedes the gradient, so the gradient stays inside the rounded shape.
		Modifier fillModifier2 = SizeKt.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0f, 1, null);
		float cornerRadius2 = Dp.y8gHik9grzakt3PHzDLq(spacing12);
		Modifier cardModifier = PaddingKt.FA951qTbjCXvEAJ7JpTV(ExtensionsKt.drawGradientBackground(ClipKt.clip(fillModifier2, RoundedCornerShapeKt.RoundedCornerShape$default(Dp.y8gHik9grzakt3PHzDLq(spacing12), cornerRadius2, 0.0f, 0.0f, 12, null)), companion2.getColors(), 273.0f), Dp.y8gHik9grzakt3PHzDLq(spacing8), Dp.y8gHik9grzakt3PHzDLq(14));
		composer2.startReplaceableGroup(693286680);
		// The card row aligns its children to the top with flags 0, unlike the red bar's row,
		// which uses flags 48.
		MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composer2, 0);
		composer2.startReplaceableGroup(-1323940314);
		Density density3 = composer2.consume(CompositionLocalsKt.getLocalDensity());
		LayoutDirection layoutDirection3 = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
		ViewConfiguration viewConfiguration3 = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
		Function0<ComposeUiNode> constructor5 = companion.getConstructor();
		Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized3 = LayoutKt.materializerOf(cardModifier);
		if (!(composer2.getApplier() instanceof Applier)) {
			ComposablesKt.invalidApplier();
		}
		composer2.startReusableNode();
		if (composer2.getInserting()) {
			composer2.createNode(constructor5);
		} else {
			composer2.useNode();
		}
		composer2.disableReusing();
		Composer constructor6 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor6, rowMeasurePolicy2, companion.getSetMeasurePolicy());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor6, density3, companion.getSetDensity());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor6, layoutDirection3, companion.getSetLayoutDirection());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor6, viewConfiguration3, companion.getSetViewConfiguration());
		composer2.enableReusing();
		materialized3.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
		composer2.startReplaceableGroup(2058660585);
		composer2.startReplaceableGroup(-678309503);
		// The composition is loaded from the raw resource trip_assurance_anim and remembered
		// across passes; Integer.MAX_VALUE iterations is the value Lottie uses to play without
		// end.
		LottieCompositionResult compositionResult = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.ZDlzPmLD4e98BCm404bC(LottieCompositionSpec.RawRes.pMdIRV1uyTNWXDM0VTdG(R.raw.trip_assurance_anim)), null, null, null, null, null, composer2, 0, 62);
		State progress = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(compositionOf(compositionResult), false, false, null, 0.0f, Integer.MAX_VALUE, null, false, composer2, 196616, 222);
		Modifier sizeModifier = SizeKt.c(modifierCompanion, Dp.y8gHik9grzakt3PHzDLq(56), Dp.y8gHik9grzakt3PHzDLq(60));
		// Progress is read from the animation state during composition, so each progress change
		// recomposes header. Until loading finishes, compositionOf returns null for both calls.
		LottieAnimationKt.LottieAnimation(compositionOf(compositionResult), ((Number) progress.getValue()).floatValue(), sizeModifier, false, false, false, null, false, null, null, null, false, composer2, 392, 0, 4088);
		// The text column sits 16 dp after the animation, top arrangement and start alignment.
		Modifier modifierPadding2 = PaddingKt.y8gHik9grzakt3PHzDLq(modifierCompanion, Dp.y8gHik9grzakt3PHzDLq(spacing16), 0.0f, 0.0f, 0.0f, 14, null);
		composer2.startReplaceableGroup(-483455358);
		MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer2, 0);
		composer2.startReplaceableGroup(-1323940314);
		Density density4 = composer2.consume(CompositionLocalsKt.getLocalDensity());
		LayoutDirection layoutDirection4 = composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
		ViewConfiguration viewConfiguration4 = composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
		Function0<ComposeUiNode> constructor7 = companion.getConstructor();
		Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized4 = LayoutKt.materializerOf(modifierPadding2);
		if (!(composer2.getApplier() instanceof Applier)) {
			ComposablesKt.invalidApplier();
		}
		composer2.startReusableNode();
		if (composer2.getInserting()) {
			composer2.createNode(constructor7);
		} else {
			composer2.useNode();
		}
		composer2.disableReusing();
		Composer constructor8 = Updater.ZDlzPmLD4e98BCm404bC(composer2);
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor8, columnMeasurePolicy2, companion.getSetMeasurePolicy());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor8, density4, companion.getSetDensity());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor8, layoutDirection4, companion.getSetLayoutDirection());
		Updater.LEeq4qrHU5M8V3lU4Nz5(constructor8, viewConfiguration4, companion.getSetViewConfiguration());
		composer2.enableReusing();
		materialized4.invoke(SkippableUpdater.ZDlzPmLD4e98BCm404bC(SkippableUpdater.pMdIRV1uyTNWXDM0VTdG(composer2)), composer2, 0);
		composer2.startReplaceableGroup(2058660585);
		composer2.startReplaceableGroup(-1163856341);
		AssureTripBottomSheetData data1 = assureTripData;
		GenericWidgetTextDataModule header;
		LanguageSpecificText title;
		if (data1 != null && (header = data1.getHeader()) != null) {
			title = header.getTitle();
		} else {
			title = null;
		}
		String localizedText2 = companion2.getLocalizedText(title);
		// The title group wraps the title's test. The localized title goes through toSpanned and
		// then toAnnotatedString before being drawn at 18 sp pureWhite.
		composer2.startReplaceableGroup(1674760958);
		if (localizedText2 != null) {
			Spanned spanned = ExtensionsKt.toSpanned(localizedText2);
			AnnotatedString annotatedString;
			if (spanned != null) {
				annotatedString = ExtensionsKt.toAnnotatedString(spanned);
			} else {
				annotatedString = null;
			}
			// If toSpanned returns null for a non-null title, checkNotNull throws
			// NullPointerException and header's composition fails; a null title is simply skipped.
			Intrinsics.checkNotNull(annotatedString);
			FontFamily fontFamily = AppTypography.getFontFamily();
			long fontSize = TextUnitKt.getSp(18);
			FontWeight fontWeight = FontWeight.Companion.m5rlUb3XzK43WfqV5DT5();
			long textColor = ColorResources_androidKt.colorResource(R.color.pureWhite, composer2, 0);
			b2_2.pMdIRV1uyTNWXDM0VTdG(annotatedString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, new TextStyle(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 0, 0, 65534);
			Unit unit = Unit.INSTANCE;
		}
		composer2.endReplaceableGroup();
		AssureTripBottomSheetData data2 = assureTripData;
		GenericWidgetTextDataModule header2;
		LanguageSpecificText subtitle;
		if (data2 != null && (header2 = data2.getHeader()) != null) {
			subtitle = header2.getSubtitle();
		} else {
			subtitle = null;
		}
		// The subtitle follows the same path at 14 sp pureWhite with the other weight, and its
		// checkNotNull fails the same way on a null conversion.
		String localizedText3 = companion2.getLocalizedText(subtitle);
		if (localizedText3 != null) {
			Spanned spanned = ExtensionsKt.toSpanned(localizedText3);
			AnnotatedString annotatedString;
			if (spanned != null) {
				annotatedString = ExtensionsKt.toAnnotatedString(spanned);
			} else {
				annotatedString = null;
			}
			Intrinsics.checkNotNull(annotatedString);
			FontFamily fontFamily = AppTypography.getFontFamily();
			long fontSize = TextUnitKt.getSp(14);
			FontWeight fontWeight = FontWeight.Companion.lYLMVnxNO9ZXK165x0aC();
			long textColor = ColorResources_androidKt.colorResource(R.color.pureWhite, composer2, 0);
			b2_2.pMdIRV1uyTNWXDM0VTdG(annotatedString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, new TextStyle(textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104, null), composer2, 0, 0, 65534);
			Unit unit = Unit.INSTANCE;
		}
		// Closes, innermost first, the text column, the card row and the outer column, each as two
		// groups, endNode, and two groups.
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endNode();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endNode();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		composer2.endNode();
		composer2.endReplaceableGroup();
		composer2.endReplaceableGroup();
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		// endRestartGroup returns null when there is no scope to update; otherwise
		// HeaderRestartLambda is registered to run header again with the same modifier and i with
		// bit 0 set.
		ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
		if (scopeUpdateScope != null) {
			// Re-runs header with the same arguments when this scope is recomposed
			final class HeaderRestartLambda extends Lambda implements Function2 {
				public HeaderRestartLambda() {
					super(2);
				}

				public final void content(Composer composer3, int i2) {
					PostBookingPnrTaDetailsBottomSheetUi.this.header(modifier, composer3, i | 1);
				}

				@Override
				public Object invoke(Object obj, Object obj2) {
					content((Composer) obj, ((Number) obj2).intValue());
					return Unit.INSTANCE;
				}
			}
			scopeUpdateScope.updateScope(new HeaderRestartLambda());
		}
	}


    // One fare breakup row: label and subtitle on the left, an optional struck-through
    // price and the amount on the right.
    public final void updateSheet(String label, Double amount, Double price, String subtitle, Boolean highlighted,
            boolean perPerson, rNbefBm4csEueC8IfO0e composer, int $changed, int $default) {
        int $dirty = $changed;
        rNbefBm4csEueC8IfO0e startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(-1539487497);
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= startRestartGroup.y(label) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= startRestartGroup.y(amount) ? 32 : 16;
        }
        int priceDefault = $default & 4;
        Double price2 = price;
        if (priceDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= startRestartGroup.y(price) ? 256 : 128;
        }
        int subtitleDefault = $default & 8;
        String subtitle2 = subtitle;
        if (subtitleDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= startRestartGroup.y(subtitle) ? 2048 : 1024;
        }
        int highlightedDefault = $default & 16;
        Boolean highlighted2 = highlighted;
        if (highlightedDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= startRestartGroup.y(highlighted) ? 16384 : 8192;
        }
        int perPersonDefault = $default & 32;
        if (perPersonDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= startRestartGroup.LEeq4qrHU5M8V3lU4Nz5(perPerson) ? 131072 : 65536;
        }
        // When the masked $dirty equals 74898 and d() returns true, only l() runs and the row is
        // not rebuilt; otherwise defaults are applied and the row is composed. In both cases the
        // restart scope below is registered.
        if (($dirty & 374491) == 74898 && startRestartGroup.d()) {
            startRestartGroup.l();
        } else {
            // Defaults for the four optional parameters: price and subtitle become null,
            // highlighted FALSE and perPerson false. label and amount have default bits too but no
            // substitute value, so a defaulted one keeps whatever was passed.
            if (priceDefault != 0) {
                price2 = null;
            }
            if (subtitleDefault != 0) {
                subtitle2 = null;
            }
            if (highlightedDefault != 0) {
                highlighted2 = Boolean.FALSE;
            }
            if (perPersonDefault != 0) {
                perPerson = false;
            }
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(-1539487497, $changed, -1, "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.fareBreakupRow (PostBookingPnrTADetailsBottomSheetUI.kt:144)");
            }
            // The colour is darkest_grey normally and boston_blue when highlighted is TRUE. It
            // colours both the label and the amount, and a highlighted amount also takes the other
            // weight.
            int textColorRes = in.braneren.trainmanandroidapp.R.color.darkest_grey;
            if (highlighted2 != null && highlighted2.booleanValue()) {
                textColorRes = in.braneren.trainmanandroidapp.R.color.boston_blue;
            }
            // 12 dp vertical offset, full width; the row's arrangement and vertical alignment come
            // next, with flags 6.
            VFGsL1HFGzQl0udxEw7m actualModifier = f0_2.y16ucfmlvSJtvNtQx38P(t_2.GJX8bf3bPROxde7wxeVF(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, 0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12), 1, null), 0f, 1, null);
            h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I content = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.xvepTbJpDDbNQL6JMFCE();
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(content, g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF(), startRestartGroup, 6);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = startRestartGroup.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = startRestartGroup.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            androidx.compose.ui.platform.l1_2 viewConfiguration = startRestartGroup.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 uiNodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = uiNodeCompanion.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializerOf = k_2.pMdIRV1uyTNWXDM0VTdG(actualModifier);
            if (!(startRestartGroup.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            startRestartGroup.c();
            if (startRestartGroup.y16ucfmlvSJtvNtQx38P()) {
                startRestartGroup.a(nodeFactory);
            } else {
                startRestartGroup.p();
            }
            startRestartGroup.e();
            rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(startRestartGroup);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, uiNodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, uiNodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, uiNodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, uiNodeCompanion.QglxIKBL2OnJG1owdFq0());
            startRestartGroup.cwKx34ZsrV2tSMUV0KxI();
            materializerOf.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(2058660585);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(-678309503);
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            // The label text is the label in textColorRes followed directly by the subtitle in
            // dark_grey3, both 14 sp, with no separator between them. For example, "Fee" and "
            // (per seat)" render as "Fee (per seat)".
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(1742089673);
            app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 builder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(1742089719);
            if (label != null) {
                int styleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(androidx.compose.ui.res.ColorResources_androidKt.colorResource(textColorRes, startRestartGroup, 0), f_2.xvepTbJpDDbNQL6JMFCE(14), o_2.b.QglxIKBL2OnJG1owdFq0(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
                try {
                    builder.xvepTbJpDDbNQL6JMFCE(label);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    builder.lYLMVnxNO9ZXK165x0aC(styleIndex);
                }
            }
            startRestartGroup.v();
            if (subtitle2 != null) {
                int styleIndex2 = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.dark_grey3, startRestartGroup, 0), f_2.xvepTbJpDDbNQL6JMFCE(14), o_2.b.QglxIKBL2OnJG1owdFq0(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
                try {
                    builder.xvepTbJpDDbNQL6JMFCE(subtitle2);
                    Unit unit2 = Unit.INSTANCE;
                } finally {
                    builder.lYLMVnxNO9ZXK165x0aC(styleIndex2);
                }
            }
            app.saver.AOvrItB5lSfdYzSxhsPs labelText = builder.FA951qTbjCXvEAJ7JpTV();
            startRestartGroup.v();
            b2_2.pMdIRV1uyTNWXDM0VTdG(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, null, startRestartGroup, 0, 0, 131070);
            // The price text is an optional struck-through "₹" plus price in
            // subtitle_dark_grey_text_color, then " ₹" plus amount and, when perPerson, "/person".
            // For example, price 50.0, amount 35.0 and perPerson true give "₹50.0 ₹35.0/person";
            // with amount null and perPerson true, only "/person" follows.
            app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 priceBuilder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(1742090592);
            if (price2 != null) {
                double it = price2.doubleValue();
                // The original price is drawn struck through
                int styleIndex3 = priceBuilder.cwKx34ZsrV2tSMUV0KxI(new l_2(androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.subtitle_dark_grey_text_color, startRestartGroup, 0), f_2.xvepTbJpDDbNQL6JMFCE(14), o_2.b.QglxIKBL2OnJG1owdFq0(), null, null, null, null, 0L, null, null, null, 0L, androidx.compose.ui.text.style.TextDecoration.Companion.getLineThrough(), null, 12280, null));
                try {
                    priceBuilder.xvepTbJpDDbNQL6JMFCE("₹" + it);
                    Unit unit3 = Unit.INSTANCE;
                } finally {
                    priceBuilder.lYLMVnxNO9ZXK165x0aC(styleIndex3);
                }
            }
            startRestartGroup.v();
            int styleIndex4 = priceBuilder.cwKx34ZsrV2tSMUV0KxI(new l_2(androidx.compose.ui.res.ColorResources_androidKt.colorResource(textColorRes, startRestartGroup, 0), f_2.xvepTbJpDDbNQL6JMFCE(14), Intrinsics.areEqual(highlighted2, Boolean.TRUE) ? o_2.b.m5rlUb3XzK43WfqV5DT5() : o_2.b.QglxIKBL2OnJG1owdFq0(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null));
            try {
                if (amount != null) {
                    priceBuilder.xvepTbJpDDbNQL6JMFCE(" ₹" + amount);
                }
                if (perPerson) {
                    priceBuilder.xvepTbJpDDbNQL6JMFCE("/person");
                }
                Unit unit4 = Unit.INSTANCE;
            } finally {
                priceBuilder.lYLMVnxNO9ZXK165x0aC(styleIndex4);
            }
            // Both texts are drawn without a style of their own; every colour, size and weight
            // comes from the spans.
            b2_2.pMdIRV1uyTNWXDM0VTdG(priceBuilder.FA951qTbjCXvEAJ7JpTV(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, null, startRestartGroup, 0, 0, 131070);
            startRestartGroup.v();
            startRestartGroup.v();
            startRestartGroup.w();
            startRestartGroup.v();
            startRestartGroup.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        }
        a1_2 endRestartGroup = startRestartGroup.h();
        if (endRestartGroup != null) {
            // Java inner classes capture only effectively final locals. price2, subtitle2,
            // highlighted2 and perPerson are reassigned above, so they are copied here for
            // FareBreakupRowRestart, which replays the row with the resolved values and the
            // original $default.
            Double finalPrice = price2;
            String finalSubtitle = subtitle2;
            Boolean finalHighlighted = highlighted2;
            boolean finalPerPerson = perPerson;
            // Runs this row again when its scope is recomposed
            final class FareBreakupRowRestart extends hu.c_2 implements Function2 {
                public FareBreakupRowRestart() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e restartComposer, int ignored) {
                    PostBookingPnrTaDetailsBottomSheetUi.invokeUpdateSheet(PostBookingPnrTaDetailsBottomSheetUi.this, label, amount, finalPrice, finalSubtitle, finalHighlighted, finalPerPerson, restartComposer, $changed | 1, $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    recompose((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new FareBreakupRowRestart());
        }
    }

    /**
     * Stores both inputs: the static texts first as a plain field, then the PNR data through the
     * state holder. bottomSheetStaticData must be non-null, or Kotlin's parameter check throws.
     * pnrData may be null, which leaves the footer without a fee notice or fare rows.
     */
    public final void updateBottomSheetData(AssureTripBottomSheetData bottomSheetStaticData, RegisterAndValidatePnrData pnrData) {
        Intrinsics.checkNotNullParameter(bottomSheetStaticData, "bottomSheetStaticData");
        this.assureTripData = bottomSheetStaticData;
        this.pnrDataState.setValue(pnrData);
    }

    public final void bottomSheetUi(Context context, rNbefBm4csEueC8IfO0e composer, int $changed) {
        // Opens the restart group under the trace key. Each of the five remembered slots below is
        // read inside its own group, closed by the v() after it, and the -270266960 group around
        // the layout closes after the layout call.
        rNbefBm4csEueC8IfO0e startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(-86534592);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-86534592, $changed, -1, "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.bottomSheetUi (PostBookingPnrTADetailsBottomSheetUI.kt:86)");
        }
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-492369756);
        // The remember pattern, used five times here: read the slot, and only when it still holds
        // the composer's empty marker, create the value and store it with r(). Later passes get
        // the stored object back, so each holder is created once per stay in the composition.
        Object expandedValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        rNbefBm4csEueC8IfO0e.VxRXsyOxXfCDNa9IUTN5 composerCompanion = rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC;
        if (expandedValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            // The expanded flag starts false each time this part enters the composition; it is
            // handed to SheetContentLambda, not read here.
            expandedValue = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
            startRestartGroup.r(expandedValue);
        }
        startRestartGroup.v();
        i0_2 expandedState = (i0_2) expandedValue;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-492369756);
        Object requesterValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (requesterValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            // A MutableInteractionSource, kept in subcomposeVmState and passed on to
            // SheetContentLambda.
            requesterValue = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
            startRestartGroup.r(requesterValue);
        }
        startRestartGroup.v();
        androidx.compose.foundation.interaction.MutableInteractionSource subcomposeVmState = (androidx.compose.foundation.interaction.MutableInteractionSource) requesterValue;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-270266960);
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 actualModifier = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object scopeValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (scopeValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            // constraintScope feeds both the layout call below and SemanticsBlock on the root
            // modifier.
            scopeValue = new b2.c_2();
            startRestartGroup.r(scopeValue);
        }
        startRestartGroup.v();
        b2.c_2 constraintScope = (b2.c_2) scopeValue;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object measurerValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (measurerValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            measurerValue = new b2.ehxz8DtE1h8kfhK6ql40();
            startRestartGroup.r(measurerValue);
        }
        startRestartGroup.v();
        b2.ehxz8DtE1h8kfhK6ql40 scrollState = (b2.ehxz8DtE1h8kfhK6ql40) measurerValue;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object remeasureValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        if (remeasureValue == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            remeasureValue = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
            startRestartGroup.r(remeasureValue);
        }
        startRestartGroup.v();
        // 257 and the flags 4544 are passed unchanged. The pair's first part becomes the layout's
        // measure policy, and the second, launch, goes to SheetContentLambda.
        kotlin.Pair<w_2, Function0<Unit>> pair = b2.AOvrItB5lSfdYzSxhsPs.QglxIKBL2OnJG1owdFq0(257, scrollState, (i0_2) remeasureValue, constraintScope, startRestartGroup, 4544);
        w_2 mePolicy = pair.component1();
        Function0<Unit> launch = pair.component2();
        // The root layout carries a semantics modifier built by SemanticsBlock over
        // constraintScope. Its content is SheetContentLambda, registered under -819890231, with
        // scrollState, launch, this instance, context, the interaction source and expandedState.
        k_2.ZDlzPmLD4e98BCm404bC(androidx.compose.ui.semantics.SemanticsModifierKt.semantics$default(actualModifier, false,
                new SemanticsBlock(constraintScope), 1, null),
                (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startRestartGroup, -819890231, true,
                new SheetContentLambda(scrollState, 0, launch, this, context, subcomposeVmState, expandedState)), mePolicy, startRestartGroup, 48, 0);
        startRestartGroup.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        a1_2 endRestartGroup = startRestartGroup.h();
        if (endRestartGroup != null) {
            // Runs the sheet again when its scope is recomposed
            final class BottomSheetUiRestart extends hu.c_2 implements Function2 {
                public BottomSheetUiRestart() {
                    super(2);
                }

                public final void recompose(rNbefBm4csEueC8IfO0e restartComposer, int ignored) {
                    // Replays bottomSheetUi with the same context; the remembered holders above
                    // are found again in their slots.
                    PostBookingPnrTaDetailsBottomSheetUi.this.bottomSheetUi(context, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    recompose((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new BottomSheetUiRestart());
        }
    }

    /**
     * Static entry points that forward to header and body, so code outside the instance (the
     * sheet's constraint layout, SheetContentLambda) can call them with an explicit receiver.
     */
    public static final void invokeHeader(PostBookingPnrTaDetailsBottomSheetUi ui, androidx.compose.ui.Modifier modifier,
            runtime.Composer composer, int changed) {
        // Casts the composer to Composer; header is the only method here whose parameters are the
        // androidx Modifier and Composer types.
        ui.header(modifier, (Composer) composer, changed);
    }

    public static final void invokeFareRow(PostBookingPnrTaDetailsBottomSheetUi ui, androidx.compose.ui.Modifier modifier, Context context,
            runtime.Composer composer, int changed) {
        // Despite its name, forwards to body; body's restart lambda uses it. The casts throw
        // ClassCastException if the objects are not of the expected types.
        ui.body((VFGsL1HFGzQl0udxEw7m) modifier, context, (rNbefBm4csEueC8IfO0e) composer, changed);
    }


    /**
     * Hides the sheet's loading state by writing false into it, not through any view.
     */
    public final void hideSheet() {
        // Once loading is false, the footer's next pass draws the label in place of the w0_2
        // element, and the click condition passed for the call to action is true again.
        loading.setValue(Boolean.FALSE);
    }

    public final AssureTripBottomSheetData getAssureTripData() {
        // Read by FareBreakupContent through its sheet reference; the field is returned as it is,
        // possibly null.
        return assureTripData;
    }

    public final i0_2<RegisterAndValidatePnrData> getPnrDataState() {
        // FareBreakupContent reads the fare rows through this getter on every run.
        return pnrDataState;
    }

    public static final ZenleVioListener getConditionsState(PostBookingPnrTaDetailsBottomSheetUi ui) {
        // The body's how-it-works click reads the listener through this accessor at the moment of
        // the click.
        return ui.conditionsState;
    }

    public static final boolean isFlagSet(v.MutableState<Boolean> state) {
        // Unboxes the state's value; a state holding null throws NullPointerException here.
        return state.getValue().booleanValue();
    }

    /**
     * Static entry points that forward to updateSheet (one fare breakup row) and footer.
     */
    public static final void invokeUpdateSheet(PostBookingPnrTaDetailsBottomSheetUi ui, String label, Double amount,
            Double price, String subtitle, Boolean highlighted, boolean perPerson, rNbefBm4csEueC8IfO0e composer,
            int changed, int defaults) {
        // Called once per fare row from FareBreakupContent and again by FareBreakupRowRestart.
        ui.updateSheet(label, amount, price, subtitle, highlighted, perPerson, composer, changed, defaults);
    }

    public static final void accessFooter(PostBookingPnrTaDetailsBottomSheetUi ui, androidx.compose.ui.Modifier modifier,
            boolean expanded, kotlin.jvm.functions.Function1 onExpandToggle, runtime.Composer composer, int changed) {
        // The target of FooterRestart; casts the modifier and composer to footer's parameter
        // types.
        ui.footer((VFGsL1HFGzQl0udxEw7m) modifier, expanded, onExpandToggle, (rNbefBm4csEueC8IfO0e) composer, changed);
    }

    /** The loaded animation, or null while it loads. */
    private static LottieComposition compositionOf(LottieCompositionResult result) {
        // header calls this twice per pass, once for animateLottieCompositionAsState and once for
        // LottieAnimation, and both read the same result.
        return result.getValue();
    }
}
