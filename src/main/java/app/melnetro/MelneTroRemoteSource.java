/*
 * Fetches news pages over Retrofit from the in-app entertainment API and hands each result to a
 * NewsResponseCallback. fetchNewsList uses the after-time endpoint when a cursor is given and the
 * plain feed otherwise, while fetchNewsDetails always uses the before-time endpoint. Both methods
 * queue the call asynchronously. A missing body or a transport failure is turned into onError.
 */
package app.melnetro;

import app.news.callbacks.NewsResponseCallback;
import app.news.callbacks.NewsService;

import app.network.ApiClients;

import in.braneren.trainmanandroidapp.api.InAppEntertainmentApiInterface;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNewsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MelneTroRemoteSource implements NewsService {

    @Override
    public void fetchNewsList(String lastTime, String language, final NewsResponseCallback callback) {
        // A service proxy is created from the shared Retrofit instance on every call.
        InAppEntertainmentApiInterface service = ApiClients.getBranerenRetrofit()
                .create(InAppEntertainmentApiInterface.class);

        Call<MelneTroNewsResponse> c = null;

        // A null lastTime means the first page, so no time parameter is sent.
        if(lastTime != null) {
            c = service.getNewsFeedAfterTime("YOUR_MELNETRO_API_KEY",language,lastTime);
        }
        else {
            c = service.getNewsFeed("YOUR_MELNETRO_API_KEY",language);
        }

        c.enqueue(new Callback<MelneTroNewsResponse>() {
            @Override
            public void onResponse(Call<MelneTroNewsResponse> call, Response<MelneTroNewsResponse> response) {
                // Retrofit leaves body() null for unsuccessful HTTP responses, so those end in
                // onError just like network failures.
                if(response.body() != null) {
                    callback.onNewsLoaded(response.body());
                } else {
                    callback.onError(null);
                }
            }

            @Override
            public void onFailure(Call<MelneTroNewsResponse> call, Throwable t) {
                // The Throwable is not passed on, so onError receives no detail about what failed.
                callback.onError(null);
            }
        });
    }

    @Override
    public void fetchNewsDetails(String beforeTime, String language, final NewsResponseCallback callback) {
        final InAppEntertainmentApiInterface service = ApiClients.getBranerenRetrofit()
                .create(InAppEntertainmentApiInterface.class);

        // beforeTime is sent as given; MelneTroPresenter passes its first item's created_date.
        Call<MelneTroNewsResponse> c = service.getNewsFeedBeforeTime("YOUR_MELNETRO_API_KEY",language, beforeTime);

        c.enqueue(new Callback<MelneTroNewsResponse>() {
            @Override
            public void onResponse(Call<MelneTroNewsResponse> call, Response<MelneTroNewsResponse> response) {
                if(response.body() != null) {
                    callback.onNewsLoaded(response.body());
                } else {
                    callback.onError(null);
                }
            }

            @Override
            public void onFailure(Call<MelneTroNewsResponse> call, Throwable t) {
                callback.onError(null);
            }
        });

    }
}
