package in.braneren.trainmanandroidapp.userReview;

import retrofit2.http.Body;
import retrofit2.http.POST;

import coroutines.Continuation;

public interface UserReviewApiInterface {
    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path.
     */
    @POST("services/user/feedback")
    Object postUserReview(@Body UserReviewRequest request, Continuation<? super UserReviewResponse> continuation);
}
