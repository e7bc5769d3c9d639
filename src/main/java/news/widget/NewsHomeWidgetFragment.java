/*
 * Home-screen news widget that fetches a news list for the current language through
 * MelneTroRemoteSource and shows itself only when the list is non-empty. initWidget, run from
 * onActivityCreated, hides the view, sets up the list and the click handlers, and starts the first
 * fetch. onResume refetches when the data is stale. A loaded response goes from the callback to
 * deliverNews, then to showNews and on to NewsAdapter.setItems. Card and View All taps open
 * InTrainEngagementActivity, and the source label opens a dialog.
 */
package news.widget;

import app.news.callbacks.NewsItemListener;
import app.news.callbacks.NewsResponseCallback;
import app.melnetro.MelneTroRemoteSource;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.LanguageHelper;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.inTrainEngagement.InTrainEngagementActivity;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNews;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNewsResponse;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import entertainment2.EntrySource;

public final class NewsHomeWidgetFragment extends Fragment implements NewsItemListener {

    /**
     * Maps view ids to views already found in the current view hierarchy; findCachedViewById fills
     * it lazily and onDestroyView empties it.
     */
    public Map<Integer, View> viewCache;
    public NewsAdapter adapter;
    public MelneTroRemoteSource newsLoader = new MelneTroRemoteSource();
    /**
     * Set at construction, so a resume soon after creation does not fetch again on top of the
     * fetch initWidget starts; after that, only a successful load updates it.
     */
    public Date lastFetchTime = Calendar.getInstance().getTime();

    public NewsHomeWidgetFragment() {
        this.viewCache = new LinkedHashMap();
    }

    public static final void onViewAllClick(NewsHomeWidgetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openInTrainEngagement();
        BranerenUtils.logEventWithContext("HOME_NEWS_WIDGET_VIEW_ALL_TAP", fragment.getContext());
    }

    public static final void onSourceClick(NewsHomeWidgetFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NewsSourceFragment.companion.newInstance().show(fragment.getChildFragmentManager(), "news_src");
    }

    @Override
    public void onNewsClick(MelneTroNews news) {
        Intent intent = new Intent(this.getContext(), InTrainEngagementActivity.class);

        if (news != null) {
            // The tapped item's id goes under KEY_SELECTED_NEWS_ID; a null news still launches the
            // screen, just without that extra.
            intent.putExtra(InTrainEngagementActivity.KEY_SELECTED_NEWS_ID, news.id);
        }

        this.launchIntent(intent);
        BranerenUtils.logEventWithContext("HOME_OFFERS_WIDGET_TAP", this.getContext());
    }

    public final void fetchNews() {
        NewsResponseCallback callback = new NewsResponseCallback() {
            @Override
            public void onNewsLoaded(MelneTroNewsResponse news) {
                // The timestamp is updated only on success, so after a failed fetch the next
                // resume past the threshold tries again.
                setLastFetchTime(Calendar.getInstance().getTime());
                deliverNews(NewsHomeWidgetFragment.this, news);
            }

            @Override
            public void onError(Exception error) {
            }
        };

        this.newsLoader.fetchNewsList(null, getLanguageCode(), callback);
    }

    @Override
    public void openMelneTroWebsite() {
    }

    public final void openInTrainEngagement() {
        Intent intent = new Intent(getContext(), InTrainEngagementActivity.class);
        launchIntent(intent);
        String url = "";
        BranerenUtils.logFirebaseEvent(EntrySource.homeViewAllSource, url, getContext());
    }

    // Refetches when the last fetch is more than 30 minutes old.
    public final void refreshIfStale() {
        // The millisecond gap is turned into whole seconds by integer division, so 1,800,500 ms
        // becomes 1800 s and does not refetch, while 1,801,000 ms becomes 1801 s and does.
        int diffInSeconds = (int) (BranerenUtils.absoluteMillisBetween(Calendar.getInstance().getTime(), lastFetchTime) / 1000);
        if (diffInSeconds > 1800) {
            fetchNews();
        }
    }

