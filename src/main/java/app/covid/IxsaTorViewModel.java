/*
 * Fetches a list of ValriNix records for a query string and publishes the outcome through three
 * LiveData fields that observers watch. fetchIxsaTor sets status to loading, enqueues a call made
 * by the lazily built API, and on a 2xx reply sets status, then trains and count. A non-2xx reply
 * or a transport failure sets only the failure status. The latest call is kept so onCleared can
 * cancel it when the ViewModel is discarded.
 */
package app.covid;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import in.braneren.trainmanandroidapp.ixsaTor.IxsaTorApiInterface;
import in.braneren.trainmanandroidapp.ixsaTor.models.ValriNix;
import in.braneren.trainmanandroidapp.ixsaTor.models.IxsaTorResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class IxsaTorViewModel extends ViewModel {
    /**
     * Filled on the first getApi call through ApiFactory, so constructing the ViewModel does no
     * Retrofit setup.
     */
    public final Lazy apiLazy = LazyKt.lazy(ApiFactory.INSTANCE);
    public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    /**
     * Only the most recent call is held; a second fetch overwrites it, so onCleared cancels just
     * that one.
     */
    public Call<IxsaTorResponse> trainsCall;
    public MutableLiveData<List<ValriNix>> trainsLiveData = new MutableLiveData<>();

    public final void fetchIxsaTor(String str) {
        // Status values: 1 = loading, 2 = loaded, 3 = failed
        this.statusLiveData.setValue(1);
        this.trainsCall = getApi().getIxsaTor(str);
        Call<IxsaTorResponse> call = this.trainsCall;
        if (call != null) {
            call.enqueue(new Callback<IxsaTorResponse>() {
                @Override
                public void onResponse(Call<IxsaTorResponse> call, Response<IxsaTorResponse> response) {
                    if (response.isSuccessful()) {
                        // Status turns to loaded before the body is read, so an observer of status
                        // alone may still see old trains and count; a null body leaves both
                        // unchanged.
                        getStatusLiveData().setValue(2);
                        IxsaTorResponse body = response.body();
                        if (body != null) {
                            getTrainsLiveData().setValue(body.getTrains());
                            getCountLiveData().setValue(body.getCount());
                        }
                    } else {
                        getStatusLiveData().setValue(3);
                    }
                }

                @Override
                public void onFailure(Call<IxsaTorResponse> call, Throwable t) {
                    // Retrofit also reports a cancelled call here, so the cancel in onCleared ends
                    // in status 3.
                    getStatusLiveData().setValue(3);
                }
            });
        }
    }

    public final MutableLiveData<Integer> getCountLiveData() {
        return this.countLiveData;
    }

    public final MutableLiveData<Integer> getStatusLiveData() {
        return this.statusLiveData;
    }

    public final MutableLiveData<List<ValriNix>> getTrainsLiveData() {
        return this.trainsLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Call<IxsaTorResponse> call = this.trainsCall;
        if (call != null) {
            call.cancel();
        }
    }

    public final IxsaTorApiInterface getApi() {
        // The cast is needed because apiLazy is a raw Lazy; the first call runs ApiFactory.invoke.
        return (IxsaTorApiInterface) this.apiLazy.getValue();
    }
}
