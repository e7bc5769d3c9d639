/*
 * Shows a welcome offer as a dialog fragment whose whole UI is drawn with Compose from a
 * WelcomeOfferDataModel passed in the fragment arguments. Companion.newInstance stores the model
 * under ARG_DATA, and onCreate reads it back into offerData and logs a view event. onCreateView
 * returns a ComposeView whose content runs ThemedContent, then
 * WelcomeOfferDialog$DialogContentLambda, then renderDialogUi and DialogUi. DialogUi lays out a
 * rounded card with a theme-specific image, an optional close icon, a bottom column of buttons and
 * a top column with animation and offer text. Every tap handler dismisses the dialog, and every
 * read of offerData checks for null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;
import androidx.fragment.app.DialogFragment;

import b1.ehxz8DtE1h8kfhK6ql40;

import androidx.compose.ui.res.ColorResources_androidKt;

import h.f0_2;
import h.t_2;

import in.braneren.trainmanandroidapp.appLevelUtils.models.WelcomeOfferDataModel;
import in.braneren.trainmanandroidapp.teldeZa.models.Lottie;
import in.braneren.trainmanandroidapp.teldeZa.models.OfferText;
import in.braneren.trainmanandroidapp.teldeZa.models.OfferTextConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.o_2;

import p.b2_2;

import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.y1_2;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

public final class WelcomeOfferDialog extends DialogFragment {
    /**
     * Stateless holder for the newInstance factory and the argument key accessor.
     */
    public static final WelcomeOfferDialog.Companion Companion = new WelcomeOfferDialog.Companion(null);
    public static final int $stable;
    /**
     * Bundle key shared by Companion.newInstance, which writes the offer model under it, and
     * onCreate, which reads it back.
     */
    public static final String ARG_DATA;
    /**
     * Offer shown by the dialog, set in onCreate. It is null when there are no arguments or
     * nothing is stored under ARG_DATA; DialogUi then draws no image, close icon, animation or
     * offer text, but still draws the positive button.
     */
    public WelcomeOfferDataModel offerData;
    public Map<Integer, View> viewCache;

    static {
        $stable = 8;
        ARG_DATA = "DATA_PARAM";
    }

    /**
     * Emits the card and everything in it. Children go into one Box in this order: theme image,
     * optional close icon, bottom button column, top header column, so later children draw over
     * the image. The composer argument is replaced by the one AVMVmQOLFDkRwO472xlc returns. The
     * restart lambda registered at the end calls back through renderDialogUi with the same changed
     * flags.
     */
    public final void DialogUi(v.rNbefBm4csEueC8IfO0e composer, int changed) {
        v.rNbefBm4csEueC8IfO0e current = composer.AVMVmQOLFDkRwO472xlc(1607006669);
        // Trace markers are recorded only when v.z3SohYzXxOU0CVeRfaND.x() is true; the label
        // string has no effect on layout.
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(1607006669, changed, -1,
                    "in.braneren.trainmanandroidapp.appLevelUtils.dialog.WelcomeOfferDialog.DialogUi (WelcomeOfferDialog.kt:87)");
        }
        // Empty starting modifier reused by every child, so each child's chain starts fresh
        // instead of inheriting the card's size, background or click handler.
        g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        // The card is 364 by 340 dp. The same height and width are reused for the content image so
        // that it covers the card exactly.
        float height = 340;
        float heightDp = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(height);
        float width = 364;
        g0.VFGsL1HFGzQl0udxEw7m sizeModifier = f0_2.c(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(width),
                heightDp);
        // The background colour comes from a resource, so it can differ between light and dark
        // resource sets.
        long backgroundColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.white_dark_grey_background_color,
                current, 0);
        // Corner radius shared by the card background and the image clip, so both have the same 22
        // dp rounded corners.
        float cornerRadius = 22;
        // Tapping the card closes the dialog.
        final class ContainerClick extends Lambda implements Function0 {
            public ContainerClick() {
                super(0);
            }

            public final void onClick() {
                WelcomeOfferDialog.this.dismiss();
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // Order matters here: size first, then the rounded background, then clickable, so the tap
        // area is the full 364 by 340 card. Mask 7 defaults the first three clickable options, so
        // the false passed in the first slot is ignored.
        g0.VFGsL1HFGzQl0udxEw7m containerModifier = androidx.compose.foundation.ClickableKt.clickable$default(androidx.compose.foundation.BackgroundKt.background(sizeModifier,
                backgroundColor, RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius))), false,
                null, null, new ContainerClick(), 7, null);
        current.xvepTbJpDDbNQL6JMFCE(733328855);
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        // From here to the materializer call, the card Box node is emitted. Its measure policy and
        // the density, layout direction and view configuration read from the y_2 locals are
        // written into the node through the node setters, and then containerModifier is applied.
        // The same sequence repeats for every Box and Column below.
        w_2 measurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(alignment.y16ucfmlvSJtvNtQx38P(), false, current, 0);
        current.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 viewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 node = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        Function0<ehxz8DtE1h8kfhK6ql40> nodeFactory = node.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(containerModifier);
        if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        current.c();
        if (current.y16ucfmlvSJtvNtQx38P()) {
            current.a(nodeFactory);
        } else {
            current.p();
        }
        current.e();
        v.rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(current);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, node.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, node.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, node.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, node.QglxIKBL2OnJG1owdFq0());
        current.cwKx34ZsrV2tSMUV0KxI();
        materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(2058660585);
        current.xvepTbJpDDbNQL6JMFCE(-2137368960);
        // Scope used below to place the close icon, the bottom column, the button text and the
        // header column at different alignments inside their Box.
        h.TfRe8DuI2Jil8lf3GEkp boxScope = h.cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
        // The content image follows the current theme.
        String contentImageDarkMode;
        // The dark theme uses the dark-mode URL and otherwise the light-mode URL, whatever the
        // variable is called. Either is null when offerData or that field is null.
        if (io.AppTheme.isCurrentThemeDark(current, 0)) {
            WelcomeOfferDataModel data = this.offerData;
            if (data != null) {
                contentImageDarkMode = data.getContentImageDarkMode();
            } else {
                contentImageDarkMode = null;
            }
        } else {
            WelcomeOfferDataModel data = this.offerData;
            if (data != null) {
                contentImageDarkMode = data.getContentImageLightMode();
            } else {
                contentImageDarkMode = null;
            }
        }
        current.xvepTbJpDDbNQL6JMFCE(819862646);
        // No image is emitted when the chosen URL is null; the card then shows only its background
        // colour behind the other children.
        if (contentImageDarkMode != null) {
            Context context = requireContext();
            g0.VFGsL1HFGzQl0udxEw7m imageModifier = androidx.compose.foundation.BackgroundKt.background$default(modifier,
                    Color.Companion.getTransparent(), null, 2, null);
            float imageHeight = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(height);
            // Loads the URL into a 364 by 340 area on a transparent background, clipped to the
            // same 22 dp corners as the card, so the image takes the card's exact shape.
            image.ImageLoaders.NetworkImage(context, contentImageDarkMode,
                    androidx.compose.ui.draw.ClipKt.clip(f0_2.c(imageModifier,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(width), imageHeight),
                    RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius))),
                    z0.ehxz8DtE1h8kfhK6ql40.ZDlzPmLD4e98BCm404bC.pMdIRV1uyTNWXDM0VTdG(),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(height), current, 27656, 0);
        }
        current.v();
        current.xvepTbJpDDbNQL6JMFCE(819863113);
        WelcomeOfferDataModel offer = this.offerData;
        // Only Boolean.TRUE shows the icon; a null flag, false, or a null offerData hides it.
        if (offer != null ? Boolean.TRUE.equals(offer.getCrossIconEnable()) : false) {
            float crossPadding = 16;
            // Mask 9 defaults the first and fourth padding values, so only the top and end insets
            // of 16 dp each are set, placing the icon 16 dp in from those edges.
            g0.VFGsL1HFGzQl0udxEw7m crossPaddingModifier = t_2.y8gHik9grzakt3PHzDLq(modifier, 0.0F,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(crossPadding), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(crossPadding),
                    0.0F, 9, null);
            float crossSize = 24;
            final class CrossIconClick extends Lambda implements Function0 {
                public CrossIconClick() {
                    super(0);
                }

                public final void onClick() {
                    WelcomeOfferDialog.this.dismiss();
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            }
            // Modifier order is the 16 dp inset, a 24 by 24 size, a circle clip, alignment in the
            // card Box, the grey background, then clickable. Because clip comes before background,
            // the grey fill is circular. Because the padding comes first, only the 24 dp circle
            // takes taps, not the inset.
            g0.VFGsL1HFGzQl0udxEw7m crossModifier = androidx.compose.foundation.ClickableKt.clickable$default(androidx.compose.foundation.BackgroundKt.background$default(boxScope.pMdIRV1uyTNWXDM0VTdG(androidx.compose.ui.draw.ClipKt.clip(f0_2.f(f0_2.SF0bjlBVpZQNUUl6OUzm(crossPaddingModifier,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(crossSize)), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(crossSize)),
                    RoundedCornerShapeKt.getCircleShape()), alignment.y8gHik9grzakt3PHzDLq()),
                    ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.grey_border, current,
                    0), null, 2, null), false, null, null, new CrossIconClick(), 7, null);
            // Inner Box holding the close image, emitted with the same node sequence as the card.
            current.xvepTbJpDDbNQL6JMFCE(733328855);
            w_2 crossMeasurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(alignment.y16ucfmlvSJtvNtQx38P(), false, current, 0);
            current.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I crossDensity = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 crossLayoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 crossViewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            Function0<ehxz8DtE1h8kfhK6ql40> crossNodeFactory = node.ZDlzPmLD4e98BCm404bC();
            gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> crossMaterializer = k_2.pMdIRV1uyTNWXDM0VTdG(crossModifier);
            if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            current.c();
            if (current.y16ucfmlvSJtvNtQx38P()) {
                current.a(crossNodeFactory);
            } else {
                current.p();
            }
            current.e();
            v.rNbefBm4csEueC8IfO0e crossUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(crossUpdater, crossMeasurePolicy, node.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(crossUpdater, crossDensity, node.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(crossUpdater, crossLayoutDirection, node.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(crossUpdater, crossViewConfiguration, node.QglxIKBL2OnJG1owdFq0());
            current.cwKx34ZsrV2tSMUV0KxI();
            crossMaterializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
            current.xvepTbJpDDbNQL6JMFCE(2058660585);
            current.xvepTbJpDDbNQL6JMFCE(-2137368960);
            // The image is padded 4 dp on every side inside the 24 dp circle, so the drawn icon is
            // 24 − 2 × 4 = 16 dp; "cross icon" is its content description.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_close_grey,
                    current, 0), "cross icon",
                    t_2.cwKx34ZsrV2tSMUV0KxI(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4)), null, null, 0.0F,
                    null, current, 440, 120);
            current.v();
            current.v();
            current.w();
            current.v();
            current.v();
        }
        current.v();
        // Bottom column holding the action buttons.
        g0.VFGsL1HFGzQl0udxEw7m columnModifier = boxScope.pMdIRV1uyTNWXDM0VTdG(modifier, alignment.pMdIRV1uyTNWXDM0VTdG());
        g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 horizontalAlignment = alignment.QglxIKBL2OnJG1owdFq0();
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I verticalArrangement = arrangement.pMdIRV1uyTNWXDM0VTdG();
        current.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 columnMeasurePolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(verticalArrangement, horizontalAlignment, current, 54);
        current.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I columnDensity = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 columnLayoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 columnViewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        Function0<ehxz8DtE1h8kfhK6ql40> columnNodeFactory = node.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> columnMaterializer = k_2.pMdIRV1uyTNWXDM0VTdG(columnModifier);
        if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        current.c();
        if (current.y16ucfmlvSJtvNtQx38P()) {
            current.a(columnNodeFactory);
        } else {
            current.p();
        }
        current.e();
        v.rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnMeasurePolicy, node.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, node.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, node.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, node.QglxIKBL2OnJG1owdFq0());
        current.cwKx34ZsrV2tSMUV0KxI();
        columnMaterializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(2058660585);
        current.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        // Fills the column's width; the conditional padding and the button padding build on this.
        g0.VFGsL1HFGzQl0udxEw7m fullWidthModifier = f0_2.y16ucfmlvSJtvNtQx38P(modifier, 0.0F, 1, null);
        WelcomeOfferDataModel offerForPadding = this.offerData;
        CharSequence negativeButtonText;
        if (offerForPadding != null) {
            negativeButtonText = offerForPadding.getNegativeButtonText();
        } else {
            negativeButtonText = null;
        }
        // Extra bottom padding only when there is no negative button below.
        g0.VFGsL1HFGzQl0udxEw7m buttonModifier = (g0.VFGsL1HFGzQl0udxEw7m) app.ui2.ModifierUtils.conditional(fullWidthModifier,
                negativeButtonText == null || negativeButtonText.length() == 0,
                WelcomeOfferDialog$BottomPaddingModifier.INSTANCE, current, 6);
        // The horizontal inset is 32 dp on each side, so inside the 364 dp card the orange button
        // is 364 − 64 = 300 dp wide.
        float horizontalPadding = 32;
        float startPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float endPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float bottomPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16);
        // Positive action: dismisses the dialog, logs "onboarding_inapp_primary", then starts the
        // activity built by DeepLinkRouter.buildIntentForUrl from the positive deeplink. It passes
        // null for the URL when offerData is null.
        final class PositiveButtonClick extends Lambda implements Function0 {
            public final void onClick() {
                WelcomeOfferDialog.this.dismiss();
                in.braneren.trainmanandroidapp.BranerenUtils.logEventWithContext("onboarding_inapp_primary",
                        WelcomeOfferDialog.this.requireContext());
                WelcomeOfferDialog dialog = WelcomeOfferDialog.this;
                WelcomeOfferDataModel model = dialog.getOfferData();
                dialog.startActivity(app.model.DeepLinkRouter.buildIntentForUrl(model != null
                        ? model.getPositiveButtonDeeplink() : null, WelcomeOfferDialog.this.getContext()));
            }

            public PositiveButtonClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // Order is conditional padding, then 32/20/32/16 dp padding, a 42 dp height, the orange
        // background with 8 dp corners, then clickable. Because padding precedes the background
        // and clickable, the orange 42 dp bar is the only tap area and the margins around it do
        // not react.
        g0.VFGsL1HFGzQl0udxEw7m positiveButtonModifier = androidx.compose.foundation.ClickableKt.clickable$default(androidx.compose.foundation.BackgroundKt.background(f0_2.SF0bjlBVpZQNUUl6OUzm(t_2.yluVGtbtEmdg5UfKe5jx(buttonModifier,
                startPadding, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), endPadding,
                bottomPadding), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(42)),
                ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.orange_primary, current,
                0), RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8))), false,
                null, null, new PositiveButtonClick(), 7, null);
        current.xvepTbJpDDbNQL6JMFCE(733328855);
        w_2 positiveMeasurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(alignment.y16ucfmlvSJtvNtQx38P(), false, current, 0);
        current.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I positiveDensity = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 positiveLayoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 positiveViewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        Function0<ehxz8DtE1h8kfhK6ql40> positiveNodeFactory = node.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> positiveMaterializer = k_2.pMdIRV1uyTNWXDM0VTdG(positiveButtonModifier);
        if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        current.c();
        if (current.y16ucfmlvSJtvNtQx38P()) {
            current.a(positiveNodeFactory);
        } else {
            current.p();
        }
        current.e();
        v.rNbefBm4csEueC8IfO0e positiveUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(positiveUpdater, positiveMeasurePolicy, node.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(positiveUpdater, positiveDensity, node.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(positiveUpdater, positiveLayoutDirection, node.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(positiveUpdater, positiveViewConfiguration, node.QglxIKBL2OnJG1owdFq0());
        current.cwKx34ZsrV2tSMUV0KxI();
        positiveMaterializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(2058660585);
        current.xvepTbJpDDbNQL6JMFCE(-2137368960);
        // The label is positioned inside the button Box by alignment.xvepTbJpDDbNQL6JMFCE(), and
        // its lines are centre-aligned.
        g0.VFGsL1HFGzQl0udxEw7m positiveTextModifier = boxScope.pMdIRV1uyTNWXDM0VTdG(modifier, alignment.xvepTbJpDDbNQL6JMFCE());
        WelcomeOfferDataModel offerForPositive = this.offerData;
        String positiveText = String.valueOf(offerForPositive != null ? offerForPositive.getPositiveButtonText() : null);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 positiveWeight = fontWeights.m5rlUb3XzK43WfqV5DT5();
        // Positive label style is 18 sp, the weight from o_2.b.m5rlUb3XzK43WfqV5DT5(), the
        // pureWhite colour and the app font family.
        long positiveFontSize = f_2.xvepTbJpDDbNQL6JMFCE(18);
        long positiveColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.pureWhite, current, 0);
        androidx.compose.ui.text.style.TextAlign.Companion textAligns = androidx.compose.ui.text.style.TextAlign.Companion;
        int alignValue = textAligns.getCenter();
        b2_2.LEeq4qrHU5M8V3lU4Nz5(positiveText, positiveTextModifier, positiveColor, positiveFontSize, null, positiveWeight,
                io.AppTypography.getFontFamily(), 0L, null,
                androidx.compose.ui.text.style.TextAlign.box(alignValue), 0L, 0, false, 0, null, null, current, 1772544, 0, 64912);
        current.v();
        current.v();
        current.w();
        current.v();
        current.v();
        current.xvepTbJpDDbNQL6JMFCE(819865522);
        WelcomeOfferDataModel offerForNegative = this.offerData;
        CharSequence currentNegativeText;
        if (offerForNegative != null) {
            currentNegativeText = offerForNegative.getNegativeButtonText();
        } else {
            currentNegativeText = null;
        }
        // The negative text shows only when it is non-empty. For example, "Skip" has length 4, so
        // the test yields 0 and the text is drawn, while null or "" yields 1. This is the exact
        // opposite of the conditional padding test, so exactly one of the two applies.
        if ((currentNegativeText != null && currentNegativeText.length() != 0 ? 0 : 1) == 0) {
            WelcomeOfferDataModel offerForNegativeText = this.offerData;
            String negativeText = String.valueOf(offerForNegativeText != null ? offerForNegativeText.getNegativeButtonText() : null);
            // Negative action only dismisses the dialog and logs an event; it opens no deeplink.
            final class NegativeButtonClick extends Lambda implements Function0 {
                public final void onClick() {
                    WelcomeOfferDialog.this.dismiss();
                    in.braneren.trainmanandroidapp.BranerenUtils.logEventWithContext("onboarding_inapp_view",
                            WelcomeOfferDialog.this.requireContext());
                }

                public NegativeButtonClick() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }
            }
            // clickable comes before the 36 dp bottom padding, so the padding below the text is
            // part of the tap area too.
            g0.VFGsL1HFGzQl0udxEw7m negativeModifier = t_2.y8gHik9grzakt3PHzDLq(androidx.compose.foundation.ClickableKt.clickable$default(modifier,
                    false, null, null, new NegativeButtonClick(), 7, null), 0.0F, 0.0F, 0.0F,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(36), 7, null);
            long negativeColor = ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.black, current, 0);
            o_2 negativeWeight = fontWeights.lYLMVnxNO9ZXK165x0aC();
            // 14 sp with the weight from o_2.b.lYLMVnxNO9ZXK165x0aC(); no font family is passed,
            // unlike the positive label.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(negativeText, negativeModifier, negativeColor, f_2.xvepTbJpDDbNQL6JMFCE(14), null, negativeWeight, null, 0L, null, null, 0L,
                    0, false, 0, null, null, current, 199680, 0, 65488);
        }
        current.v();
        current.v();
        current.v();
        current.w();
        current.v();
        current.v();
        // Top column holding the header animation and the offer text.
        float topPadding = 16;
        // Mask 13 defaults the first, third and fourth padding values, so only the 16 dp top inset
        // applies. The column is placed in the card by alignment.yluVGtbtEmdg5UfKe5jx().
        g0.VFGsL1HFGzQl0udxEw7m headerModifier = boxScope.pMdIRV1uyTNWXDM0VTdG(t_2.y8gHik9grzakt3PHzDLq(modifier, 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(topPadding), 0.0F, 0.0F, 13, null), alignment.yluVGtbtEmdg5UfKe5jx());
        g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 headerAlignment = alignment.QglxIKBL2OnJG1owdFq0();
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I headerArrangement = arrangement.pMdIRV1uyTNWXDM0VTdG();
        current.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 headerMeasurePolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(headerArrangement, headerAlignment, current, 54);
        current.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I headerDensity = current.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 headerLayoutDirection = current.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        l1_2 headerViewConfiguration = current.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        Function0<ehxz8DtE1h8kfhK6ql40> headerNodeFactory = node.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> headerMaterializer = k_2.pMdIRV1uyTNWXDM0VTdG(headerModifier);
        if (!(current.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        current.c();
        if (current.y16ucfmlvSJtvNtQx38P()) {
            current.a(headerNodeFactory);
        } else {
            current.p();
        }
        current.e();
        v.rNbefBm4csEueC8IfO0e headerUpdater = y1_2.ZDlzPmLD4e98BCm404bC(current);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(headerUpdater, headerMeasurePolicy, node.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(headerUpdater, headerDensity, node.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(headerUpdater, headerLayoutDirection, node.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(headerUpdater, headerViewConfiguration, node.QglxIKBL2OnJG1owdFq0());
        current.cwKx34ZsrV2tSMUV0KxI();
        headerMaterializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(current)), current, 0);
        current.xvepTbJpDDbNQL6JMFCE(2058660585);
        current.xvepTbJpDDbNQL6JMFCE(-1163856341);
        current.xvepTbJpDDbNQL6JMFCE(1723769216);
        WelcomeOfferDataModel offerForMedia = this.offerData;
        Lottie headerMedia;
        int showHeaderMedia;
        // The animation appears only when offerData and its header media both exist and isActive()
        // returns true.
        if (offerForMedia != null && (headerMedia = offerForMedia.getHeaderMedia()) != null && headerMedia.isActive()) {
            showHeaderMedia = 1;
        } else {
            showHeaderMedia = 0;
        }
        if (showHeaderMedia != 0) {
            WelcomeOfferDataModel offerForUrl = this.offerData;
            Lottie currentHeaderMedia;
            String url;
            if (offerForUrl != null && (currentHeaderMedia = offerForUrl.getHeaderMedia()) != null) {
                url = currentHeaderMedia.getUrl();
            } else {
                url = null;
            }
            // Loads the composition from the header media URL; until it arrives,
            // composition.getValue() is null and nothing is drawn.
            com.airbnb.lottie.compose.LottieCompositionResult composition = com.airbnb.lottie.compose.RememberLottieCompositionKt.rememberLottieComposition(com.airbnb.lottie.compose.LottieCompositionSpec.Url.ZDlzPmLD4e98BCm404bC(com.airbnb.lottie.compose.LottieCompositionSpec.Url.pMdIRV1uyTNWXDM0VTdG(String.valueOf(url))),
                    null, null, null, null, null, current, 8, 62);
            // Passes true to play, a speed of 1.0F and Integer.MAX_VALUE iterations, which the
            // Lottie library uses as its repeat-indefinitely count.
            com.airbnb.lottie.compose.LottieAnimationState progressState = com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(composition.getValue(), true, false,
                    null, 1.0F, Integer.MAX_VALUE, null, false, current, 221240, 204);
            com.airbnb.lottie.LottieComposition compositionValue = composition.getValue();
            // Progress is re-read from the animation state on every recomposition and fed to
            // LottieAnimation below.
            float progress = getLottieProgress(progressState);
            // The animation is drawn in a 92 dp square, applied as both width and height.
            float lottieSize = 92;
            g0.VFGsL1HFGzQl0udxEw7m lottieModifier = f0_2.f(f0_2.SF0bjlBVpZQNUUl6OUzm(modifier,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(lottieSize)), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(lottieSize));
            z0.ehxz8DtE1h8kfhK6ql40 contentScale = z0.ehxz8DtE1h8kfhK6ql40.ZDlzPmLD4e98BCm404bC.pMdIRV1uyTNWXDM0VTdG();
            com.airbnb.lottie.compose.LottieAnimationKt.LottieAnimation(compositionValue, progress, lottieModifier, false, false, false, null, false, null,
                    alignment.xvepTbJpDDbNQL6JMFCE(), contentScale, false, current, 805306760, 6, 2552);
        }
        current.v();
        WelcomeOfferDataModel offerForText = this.offerData;
        OfferText offerText;
        int showOfferText;
        // Offer text needs an active OfferText and then a non-null text config; a null config
        // simply draws nothing.
        if (offerForText != null && (offerText = offerForText.getOfferText()) != null && offerText.isActive()) {
            showOfferText = 1;
        } else {
            showOfferText = 0;
        }
        if (showOfferText != 0) {
            WelcomeOfferDataModel offerForConfig = this.offerData;
            OfferText currentOfferText;
            List<OfferTextConfig> textConfig;
            if (offerForConfig != null && (currentOfferText = offerForConfig.getOfferText()) != null) {
                textConfig = currentOfferText.getTextConfig();
            } else {
                textConfig = null;
            }
            if (textConfig != null) {
                // TmUtils.getTextFromOfferTextConfig turns the config list into styled text, which
                // is wrapped for the text call below.
                app.saver.AOvrItB5lSfdYzSxhsPs offerAnnotatedText = new app.saver.AOvrItB5lSfdYzSxhsPs(
                        app.model.TmUtils.Companion.getTextFromOfferTextConfig(textConfig,
                        (androidx.compose.runtime.Composer) current, 56));
                float offerTopPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(topPadding);
                float offerHorizontalPadding = 24;
                // Inset 24 dp at start and end and 16 dp at top, reusing topPadding; mask 8 leaves
                // the bottom at its default. The text is centre-aligned.
                b2_2.pMdIRV1uyTNWXDM0VTdG(offerAnnotatedText,
                        t_2.y8gHik9grzakt3PHzDLq(modifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(offerHorizontalPadding),
                        offerTopPadding, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(offerHorizontalPadding), 0.0F, 8, null), 0L, 0L,
                        null, null, null, 0L, null,
                        androidx.compose.ui.text.style.TextAlign.box(textAligns.getCenter()), 0L,
                        0, false, 0, null, null, null, current, 0, 0, 130556);
                Unit unit = Unit.INSTANCE;
            }
        }
        current.v();
        current.v();
        current.w();
        current.v();
        current.v();
        current.v();
        current.v();
        current.w();
        current.v();
        current.v();
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
        // Lets the runtime restart this composable when its scope is invalidated.
        a1_2 scopeUpdate = current.h();
        if (scopeUpdate != null) {
            final class RestartDialogUi extends Lambda implements Function2 {
                public RestartDialogUi() {
                    super(2);
                }

                public final void render(v.rNbefBm4csEueC8IfO0e restartComposer, int force) {
                    // Reuses the captured changed flags with the lowest bit set, so 8 becomes 9;
                    // the force argument received here is ignored.
                    WelcomeOfferDialog.renderDialogUi(WelcomeOfferDialog.this, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    render((v.rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registers RestartDialogUi on the returned scope; when that scope is null, no restart
            // lambda is registered.
            scopeUpdate.ZDlzPmLD4e98BCm404bC(new RestartDialogUi());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        offerData = arguments != null ? (WelcomeOfferDataModel) arguments.getParcelable(ARG_DATA) : null;
        in.braneren.trainmanandroidapp.BranerenUtils.logEventWithContext("onboarding_inapp_view", requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour value 0 is fully transparent, so around the rounded card the window shows
                // nothing of its default background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Outer content lambda: it applies the same skip check as
        // WelcomeOfferDialog$DialogContentLambda and otherwise runs io.AppTheme.themeContent with
        // false and the dialog content wrapped as a composable lambda.
        final class ThemedContent extends Lambda implements Function2 {
            public final void render(v.rNbefBm4csEueC8IfO0e composer, int changed) {
                if ((changed & 0xb) == 2 && composer.d()) {
                    composer.l();
                } else {
                    if (v.z3SohYzXxOU0CVeRfaND.x()) {
                        v.z3SohYzXxOU0CVeRfaND.I(2066641809, changed, -1,
                                "in.braneren.trainmanandroidapp.appLevelUtils.dialog.WelcomeOfferDialog.onCreateView.<anonymous>.<anonymous> (WelcomeOfferDialog.kt:78)");
                    }
                    // Key -728926408 is the same one WelcomeOfferDialog$DialogContentLambda traces
                    // with, and 2066641809 below matches this lambda's trace key, so each pair has
                    // to stay in step.
                    io.AppTheme.themeContent(false,
                            (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -728926408, true,
                            new WelcomeOfferDialog$DialogContentLambda(WelcomeOfferDialog.this)),
                            composer, 48, 1);
                    if (v.z3SohYzXxOU0CVeRfaND.x()) {
                        v.z3SohYzXxOU0CVeRfaND.H();
                    }
                }
            }

            public ThemedContent() {
                super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                render((v.rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }
        }
        composeView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2066641809, true,
                new ThemedContent()));
        return composeView;
    }

    public WelcomeOfferDialog() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Unboxes the animation state's current value; it must be a Number, or the cast throws.
     */
    public static final float getLottieProgress(com.airbnb.lottie.compose.LottieAnimationState progressState) {
        return ((Number) progressState.getValue()).floatValue();
    }

    /**
     * Static bridge to DialogUi, used by both WelcomeOfferDialog$DialogContentLambda and
     * RestartDialogUi.
     */
    public static final void renderDialogUi(WelcomeOfferDialog dialog, v.rNbefBm4csEueC8IfO0e composer, int changed) {
        dialog.DialogUi(composer, changed);
    }

    public static final String getArgData() {
        return ARG_DATA;
    }

    public final WelcomeOfferDataModel getOfferData() {
        return offerData;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Use this factory instead of the constructor. It stores data under ARG_DATA in the
         * arguments Bundle, which the platform keeps when it recreates the fragment, so onCreate
         * can read the data back. A null data is stored as given and leads to a null offerData.
         */
        public final WelcomeOfferDialog newInstance(WelcomeOfferDataModel data) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(getArgData(), data);
            WelcomeOfferDialog dialog = new WelcomeOfferDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * Constructor taking Kotlin's default-argument marker; the static Companion field uses it,
         * and it only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getArgData() {
            return WelcomeOfferDialog.getArgData();
        }
    }
}
