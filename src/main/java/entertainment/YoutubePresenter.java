/*
 * Mediates between a YoutubeView and CategoryFetcher. loadCategories shows a loading state and
 * fetches categories, then either renders them or shows an error; onRetry repeats the same
 * sequence. The view is held weakly so the presenter does not keep it alive, and the last
 * successful response is cached in categoryResponse. Video events are forwarded to the view's
 * openVideo.
 */
package entertainment;

import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeCategory;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideoCategoryResponse;

import java.lang.ref.WeakReference;

public class YoutubePresenter implements YoutubeCategoryListener {

    /**
     * Weak so that a destroyed view can be collected while a request is still in flight; get()
     * then yields null.
     */
    public WeakReference<YoutubeView> viewRef;
    public CategoryFetcher fetcher = new CategoryFetcher();
    public YoutubeVideoCategoryResponse categoryResponse;

    public YoutubePresenter(YoutubeView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onCategoryLoaded(YoutubeCategory category) {
        // Opens the first video of the category, if it has any
        if (category.videos != null && category.videos.size() > 0) {
            getView().openVideo(category.videos.get(0), category);
        }
    }

    @Override
    public void onVideoSelected(YoutubeVideo video, YoutubeCategory category) {
        YoutubeView view = getView();
        view.openVideo(video, category);
    }

    public final void applyCategories(YoutubeVideoCategoryResponse response) {
        categoryResponse = response;
        YoutubeView view = getView();
        view.showCategories(response);
    }

    public final void loadCategories() {
        CategoriesCallback callback = new CategoriesCallback() {
            @Override
            public void onSuccess(YoutubeVideoCategoryResponse response) {
                YoutubeView view = YoutubePresenter.this.getView();
                // The reply can arrive after the view is gone; in that case the result is dropped.
                if (view == null) {
                    return;
                }
                // Loading is hidden first, then the categories are cached and rendered through
                // applyCategories.
                view.hideLoading();
                applyCategories(response);
            }

            @Override
            public void onError(Exception e) {
                YoutubeView view = YoutubePresenter.this.getView();
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.showError();
            }
        };
        getView().showLoading();
        fetcher.loadCategories(callback);
    }

    @Override
    public void onRetry() {
        loadCategories();
    }

    public final YoutubeView getView() {
        return viewRef.get();
    }
}