    public final void showNews(MelneTroNewsResponse news) {
        Log.d("NEWS COUNT ", String.valueOf(news.data.size()));
        // Runs on every load so the current RecyclerView always has the adapter attached; the
        // adapter itself is created only once.
        this.setupAdapter();
        if (adapter != null) {
            adapter.setItems(news.data);
        }

        if (news.data.size() > 0) {
            // getView is null once the view is destroyed, so a callback that arrives late leaves
            // visibility untouched.
            View widgetView = this.getView();
            if (widgetView != null) {
                // An empty list is GONE, so it takes no layout space.
                widgetView.setVisibility(View.VISIBLE);
            }
        } else {
            View widgetView = this.getView();
            if (widgetView != null) {
                widgetView.setVisibility(View.GONE);
            }
        }

    }

    public static final void deliverNews(NewsHomeWidgetFragment fragment, MelneTroNewsResponse response) {
        fragment.showNews(response);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_home_widget, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initWidget();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.refreshIfStale();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references into the destroyed hierarchy, so a later view gets
        // fresh lookups.
        this.viewCache.clear();
    }

    public final void setupRecyclerView() {
        if (this.getView() == null) {
            return;
        }
        View mainView = this.getView();
        Intrinsics.checkNotNull(mainView);
        View foundView = mainView.findViewById(R.id.newsHomeWidgetRecyclerView);
        Intrinsics.checkNotNullExpressionValue(foundView, "view!!.findViewById(R.id\u2026wsHomeWidgetRecyclerView)");
        RecyclerView recyclerView = (RecyclerView) foundView;
        BranerenUtils.setNestedScrolling(false, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), 0, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Both views must exist in the inflated layout, so this must run after the view is created, as
     * it does when initWidget calls it.
     */
    public final void setupClickListeners() {

        ((Button) this.findCachedViewById(R.id.viewAllNewsButton)).setOnClickListener(view -> onViewAllClick(this, view));
        ((TextView) this.findCachedViewById(R.id.sourceTextView)).setOnClickListener(view -> onSourceClick(this, view));
    }

    public final void launchIntent(Intent intent) {
        // The host activity starts the intent when one is present; otherwise the fragment's own
        // startActivityForResult is used, and both paths pass request code 17.
        if (this.getActivity() != null) {
            ComponentActivity activity = this.getActivity();
            Intrinsics.checkNotNull(activity);
            activity.startActivityForResult(intent, 17);
        } else {
            this.startActivityForResult(intent, 17);
        }

    }

    public final void initWidget() {
        View currentView = this.getView();
        if (currentView != null) {
            // Hidden first so an empty widget never shows before the fetch completes; showNews
            // decides visibility once data arrives.
            currentView.setVisibility(View.GONE);
        }

        this.setupRecyclerView();
        this.setupClickListeners();
        this.fetchNews();
    }


    public final void setupAdapter() {
        // Created lazily with this fragment as its NewsItemListener, so card taps come back to
        // onNewsClick.
        if (adapter == null) {
            adapter = new NewsAdapter(this);
        }

        View mainView = getView();

        if (mainView == null) {
            return;
        }

        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.newsHomeWidgetRecyclerView);
        recyclerView.setAdapter(adapter);
    }

    public View findCachedViewById(int id) {
        Map observed = this.viewCache;
        // The cache is checked first; on a miss the current view is searched and only a non-null
        // result is stored, so a missing id returns null and is searched again on the next call.
        View cachedView = (View) observed.get(id);
        if (cachedView == null) {
            View mainView = this.getView();
            if (mainView != null) {
                cachedView = mainView.findViewById(id);
                if (cachedView != null) {
                    observed.put(id, cachedView);
                    return cachedView;
                }
            }
            cachedView = null;
        }

        return cachedView;
    }

    public final String getLanguageCode() {
        return LanguageHelper.isHindi() ? "hin" : "eng";
    }

    public final void setLastFetchTime(Date lastFetchTime) {
        this.lastFetchTime = lastFetchTime;
    }

    @Override
    public void onNewsMenuClick(MelneTroNews news, View view) {
    }
}
