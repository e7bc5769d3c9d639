/*
 * Declares Retrofit GET endpoints for a forum's JSON API: topic lists by category, by tag and by
 * recency, a search query, and a user list lookup. Each returns a Call that the caller must
 * execute or enqueue.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.branerenForum.models.BranerenForumTagSearchResponseObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import fare.ApiJsonResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BranerenForumApiInterface {

    /**
     * With encoded = true, catName is placed into the path exactly as given, so the caller must
     * URL-encode it and any '/' stays a path separator.
     */
    @GET("/c/{cat_name}/l/latest.json")
    Call<BranerenForumTagSearchResponseObject> getForumTopicsByCategoryname(@Path(value = "cat_name", encoded = true) String catName);

    @GET("/tags/{tag_name}/l/latest.json")
    Call<BranerenForumTagSearchResponseObject> getForumTopicsByTagname(@Path(value = "tag_name", encoded = true) String tagName);

    @GET("/latest.json")
    Call<BranerenForumTagSearchResponseObject> getLatestTopicsByAddedDate();

    /**
     * boolInString is sent as text, so the caller passes the literal value expected by
     * "include_blurbs".
     */
    @GET("/search/query.json")
    Call<ApiJsonResponse> getAutosuggestorSearchObject(@Query("term") String query, @Query("include_blurbs") String boolInString);

    /**
     * The API key and username travel as query parameters, and "filter" is sent under the name
     * "email".
     */
    @GET("/admin/users/list/all.json")
    Call<JsonArray> getUserAvatarInfo(@Query("api_key") String apiKey, @Query("api_username") String apiUsername, @Query("email") String filter);


}
