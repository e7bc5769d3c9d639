package in.braneren.trainmanandroidapp.blogs.blogListing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.network.ApiClients;

import in.braneren.trainmanandroidapp.api.BlogsApiInterface;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.ArrayList;

import fare.JsonArrayWrapper;
import fare.ApiJsonResponse;
import fare.JsonConverter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *  Task to call the api to fetch the list of blogs
 *  parses the json into BlogListObjects and returns the list
 *  reports an error on failure
 */

public class BlogListTask
{
    private Context parentContext;

    public BlogListTask(Context context)
    {
        parentContext = context;
    }


    /**
     *  method to the parse the Json to BlogListObjects and returns the array of Blogs in the result
     *  switches to main thread and calls the task done method when parsing completes
     * @param apiResponse Json response of the blog list api
     */
    private void parseAndReturnBlogs(final ApiJsonResponse apiResponse)
    {
        // The list stays empty when "success" is missing or false, and it is then delivered as a
        // normal result, not as an error.
        final ArrayList<BlogListObject> blogArray = new ArrayList<>();
        final BlogListTask task = this;

        // Parsing runs off the main thread; both outcomes are posted back to the main looper so
        // the callbacks can touch views.
        BranerenUtils.runInBackground(() -> {

            try {
                if (apiResponse.has("success") && apiResponse.get("success").getAsBoolean()) {
                    JsonArrayWrapper jsonArray = apiResponse.getAsJsonArray("blogs");

                    for (int i = 0; i < jsonArray.size(); i++) {
                        ApiJsonResponse blogArrayObj = jsonArray.get(i).getAsJsonObject();
                        JsonConverter converter = new JsonConverter();
                        BlogListObject blogObject = converter.fromJson(blogArrayObj, BlogListObject.class);
                        blogArray.add(blogObject);
                    }
                }

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> task.didRecieveResponseWithList(blogArray));
            }
            catch (Exception e) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> task.didGetErrorWithException(e));
            }
        });
    }

    /**
     * executes the retrofit call to fetch the list of blogs
     * the response is decoded to ApiJsonResponse
     */
    public void execute()
    {
        Retrofit blogRetrofit = ApiClients.getBlogRetrofit();
        retrofit2.Call<ApiJsonResponse> call = blogRetrofit.create(BlogsApiInterface.class).getBlogList("YOUR_BLOG_API_KEY");

        call.enqueue(new retrofit2.Callback<ApiJsonResponse>() {

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                // Transport failures carry no exception, so overrides must accept null.
                BlogListTask.this.didGetErrorWithException(null);
            }

            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                // A missing body makes the parse step throw inside its try, and it is reported
                // through didGetErrorWithException.
                ApiJsonResponse getBlogApiResponse = response.body();
                BlogListTask.this.parseAndReturnBlogs(getBlogApiResponse);
            }
        });
    }

    /**
     * Empty hook, called on the main thread; callers subclass the task and override it.
     */
    public void didRecieveResponseWithList(ArrayList<BlogListObject> blogList)
    {

    }

    public void didGetErrorWithException(Exception exception)
    {

    }
}
