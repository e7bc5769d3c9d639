/*
 * Loads the referral "about" content for a screen. fetchAboutReferral sets a loading state, then
 * enqueues a Retrofit call. The call goes through a lazily created API service and sends a bearer
 * header built once in the constructor. The response body and a success or fail state are
 * published to two LiveData fields. getReferralShareText reads the published value back to build
 * share text, and onCleared cancels the last call that was started.
 */
package app.referral;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import auth.TokenStore;
import app.network.ApiClients;

import hu.c_2;

import kotlin.jvm.functions.Function0;

import in.braneren.trainmanandroidapp.api.TMCashApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ReferralAboutViewModel extends ViewModel {
    public MutableLiveData<ReferralAboutDM> aboutData = new MutableLiveData<>();
    public MutableLiveData<Integer> loadState = new MutableLiveData<>();

    /**
     * LOAD STATES
     * 1 - loading
     * 2 - success
     * 3 - fail
     */

    public Call<ReferralAboutDM> aboutCall;

    /**
     * Kotlin lazy uses ApiFactory.INSTANCE as its initializer, so the Retrofit service is built on
     * the first getApi call and reused for every later fetch of this ViewModel.
     */
    public final Lazy apiLazy = LazyKt.lazy(ApiFactory.INSTANCE);
    public final HashMap<String,String> headers = new HashMap<>();

    public ReferralAboutViewModel() {
        // The header is filled once here, so every fetch from this instance sends the token
        // TokenStore held at construction time.
        addAuthHeader();
    }

    public final void fetchAboutReferral() {
        // Set synchronously before the request so observers see 1 at once; the callbacks later
        // replace it with 2 or 3.
        loadState.setValue(1);
        aboutCall = getApi().getAboutReferral(headers);
        if (aboutCall != null) {
            // Retrofit runs these callbacks on the Android main thread by default, which is what
            // setValue requires.
            aboutCall.enqueue(new Callback<ReferralAboutDM>() {
                @Override
                public void onResponse(Call<ReferralAboutDM> call, Response<ReferralAboutDM> response) {
                    if (response.isSuccessful()) {
                        ReferralAboutDM result = response.body();
                        loadState.setValue(2);
                        aboutData.setValue(result);
                    } else {
                        // Non-2xx HTTP responses end in the same fail state as network errors, and
                        // aboutData keeps its previous value.
                        loadState.setValue(3);
                    }
                }

                @Override
                public void onFailure(Call<ReferralAboutDM> call, Throwable t) {
                    loadState.setValue(3);
                }
            });
        }
    }

    static final class ApiFactory extends c_2<TMCashApiInterface> implements Function0<TMCashApiInterface> {
        static final ApiFactory INSTANCE = new ApiFactory();

        ApiFactory() {
            super(0);
        }

        @Override
        public final TMCashApiInterface invoke() {
            return ApiClients.getBranerenRetrofit().create(TMCashApiInterface.class);
        }
    }

    public final void addAuthHeader() {
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
    }

    public final TMCashApiInterface getApi() {
        return (TMCashApiInterface) this.apiLazy.getValue();
    }

    public final MutableLiveData<ReferralAboutDM> getAboutData() {
        return this.aboutData;
    }

    public final MutableLiveData<Integer> getLoadState() {
        return this.loadState;
    }

    @Override
    public void onCleared() {
        if (aboutCall != null) {
            aboutCall.cancel();
        }
    }

    public final String getReferralShareText() {
        ReferralAboutDM text = aboutData.getValue();
        ReferralAboutDM link = aboutData.getValue();
        // Joins the referral text and link with one space, so text "Join now" and link "x" give
        // "Join now x".
        return (text != null ? text.getReferralText() : null) + ' ' + (link != null ? link.getReferralLink() : null);
    }
}
