/*
 * Builds a fare panel inside a ComposeView: showFareBreakup sets the view's content to a themed
 * composable that calls setUpView, which stacks the header from renderFareDetails, the optional
 * rows from renderBreakupRows and the divider from renderBottomRow. The one piece of shared state
 * is expanded, read by setUpView to decide whether rows are drawn and by renderFareDetails to pick
 * the arrow, and flipped by a click on the header's right part. setUpView and each render method
 * open their group through AVMVmQOLFDkRwO472xlc and, at the end, hand h()'s result a callback that
 * re-runs the same method with the same arguments.
 */
package booking2;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.y_2;

import b1.ehxz8DtE1h8kfhK6ql40;

import app.booking5.FareBreakupModel;

import androidx.compose.foundation.BackgroundKt;

import g0.VFGsL1HFGzQl0udxEw7m;

import kotlin.jvm.functions.Function2;

import h.a0_2;
import h.b0_2;
import h.d0_2;
import h.f0_2;
import h.i2jkdvdMG02Ph7M3qZ4t;
import h.t_2;

import hu.c_2;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import io.AppTypography;
import io.AppTheme;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.ui.graphics.ColorFilter;

import m1.j_2;
import m1.o_2;
import m1.tY6WRyGSOJOQ0LFRnxcW;

import p.b2_2;

import app.ui2.ExtensionsKt;

import kotlin.Unit;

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
 * Each holder owns its own expanded flag, and every nested class reaches that flag and the render
 * methods through FareBreakupViewHolder.this, so two panels need two holders.
 */
public final class FareBreakupViewHolder {

    /**
     * Used only by showFareBreakup, which does nothing when it is null; the constructor stores it
     * unchecked.
     */
    public final ComposeView composeView;

