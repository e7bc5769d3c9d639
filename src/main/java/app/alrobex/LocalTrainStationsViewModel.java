/*
 * Loads the station list for a city and publishes it through two LiveData fields: one holds the
 * response body, the other a status code. fetchStations sets the status to loading, builds the
 * call on the lazily created API service and enqueues it. The callback then publishes the body
 * with success, or marks failure on a non-2xx response or a transport error. The pending call is
 * kept so onCleared can cancel it when the ViewModel is destroyed.
 */
package app.alrobex;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.braneren.trainmanandroidapp.alroBex.AlroBexApiInterface;
import in.braneren.trainmanandroidapp.alroBex.models.StationsModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LocalTrainStationsViewModel extends ViewModel {
    /**
     * The Retrofit service is created on the first getApiInterface call, not when the ViewModel is
     * constructed.
     */
    public final Lazy apiInterfaceDelegate = LazyKt.lazy(ApiInterfaceFactory.INSTANCE);
    public Call<StationsModel> stationCall;
    public MutableLiveData<StationsModel> stationsLiveData = new MutableLiveData<>();
    // Request state: 1 = loading, 2 = success, 3 = failure
    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();

    public final AlroBexApiInterface getApiInterface() {
        return (AlroBexApiInterface) this.apiInterfaceDelegate.getValue();
    }

    public final MutableLiveData<StationsModel> getStationsLiveData() {
        return this.stationsLiveData;
    }

    public final MutableLiveData<Integer> getStatusLiveData() {
        return this.statusLiveData;
    }

    public final void fetchStations(String city, String apiKey) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.statusLiveData.setValue(1);
        this.stationCall = getApiInterface().getStationList(city, apiKey);
        Call<StationsModel> call = this.stationCall;
        if (call != null) {
            call.enqueue(new Callback<StationsModel>() {
                @Override
                public void onResponse(Call<StationsModel> call, Response<StationsModel> response) {
                    if (response.isSuccessful()) {
                        // The body is set before status 2, so an observer reacting to success
                        // already finds the new list in stationsLiveData.
                        getStationsLiveData().setValue(response.body());
                        getStatusLiveData().setValue(2);
                    } else {
                        getStatusLiveData().setValue(3);
                    }
                }

                @Override
                public void onFailure(Call<StationsModel> call, Throwable t) {
                    getStatusLiveData().setValue(3);
                }
            });
        }
    }

    @Override
    public void onCleared() {
        // Only the most recent call is held, so only that one is cancelled here.
        Call<StationsModel> call = this.stationCall;
        if (call != null) {
            call.cancel();
        }
    }
}
