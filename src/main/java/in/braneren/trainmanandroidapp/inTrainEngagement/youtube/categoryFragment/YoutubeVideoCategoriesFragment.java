/*
 * Shows the YouTube category screen: once the activity exists it creates a presenter bound to this
 * fragment, binds the layout's views and asks the presenter to load. The fragment implements the
 * view callbacks that toggle the loader, receive categories and open the player, and passes itself
 * to the presenter. Each delivered response replaces the container's contents with one carousel
 * per category that has videos. Clicks from those carousels come back here and are forwarded to
 * the presenter, which the reload button also reuses.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import dm.YoutubeConstants;

import entertainment.YoutubeCategoryListener;
import entertainment.YoutubeClickListener;
import entertainment.YoutubePresenter;
import entertainment.YoutubeView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.YoutubeVideoPlayerActivity;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment.videoCrousel.VideoCrouselView;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeCategory;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideoCategoryResponse;

import java.util.ArrayList;

public class YoutubeVideoCategoriesFragment extends Fragment implements YoutubeView, YoutubeClickListener {

    /**
     * Bound by ButterKnife in bindViews, so these view fields are null until onActivityCreated has
     * run.
     */
    @BindView(R.id.loaderVideoCategories)
    public BranerenMaterialLoader loaderVideoCategories;

    @BindView(R.id.categoriesMainContainer)
    public LinearLayout categoriesMainContainer;
    @BindView(R.id.reloadVideosButtonContainer)
    public View reloadVideosButtonContainer;
    @BindView(R.id.reloadVideosButton)
    public Button reloadVideosButton;

    /**
     * Null until onActivityCreated creates it, which is why reload checks it first.
     */
    public YoutubeCategoryListener presenter;

    /**
     * Takes no arguments and puts nothing in a bundle, so the screen's content comes only from the
     * presenter's load.
     */
    public static YoutubeVideoCategoriesFragment newInstance() {
        YoutubeVideoCategoriesFragment newsListFragment = new YoutubeVideoCategoriesFragment();
        return newsListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.youtube_video_categories_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built before the views are bound, but the load starts only after
        // bindViews, so any immediate showLoading or showCategories call finds the views in place.
        presenter = new YoutubePresenter(this);
        bindViews();
        presenter.onRetry();
    }

    public final void bindViews() {
        // getView is non-null here because onCreateView has already returned the inflated layout.
        ButterKnife.bind(this, getView());
        reloadVideosButton.setOnClickListener(v -> onReloadClick(v));
    }

    private void onReloadClick(View v) {
        reload();
    }

    public final void reload() {
        if (presenter != null) {
            presenter.onRetry();
        }
    }

    @Override
    public void showCategories(YoutubeVideoCategoryResponse youtubeVideoCategoryResponse) {
        renderResponse(youtubeVideoCategoryResponse);
    }

    @Override
    public void onCategoryClicked(YoutubeCategory category) {
        presenter.onCategoryLoaded(category);
    }

    @Override
    public void onVideoClicked(YoutubeVideo video, YoutubeCategory category) {
        presenter.onVideoSelected(video, category);
    }

    @Override
    public void showLoading() {
        loaderVideoCategories.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loaderVideoCategories.setVisibility(View.GONE);
    }

    @Override
    public void showError() {

    }

    @Override
    public void openVideo(YoutubeVideo item, YoutubeCategory category) {
        // The whole video object goes into the intent as an extra, with the category's id and name
        // as separate extras.
        Intent openVideoActivity = new Intent(getContext(), YoutubeVideoPlayerActivity.class);
        openVideoActivity.putExtra(YoutubeConstants.EXTRA_VIDEO, item);
        openVideoActivity.putExtra(YoutubeConstants.EXTRA_CATEGORY_ID, category.category_id);
        openVideoActivity.putExtra(YoutubeConstants.EXTRA_CATEGORY_NAME, category.category_name);
        startActivity(openVideoActivity);
    }

    public final void renderResponse(YoutubeVideoCategoryResponse youtubeVideoCategoryResponse) {

        // A response with null data is ignored, leaving whatever carousels and reload state were
        // shown before.
        if (youtubeVideoCategoryResponse.data != null) {
            renderCategories(youtubeVideoCategoryResponse.data);
        }

    }

    public final void renderCategories(ArrayList<YoutubeCategory> categories) {

        // With no context the fragment is detached, so it returns before touching views or
        // building carousels that need a context.
        if (getContext() == null) return;
        // Clearing first makes each response replace the carousels rather than append to them.
        categoriesMainContainer.removeAllViews();
        // adding crousels based on the data table by configuring the crousel view
        for (YoutubeCategory c : categories) {
            // Categories with a null or empty video list get no carousel.
            if (c.videos != null && c.videos.size() > 0) {
                addCategoryView(c);
            }
        }

        // The reload button's visibility follows the size of the full list: an empty list shows
        // it, and a list with any category hides it.
        if (categories.size() == 0) {
            reloadVideosButtonContainer.setVisibility(View.VISIBLE);
        } else {
            reloadVideosButtonContainer.setVisibility(View.GONE);
        }
    }

    public final void addCategoryView(YoutubeCategory category) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The carousel is created in code with no attributes, and the params set next make it fill
        // the width and wrap its height.
        VideoCrouselView videoCrousel = new VideoCrouselView(getContext(), null);
        videoCrousel.setLayoutParams(layoutParams);
        // The listener is set before setData because setData hands the current listener to the
        // adapter it creates; setListener would also update an existing adapter if called later.
        videoCrousel.setListener(this);
        // checking if the crousel to be rendered is trending, because trending is inflated differently
        if (category.category_name.toLowerCase().trim().contains("trending")) {
            // A name such as " Top Trending " lowercases and trims to "top trending", which
            // contains the word, so this branch uses the big-item layout.
            videoCrousel.setData(category, category.videos, true);
        } else {
            videoCrousel.setData(category, category.videos);
        }
        categoriesMainContainer.addView(videoCrousel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
