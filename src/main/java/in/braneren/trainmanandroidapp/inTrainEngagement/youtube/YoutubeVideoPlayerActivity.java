/*
 * Plays a YouTube video at the top of the screen and lists more videos below it. onCreate inflates
 * the layout into the base activity's container, then binds views, sets up the toolbar, builds a
 * VideoListPresenter from the intent's video and category, and starts the player fragment. As the
 * presenter's VideoListView, the activity replays the player on onVideoChanged and refills the
 * adapter on onListChanged. The player is still null when loadVideo first runs, so the first video
 * starts from onInitializationSuccess.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import dm.VideoClickListener;
import dm.VideoListAdapter;
import dm.VideoListPresenter;
import dm.VideoListView;
import dm.VideoPresenter;
import dm.YoutubeConstants;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

import java.util.ArrayList;

public class YoutubeVideoPlayerActivity extends BaseActivityBraneren implements YouTubePlayer.OnInitializedListener, VideoListView, VideoClickListener {

    @BindView(R.id.moreVideosRecyclerView)
    public RecyclerView moreVideosRecyclerView;
    @BindView(R.id.playingVideoTitle)
    public TextView playingVideoTitle;
    @BindView(R.id.toolbarYoutubeVideo)
    public Toolbar toolbarYoutubeVideo;

    public YouTubePlayer youTubePlayer;
    public VideoPresenter presenter;
    /**
     * Created when the field is initialised, with this activity as its VideoClickListener, so row
     * taps arrive in onVideoClick. It is attached to the list only in setupRecyclerView.
     */
    public VideoListAdapter adapter = new VideoListAdapter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_youtube_video_player, null, false);
        baseBranerenActivityMainLayoutContainer.addView(v);
        setupSubviews();
    }

    /**
     * Order matters here. Views must be bound before setupToolbar uses toolbarYoutubeVideo, and
     * the title set there is then replaced by the category name from the intent.
     */
    public final void setupSubviews() {
        ButterKnife.bind(this);
        setupToolbar();
        getDataFromIntent();
        initPlayerView();
    }

    /**
     * The presenter is created before setupRecyclerView and playCurrentVideo, because
     * playCurrentVideo reads it and the list is filled through it.
     */
    public final void loadVideo(YoutubeVideo video, String categoryId) {
        presenter = new VideoListPresenter(video, categoryId, this);
        presenter.refresh();
        setupRecyclerView();
        playCurrentVideo();
    }

    public final void getDataFromIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            YoutubeVideo video = getIntent().getExtras().getParcelable(YoutubeConstants.EXTRA_VIDEO);
            if (video != null) {
                // When the intent has no category id, the video's own categoryId is used. In the
                // no-video branch below, the id can be null.
                loadVideo(video, getIntent().getExtras().getString(YoutubeConstants.EXTRA_CATEGORY_ID, video.categoryId));
            } else {
                loadVideo(null, getIntent().getExtras().getString(YoutubeConstants.EXTRA_CATEGORY_ID));
            }
            setTitle(getIntent().getExtras().getString(YoutubeConstants.EXTRA_CATEGORY_NAME, "Videos"));
        }
    }

    public final void setupToolbar() {
        toolbarDefault.setVisibility(View.GONE);
        setTitle("Entertainment");
        setSupportActionBar(toolbarYoutubeVideo);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        setTitle("Videos");
    }

    public final void initPlayerView() {
        YouTubePlayerSupportFragment playerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtubePlayerView);
        playerFragment.initialize(YoutubeConstants.API_KEY, this);
    }

    public final void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        moreVideosRecyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        moreVideosRecyclerView.setItemAnimator(itemAnimator);
        moreVideosRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.youTubePlayer = youTubePlayer;
        // On a fresh start the presenter's current video is handed to the player. A restored
        // player takes the other branch instead of reloading the video.
        if (!wasRestored) {
            playCurrentVideo();
        } else {
            this.youTubePlayer.pMdIRV1uyTNWXDM0VTdG();
        }
    }

    public final void playCurrentVideo() {
        YoutubeVideo currentVideo = presenter.getCurrentVideo();
        // Both checks are needed because this runs from loadVideo before the player exists and
        // from onVideoChanged afterwards. The title changes only when a video is actually handed
        // to the player.
        if (currentVideo != null) {
            if (youTubePlayer != null) {
                youTubePlayer.ZDlzPmLD4e98BCm404bC(currentVideo.video_id);
                playingVideoTitle.setText(currentVideo.title);
            }
        }
    }

    public final void showMoreVideos() {
        ArrayList<YoutubeVideo> videos = presenter.getVideos();
        adapter.setItems(videos);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to Firebase Analytics, using the class's simple name for both the
        // screen name and the class override.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    public void onVideoClick(YoutubeVideo video) {
        // Only hands the tapped video to the presenter; playback here changes through
        // onVideoChanged, not directly.
        presenter.setCurrentVideo(video);
    }

    @Override
    public void onVideoChanged() {
        playCurrentVideo();
    }

    @Override
    public void onListChanged() {
        showMoreVideos();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
