/*
 * Builds the home screen's blog strip as a RecyclerView row that starts hidden and fills in once a
 * non-empty blog list arrives. The constructor sets the localized title and view-all text, then
 * hides the header. showBlogs runs once: it shows the header and container, attaches a horizontal
 * BlogsAdapter and wires the view-all button. Every navigation, from the view-all button or from
 * the adapter's blog and see-more callbacks, goes through startActivity, which hands the Intent to
 * the callback the host supplied.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.BlogListAdapter2;

import app.support.EventManager;
import app.support.LanguageHelper;
import app.ui2.ExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.blogs.blogDetail.BlogDetailActivity;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListObject;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListingActivity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class HomeBlogsSection extends RecyclerView.ViewHolder {

    public Activity activity;

    /**
     * Each launch from this section goes through this callback, so the host decides how an Intent
     * is actually started.
     */
    public Function1<? super Intent, Unit> startActivityCallback;
    /**
     * The only assignment shown sets this to true in showBlogs, so once blogs are displayed, later
     * showBlogs calls return at the guard.
     */
    public boolean blogsLoaded;
    public View mainView;

    /**
     * The lookup runs findViewById on the first getValue and reuses that result; the constructor's
     * getTitleView call is what triggers the first lookup.
     */
    public final Lazy titleView$delegate;

    public final Lazy viewAllButton$delegate;

    public HomeBlogsSection(View mainView, Activity activity, Function1<? super Intent, Unit> callbackToStartActivity) {
        super(mainView);
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        Intrinsics.checkNotNullParameter(callbackToStartActivity, "callbackToStartActivity");

        this.mainView = mainView;
        this.activity = activity;
        this.startActivityCallback = callbackToStartActivity;

        this.viewAllButton$delegate = LazyKt.lazy(new Function0<Button>() {
            @Override
            public final Button invoke() {
                return getMainView().findViewById(R.id.homepageBlogsContainerViewAll);
            }
        });
        this.titleView$delegate = LazyKt.lazy(new Function0<TextView>() {
            @Override
            public final TextView invoke() {
                return getMainView().findViewById(R.id.travelBlogsHomeTitleTV);
            }
        });

        TextView textView = getTitleView();
        // The null checks keep construction from failing when the inflated layout has no view with
        // this id.
        if (textView != null) {
            textView.setText(LanguageHelper.getStringById(R.string.travel_blogs));
        }
        Button button = getViewAllButton();
        if (button != null) {
            button.setText(LanguageHelper.getStringById(R.string.view_all));
        }
        // The header stays hidden until showBlogs receives a non-empty list, so an empty section
        // shows no title or button.
        this.setHeaderVisible(false);
    }

    /**
     * Logs the view-all event, then opens the listing through startActivity, so the host callback
     * performs the launch.
     */
    public static final void onViewAllClicked(HomeBlogsSection section, View view) {
        Intrinsics.checkNotNullParameter(section, "this$0");
        BranerenUtils.logEventWithContext("HOME_BLOG_VIEW_ALL", section.activity);
        Intent intent = new Intent(section.activity, BlogListingActivity.class);
        section.startActivity(intent);
    }

    public final void showBlogs(ArrayList<BlogListObject> blogsArray) {
        Intrinsics.checkNotNullParameter(blogsArray, "blogsArray");

        // An empty list leaves the section hidden. A repeat call after a successful one returns
        // here, so the adapter and click listener are not rebuilt when the row is bound again.
        if (blogsArray.isEmpty() || blogsLoaded) return;

        blogsLoaded = true;
        setHeaderVisible(true);

        int orientation = RecyclerView.HORIZONTAL;
        boolean reverseLayout = false;

        RecyclerView recyclerView = mainView.findViewById(R.id.homePageBlogListRV);

        BranerenUtils.setNestedScrolling(false, recyclerView);
        // Horizontal and not reversed, so the first blog in blogsArray sits at the start edge of
        // the strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, orientation, reverseLayout);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        BlogsAdapter blogsAdapter = new BlogsAdapter(blogsArray, this, activity);
        recyclerView.setAdapter(blogsAdapter);

        // The container is made visible only here, after the adapter is attached.
        View containerView = mainView.findViewById(R.id.homepageBlogsContainer);
        containerView.setVisibility(View.VISIBLE);

        Button button = getViewAllButton();
        if (button != null) {
            HomeBlogsSection section = this;
            // The listener is set only once blogs are shown, so before that the view-all button
            // has no click handler from this class.
            button.setOnClickListener((v) -> onViewAllClicked(section, v));
        }
    }

    /**
     * Static bridge that BlogsAdapter uses to reach the host callback through the section instance
     * it holds.
     */
    public static final void launchIntent(HomeBlogsSection section, Intent intent) {
        section.startActivity(intent);
    }

    public final void setHeaderVisible(boolean z) {
        // true shows the button and the title; false hides both through setGone.
        if (z) {
            Button button = getViewAllButton();
            if (button != null) {
                ExtensionsKt.setVisible(button);
            }
            TextView textView = getTitleView();
            if (textView != null) {
                ExtensionsKt.setVisible(textView);
            }
        } else {
            TextView textView = getTitleView();
            if (textView != null) {
                ExtensionsKt.setGone(textView);
            }
            Button button = getViewAllButton();
            if (button != null) {
                ExtensionsKt.setGone(button);
            }
        }
    }

    /**
     * Turns the shared blog list adapter's selection callbacks into navigation from the home
     * screen.
     */
    public static final class BlogsAdapter extends BlogListAdapter2 {

        public final HomeBlogsSection homeBlogsSection;

        public BlogsAdapter(ArrayList<BlogListObject> blogsArray, HomeBlogsSection section, Activity activity) {
            super(activity, blogsArray);
            this.homeBlogsSection = section;
        }

        @Override
        public void didSelectBlogWithSlug(String slug) {
            Intrinsics.checkNotNullParameter(slug, "slug");

            // The slug travels twice: as the "slugBlogDetail" extra for the detail screen and as
            // blog_id in the blog_viewed event. For slug "abc", both carry "abc".
            Intent intent = new Intent(homeBlogsSection.getActivity(), BlogDetailActivity.class);
            intent.putExtra("slugBlogDetail", slug);

            BranerenUtils.logEventWithContext("HOME_BLOG_CLICKED", homeBlogsSection.getActivity());

            Bundle params = new Bundle();
            params.putString("blog_id", slug);
            EventManager.INSTANCE.logEvent("blog_viewed", params, false);

            HomeBlogsSection.launchIntent(homeBlogsSection, intent);
        }

        @Override
        public void onSeeMoreClicked() {
            // Opens the same listing as the view-all button, but logs no event.
            Intent intent = new Intent(homeBlogsSection.getActivity(), BlogListingActivity.class);
            HomeBlogsSection.launchIntent(homeBlogsSection, intent);
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    public final View getMainView() {
        return mainView;
    }

    public final TextView getTitleView() {
        return (TextView) titleView$delegate.getValue();
    }

    public final Button getViewAllButton() {
        return (Button) viewAllButton$delegate.getValue();
    }

    public final void startActivity(Intent intent) {
        Function1 callback;
        callback = this.startActivityCallback;
        // Nothing is launched directly here; whatever the supplied callback does with the Intent
        // is the whole effect.
        callback.invoke(intent);
    }
}
