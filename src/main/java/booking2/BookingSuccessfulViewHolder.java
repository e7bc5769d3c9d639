/*
 * Draws a booking-success banner with Jetpack Compose inside a ComposeView: a green strip holding
 * a check icon and the white text "BOOKING COMPLETE". showBookingSuccessfulLayout gives the view a
 * content lambda that wraps the banner in AppTheme.themeContent with darkTheme false, and that
 * theme's inner lambda calls BookingSuccessfulView. BookingSuccessfulView opens groups on the
 * composer, emits one layout node by hand, fills in the node's settings and children, and closes
 * the groups in reverse order. It then registers a lambda so the same method runs again when its
 * scope recomposes. Nothing is drawn unless showBookingSuccessfulLayout runs while composeView is
 * non-null.
 */
package booking2;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;

import b1.ehxz8DtE1h8kfhK6ql40;

import androidx.compose.foundation.BackgroundKt;

import g0.VFGsL1HFGzQl0udxEw7m;

import kotlin.jvm.functions.Function2;
import gu.c_2;

import h.a0_2;
import h.d0_2;
import h.t_2;

import in.braneren.trainmanandroidapp.R;

import io.AppTypography;
import io.AppTheme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.o_2;
import m1.tY6WRyGSOJOQ0LFRnxcW;

import p.b2_2;

import kotlin.Unit;

import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

/**
 * Holds one ComposeView, set in the constructor and final, so each holder always draws into the
 * same view.
 */
public final class BookingSuccessfulViewHolder {
    public final ComposeView composeView;
    /**
     * Copies ComposeView.j, the same value showBookingSuccessfulLayout passes as the flags when it
     * draws the banner.
     */
    public static final int stability = ComposeView.j;

