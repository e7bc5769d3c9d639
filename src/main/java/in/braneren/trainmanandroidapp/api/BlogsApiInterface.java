/*
 * Two Retrofit GETs that both send the API key as a query. The list comes back in the app's
 * response wrapper, and a single post comes back as raw JSON for the caller to parse.
 */
package in.braneren.trainmanandroidapp.api;

import com.google.gson.JsonElement;

import fare.ApiJsonResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The blog's own service on the blog host: the list of posts and one post in full.
 */
public interface BlogsApiInterface {

    @GET("/blog/services/blog-list/")
    Call<ApiJsonResponse> getBlogList(@Query("key") String apiKey);

    @GET("/blog/services/blog-detail/")
    Call<JsonElement> getBlogDetail(@Query("key") String apiKey, @Query("id") String blogId);
}
