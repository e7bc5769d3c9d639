package app.wallet2;

import androidx.lifecycle.l_2;

/**
 * Callbacks the wallet screen implements to show progress, retry, refresh state, load completion
 * and messages.
 */
public interface WalletView extends l_2 {

    public void showProgress();

    public void hideProgress();

    public void showRetry();

    public void setRefreshing(boolean refreshing);

    public void onLoaded();

    public void showMessage(String message);
}
