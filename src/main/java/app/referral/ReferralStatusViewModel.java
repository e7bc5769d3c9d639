/*
 * Fetches the current user's referral statuses. fetchReferralStatus raises the loading flag,
 * builds a bearer header from the token read at that moment, and enqueues a call on a Retrofit
 * service created in the constructor. A successful body is posted to statusData as an ArrayList
 * copy, while errors and failures show a toast. Every outcome lowers the loading flag.
 */
package app.referral;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import auth.TokenStore;
import app.network.ApiClients;
import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.api.TMCashApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralStatusModel;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReferralStatusViewModel extends ViewModel {

    public MutableLiveData<ArrayList<ReferralStatusModel>> statusData = new MutableLiveData<>();

    public final TMCashApiInterface api;
    public MutableLiveData<Boolean> loading;


    public ReferralStatusViewModel(){
        api = ApiClients.getBranerenRetrofit().create(TMCashApiInterface.class);
        loading = new MutableLiveData<>();
    }

    public Call<List<ReferralStatusModel>> statusCall;

    public final void fetchReferralStatus(){
        loading.setValue(Boolean.TRUE);
        Map<String, String> headers = new HashMap<>();

        BranerenTokenObject token = TokenStore.getToken();
        // A missing token does not stop the request; the header then carries the text "Bearer
        // null".
        headers.put("Authorization", "Bearer " + (token != null ? token.access_token : null));

        statusCall = api.getReferralStatus(headers);
        if(statusCall != null){

            statusCall.enqueue(new Callback<List<ReferralStatusModel>>() {
                @Override
                public void onResponse(Call<List<ReferralStatusModel>> call, Response<List<ReferralStatusModel>> response) {
                    if(response.isSuccessful()) {
                        List<ReferralStatusModel> body = response.body();
                        // postValue hands the list to the main thread later, while loading is set
                        // at once below, so observers can see loading false before the new list
                        // arrives. A null body posts null.
                        statusData.postValue(body != null ? new ArrayList<ReferralStatusModel>(body) : null);
                    } else {
                        // This toast and the one in onFailure share one message, so HTTP errors
                        // and network failures look the same to the user.
                        ToastHelper.showToastOnClick("Error getting referral status, please try again", null);
                    }
                    loading.setValue(Boolean.FALSE);
                }

                @Override
                public void onFailure(Call<List<ReferralStatusModel>> call, Throwable t) {
                    ToastHelper.showToastOnClick("Error getting referral status, please try again", null);
                    loading.setValue(Boolean.FALSE);
                }
            });
        }
    }

    public final MutableLiveData<ArrayList<ReferralStatusModel>> getStatusData() {
        return statusData;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
