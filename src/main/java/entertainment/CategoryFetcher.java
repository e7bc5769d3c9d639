/*
 * Fetches the video category list over Retrofit and hands the result to a CategoriesCallback. Each
 * call builds the API interface from the shared Retrofit instance and enqueues the request. The
 * method therefore returns at once, and the callback runs later, when the request completes or
 * fails.
 */
package entertainment;

import app.network.ApiClients;

import in.braneren.trainmanandroidapp.api.InAppEntertainmentApiInterface;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideoCategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CategoryFetcher {

    public void loadCategories(CategoriesCallback callback) {
        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        InAppEntertainmentApiInterface apiInterface = retrofit.create(InAppEntertainmentApiInterface.class);
        apiInterface.getCategories("YOUR_CATEGORIES_API_KEY")
                .enqueue(new Callback<YoutubeVideoCategoryResponse>() {
                    @Override
                    public void onResponse(Call<YoutubeVideoCategoryResponse> call, Response<YoutubeVideoCategoryResponse> response) {
                        // A reply counts as success only when it parsed to a body whose success
                        // flag is set; a missing body or a false flag both go to onError.
                        if (response.body() != null && response.body().success) {
                            callback.onSuccess(response.body());
                        } else {
                            callback.onError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<YoutubeVideoCategoryResponse> call, Throwable t) {
                        // Network or parsing failures also reach onError with a null exception, so
                        // handlers cannot tell the failure kinds apart from the argument.
                        callback.onError(null);
                    }
                });
    }
}
