/*
 * Retrofit endpoint that GETs services/quiz-list/ on the client's base URL, sends key as a query
 * parameter and parses the body into QuizRemoteConfig.
 */
package in.braneren.trainmanandroidapp.homePage.quizWidget.api;

import in.braneren.trainmanandroidapp.homePage.quizWidget.model.QuizRemoteConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QuizApiInterface {
    @GET("services/quiz-list/")
    Call<QuizRemoteConfig> getQuizzes(@Query("key") String key);
}
