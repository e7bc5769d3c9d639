/*
 * Fetches one blog post's detail from the blog service with Retrofit, converts the JSON body to a
 * BlogModelObject with Gson and hands it to callbacks that subclasses override. fetchBlogDetail
 * enqueues the request, and both its success and failure paths end in parseResponse, onBlogLoaded
 * or onLoadFailed. The static loadBlog checks connectivity, evicts the cached detail URL and then
 * runs an anonymous loader that overrides nothing, so its result reaches only the empty base
 * callbacks.
 */
package app.blogdetail;

import android.content.Context;

import app.network.ApiClients;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BlogsApiInterface;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogModelObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogDetailLoader {


    public Context mContext;
    public String blogId;


    public BlogDetailLoader(@NotNull Context context, @NotNull String blogId) {
        mContext = context;
        this.blogId = blogId;
    }

    /**
     * Appends the ID as the id query parameter; loadBlog uses the resulting string only as the
     * cache entry to remove.
     */
    public static String buildUrl(String blogId) {
        return "https://blog.railapp.example/blog/services/blog-detail/?key=YOUR_BLOG_API_KEY&id=" + blogId;
    }

    /**
     * Removes the detail URL of the given blog ID from the app cache and requests the blog detail
     * from the blog service, if a network connection is available.
     *
     * @param blogId The blog ID used to fetch blogs detail.
     */

    public static void loadBlog(@NotNull String blogId) {

        // With no connection the method returns before touching the cache, so the cached entry
        // survives offline.
        if (!BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
            return;
        }
        String url = buildUrl(blogId);

        Braneren.getInstance().removeFromCache(url);

        BlogDetailLoader blogsLoader = new BlogDetailLoader(Braneren.getAppContext(), blogId) {
        };
        blogsLoader.fetchBlogDetail();
    }


    public void onBlogLoaded(@Nullable BlogModelObject result) {
        // Implemented in subclasses.
    }

    public void onLoadFailed(@Nullable Exception error) {
        // Implemented in subclasses.
    }

    public void fetchBlogDetail() {

        BlogsApiInterface apiInterface = ApiClients.getBlogRetrofit().create(BlogsApiInterface.class);
        apiInterface.getBlogDetail("YOUR_BLOG_API_KEY", blogId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Retrofit gives a null body for unsuccessful responses; Gson then returns null,
                // so HTTP errors also end in onLoadFailed.
                JsonElement apiResponse = response.body();
                parseResponse(apiResponse);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // The Throwable is dropped, so subclasses always receive null as the error.
                onLoadFailed(null);
            }
        });
    }


    /**
     * Final, so every response takes the same route: a parsed object goes to onBlogLoaded and a
     * null result goes to onLoadFailed.
     */
    public final void parseResponse(JsonElement result) {

        BlogModelObject blogModelObject = new Gson().fromJson(result, BlogModelObject.class);
        if (blogModelObject != null) {
            onBlogLoaded(blogModelObject);
        } else {
            onLoadFailed(null);
        }
    }
}
