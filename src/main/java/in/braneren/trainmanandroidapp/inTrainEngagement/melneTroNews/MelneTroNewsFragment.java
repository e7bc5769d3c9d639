/*
 * Shows a swipe-to-refresh news list that a MelneTroPresenter feeds: initViews binds the views,
 * sets up the adapter and presenter and starts the first load, and the presenter reports back
 * through onProgress, which hands its whole list to the adapter and then, after a short delay,
 * scrolls to a requested item. An action-bar switch refetches news in one of two language codes,
 * and reaching the last item asks for more. Sharing captures the tapped item's view as a
 * screenshot, which needs the storage permission first; shareView and currentNews carry the item
 * across the permission dialog and the screenshot callbacks.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.news.callbacks.NewsItemListener;
import app.news.callbacks.NewsListView;
import app.news.callbacks.StatusListener;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

import news.feed.NewsBytesAdapter;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNews;
import in.braneren.trainmanandroidapp.screenshotUtils.ViewScreenShotActivity;
import in.braneren.trainmanandroidapp.webview.InAppWebPageActivity;

import app.melnetro.MelneTroPresenter;

import androidx.core.app.ActivityCompat;

import app.screenshot.ScreenshotManager;

import app.support.PermissionUtils;
import app.support.ToastHelper;

import java.util.ArrayList;

public class MelneTroNewsFragment extends Fragment implements StatusListener, NewsItemListener, SwipeRefreshLayout.OnRefreshListener, ScreenshotManager.ScreenshotListener {

    /**
     * These views are filled in by ButterKnife.bind in initViews, so they are null before the
     * activity is created and after the binding is undone.
     */
    @BindView(R.id.melneTroNewsRecyclerView)
    public RecyclerView melneTroNewsRecyclerView;
    @BindView(R.id.melneTroNewsSwipeContainer)
    public SwipeRefreshLayout melneTroNewsSwipeContainer;

    @BindView(R.id.scrollToTopIcon)
    public View scrollToTopIcon;

    public NewsBytesAdapter adapter;
    public NewsListView presenter;
    public SwitchCompat languageSwitch;
    /**
     * Id of an item to bring into view on the next list delivery, compared case-insensitively with
     * item ids; scrollToNews clears it after one use.
     */
    public String scrollToNewsId;

    /**
     * The view and item of the last share request, kept so the capture can resume after the
     * permission is granted and so onScreenshotSaved can add the item's snippet.
     */
    public View shareView;
    public MelneTroNews currentNews;

    public static MelneTroNewsFragment newInstance() {
        return new MelneTroNewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_bytes_news, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's options menu callbacks below would not be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.language_switch_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The switch is looked up again each time the menu is prepared and gets a new listener;
        // checked fetches with "hin", unchecked with "eng". Its state is set before this listener
        // is attached, so that assignment does not trigger a fetch through it.
        MenuItem menuItem = menu.findItem(R.id.language_switch_action);
        languageSwitch = (SwitchCompat) menuItem.getActionView().findViewById(R.id.switchForActionBar);
        if (presenter != null && presenter.isLoading()) {
            languageSwitch.setChecked(true);
        }

        languageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.fetchNews("hin");
            } else {
                presenter.fetchNews("eng");
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void setLanguageChecked(Boolean flag) {
        // Only turns the switch on; false is ignored, and so is any call made before the menu has
        // been prepared and languageSwitch is still null.
        if (flag) {
            if (languageSwitch != null) {
                languageSwitch.setChecked(true);
            }
        }
    }

    @Override
    public void onNewsClick(MelneTroNews news) {
        // Opens the article's url in a Custom Tab with a dark toolbar rather than in this app's
        // own web page screen.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.parseColor("#222222"));
        CustomTabsIntent launcher = builder.build();
        launcher.launchUrl(getContext(), Uri.parse(news.url));
    }


    @Override
    public void openMelneTroWebsite() {
        InAppWebPageActivity.Companion.open("https://www.newsbytesapp.com/", getActivity(), true);
    }

    @Override
    public void onProgress(int progress) {
        // Each progress report stops the refresh spinner and resubmits the presenter's full
        // current list, not just the newly arrived items.
        melneTroNewsSwipeContainer.setRefreshing(false);
        onNewsLoaded(progress);
        setNewsList(presenter.getNewsList());
    }

    public final void onNewsLoaded(int progress) {
    }


    @Override
    public void onRefresh() {
        // With an empty list the spinner is stopped straight away; otherwise it keeps turning
        // until the next onProgress stops it.
        if (presenter.getNewsList().size() == 0) {
            melneTroNewsSwipeContainer.setRefreshing(false);
        }
        presenter.clearNews();
    }

    public final void initViews() {
        ButterKnife.bind(this, getView());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        melneTroNewsRecyclerView.setLayoutManager(layoutManager);
        melneTroNewsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        melneTroNewsSwipeContainer.setOnRefreshListener(this);
        adapter = new NewsBytesAdapter(this);
        melneTroNewsRecyclerView.setAdapter(adapter);
        setupScrollListener();
        // refreshNews starts the first load; its results arrive through onProgress.
        presenter = new MelneTroPresenter(this);
        presenter.refreshNews();
        scrollToTopIcon.setOnClickListener(this::onScrollToTopClick);
    }

    public final void setupScrollListener() {
        melneTroNewsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) melneTroNewsRecyclerView.getLayoutManager();
                // Loads more when the last fully visible row is the last list entry and the
                // presenter's hasNews reports false; with 10 items, row 9 becoming fully visible
                // triggers it.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == presenter.getNewsList().size() - 1) {
                    if (!presenter.hasNews()) {
                        presenter.refreshNews();
                    }
                }
                // Only exact positions change the icon: it appears when row 3 is the last fully
                // visible row and hides when row 2 is, so rows in between leave it as it was and a
                // fling that skips both values changes nothing.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == 3) {
                    if (scrollToTopIcon.getVisibility() == View.GONE) {
                        scrollToTopIcon.setVisibility(View.VISIBLE);
                    }
                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == 2) {
                    if (scrollToTopIcon.getVisibility() == View.VISIBLE) {
                        scrollToTopIcon.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public final void setNewsList(final ArrayList<MelneTroNews> list) {
        adapter.setNewsItems(list, melneTroNewsRecyclerView);
        // The scroll runs 300 ms later on the current thread's handler, after setNewsItems has
        // been called with the new list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToNews(list);
            }
        }, 300);
    }

    public final void scrollToNews(ArrayList<MelneTroNews> list) {
        if (scrollToNewsId == null || list == null) {
            return;
        }
        // When no id matches, index stays 0, and a match at index 0 is handled the same way: no
        // scroll happens.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            MelneTroNews news = list.get(i);
            if (news.id.equalsIgnoreCase(scrollToNewsId)) {
                index = i;
                break;
            }
        }

        if (index != 0) {
            // The list index is turned into a RecyclerView position by adding 1 from index 3 and 2
            // from index 7; for example index 5 scrolls to position 6 and index 8 to position 10.
            if (index >= 7) {
                index = index + 2;
            } else if (index >= 3) {
                index = index + 1;
            }
            melneTroNewsRecyclerView.scrollToPosition(index);
        }

        // Cleared whether or not a match was found, so later list deliveries do not jump again.
        scrollToNewsId = null;
    }

    @Override
    public void onPrimaryAction() {
        // Asks the adapter to show its loading state; onSecondaryAction turns it off again.
        adapter.setLoadingAsync(true, melneTroNewsRecyclerView);
    }

    @Override
    public void onSecondaryAction() {
        adapter.setLoadingAsync(false, melneTroNewsRecyclerView);
    }

    @Override
    public void onDismiss() {
        // Resubmits the presenter's current list to the adapter.
        setNewsList(presenter.getNewsList());
    }

    @Override
    public void onNewsMenuClick(MelneTroNews news, View view) {
        currentNews = news;
        shareView = view;
        shareCurrentNews();
    }

    public void shareCurrentNews() {
        // A share needs a remembered view; if the permission is missing, checkStoragePermission
        // returns false and the capture waits for onPermissionsResult.
        if (shareView == null) {
            return;
        }
        boolean flag = checkStoragePermission((AppCompatActivity) getActivity());
        if (flag) {
            // The capture result comes back through onScreenshotSaved or onScreenshotFailed.
            ScreenshotManager.getInstance().captureView(shareView, "NEWS", this);
        }
    }

    public final void openScreenshotShare(Uri bitmapUri, String text, String shortText) {
        // The extras are passed under the keys "data", "text" and "shortText", which the
        // screenshot screen reads to show the image and share text.
        Intent intent = new Intent(getContext(), ViewScreenShotActivity.class);
        intent.putExtra("data", bitmapUri);
        intent.putExtra("text", text);
        intent.putExtra("shortText", shortText);
        startActivity(intent);
    }

    @Override
    public void onScreenshotSaved(Uri bitmapUri) {
        String shortText;
        // The download line comes from a string resource when presenter.isLoading() is true and
        // from fixed English text otherwise; the item's snippet is put in front when a current
        // item is known.
        if (presenter.isLoading()) {
            shortText = getString(R.string.download_app_string) + " https://play.google.com/store/apps/details?id=com.example.railgo";
        } else {
            shortText = "To read more, download now: https://play.google.com/store/apps/details?id=com.example.railgo";
        }
        String text = shortText;
        if (currentNews != null) {
            text = currentNews.snippet + " \n" + shortText;
        }
        openScreenshotShare(bitmapUri, text, shortText);
    }

    @Override
    public void onScreenshotFailed() {
        ToastHelper.showToastOnClick("Unable to share. Please try again", null);
    }

    /**
     * The host calls this once the storage permission asked for by a share has been answered: with
     * the permission now held, the pending share goes ahead.
     */
    public final void onPermissionsResult() {
        // Runs the same permission check as checkStoragePermission, and also needs an attached
        // activity and a remembered view before capturing.
        if (shareView != null && getActivity() != null
                && PermissionUtils.checkPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 192) {
            ScreenshotManager.getInstance().captureView(shareView, "NEWS", this);
        }
    }

    public boolean checkStoragePermission(final AppCompatActivity activity) {
        // The permission counts as held only when checkPermission returns 192; any other result
        // leads to the dialog.
        boolean requiresPermission = PermissionUtils.checkPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 192;
        if (requiresPermission) {
            // Returns false at once so the caller skips the capture; the explanation dialog
            // follows 1 s later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPermissionDialog();
                }
            }, 1000);
            return false;
        } else {
            return true;
        }
    }

    public final void showPermissionDialog() {
        // The fragment may have been detached during that 1 s delay, leaving no context to build
        // the dialog.
        if (getContext() == null) {
            return;
        }
        try {
            new MaterialDialog.Builder(getContext())
                    .title("Permission required")
                    .theme(Theme.LIGHT)
                    .content("Please allow Railgo permission to save files on device's memory, to let you save the screenshot for sharing with others")
                    .negativeText("OK")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // Request code 1001; the answer goes to the hosting activity, which is
                            // expected to call onPermissionsResult.
                            MelneTroNewsFragment.this.requestStoragePermission((AppCompatActivity) getActivity());
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    public final void requestStoragePermission(final AppCompatActivity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
    }

    private void onScrollToTopClick(View view) {
        scrollToTop();
    }

    public final void scrollToTop() {
        // Smooth scrolling to row 0 passes row 2 on the way, which lets the scroll listener hide
        // the icon again.
        melneTroNewsRecyclerView.smoothScrollToPosition(0);
    }

}