    public final void BookingSuccessfulView(rNbefBm4csEueC8IfO0e composer, int i) {
        // Every later call in this method goes through the composer returned here, including the
        // node building and the closing calls.
        rNbefBm4csEueC8IfO0e restartComposer = composer.AVMVmQOLFDkRwO472xlc(-1430399826);
        // The body is skipped only when bit 0 of i is clear and d() reports true. The recompose
        // lambda below passes i | 1, so a call it makes always sets bit 0 and runs the full body:
        // for example, i = 0 becomes 1, and 1 & 1 is 1, not 0.
        if ((i & 1) == 0 && restartComposer.d()) {
            restartComposer.l();
        } else {
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(-1430399826, i, -1, "com.example.app.trainPnrDetailFunctionality.bridaVioV2.viewHolders.BookingSuccessfulViewHolder.BookingSuccessfulView (BookingSuccessfulBanner.kt:38)");
            }
            // companion is the empty starting point from which both the banner chain and the text
            // padding are built.
            VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 companion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            float radius = 12;
            // The radius is converted once into radiusDp, and the same 12 is converted again
            // inline, so the last two corners get equal rounding while the first two are passed as
            // 0.
            float radiusDp = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(radius);
            // Green banner with rounded lower corners
            VFGsL1HFGzQl0udxEw7m end = t_2.y8gHik9grzakt3PHzDLq(BackgroundKt.background$default(androidx.compose.ui.draw.ClipKt.clip(companion,
                    RoundedCornerShapeKt.RoundedCornerShape$default(0.0F, 0.0F,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(radius), radiusDp, 3, null)),
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.proper_green, restartComposer, 0), null, 2, null),
                    0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(60), 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(14), 5, null);
            // end2 and the alignment obtained on the next lines together give the measure policy
            // that lays out the node's children.
            h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I end2 = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.pMdIRV1uyTNWXDM0VTdG();
            restartComposer.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(end2, g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF(), restartComposer, 6);
            restartComposer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            // Density, layout direction and view configuration are read from the composer here and
            // written into the new node below, so the node measures with the current screen
            // settings.
            x1.qlNx0DiGYsDzmM5nyJ1I density = restartComposer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = restartComposer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration = restartComposer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 companion2 = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> nodeFactory = companion2.ZDlzPmLD4e98BCm404bC();
            // materializer applies the modifier chain end (clip, green background and padding) to
            // the node once it exists.
            c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(end);
            // The node is only emitted when the composer's f() is of the expected node type;
            // otherwise TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5() is called first.
            if (!(restartComposer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            restartComposer.c();
            // A new node is built from nodeFactory only when y16ucfmlvSJtvNtQx38P() returns true;
            // otherwise p() is called and no new node is created.
            if (restartComposer.y16ucfmlvSJtvNtQx38P()) {
                restartComposer.a(nodeFactory);
            } else {
                restartComposer.p();
            }
            restartComposer.e();
            rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(restartComposer);
            // Each of the four values is paired with its own setter from companion2. Dropping one
            // leaves that setting unset on the node.
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, companion2.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, companion2.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, companion2.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, companion2.QglxIKBL2OnJG1owdFq0());
            restartComposer.cwKx34ZsrV2tSMUV0KxI();
            // The modifier chain is applied after the node settings are written and before the
            // children, the image and the text, are emitted.
            materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(restartComposer)), restartComposer, 0);
            restartComposer.xvepTbJpDDbNQL6JMFCE(2058660585);
            restartComposer.xvepTbJpDDbNQL6JMFCE(-678309503);
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            // The image is given an empty content description "".
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_booking_complete_check, restartComposer, 0), "", null, null, null, 0.0F, null, restartComposer, 56, 124);
            // The text is drawn at size 16 in white with the app font family, and the modifier
            // adds a padding of 6 on the first side only.
            long fontSize = f_2.xvepTbJpDDbNQL6JMFCE(16);
            tY6WRyGSOJOQ0LFRnxcW mediumFontCustom = AppTypography.getFontFamily();
            o_2 fontWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
            long collapseColorStatus = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.pureWhite, restartComposer, 0);
            b2_2.LEeq4qrHU5M8V3lU4Nz5("BOOKING COMPLETE",
                    t_2.y8gHik9grzakt3PHzDLq(companion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6), 0.0F, 0.0F, 0.0F, 14, null),
                    collapseColorStatus, fontSize, null, fontWeight, mediumFontCustom, 0L, null, null, 0L, 0, false, 0, null, null,
                    restartComposer, 1772598, 0, 65424);
            // These closing calls match the group openings above in reverse order: the two inner
            // openings, then the node, then the two outer openings. Adding, removing or reordering
            // a call leaves the composer's group structure unbalanced.
            restartComposer.v();
            restartComposer.v();
            restartComposer.w();
            restartComposer.v();
            restartComposer.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        }

        // h() may return null. In that case no recompose lambda is registered and this call runs
        // only once.
        a1_2 scopeUpdate = restartComposer.h();
        if (scopeUpdate != null) {
            // Re-runs this composable when its scope is recomposed
            final class RecomposeLambda extends hu.c_2 implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                public final void invoke(rNbefBm4csEueC8IfO0e scopeComposer, int changed) {
                    // Recomposition re-enters with the original i plus bit 0, so the skip test
                    // above never skips a re-run.
                    BookingSuccessfulViewHolder.this.BookingSuccessfulView(scopeComposer, i | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.ZDlzPmLD4e98BCm404bC(new RecomposeLambda());
        }
    }

    /**
     * Does nothing when the holder was built with a null ComposeView.
     */
    public final void showBookingSuccessfulLayout() {
        if (composeView != null) {
            final class LayoutContentLambda extends hu.c_2 implements Function2 {
                public LayoutContentLambda() {
                    super(2);
                }

                public final void invoke(rNbefBm4csEueC8IfO0e composer, int i) {
                    // The body runs unless i & 0xb equals 2 and d() reports true. For the 48
                    // passed in from themeContent below, 48 & 0xb is 0, so the body runs. With i =
                    // 2, 2 & 0xb is 2, so the body is skipped through l() whenever d() is true.
                    if ((i & 0xb) != 2 || !composer.d()) {
                        if (z3SohYzXxOU0CVeRfaND.x()) {
                            z3SohYzXxOU0CVeRfaND.I(-2097149459, i, -1, "com.example.app.trainPnrDetailFunctionality.bridaVioV2.viewHolders.BookingSuccessfulViewHolder.showBookingSuccessfulLayout.<anonymous>.<anonymous> (BookingSuccessfulBanner.kt:29)");
                        }
                        final class BannerContentLambda extends hu.c_2 implements Function2 {
                            public BannerContentLambda() {
                                super(2);
                            }

                            public final void invoke(rNbefBm4csEueC8IfO0e composer2, int i3) {
                                if ((i3 & 0xb) != 2 || !composer2.d()) {
                                    if (z3SohYzXxOU0CVeRfaND.x()) {
                                        z3SohYzXxOU0CVeRfaND.I(1851529876, i3, -1, "com.example.app.trainPnrDetailFunctionality.bridaVioV2.viewHolders.BookingSuccessfulViewHolder.showBookingSuccessfulLayout.<anonymous>.<anonymous>.<anonymous> (BookingSuccessfulBanner.kt:30)");
                                    }
                                    // The banner is drawn with ComposeView.j as its flags, the
                                    // same value stored in stability.
                                    BookingSuccessfulViewHolder.this.BookingSuccessfulView(composer2, ComposeView.j);
                                    if (z3SohYzXxOU0CVeRfaND.x()) {
                                        z3SohYzXxOU0CVeRfaND.H();
                                    }
                                    return;
                                }
                                composer2.l();
                            }

                            @Override
                            public Object invoke(Object o1, Object o2) {
                                invoke((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                                return Unit.INSTANCE;
                            }
                        }
                        boolean darkTheme = false;
                        // The inner lambda is wrapped with key 1851529876, the same key the inner
                        // lambda reports to z3SohYzXxOU0CVeRfaND.I, and passed to the theme as its
                        // content.
                        Function2 content = (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1851529876, true, new BannerContentLambda());
                        int changed = 48;
                        // The theme is always applied with darkTheme false, so the banner looks
                        // the same whatever the system theme is.
                        AppTheme.themeContent(darkTheme, content, composer, changed, 1);
                        if (z3SohYzXxOU0CVeRfaND.x()) {
                            z3SohYzXxOU0CVeRfaND.H();
                        }
                        return;
                    }
                    composer.l();
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Key -2097149459 matches the key the outer lambda reports to z3SohYzXxOU0CVeRfaND.I.
            composeView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2097149459, true, new LayoutContentLambda()));
        }
    }

    /**
     * composeView may be null; showBookingSuccessfulLayout checks for that and then draws nothing.
     */
    public BookingSuccessfulViewHolder(ComposeView composeView) {
        super();
        this.composeView = composeView;
    }
}
