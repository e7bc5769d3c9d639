/*
 * Builds the UI for one wallet transaction as a container with rounded corners, whose sign, amount
 * color and opacity follow the transaction type. WalletTransactionCard derives the sign and a
 * color resource id through getTransactionSign and getTransactionAmountColor. It passes them, with
 * the transaction, to an ItemContentLambda, which lays out a column: a title/amount row, an
 * optional subtitle, then a date row with optional extra text. When composer2.h() yields a
 * non-null object, WalletTransactionCard hands it a CardRecomposeLambda that calls the method
 * again with the same transaction and changed | 1. Neither lambda keeps state beyond its final
 * constructor fields.
 */
package app.wallet.promo;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import g0.VFGsL1HFGzQl0udxEw7m;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.i2jkdvdMG02Ph7M3qZ4t;
import h.t_2;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionItemDM;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.o_2;

import p.b2_2;

import kotlin.text.StringsKt;

import kotlin.Unit;

import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import x1.d_2;

import z0.k_2;
import z0.w_2;

/**
 * Holds only static members and two nested Function2 classes, so there is no instance state. The
 * two helpers apply the same CREDIT/REFUND test and must stay in step so that the sign and the
 * color always agree.
 */
public final class WalletTransactionListItemCard {

    /**
     * Card view for showing a single wallet transaction in the list.
     */
    public static final void WalletTransactionCard(final TransactionItemDM transaction, rNbefBm4csEueC8IfO0e composer, final int changed) {
        // A null transaction fails here with an exception before the composer is touched.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        rNbefBm4csEueC8IfO0e composer2 = composer.AVMVmQOLFDkRwO472xlc(1824590545);
        // Mark whether the transaction changed, unless the caller already did
        int dirty = changed;
        // For example, changed = 0 gives dirty = 4 or 2, depending on composer2.y(transaction).
        // With changed = 6, bits inside 14 are already set, so dirty stays 6 and y is never
        // called.
        if ((changed & 14) == 0) {
            dirty |= composer2.y(transaction) ? 4 : 2;
        }
        // The body is skipped only when dirty & 11 equals 2 and composer2.d() is true. With dirty
        // = 4, 4 & 11 = 0, so the container is always built. Any changed with bit 1 set, as
        // CardRecomposeLambda passes, makes dirty & 11 odd, so the body always runs on that path.
        if ((dirty & 11) == 2 && composer2.d()) {
            composer2.l();
        } else {
            // The same x() check wraps this call and the H() call at the end of the branch, so the
            // two stay paired on every pass.
            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.I(1824590545, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.ui.walletTransactionListItemCard (WalletTransactionListItemCard.kt:23)");
            }

            // Both values come from the same type string and are computed once per pass, then
            // captured by ItemContentLambda. A changed type therefore only shows after this method
            // runs again.
            int transactionAmountColor = getTransactionAmountColor(transaction.getTransactionType());
            String transactionSign = getTransactionSign(transaction.getTransactionType());

            VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 companion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            p.VFGsL1HFGzQl0udxEw7m.ZDlzPmLD4e98BCm404bC(
                    t_2.GJX8bf3bPROxde7wxeVF(companion, 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), 1, null),
                    RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12)),
                    0L,
                    0L,
                    null,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1),
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -303675122, true, new ItemContentLambda(transactionAmountColor, transaction, transactionSign)),
                    composer2,
                    1769478,
                    28);

            if (z3SohYzXxOU0CVeRfaND.x()) {
                z3SohYzXxOU0CVeRfaND.H();
            }
        }
        // This runs on both the skip path and the build path; a null result ends the method
        // without registering anything.
        a1_2 scope = composer2.h();
        if (scope == null) {
            return;
        }
        // The lambda holds the original changed, not dirty, and adds bit 1 when it calls back.
        scope.ZDlzPmLD4e98BCm404bC(new CardRecomposeLambda(transaction, changed));
    }

    /**
     * Returns a sign for the transaction type.
     * Credits and refunds are positive; others are negative.
     */
    public static final String getTransactionSign(String transactionType) {
        // A null type throws here. The comparison ignores case, so "credit", "Refund" and "CREDIT"
        // all give "+", while "DEBIT" or "EXPIRE" give "-".
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        return (StringsKt.equals(transactionType, "CREDIT", true) || StringsKt.equals(transactionType, "REFUND", true)) ? "+" : "-";
    }

    /**
     * Returns a color for the transaction type.
     * Credits and refunds are green; others are red.
     */
    public static final int getTransactionAmountColor(String transactionType) {
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        // Returns a resource id, not a color value; ItemContentLambda resolves it with
        // colorResource when drawing the amount. For example, "refund" gives R.color.green_success
        // and "EXPIRE" gives R.color.red.
        return (StringsKt.equals(transactionType, "CREDIT", true) || StringsKt.equals(transactionType, "REFUND", true))
                ? R.color.green_success
                : R.color.red;
    }

    /**
     * Stores the transaction and the caller's changed so the container can be rebuilt later
     * without outside state.
     */
    private static final class CardRecomposeLambda extends c_2 implements kotlin.jvm.functions.Function2 {
        private final TransactionItemDM transaction;
        private final int changed;

        public CardRecomposeLambda(TransactionItemDM transaction, int changed) {
            super(2);
            this.transaction = transaction;
            this.changed = changed;
        }

        public final void Content(rNbefBm4csEueC8IfO0e composer, int composerChanged) {
            // composerChanged is ignored; the call always uses the stored changed | 1. A stored 0
            // becomes 1, which by the check in WalletTransactionCard forces the body to run rather
            // than skip.
            WalletTransactionListItemCard.WalletTransactionCard(transaction, composer, changed | 1);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // p1 must be a rNbefBm4csEueC8IfO0e and p2 a Number, or the casts throw; the result is
            // always Unit.INSTANCE.
            Content((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Captures the sign and color id computed by WalletTransactionCard together with the
     * transaction, so all three describe the same transaction for the whole pass.
     */
    private static final class ItemContentLambda extends c_2 implements kotlin.jvm.functions.Function2 {
        private final int transactionAmountColor;
        private final TransactionItemDM transaction;
        private final String transactionSign;

        public ItemContentLambda(int transactionAmountColor,
                                 TransactionItemDM transaction,
                                 String transactionSign) {
            super(2);
            this.transactionAmountColor = transactionAmountColor;
            this.transaction = transaction;
            this.transactionSign = transactionSign;
        }

        public final void Content(rNbefBm4csEueC8IfO0e composer, int changed) {
            // Unlike the outer method, no dirty bits are added here. The incoming changed is
            // tested directly, and the whole column is skipped only when changed & 11 equals 2 and
            // composer.d() is true.
            if ((changed & 11) == 2 && composer.d()) {
                composer.l();
            } else {
                // Key -303675122 matches the one given to composableLambda in
                // WalletTransactionCard, and the guarded H() at the end pairs with this call.
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.I(-303675122, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.ui.walletTransactionListItemCard.<anonymous> (WalletTransactionListItemCard.kt:29)");
                }
                VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 companion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
                // Opacity is 0.5 only when the type equals "EXPIRE" ignoring case, so "expire" is
                // dimmed too; any other type, such as "DEBIT", draws at 1.0. Everything in the
                // column, from the title to the extra text, shares this alpha.
                VFGsL1HFGzQl0udxEw7m columnModifier = androidx.compose.ui.draw.AlphaKt.alpha(
                        t_2.cwKx34ZsrV2tSMUV0KxI(companion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12)),
                        StringsKt.equals(this.transaction.getTransactionType(), "EXPIRE", true) ? 0.5f : 1.0f);

                // Opens the outermost keyed group, which is closed by the very last v() before the
                // trace check. Across the method there are thirteen keyed xvepTbJpDDbNQL6JMFCE
                // calls against thirteen v() calls, and three c() calls against three w() calls,
                // so any call added or removed must be matched.
                composer.xvepTbJpDDbNQL6JMFCE(-483455358);

                h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
                h.AOvrItB5lSfdYzSxhsPs.tY6WRyGSOJOQ0LFRnxcW columnArrangement = arrangement.m5rlUb3XzK43WfqV5DT5();
                g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
                // The column's measure policy comes from columnArrangement and the alignment's
                // FA951qTbjCXvEAJ7JpTV() value.
                w_2 columnMeasurePolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(columnArrangement, alignment.FA951qTbjCXvEAJ7JpTV(), composer, 0);

                composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                // Density, layout direction and view configuration are read here, and read again
                // for each row below rather than shared.
                x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
                d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
                ViewConfiguration viewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());

                b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
                kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> columnFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
                gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> columnContent = k_2.pMdIRV1uyTNWXDM0VTdG(columnModifier);

                if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                    TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
                }
                composer.c();

                // The factory from nodeCompanion is used only on the branch where
                // y16ucfmlvSJtvNtQx38P() is true; the other branch calls p() instead.
                if (composer.y16ucfmlvSJtvNtQx38P()) {
                    composer.a(columnFactory);
                } else {
                    composer.p();
                }
                composer.e();

                rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
                // Four values go through the same updater, each paired with its own nodeCompanion
                // getter: measure policy, density, layout direction and view configuration. The
                // column and both rows use this same order.
                y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
                composer.cwKx34ZsrV2tSMUV0KxI();
                // columnContent was built from columnModifier, so the alpha and the 12 modifier
                // take effect through this call.
                columnContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(2058660585);
                composer.xvepTbJpDDbNQL6JMFCE(-1163856341);

                /**
                 * Title and amount row
                 */
                h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
                // The title/amount row and the date row are built with identical arrangement,
                // alignment, modifier and flag 54. Changing the layout of one leaves the other as
                // it was unless both are edited.
                h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I rowArrangement = arrangement.xvepTbJpDDbNQL6JMFCE();
                g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 rowAlignment = alignment.m5rlUb3XzK43WfqV5DT5();
                VFGsL1HFGzQl0udxEw7m rowModifier = f0_2.y16ucfmlvSJtvNtQx38P(companion, 0.0f, 1, null);
                composer.xvepTbJpDDbNQL6JMFCE(693286680);
                w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(rowArrangement, rowAlignment, composer, 54);
                composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                x1.qlNx0DiGYsDzmM5nyJ1I rowDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
                d_2 rowLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
                ViewConfiguration rowViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
                kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> rowFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
                gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> rowContent = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);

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
                y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
                composer.cwKx34ZsrV2tSMUV0KxI();
                rowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(2058660585);
                composer.xvepTbJpDDbNQL6JMFCE(-678309503);

                d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
                // The title is drawn first and the amount second within this row, the title in
                // text_dark_grey at 14. The amount string is the sign, a space, the app context's
                // R.string.rs text and BranerenUtils.formatFloatNoTrailingZero of the amount, so a
                // CREDIT starts with "+ ". The amount is drawn in transactionAmountColor through
                // colorResource at 24.
                b2_2.LEeq4qrHU5M8V3lU4Nz5(
                        this.transaction.getTitle(),
                        null,
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_dark_grey, composer, 0),
                        x1.f_2.xvepTbJpDDbNQL6JMFCE(14),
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
                        composer,
                        3072,
                        0,
                        65522
                );

                /**
                 * Amount
                 */
                b2_2.LEeq4qrHU5M8V3lU4Nz5(
                        this.transactionSign + " " + Braneren.getAppContext().getString(R.string.rs) + BranerenUtils.formatFloatNoTrailingZero(this.transaction.getAmount()),
                        null,
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(this.transactionAmountColor, composer, 0),
                        x1.f_2.xvepTbJpDDbNQL6JMFCE(24),
                        null,
                        o_2.b.pMdIRV1uyTNWXDM0VTdG(),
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
                        composer,
                        199680,
                        0,
                        65490
                );

                // These five calls close the title/amount row in reverse order of opening: four
                // v() calls for its four keyed groups and one w() for its c().
                composer.v();
                composer.v();
                composer.w();
                composer.v();
                composer.v();

                /**
                 * Subtitle
                 */
                String subtitle = this.transaction.getSubtitle();
                // This keyed group is closed by the v() after the if, whether or not a subtitle is
                // drawn, so both paths leave the same number of open groups.
                composer.xvepTbJpDDbNQL6JMFCE(-827259311);

                // A null subtitle draws nothing; otherwise it uses text_dark_grey at 14, the same
                // color and size as the title.
                if (subtitle != null) {
                    b2_2.LEeq4qrHU5M8V3lU4Nz5(
                            this.transaction.getSubtitle(),
                            null,
                            androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_dark_grey, composer, 0),
                            x1.f_2.xvepTbJpDDbNQL6JMFCE(14),
                            null,
                            o_2.b.m5rlUb3XzK43WfqV5DT5(),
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
                            composer,
                            199680,
                            0,
                            65490
                    );
                    Unit unit = Unit.INSTANCE;
                }

                composer.v();
                // The date row sits at column level after the subtitle, so the order from the top
                // is the title/amount row, the subtitle, then the date and extra text. The date is
                // drawn in dark_grey_v2 at 10.
                h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I dateRowArrangement = arrangement.xvepTbJpDDbNQL6JMFCE();
                g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 dateRowAlignment = alignment.m5rlUb3XzK43WfqV5DT5();
                VFGsL1HFGzQl0udxEw7m dateRowModifier = f0_2.y16ucfmlvSJtvNtQx38P(companion, 0.0f, 1, null);

                composer.xvepTbJpDDbNQL6JMFCE(693286680);
                w_2 dateRowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(dateRowArrangement, dateRowAlignment, composer, 54);
                composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                x1.qlNx0DiGYsDzmM5nyJ1I dateRowDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
                d_2 dateRowLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
                ViewConfiguration dateRowViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
                kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> dateRowFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
                gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> dateRowContent = k_2.pMdIRV1uyTNWXDM0VTdG(dateRowModifier);

                if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                    TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
                }
                composer.c();

                if (composer.y16ucfmlvSJtvNtQx38P()) {
                    composer.a(dateRowFactory);
                } else {
                    composer.p();
                }
                composer.e();

                rNbefBm4csEueC8IfO0e dateRowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
                y1_2.LEeq4qrHU5M8V3lU4Nz5(dateRowUpdater, dateRowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(dateRowUpdater, dateRowDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(dateRowUpdater, dateRowLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(dateRowUpdater, dateRowViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
                composer.cwKx34ZsrV2tSMUV0KxI();
                dateRowContent.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(2058660585);
                composer.xvepTbJpDDbNQL6JMFCE(-678309503);

                /**
                 * Date
                 */
                b2_2.LEeq4qrHU5M8V3lU4Nz5(
                        this.transaction.getCreatedAtForDisplay(),
                        null,
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.dark_grey_v2, composer, 0),
                        x1.f_2.xvepTbJpDDbNQL6JMFCE(10),
                        null,
                        o_2.b.lYLMVnxNO9ZXK165x0aC(),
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
                        composer,
                        199680,
                        0,
                        65490
                );

                /**
                 * Additional Text
                 */
                String textBelowAmount = this.transaction.getTextBelowAmount();
                // The extra text appears in red at 10, in the same row as the date, and only when
                // it is non-null. Unlike the subtitle, it has no keyed group of its own.
                if (textBelowAmount != null) {
                    b2_2.LEeq4qrHU5M8V3lU4Nz5(
                            textBelowAmount,
                            null,
                            androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.red, composer, 0),
                            x1.f_2.xvepTbJpDDbNQL6JMFCE(10),
                            null,
                            o_2.b.QglxIKBL2OnJG1owdFq0(),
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
                            composer,
                            199680,
                            0,
                            65490
                    );
                    Unit unit2 = Unit.INSTANCE;
                }

                // The first five calls close the date row, in the same pattern as the title/amount
                // row. The last five close the column groups opened before the title row, ending
                // with the group keyed -483455358.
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
            }
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Uses the same casts as CardRecomposeLambda.invoke; the changed value passed by the
            // caller decides whether Content skips.
            Content((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }
}
