/*
 * Handles a press of the success dialog's book button. invoke() delegates to onBookClicked(),
 * which records a click event, resets the promo flag and code on the held view model, then sets
 * its book-now state to true.
 */
package app.wallet.promo;

import app.wallet.ui.WalletDetailsV2VM;

import hu.c_2;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import kotlin.Unit;

public final class BookAction extends c_2 implements kotlin.jvm.functions.Function0 {
    public final WalletDetailsV2VM $walletViewModel;

    public BookAction(WalletDetailsV2VM $walletViewModel) {
        super(0);
        this.$walletViewModel = $walletViewModel;
    }

    public final void onBookClicked() {
        BranerenUtils.logEventWithContext("wallet_success_pop_book", Braneren.getAppContext());
        this.$walletViewModel.logTmCashBookNowClick();
        // This is the same reset that dismissing the dialog performs, and it is done before the
        // book-now state changes.
        this.$walletViewModel.setPromoApplied(false);
        this.$walletViewModel.setPromoCode("");
        this.$walletViewModel.getBookNowState().setValue(true);
    }

    @Override
    public Object invoke() {
        onBookClicked();
        return Unit.INSTANCE;
    }
}
