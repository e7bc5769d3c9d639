package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.HomeWidgetAdapter;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.SplashScreen;
import in.braneren.trainmanandroidapp.blogs.blogDetail.BlogDetailActivity;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListingActivity;
import in.braneren.trainmanandroidapp.home.model.Widget;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Blogs from the home: the blog row shows the blog host's posts (the stand-in server); its "view all" opens the list
 * of posts, newest first, and a post opens its article.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogsJobTest extends AppTestSupport {

    @Test
    public void blogRowOpensPostsAndArticle() {
        TeldeZaMainActivityV2 home = startHome();
        RecyclerView rows = home.findViewById(R.id.recyclerViewForHomePageWidget);
        int blogRow = rowIndex(rows, "blog");
        assertTrue("blog row filled", waitFor(() -> {
            rows.scrollToPosition(blogRow);
            RecyclerView posts = home.findViewById(R.id.homePageBlogListRV);
            return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() >= 3;
        }));

        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.homepageBlogsContainerViewAll).performClick();
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(BlogListingActivity.class.getName(), listIntent.getComponent().getClassName());
        BlogListingActivity list = Robolectric.buildActivity(BlogListingActivity.class, listIntent).setup().get();
        assertTrue("posts listed", waitFor(() -> {
            RecyclerView posts = list.findViewById(R.id.blogListRecyclerView);
            return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3 && posts.getChildCount() > 1;
        }));
        RecyclerView posts = list.findViewById(R.id.blogListRecyclerView);
        assertEquals("Taking the train north in winter", postTitle(posts.getChildAt(0)));
        assertEquals("The Konkan line in the monsoon", postTitle(posts.getChildAt(1)));
        assertEquals(View.GONE, list.findViewById(R.id.loadingIndicatorBlogListing).getVisibility());

        // the second post opens its article
        posts.getChildAt(1).performClick();
        Intent articleIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), articleIntent.getComponent().getClassName());
        assertEquals("konkan-monsoon", articleIntent.getStringExtra("slugBlogDetail"));
        BlogDetailActivity article = Robolectric.buildActivity(BlogDetailActivity.class, articleIntent).setup().get();
        assertTrue("article shown", waitFor(() -> "The Konkan line in the monsoon".equals(
                ((TextView) article.findViewById(R.id.blogDetailTitleTextView)).getText().toString())));
        LinearLayout content = article.findViewById(R.id.contentContainerBlogDetail);
        assertEquals(2, content.getChildCount());
        assertTrue(((TextView) content.getChildAt(1)).getText().toString().startsWith("Sit on the right side going south"));
        assertTrue(!article.isFinishing());
    }

    @Test
    public void missingArticleSaysSoAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class);
        intent.putExtra("slugBlogDetail", "no-such-post");
        BlogDetailActivity article = Robolectric.buildActivity(BlogDetailActivity.class, intent).setup().get();

        assertTrue(waitFor(() -> "Error loading blog.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(article.isFinishing());
    }

    /** SplashScreen, then the home it opens, once the server's widget rows are saved (as HomeOffersJobTest). */
    static TeldeZaMainActivityV2 startHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue("widgets saved", waitFor(() -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
                .getString("key_home_page_widgets", null) != null));
        // The home starts in two steps, so its first widget page arrives before the later re-posts of the list.
        ActivityController<TeldeZaMainActivityV2> controller = Robolectric.buildActivity(TeldeZaMainActivityV2.class, next);
        TeldeZaMainActivityV2 home = controller.create().start().get();
        assertTrue("widget rows", waitFor(() -> {
            RecyclerView rows = home.findViewById(R.id.recyclerViewForHomePageWidget);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        }));
        controller.resume().visible();
        return home;
    }

    static int rowIndex(RecyclerView rows, String type) {
        List<String> types = new ArrayList<>();
        for (Widget w : ((HomeWidgetAdapter) rows.getAdapter()).getWidgetDiffer().getCurrentList()) {
            types.add(w.getWidget_type().getType());
        }
        assertTrue(type + " row in " + types, types.contains(type));
        return types.indexOf(type);
    }

    private static String postTitle(View row) {
        return ((TextView) row.findViewById(R.id.blogListItemTitleTextView)).getText().toString();
    }
}
