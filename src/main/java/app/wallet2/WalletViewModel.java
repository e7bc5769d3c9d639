/*
 * Holds wallet data for a screen. Each load method sets a status LiveData to loading, enqueues a
 * Retrofit call with the shared headers, and on reply stores the body and sets loaded or failed.
 * The API service is created lazily on first use. The auth header is added at construction, and
 * again before a transactions load if it is still missing. onCleared cancels each stored call, and
 * observers read results through the getters.
 */
package app.wallet2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import auth.TokenStore;

import in.braneren.trainmanandroidapp.api.TMCashApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.TMCashAboutDM;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.util.HashMap;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class WalletViewModel extends ViewModel {
    /**
     * Resolved through getApi; the first access runs TMCashApiProvider.invoke to create the
     * service.
     */
    public final Lazy api$delegate = LazyKt.lazy(TMCashApiProvider.INSTANCE);
    public Call<JsonObject> apiCall;
    public Call<TMCashAboutDM> aboutCall;
    public MutableLiveData<TMCashAboutDM> aboutLiveData;
    /**
     * Uses the same 1/2/3 values as transactionsStatus.
     */
    public MutableLiveData<Integer> aboutStatus;
    public Call<UserBalanceDM> balanceCall;
    public MutableLiveData<UserBalanceDM> balanceLiveData;
    /**
     * Headers sent with the requests. The only entry ever added is Authorization, and it is
     * present only if an access token existed at some addAuthHeader call.
     */
    public final HashMap<String, String> headers;
    public MutableLiveData<Boolean> loadingFlag;
    public MutableLiveData<Boolean> loginRequiredFlag;
    public Call<ReferralAboutDM> referralCall;
    public MutableLiveData<ReferralAboutDM> referralLiveData;
    public MutableLiveData<Boolean> referralLoadingFlag;
    public MutableLiveData<Integer> referralStatus;
    public MutableLiveData<Boolean> sessionFlag;
    public Call<TransactionDetailsDM> transactionsCall;
    public MutableLiveData<TransactionDetailsDM> transactionsLiveData;
    // 1 = loading, 2 = loaded, 3 = failed
    public MutableLiveData<Integer> transactionsStatus;

    public WalletViewModel() {
        // Only these two flags start as false. Every other LiveData starts with no value, and the
        // load methods treat a null status as not loading.
        Boolean defaultFlag = Boolean.FALSE;
        this.loginRequiredFlag = new MutableLiveData<>(defaultFlag);
        this.sessionFlag = new MutableLiveData<>(defaultFlag);
        this.balanceLiveData = new MutableLiveData<>();
        this.loadingFlag = new MutableLiveData<>();
        this.transactionsLiveData = new MutableLiveData<>();
        this.transactionsStatus = new MutableLiveData<>();
        this.aboutLiveData = new MutableLiveData<>();
        this.aboutStatus = new MutableLiveData<>();
        this.referralLiveData = new MutableLiveData<>();
        this.referralStatus = new MutableLiveData<>();
        this.referralLoadingFlag = new MutableLiveData<>();
        this.headers = new HashMap<>();
        addAuthHeader();
    }

    @Override
    public void onCleared() {
        // Cancels the latest request of each kind, if one was made, when the view model is
        // discarded.
        Call<ReferralAboutDM> call = this.referralCall;
        if (call != null) {
            call.cancel();
        }
        Call<UserBalanceDM> call2 = this.balanceCall;
        if (call2 != null) {
            call2.cancel();
        }
        Call<TransactionDetailsDM> call3 = this.transactionsCall;
        if (call3 != null) {
            call3.cancel();
        }
        Call<TMCashAboutDM> call4 = this.aboutCall;
        if (call4 != null) {
            call4.cancel();
        }
        Call<JsonObject> call5 = this.apiCall;
        if (call5 != null) {
            call5.cancel();
        }
    }

    public final void addAuthHeader() {
        BranerenTokenObject currentToken = TokenStore.getToken();
        // Adds "Authorization: Bearer <access_token>" only when a token and its access token
        // exist. Otherwise headers is left unchanged.
        if ((currentToken != null ? currentToken.access_token : null) != null) {
            HashMap<String, String> authHeaders = this.headers;
            BranerenTokenObject token = TokenStore.getToken();
            authHeaders.put("Authorization", "Bearer " + token.access_token);
        }
    }

    public final TMCashApiInterface getApi() {
        // The cast is needed because the Lazy field is untyped. The first call creates the
        // service, and later calls return that same instance.
        return (TMCashApiInterface) this.api$delegate.getValue();
    }

    public final MutableLiveData<TransactionDetailsDM> getTransactionsLiveData() {
        return this.transactionsLiveData;
    }

    public final MutableLiveData<Integer> getReferralStatus() {
        return this.referralStatus;
    }

    public final MutableLiveData<TMCashAboutDM> getAboutLiveData() {
        return this.aboutLiveData;
    }

    public final MutableLiveData<ReferralAboutDM> getReferralLiveData() {
        return this.referralLiveData;
    }

    public final MutableLiveData<Integer> getTransactionsStatus() {
        return this.transactionsStatus;
    }

    public final MutableLiveData<Boolean> getLoadingFlag() {
        return this.loadingFlag;
    }

    public final MutableLiveData<Integer> getAboutStatus() {
        return this.aboutStatus;
    }

    public final MutableLiveData<UserBalanceDM> getBalanceLiveData() {
        return this.balanceLiveData;
    }

    public final void loadTransactions() {
        Integer status = this.transactionsStatus.getValue();
        // Skips while a load is in progress (status 1), so repeated calls do not enqueue duplicate
        // requests. Any other value, including null, starts a new load.
        if (status == null || status.intValue() != 1) {
            // Status becomes 1 before the header check. The header is read again if it is still
            // missing; with no auth header, no request is made and the status becomes 3.
            this.transactionsStatus.setValue(1);
            if (this.headers.isEmpty()) {
                addAuthHeader();
            }
            if (this.headers.size() > 0) {
                Call<TransactionDetailsDM> transactions = getApi().getTransactions(1, this.headers);
                this.transactionsCall = transactions;
                if (transactions != null) {
                    // Retrofit on Android runs these callbacks on the main thread, which setValue
                    // requires.
                    transactions.enqueue(new Callback<TransactionDetailsDM>() {
                        @Override
                        public void onResponse(Call<TransactionDetailsDM> call, Response<TransactionDetailsDM> response) {
                            // A 404 counts as loaded, not failed. Retrofit gives a null body for a
                            // non-2xx reply, so in that case transactionsLiveData becomes null.
                            // The status is set before the data.
                            if (response.isSuccessful() || response.code() == 404) {
                                WalletViewModel.this.getTransactionsStatus().setValue(2);
                                WalletViewModel.this.getTransactionsLiveData().setValue(response.body());
                                return;
                            }
                            WalletViewModel.this.getTransactionsStatus().setValue(3);
                        }

                        @Override
                        public void onFailure(Call<TransactionDetailsDM> call, Throwable t) {
                            // Network errors and a cancelled call both end here as failed (3).
                            WalletViewModel.this.getTransactionsStatus().setValue(3);
                        }
                    });
                }
            } else {
                this.transactionsStatus.setValue(3);
            }
        }
    }

    /**
     * Uses the same guard and status values as loadTransactions, but has no header check, so the
     * request is sent with whatever headers holds. Any non-2xx reply, 404 included, sets failed.
     */
    public final void loadAbout() {
        Integer status = this.aboutStatus.getValue();
        if (status == null || status.intValue() != 1) {
            this.aboutStatus.setValue(1);
            Call<TMCashAboutDM> about = getApi().getAbout(this.headers);
            this.aboutCall = about;
            if (about != null) {
                about.enqueue(new Callback<TMCashAboutDM>() {
                    @Override
                    public void onResponse(Call<TMCashAboutDM> call, Response<TMCashAboutDM> response) {
                        if (response.isSuccessful()) {
                            WalletViewModel.this.getAboutStatus().setValue(2);
                            WalletViewModel.this.getAboutLiveData().setValue(response.body());
                            return;
                        }
                        WalletViewModel.this.getAboutStatus().setValue(3);
                    }

                    @Override
                    public void onFailure(Call<TMCashAboutDM> call, Throwable t) {
                        WalletViewModel.this.getAboutStatus().setValue(3);
                    }
                });
            }
        }
    }
}
