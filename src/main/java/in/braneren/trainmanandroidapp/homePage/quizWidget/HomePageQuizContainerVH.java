/*
 * Each time the observed lifecycle resumes, requests the quiz list and shows it through the
 * controller, starting a new call on every resume. The API and the controller come from the two
 * Lazy holders, resolved on first getValue, so apiHolder and presenterHolder must be set before
 * the first resume. A successful response is shown only when it has a non-empty position and a
 * data list, and it is shown at selectedIndex. A failure hides the widget. Any other response
 * calls neither show nor hide.
 */
package in.braneren.trainmanandroidapp.homePage.quizWidget;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import in.braneren.trainmanandroidapp.homePage.quizWidget.api.QuizApiInterface;
import in.braneren.trainmanandroidapp.homePage.quizWidget.model.QuizItem;
import in.braneren.trainmanandroidapp.homePage.quizWidget.model.QuizRemoteConfig;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quiz.QuizWidgetController;

import kotlin.Lazy;

public final class HomePageQuizContainerVH implements LifecycleObserver {
    /**
     * Replaced with the newest call on every resume; earlier calls are not cancelled here.
     */
    public Call<QuizRemoteConfig> quizCall;

    public int selectedIndex;
    public Lazy apiHolder;
    public Lazy presenterHolder;

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }
    public final QuizApiInterface getQuizApi() {
        return (QuizApiInterface) this.apiHolder.getValue();
    }
    public final QuizWidgetController getPresenter() {
        return (QuizWidgetController) this.presenterHolder.getValue();
    }

    /**
     * Runs only after this object has been added as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onContextResumed() {
        Call<QuizRemoteConfig> quizCallLocal = this.getQuizApi().getQuizzes("YOUR_QUIZ_API_KEY");
        this.quizCall = quizCallLocal;
        if (quizCallLocal != null) {
            quizCallLocal.enqueue(new Callback<QuizRemoteConfig>() {
                @Override
                public void onResponse(Call<QuizRemoteConfig> call, Response<QuizRemoteConfig> response) {
                    // A non-2xx response takes none of the branches, so the widget keeps whatever
                    // state it had.
                    if (response.isSuccessful()) {
                        QuizRemoteConfig config = response.body();
                        CharSequence position = config != null ? config.getPosition() : null;
                        if (position != null) {
                            HomePageQuizContainerVH vh = HomePageQuizContainerVH.this;
                            QuizRemoteConfig body = response.body();
                            if (body != null) {
                                ArrayList<QuizItem> quizItemList = body.getData();
                                if (quizItemList != null) {
                                    // Example: a position of "" skips show, while a position of
                                    // "top" shows the list at selectedIndex.
                                    boolean isPositionEmpty = position.length() == 0;
                                    if (!isPositionEmpty) {
                                        HomePageQuizContainerVH.this.getPresenter().show(quizItemList, vh.getSelectedIndex());
                                    }
                                }
                            }
                        }
                    }

                }

                // Retrofit calls this for network or conversion errors, not for HTTP error codes.
                @Override
                public void onFailure(Call<QuizRemoteConfig> call, Throwable t) {
                    HomePageQuizContainerVH.this.getPresenter().hide();
                }
            });
        }
    }

}
