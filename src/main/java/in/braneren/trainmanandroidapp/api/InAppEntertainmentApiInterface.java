/*
 * Retrofit declarations for the in-train entertainment service; each method returns a Call that
 * the caller still has to execute or enqueue. Every request carries the API key as the "key" query
 * parameter. The three news methods share one path and differ only in whether they add "after" or
 * "before" to the language filter. Videos are paged by an integer offset within a category.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNewsResponse;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideoCategoryResponse;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideoListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * In-train entertainment: the news feed, paged by time in either direction, and video
 * categories with their videos.
 */
public interface InAppEntertainmentApiInterface {

    @GET("/services/entertainment/news")
    Call<MelneTroNewsResponse> getNewsFeed(@Query("key") String apiKey, @Query("language") String language);

    /**
     * Adds only the "after" time to the plain feed request; the time string is passed through
     * unchanged.
     */
    @GET("/services/entertainment/news")
    Call<MelneTroNewsResponse> getNewsFeedAfterTime(@Query("key") String apiKey, @Query("language") String language, @Query("after") String afterTime);

    /**
     * Like the "after" call, but sends the time as "before" to page the other way.
     */
    @GET("/services/entertainment/news")
    Call<MelneTroNewsResponse> getNewsFeedBeforeTime(@Query("key") String apiKey, @Query("language") String language, @Query("before") String beforeTime);

    @GET("/services/entertainment/video-categories")
    Call<YoutubeVideoCategoryResponse> getCategories(@Query("key") String apiKey);

    /**
     * The offset is sent as a plain number with the category id. Paging forward is left to the
     * caller.
     */
    @GET("/services/entertainment/videos")
    Call<YoutubeVideoListResponse> getYoutubeVideos(@Query("category_id") String categoryId, @Query("offset") int offset, @Query("key") String apiKey);
}
