/*
 * Callbacks a lifecycle-owning wallet screen offers for progress, retry, refresh, loaded state and
 * messages.
 */
package app.wallet2;

import androidx.lifecycle.LifecycleOwner;

public interface WalletView extends LifecycleOwner {

    public void showProgress();

    public void hideProgress();

    public void showRetry();

    public void setRefreshing(boolean refreshing);

    public void onLoaded();

    public void showMessage(String message);
}
