/*
 * Fetches one page of a category's videos with an asynchronous Retrofit call. It maps the response
 * onto a VideoListCallback: the body's data on success, onError otherwise.
 */
package dm;

import app.network.ApiClients;

import in.braneren.trainmanandroidapp.api.InAppEntertainmentApiInterface;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideoListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubeVideoApi implements VideoFetcher {

    @Override
    public void fetchVideos(String categoryId, int offset, VideoListCallback callback) {
        ApiClients.getBranerenRetrofit().create(InAppEntertainmentApiInterface.class).getYoutubeVideos(categoryId, offset, "YOUR_API_KEY").enqueue(new Callback<YoutubeVideoListResponse>() {
            @Override
            public void onResponse(Call<YoutubeVideoListResponse> call, Response<YoutubeVideoListResponse> response) {
                // Retrofit returns a null body for error HTTP statuses, so those statuses land in
                // the else branch along with bodies whose success flag is false.
                if (response.body() != null && response.body().success) {
                    callback.onSuccess(response.body().data);
                } else {
                    // The exception passed here is always null, so callbacks must not dereference
                    // it.
                    callback.onError(null);
                }
            }

            @Override
            public void onFailure(Call<YoutubeVideoListResponse> call, Throwable t) {
                // Network or conversion failures are reported the same way as a rejected response,
                // with the Throwable dropped.
                callback.onError(null);
            }
        });
    }
}
