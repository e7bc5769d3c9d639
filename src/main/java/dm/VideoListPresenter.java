/*
 * Keeps every loaded video and the currently selected one for a list screen. loadNextPage shows
 * the loading indicator and asks the fetcher for the page after the loaded videos. A success hides
 * the indicator and appends the page through onVideosLoaded, which selects the first video if none
 * is selected yet. The view is held weakly, so the asynchronous callbacks check it for null before
 * each use.
 */
package dm;

import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VideoListPresenter implements VideoPresenter {

    public ArrayList<YoutubeVideo> videos = new ArrayList<>();
    /**
     * A weak reference lets the screen be collected while a fetch is still pending, which is why
     * getView can return null.
     */
    public WeakReference<VideoListView> viewRef;
    public YoutubeVideo currentVideo;
    /**
     * Defaults to the network-backed YoutubeVideoApi, but any VideoFetcher can be assigned.
     */
    public VideoFetcher fetcher = new YoutubeVideoApi();
    public String categoryId;

    public VideoListPresenter(YoutubeVideo currentVideo, String categoryId, VideoListView view) {
        this.currentVideo = currentVideo;
        this.categoryId = categoryId;
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void setCurrentVideo(YoutubeVideo video) {
        this.currentVideo = video;
        getView().onVideoChanged();
    }

    // The number of videos already loaded is used as the offset of the next page.
    public final void loadNextPage() {
        // For example, with 20 videos loaded, the request starts at offset 20.
        int offset = videos.size();

        VideoListCallback callback = new VideoListCallback() {
            @Override
            public void onSuccess(ArrayList<YoutubeVideo> items) {
                VideoListView view = getView();
                if (view != null) {
                    view.hideLoading();
                }
                onVideosLoaded(items);
            }

            @Override
            public void onError(Exception e) {
                VideoListView view = getView();
                if (view != null) {
                    view.hideLoading();
                }
            }
        };

        // The indicator is shown before the fetch starts, so it is already up when either callback
        // hides it.
        getView().showLoading();
        fetcher.fetchVideos(categoryId, offset, callback);
    }

    public final void onVideosLoaded(ArrayList<YoutubeVideo> items) {
        VideoListView view = getView();
        // With no current video and a page of [a, b], a becomes current. An empty page selects
        // nothing, but the list is still notified.
        if (currentVideo == null && items.size() > 0) {
            currentVideo = items.get(0);
            if (view != null) {
                view.onVideoChanged();
            }
        }
        // Appending happens after onVideoChanged, so the view sees the old list during that call.
        videos.addAll(items);
        if (view != null) {
            view.onListChanged();
        }
    }

    @Override
    public void refresh() {
        // Refreshing appends another page and keeps the existing videos, so the offset keeps
        // growing.
        loadNextPage();
    }

    @Override
    public ArrayList<YoutubeVideo> getVideos() {
        return videos;
    }

    public final VideoListView getView() {
        return viewRef.get();
    }

    @Override
    public YoutubeVideo getCurrentVideo() {
        return currentVideo;
    }
}
