/*
 * Declares the wallet detail screen's user actions: sharing a referral, going back, booking,
 * referring, selecting a tab, retrying and refreshing.
 */
package app.wallet.ui;

public interface WalletDetailCallbacks {
    void shareReferral(WalletDetailsFragmentV2.ShareVia shareVia);
    void onBackPressed();
    void onBookClicked();
    void onReferClicked();
    void onTabSelected(int position);
    void onRetry();
    void onRefresh();
}