    /**
     * Created from Boolean.FALSE through l1_2.lYLMVnxNO9ZXK165x0aC. ExpandToggle flips it;
     * setUpView reads it for the row group and the divider argument, and renderFareDetails reads
     * it for the arrow icon, each calling getValue on every pass instead of keeping a copy.
     */
    public i0_2<Boolean> expanded = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);

    /**
     * Nothing is drawn here; content appears only after showFareBreakup is called.
     */
    public FareBreakupViewHolder(ComposeView view) {
        composeView = view;
    }

    /**
     * Replaces the view's content with FareBreakupContent, which wraps SetUpViewContent in
     * AppTheme.themeContent, which in turn calls setUpView. selectedCurrency is handed on as
     * setUpView's total, so whatever string the caller passes is the text shown after the rupee
     * sign in the header: "1250" shows as "Fare Details: ₹1250". The list goes on unchanged and
     * may be null.
     */
    public final void showFareBreakup(final String selectedCurrency, final ArrayList<FareBreakupModel> fareBreakup) {
        ComposeView view = composeView;
        if (view != null) {
            // Both local classes capture selectedCurrency and fareBreakup, so each call builds a
            // fresh pair bound to that call's arguments.
            final class FareBreakupContent extends c_2 implements Function2 {
                public final void render(rNbefBm4csEueC8IfO0e $composer, int $changed) {
                    // The body is skipped only when ($changed & 0xb) equals 2 and $composer.d()
                    // returns true, and then only $composer.l() runs; for example $changed 2 gives
                    // 2 and may skip, while 3 gives 3 and always rebuilds the theme and the panel.
                    if (($changed & 0xb) == 2 && $composer.d()) {
                        $composer.l();
                    } else {
                        // Both trace calls are gated by z3SohYzXxOU0CVeRfaND.x(), and the start
                        // call uses -699074764, the same key as the composableLambdaInstance this
                        // class is wrapped in.
                        if (z3SohYzXxOU0CVeRfaND.x()) {
                            z3SohYzXxOU0CVeRfaND.I(-699074764, $changed, -1,
                                    "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.FareDetailsViewHolder.showFareBreakUpViewHolder.<anonymous>.<anonymous> (FareBreakupViewHolder.kt:33)");
                        }
                        final class SetUpViewContent extends c_2 implements Function2 {
                            public SetUpViewContent() {
                                super(2);
                            }

                            public final void render(rNbefBm4csEueC8IfO0e $composer, int $changed) {
                                if (($changed & 0xb) == 2 && $composer.d()) {
                                    $composer.l();
                                } else {
                                    if (z3SohYzXxOU0CVeRfaND.x()) {
                                        z3SohYzXxOU0CVeRfaND.I(-1298813285, $changed, -1,
                                                "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.FareDetailsViewHolder.showFareBreakUpViewHolder.<anonymous>.<anonymous>.<anonymous> (FareBreakupViewHolder.kt:34)");
                                    }
                                    // 576 is 0x240; setUpView keeps only $changed & 0xe before
                                    // adding 0x40, so this value contributes nothing to what the
                                    // header receives.
                                    FareBreakupViewHolder.this.setUpView(selectedCurrency, fareBreakup, $composer, 576);
                                    if (z3SohYzXxOU0CVeRfaND.x()) {
                                        z3SohYzXxOU0CVeRfaND.H();
                                    }
                                }
                            }

                            /**
                             * Adapts the two-argument Function2 call: the first argument must be
                             * the composer and the second a Number, or the casts throw
                             * ClassCastException; the result is always Unit.INSTANCE.
                             */
                            @Override
                            public Object invoke(Object first, Object second) {
                                render((rNbefBm4csEueC8IfO0e) first, ((Number) second).intValue());
                                return Unit.INSTANCE;
                            }
                        }
                        // themeContent receives false, the inner lambda and the flags 48 and 1.
                        // The inner lambda is made by composableLambda against the current
                        // $composer under key -1298813285, the key its own trace call uses.
                        AppTheme.themeContent(false,
                                (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -1298813285, true,
                                new SetUpViewContent()), $composer, 48, 1);
                        if (z3SohYzXxOU0CVeRfaND.x()) {
                            z3SohYzXxOU0CVeRfaND.H();
                        }
                    }
                }

                public FareBreakupContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    render((rNbefBm4csEueC8IfO0e) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Unlike the inner lambda, this one is created without a composer, since
            // showFareBreakup has no $composer in reach; setContent runs again on every call of
            // this method.
            view.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-699074764, true,
                    new FareBreakupContent()));
        }
    }

    /**
     * Emits a container whose children come in this order: the header from renderFareDetails, the
     * rows from renderBreakupRows only while expanded is true, then the divider from
     * renderBottomRow. expanded is read twice in one pass, for the row check and for the divider
     * argument, and this method writes nothing between the two reads.
     */
    public final void setUpView(final String total, final ArrayList<FareBreakupModel> breakup, rNbefBm4csEueC8IfO0e $composer,
            final int $changed) {
        // Every later call goes through the composer returned here, and the same object's h() ends
        // the method; 717716447 is both this key and the trace key.
        rNbefBm4csEueC8IfO0e $composer2 = $composer.AVMVmQOLFDkRwO472xlc(717716447);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(717716447, $changed, -1,
                    "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.FareDetailsViewHolder.SetUpView (FareBreakupViewHolder.kt:42)");
        }
        // Each layout node in this file is built with one sequence: two xvepTbJpDDbNQL6JMFCE
        // calls, the f() type check, c(), a(factory) when y16ucfmlvSJtvNtQx38P() is true or p()
        // otherwise, e(), four y1_2 writes, cwKx34ZsrV2tSMUV0KxI(), the materializer, then two
        // more xvepTbJpDDbNQL6JMFCE calls. It is closed by v(), v(), w(), v(), v(), which mirror
        // those openings in reverse.
        $composer2.xvepTbJpDDbNQL6JMFCE(-483455358);
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        w_2 measurePolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(
                h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(),
                g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.FA951qTbjCXvEAJ7JpTV(), $composer2, 0);
        $composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        // density, layoutDirection and viewConfiguration are read through the composer with y_2
        // keys on each pass and are written to the node after e(), each paired with its own
        // nodeCompanion getter.
        x1.qlNx0DiGYsDzmM5nyJ1I density = $composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = $composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 viewConfiguration = $composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> factory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
        // When the composer's f() is not a v.ehxz8DtE1h8kfhK6ql40,
        // TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5() runs before the node is opened; the same
        // check comes before every node in this file.
        if (!($composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        $composer2.c();
        // Both branches are followed by e() and the same four writes, so the measure policy and
        // the three values reach the node on either path.
        if ($composer2.y16ucfmlvSJtvNtQx38P()) {
            $composer2.a(factory);
        } else {
            $composer2.p();
        }
        $composer2.e();
        rNbefBm4csEueC8IfO0e nodeComposer = y1_2.ZDlzPmLD4e98BCm404bC($composer2);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, measurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        $composer2.cwKx34ZsrV2tSMUV0KxI();
        // The materializer was built from the bare modifier companion, and it runs only after the
        // node's values are written and before any child is emitted.
        materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer2)), $composer2, 0);
        $composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer2.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        // $changed & 0xe | 0x40 keeps bits 1 to 3 of $changed and sets 0x40. From the 576 sent by
        // SetUpViewContent this is 0 | 64 = 64, and from the re-run value 577 it is 64 as well.
        renderFareDetails(total, $composer2, $changed & 0xe | 0x40);
        // The row group opened here is closed by the v() after the if, so it is entered on every
        // pass whether or not expanded is true; only what happens inside it changes.
        $composer2.xvepTbJpDDbNQL6JMFCE(1876272402);
        if (expanded.getValue().booleanValue()) {
            // 72 is passed as the callee's $changed; a null or empty list leaves the group empty.
            renderBreakupRows(breakup, $composer2, 72);
        }
        $composer2.v();
        // expand arrives as a plain boolean with $changed 64, which has no bits in 0xe, so
        // renderBottomRow works out its own bits for expand.
        renderBottomRow(expanded.getValue().booleanValue(), $composer2, 64);
        $composer2.v();
        $composer2.v();
        $composer2.w();
        $composer2.v();
        $composer2.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // h() may return null, and then nothing is registered. Otherwise the callback re-invokes
        // setUpView with the captured total and breakup and $changed | 1, ignoring the $changed2
        // it is handed; 576 becomes 577.
        a1_2 endRestartGroup = $composer2.h();
        if (endRestartGroup != null) {
            final class SetUpViewRestart extends c_2 implements Function2 {
                public SetUpViewRestart() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e $composer, int $changed2) {
                    FareBreakupViewHolder.this.setUpView(total, breakup, $composer, $changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    render((rNbefBm4csEueC8IfO0e) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new SetUpViewRestart());
        }
    }

    /**
     * Emits one header row split into two parts: a ticket icon with "Fare Details: ₹" plus total,
     * and a clickable part with the "Fare Breakup" label and an arrow, whose click flips expanded.
     * total appears only in that string.
     */
    public final void renderFareDetails(final String total, rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        rNbefBm4csEueC8IfO0e $composer2 = $composer.AVMVmQOLFDkRwO472xlc(228807201);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(228807201, $changed, -1,
                    "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.FareDetailsViewHolder.FareDetailsView (FareBreakupViewHolder.kt:70)");
        }
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        // The white colour resource is applied before t_2.yluVGtbtEmdg5UfKe5jx wraps the result,
        // so the background call is the inner link of paddedModifier.
        VFGsL1HFGzQl0udxEw7m background = BackgroundKt.background$default(f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1,
                null), androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, $composer2, 0), null, 2,
                null);
        // 20 is used for the first, second and third spacing arguments and 10 for the fourth, each
        // converted through x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq.
        float outerPadding = 20;
        float startPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(outerPadding);
        float bottomPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(10);
        float endPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(outerPadding);
        VFGsL1HFGzQl0udxEw7m paddedModifier = t_2.yluVGtbtEmdg5UfKe5jx(background, startPadding,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(outerPadding), endPadding, bottomPadding);
        $composer2.xvepTbJpDDbNQL6JMFCE(693286680);
        // arrangement, alignment and, a few lines down, nodeCompanion are fetched once and reused
        // by the outer row and both inner parts.
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.AOvrItB5lSfdYzSxhsPs_2 rowArrangement = arrangement.lYLMVnxNO9ZXK165x0aC();
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(rowArrangement, alignment.GJX8bf3bPROxde7wxeVF(), $composer2, 0);
        $composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = $composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = $composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 viewConfiguration = $composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> factory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(paddedModifier);
        if (!($composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        $composer2.c();
        if ($composer2.y16ucfmlvSJtvNtQx38P()) {
            $composer2.a(factory);
        } else {
            $composer2.p();
        }
        $composer2.e();
        rNbefBm4csEueC8IfO0e nodeComposer = y1_2.ZDlzPmLD4e98BCm404bC($composer2);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, measurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        $composer2.cwKx34ZsrV2tSMUV0KxI();
        materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer2)), $composer2, 0);
        $composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope;
        // rowScope and rowScope2 hold the same object; the left and right parts each pass one of
        // them to b0_2.ZDlzPmLD4e98BCm404bC with weight 1.0F, so their calls take equal arguments.
        d0_2 rowScope2 = rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        // Left part: ticket icon and total fare
        VFGsL1HFGzQl0udxEw7m weightedModifier = b0_2.ZDlzPmLD4e98BCm404bC(rowScope, modifierCompanion, 1.0F, false, 2, null);
        h.AOvrItB5lSfdYzSxhsPs.AOvrItB5lSfdYzSxhsPs_2 rowArrangement2 = arrangement.lYLMVnxNO9ZXK165x0aC();
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 rowAlignment = alignment.m5rlUb3XzK43WfqV5DT5();
        $composer2.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 measurePolicy2 = a0_2.ZDlzPmLD4e98BCm404bC(rowArrangement2, rowAlignment, $composer2, 54);
        $composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density2 = $composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection2 = $composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 viewConfiguration2 = $composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> factory2 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer2 = k_2.pMdIRV1uyTNWXDM0VTdG(weightedModifier);
        if (!($composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        $composer2.c();
        if ($composer2.y16ucfmlvSJtvNtQx38P()) {
            $composer2.a(factory2);
        } else {
            $composer2.p();
        }
        $composer2.e();
        rNbefBm4csEueC8IfO0e nodeComposer2 = y1_2.ZDlzPmLD4e98BCm404bC($composer2);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer2, measurePolicy2, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer2, density2, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer2, layoutDirection2, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer2, viewConfiguration2, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        $composer2.cwKx34ZsrV2tSMUV0KxI();
        materializer2.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer2)), $composer2, 0);
        $composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
        // 16 goes through the same conversion twice, once into f0_2.f and once into the
        // f0_2.SF0bjlBVpZQNUUl6OUzm call around it.
        float iconSize = 16;
        VFGsL1HFGzQl0udxEw7m iconModifier = f0_2.SF0bjlBVpZQNUUl6OUzm(f0_2.f(modifierCompanion,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(iconSize)), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(iconSize));
        androidx.compose.ui.graphics.painter.Painter painterResource = androidx.compose.ui.res.PainterResources_androidKt.painterResource(in.braneren.trainmanandroidapp.R.drawable.ic_ticket_v2,
                $composer2, 0);
        ColorFilter.Companion colorFilterCompanion = ColorFilter.Companion;
        // The ticket icon is tinted with the black colour resource through a ColorFilter built on
        // colorFilterCompanion, which the arrow tint reuses later.
        androidx.compose.foundation.ImageKt.Image(painterResource, "", iconModifier, null, null, 0.0F,
                ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(colorFilterCompanion,
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.black, $composer2, 0), 0, 2, null), $composer2,
                440, 56);
        VFGsL1HFGzQl0udxEw7m textModifier = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6),
                0.0F, 0.0F, 0.0F, 14, null);
        // Plain string concatenation: a null total prints as "Fare Details: ₹null", and total is
        // shown as passed, with no formatting of its own.
        String text = "Fare Details: \u20b9" + total;
        tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
        androidx.compose.ui.text.style.TextAlign.Companion textAlignCompanion = androidx.compose.ui.text.style.TextAlign.Companion;
        // start is boxed with TextAlign.box for this text; the label further on takes its own
        // start2 from the same textAlignCompanion.
        int start = textAlignCompanion.getStart();
        long colorResource = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey, $composer2,
                0);
        long sp = f_2.xvepTbJpDDbNQL6JMFCE(14);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeightCompanion = o_2.b;
        b2_2.LEeq4qrHU5M8V3lU4Nz5(text, textModifier, colorResource, sp, null, fontWeightCompanion.QglxIKBL2OnJG1owdFq0(), fontFamily, 0L, null,
                androidx.compose.ui.text.style.TextAlign.box(start), 0L, 0, false, 0, null, null, $composer2, 1772592, 0, 64912);
        $composer2.v();
        $composer2.v();
        $composer2.w();
        $composer2.v();
        $composer2.v();
        // Toggles the breakup rows; the event is logged only when expanding
        final class ExpandToggle extends c_2 implements kotlin.jvm.functions.Function0 {
            public final void render() {
                // The check reads expanded before the flip, so false means this click expands the
                // breakup; testing after setValue would log on collapse instead.
                if (!FareBreakupViewHolder.this.expanded.getValue()) {
                    BranerenUtils.logEventWithContext("pnr_fare_breakup_expand", Braneren.getAppContext());
                }
                // Both reads in this method happen before setValue, so they see the same value,
                // and one click moves the flag exactly once.
                FareBreakupViewHolder.this.expanded.setValue(!FareBreakupViewHolder.this.expanded.getValue());
            }

            public ExpandToggle() {
                super(0);
            }

            @Override
            public Object invoke() {
                render();
                return Unit.INSTANCE;
            }
        }
        // Right part: clickable "Fare Breakup" label with arrow
        VFGsL1HFGzQl0udxEw7m clickableModifier = androidx.compose.foundation.ClickableKt.clickable$default(b0_2.ZDlzPmLD4e98BCm404bC(rowScope2, modifierCompanion,
                1.0F, false, 2, null), false, null, null, new ExpandToggle(), 7, null);
        // The right part uses arrangement.LEeq4qrHU5M8V3lU4Nz5() where the left used
        // lYLMVnxNO9ZXK165x0aC(); both take alignment.m5rlUb3XzK43WfqV5DT5() and 54 as
        // measure-policy flags.
        h.AOvrItB5lSfdYzSxhsPs.AOvrItB5lSfdYzSxhsPs_2 rowArrangement3 = arrangement.LEeq4qrHU5M8V3lU4Nz5();
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 rowAlignment2 = alignment.m5rlUb3XzK43WfqV5DT5();
        $composer2.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 measurePolicy3 = a0_2.ZDlzPmLD4e98BCm404bC(rowArrangement3, rowAlignment2, $composer2, 54);
        $composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density3 = $composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection3 = $composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 viewConfiguration3 = $composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> factory3 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer3 = k_2.pMdIRV1uyTNWXDM0VTdG(clickableModifier);
        if (!($composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        $composer2.c();
        if ($composer2.y16ucfmlvSJtvNtQx38P()) {
            $composer2.a(factory3);
        } else {
            $composer2.p();
        }
        $composer2.e();
        rNbefBm4csEueC8IfO0e nodeComposer3 = y1_2.ZDlzPmLD4e98BCm404bC($composer2);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer3, measurePolicy3, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer3, density3, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer3, layoutDirection3, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer3, viewConfiguration3, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        $composer2.cwKx34ZsrV2tSMUV0KxI();
        materializer3.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer2)), $composer2, 0);
        $composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
        // Chosen from expanded at this moment: ic_arrow_up_pnr when true, ic_arrow_down_pnr when
        // false, matching the value setUpView used for the rows in the same pass.
        int arrowIcon = this.expanded.getValue().booleanValue()
                ? in.braneren.trainmanandroidapp.R.drawable.ic_arrow_up_pnr
                : in.braneren.trainmanandroidapp.R.drawable.ic_arrow_down_pnr;
        tY6WRyGSOJOQ0LFRnxcW fontFamily2 = AppTypography.getFontFamily();
        int start2 = textAlignCompanion.getStart();
        long colorResource2 = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey,
                $composer2, 0);
        // ellipsis reaches the label through j_2.LEeq4qrHU5M8V3lU4Nz5, in the slot where the
        // header text passes null.
        int ellipsis = j_2.pMdIRV1uyTNWXDM0VTdG.ZDlzPmLD4e98BCm404bC();
        long sp2 = f_2.xvepTbJpDDbNQL6JMFCE(12);
        o_2 fontWeight = fontWeightCompanion.QglxIKBL2OnJG1owdFq0();
        // The label text is fixed, takes no modifier, and uses 12 through f_2.xvepTbJpDDbNQL6JMFCE
        // and the same font weight as the header.
        b2_2.LEeq4qrHU5M8V3lU4Nz5("Fare Breakup", null, colorResource2, sp2, j_2.LEeq4qrHU5M8V3lU4Nz5(ellipsis), fontWeight, fontFamily2,
                0L, null, androidx.compose.ui.text.style.TextAlign.box(start2), 0L, 0, false, 0, null, null, $composer2, 1772550,
                0, 64898);
        VFGsL1HFGzQl0udxEw7m arrowModifier = t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4),
                0.0F, 0.0F, 0.0F, 14, null);
        // The arrow image is tinted with darkest_grey, the same colour resource as the label, and
        // is emitted after the label with 4 as its first t_2 argument.
        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(arrowIcon, $composer2, 0), "", arrowModifier, null, null,
                0.0F,
                ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(colorFilterCompanion,
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey, $composer2,
                0), 0, 2, null), $composer2, 440, 56);
        $composer2.v();
        $composer2.v();
        $composer2.w();
        $composer2.v();
        $composer2.v();
        // The five closes above end the right part; these five end the outer row opened at the top
        // of the method.
        $composer2.v();
        $composer2.v();
        $composer2.w();
        $composer2.v();
        $composer2.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // Only total is captured; expanded is read again when the callback runs, so a re-run can
        // show a different arrow than the pass that registered it.
        a1_2 endRestartGroup = $composer2.h();
        if (endRestartGroup != null) {
            final class FareDetailsRestart extends c_2 implements Function2 {
                public FareDetailsRestart() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e $composer, int $changed2) {
                    FareBreakupViewHolder.this.renderFareDetails(total, $composer, $changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    render((rNbefBm4csEueC8IfO0e) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new FareDetailsRestart());
        }
    }

    /**
     * Calls renderDataRow once per element in iteration order with 72 as $changed; a null list and
     * an empty list both draw nothing, and null elements are passed on for renderDataRow to
     * handle.
     */
    public final void renderBreakupRows(final ArrayList<FareBreakupModel> breakupModel, rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        rNbefBm4csEueC8IfO0e $composer2 = $composer.AVMVmQOLFDkRwO472xlc(1062932317);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(1062932317, $changed, -1,
                    "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.FareDetailsViewHolder.FareBreakupView (FareBreakupViewHolder.kt:122)");
        }
        if (breakupModel != null) {
            Iterator<FareBreakupModel> it = breakupModel.iterator();
            while (it.hasNext()) {
                // Duplicate elements each get their own row; nothing is filtered or sorted.
                renderDataRow(it.next(), $composer2, 72);
            }
        }
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // The callback keeps the same list reference, so a re-run iterates whatever that ArrayList
        // holds at that time.
        a1_2 endRestartGroup = $composer2.h();
        if (endRestartGroup != null) {
            final class BreakupRowsRestart extends c_2 implements Function2 {
                public BreakupRowsRestart() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e $composer, int $changed2) {
                    FareBreakupViewHolder.this.renderBreakupRows(breakupModel, $composer, $changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    render((rNbefBm4csEueC8IfO0e) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new BreakupRowsRestart());
        }
    }

    /**
     * Emits a row holding the text and an inner row with an optional strike-through amount
     * followed by the value. data may be null, and text, strike-through value and value are each
     * drawn only when non-null, so a null data still yields the two empty rows.
     */
    public final void renderDataRow(final FareBreakupModel data, rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        rNbefBm4csEueC8IfO0e $composer2 = $composer.AVMVmQOLFDkRwO472xlc(-193126958);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-193126958, $changed, -1,
                    "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.FareDetailsViewHolder.DataRowWithAmountAndDetail (FareBreakupViewHolder.kt:129)");
        }
        // Highlighted rows use a larger, heavier and darker text
        long fontSizeTitle = f_2.xvepTbJpDDbNQL6JMFCE(12);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeightCompanion = o_2.b;
        o_2 fontWeight = fontWeightCompanion.lYLMVnxNO9ZXK165x0aC();
        int textColor;
        // Highlighted only when isHighlighted() equals Boolean.TRUE; a null data or a null or
        // false flag keeps 12, the lYLMVnxNO9ZXK165x0aC weight and light_grey.
        if (data != null ? kotlin.jvm.internal.Intrinsics.areEqual(data.isHighlighted(), Boolean.TRUE) : false) {
            fontSizeTitle = f_2.xvepTbJpDDbNQL6JMFCE(16);
            fontWeight = fontWeightCompanion.m5rlUb3XzK43WfqV5DT5();
            textColor = in.braneren.trainmanandroidapp.R.color.darkest_grey;
        } else {
            textColor = in.braneren.trainmanandroidapp.R.color.light_grey;
        }
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        // White background first, then t_2.FA951qTbjCXvEAJ7JpTV with 20 and 4, then
        // f0_2.y16ucfmlvSJtvNtQx38P with 0.0F, the same f0_2 call the header row uses.
        VFGsL1HFGzQl0udxEw7m rowModifier = f0_2.y16ucfmlvSJtvNtQx38P(t_2.FA951qTbjCXvEAJ7JpTV(BackgroundKt.background$default(modifierCompanion,
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, $composer2, 0), null, 2, null),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4)),
                0.0F, 1, null);
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        // spaceBetween from arrangement.xvepTbJpDDbNQL6JMFCE() is used only by this outer row,
        // whose measure-policy flags are 6; the inner row goes back to lYLMVnxNO9ZXK165x0aC() with
        // 0.
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I spaceBetween = arrangement.xvepTbJpDDbNQL6JMFCE();
        $composer2.xvepTbJpDDbNQL6JMFCE(693286680);
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(spaceBetween, alignment.GJX8bf3bPROxde7wxeVF(), $composer2, 6);
        $composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density = $composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = $composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 viewConfiguration = $composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> factory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
        if (!($composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        $composer2.c();
        if ($composer2.y16ucfmlvSJtvNtQx38P()) {
            $composer2.a(factory);
        } else {
            $composer2.p();
        }
        $composer2.e();
        rNbefBm4csEueC8IfO0e nodeComposer = y1_2.ZDlzPmLD4e98BCm404bC($composer2);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, measurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        $composer2.cwKx34ZsrV2tSMUV0KxI();
        materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer2)), $composer2, 0);
        $composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        String text;
        if (data != null) {
            text = data.getText();
        } else {
            text = null;
        }
        // The text group opened here is closed by the v() after the if, so the call sequence is
        // the same whether or not text is null; the strike-through part follows the same shape.
        $composer2.xvepTbJpDDbNQL6JMFCE(-717659384);
        if (text != null) {
            tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            int start = androidx.compose.ui.text.style.TextAlign.Companion.getStart();
            b2_2.LEeq4qrHU5M8V3lU4Nz5(text, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(textColor, $composer2, 0),
                    fontSizeTitle, null, fontWeight, fontFamily, 0L, null, androidx.compose.ui.text.style.TextAlign.box(start), 0L,
                    0, false, 0, null, null, $composer2, 1572864, 0, 64914);
            Unit unit = Unit.INSTANCE;
        }
        $composer2.v();
        $composer2.xvepTbJpDDbNQL6JMFCE(693286680);
        w_2 measurePolicy2 = a0_2.ZDlzPmLD4e98BCm404bC(arrangement.lYLMVnxNO9ZXK165x0aC(), alignment.GJX8bf3bPROxde7wxeVF(), $composer2, 0);
        $composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I density2 = $composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection2 = $composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 viewConfiguration2 = $composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> factory2 = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        // The inner row takes the bare modifier companion, so the white background and the t_2 and
        // f0_2 calls of the outer row are not applied to it again.
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer2 = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
        if (!($composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        $composer2.c();
        if ($composer2.y16ucfmlvSJtvNtQx38P()) {
            $composer2.a(factory2);
        } else {
            $composer2.p();
        }
        $composer2.e();
        rNbefBm4csEueC8IfO0e nodeComposer2 = y1_2.ZDlzPmLD4e98BCm404bC($composer2);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer2, measurePolicy2, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer2, density2, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer2, layoutDirection2, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer2, viewConfiguration2, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        $composer2.cwKx34ZsrV2tSMUV0KxI();
        materializer2.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer2)), $composer2, 0);
        $composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
        $composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
        Number strikeThroughValue;
        if (data != null) {
            strikeThroughValue = data.getStrikeThroughValue();
        } else {
            strikeThroughValue = null;
        }
        $composer2.xvepTbJpDDbNQL6JMFCE(1852565256);
        // strikeThroughValue is non-null only when data is non-null, so data.isHighlighted() below
        // needs no extra check. The amount prints through doubleValue, so 120 shows as "₹120.0"
        // and 99.5 as "₹99.5".
        if (strikeThroughValue != null) {
            String text2 = "\u20b9" + strikeThroughValue.doubleValue();
            tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            VFGsL1HFGzQl0udxEw7m amountModifier = t_2.GJX8bf3bPROxde7wxeVF(modifierCompanion,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(2), 0.0F, 2, null);
            int start = androidx.compose.ui.text.style.TextAlign.Companion.getStart();
            // Colour is proper_green for a highlighted row and textColor otherwise, while size and
            // weight stay those chosen above; 2 is the first t_2 argument.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(text2, amountModifier,
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(kotlin.jvm.internal.Intrinsics.areEqual(data.isHighlighted(),
                    Boolean.TRUE) ? in.braneren.trainmanandroidapp.R.color.proper_green : textColor, $composer2, 0),
                    fontSizeTitle, null, fontWeight, fontFamily, 0L, null, androidx.compose.ui.text.style.TextAlign.box(start), 0L,
                    0, false, 0, null, null, $composer2, 1572912, 0, 64912);
            Unit unit = Unit.INSTANCE;
        }
        $composer2.v();
        Number value;
        if (data != null) {
            value = data.getValue();
        } else {
            value = null;
        }
        // The value is formatted like the strike-through amount, rupee sign plus doubleValue, but
        // is drawn with TextAlign end instead of start and with no modifier.
        if (value != null) {
            String text3 = "\u20b9" + value.doubleValue();
            tY6WRyGSOJOQ0LFRnxcW fontFamily = AppTypography.getFontFamily();
            int end = androidx.compose.ui.text.style.TextAlign.Companion.getEnd();
            b2_2.LEeq4qrHU5M8V3lU4Nz5(text3, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(textColor, $composer2, 0),
                    fontSizeTitle, null, fontWeight, fontFamily, 0L, null,
                    androidx.compose.ui.text.style.TextAlign.box(end), 0L, 0, false, 0, null, null,
                    $composer2, 1572864, 0, 64914);
            Unit unit = Unit.INSTANCE;
        }
        // These five closes end the inner amount row and the next five end the outer row, in the
        // reverse of their openings.
        $composer2.v();
        $composer2.v();
        $composer2.w();
        $composer2.v();
        $composer2.v();
        $composer2.v();
        $composer2.v();
        $composer2.w();
        $composer2.v();
        $composer2.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // data is captured as passed, possibly null, and a re-run draws that same object again.
        a1_2 endRestartGroup = $composer2.h();
        if (endRestartGroup != null) {
            final class DataRowRestart extends c_2 implements Function2 {
                public DataRowRestart() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e $composer, int $changed2) {
                    FareBreakupViewHolder.this.renderDataRow(data, $composer, $changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    render((rNbefBm4csEueC8IfO0e) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new DataRowRestart());
        }
    }

    /**
     * Draws the divider. expand is a parameter, not a read of expanded, so the body reflects the
     * value setUpView passed; whether it is skipped depends on the flags worked out below.
     */
    public final void renderBottomRow(final boolean expand, rNbefBm4csEueC8IfO0e $composer, final int $changed) {
        rNbefBm4csEueC8IfO0e $composer2 = $composer.AVMVmQOLFDkRwO472xlc(-1706639474);
        int dirty;
        // When the caller leaves bits 1 to 3 of $changed empty, they are filled from
        // LEeq4qrHU5M8V3lU4Nz5(expand): 4 if it returns true, 2 otherwise. With setUpView's 64
        // this gives 68 or 66; any other caller value is kept as it is.
        if (($changed & 0xe) == 0) {
            dirty = ($composer2.LEeq4qrHU5M8V3lU4Nz5(expand) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // 66 & 0xb is 2, so the body is skipped when d() also returns true and l() runs instead;
        // 68 & 0xb is 0, so the body always runs.
        if ((dirty & 0xb) == 2 && $composer2.d()) {
            $composer2.l();
        } else {
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(-1706639474, dirty, -1,
                        "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.FareDetailsViewHolder.BottomRow (FareBreakupViewHolder.kt:53)");
            }
            // Thin divider whose padding depends on whether the breakup is expanded
            VFGsL1HFGzQl0udxEw7m background = BackgroundKt.background$default(f0_2.SF0bjlBVpZQNUUl6OUzm(f0_2.y16ucfmlvSJtvNtQx38P(ExtensionsKt.conditional(ExtensionsKt.conditional(BackgroundKt.background$default(VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm,
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, $composer2, 0), null, 2, null),
                    expand, target -> (androidx.compose.ui.Modifier) BottomRowStartLambda.INSTANCE.invoke(target, $composer2, dirty << 3 & 0x70)), !expand,
                    target -> (androidx.compose.ui.Modifier) BottomRowEndLambda.INSTANCE.invoke(target, $composer2, 0)), 0.0F, 1, null),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0.5F)),
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.text_view_underline,
                    $composer2, 0), null, 2, null);
            $composer2.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(),
                    g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF(), $composer2, 0);
            $composer2.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = $composer2.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection = $composer2.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            androidx.compose.ui.platform.l1_2 viewConfiguration = $composer2.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            kotlin.jvm.functions.Function0<ehxz8DtE1h8kfhK6ql40> factory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(background);
            if (!($composer2.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            $composer2.c();
            if ($composer2.y16ucfmlvSJtvNtQx38P()) {
                $composer2.a(factory);
            } else {
                $composer2.p();
            }
            $composer2.e();
            rNbefBm4csEueC8IfO0e nodeComposer = y1_2.ZDlzPmLD4e98BCm404bC($composer2);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, measurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            $composer2.cwKx34ZsrV2tSMUV0KxI();
            materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer2)), $composer2, 0);
            $composer2.xvepTbJpDDbNQL6JMFCE(2058660585);
            $composer2.xvepTbJpDDbNQL6JMFCE(-678309503);
            // No child is emitted between opening and closing this row, so all it shows comes from
            // the modifier chain built above.
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            $composer2.v();
            $composer2.v();
            $composer2.w();
            $composer2.v();
            $composer2.v();
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        }
        // The re-run passes the captured expand, not a fresh read of expanded; setUpView supplies
        // the current value each time it runs.
        a1_2 endRestartGroup = $composer2.h();
        if (endRestartGroup != null) {
            final class BottomRowRestart extends c_2 implements Function2 {
                public BottomRowRestart() {
                    super(2);
                }

                public final void render(rNbefBm4csEueC8IfO0e $composer, int $changed2) {
                    FareBreakupViewHolder.this.renderBottomRow(expand, $composer, $changed | 1);
                }

                @Override
                public Object invoke(Object first, Object second) {
                    render((rNbefBm4csEueC8IfO0e) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new BottomRowRestart());
        }
    }
}
