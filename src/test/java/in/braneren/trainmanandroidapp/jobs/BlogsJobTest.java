/*
 * Walks the home's blog section into the post listing and then into one article, and checks that
 * an unknown slug ends in an error toast and the article screen finishing. Robolectric records
 * activity starts but does not launch them, so each screen is built by hand from the intent the
 * previous one recorded. waitFor polls until the adapters and text views filled from the server
 * are ready. postTitle reads the title view of one listing row.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.blogs.blogDetail.BlogDetailActivity;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListingActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Blogs from the home: the blog row shows the blog host's posts (the stand-in server); its "view all" opens the list
 * of posts, newest first, and a post opens its article.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogsJobTest extends AppTestSupport {

    @Test
    public void blogRowOpensPostsAndArticle() {
        TeldeZaMainActivityV2 home = homeFromSplash();
        homeRow(home, "blog");
        // Polls until home's blog RecyclerView has an adapter with at least three items.
        assertTrue("blog row filled", waitFor(() -> {
            RecyclerView posts = home.findViewById(R.id.homePageBlogListRV);
            return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() >= 3;
        }));

        // Clears the starts recorded so far, so the next started activity is the one made by the
        // view-all click.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.homepageBlogsContainerViewAll).performClick();
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(BlogListingActivity.class.getName(), listIntent.getComponent().getClassName());
        BlogListingActivity list = Robolectric.buildActivity(BlogListingActivity.class, listIntent).setup().get();
        assertTrue("posts listed", waitFor(() -> {
            RecyclerView posts = list.findViewById(R.id.blogListRecyclerView);
            // Waits for exactly three posts and for more than one laid-out child. The title checks
            // below read the first two child views, not the adapter's data.
            return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3 && posts.getChildCount() > 1;
        }));
        RecyclerView posts = list.findViewById(R.id.blogListRecyclerView);
        // Child 0 must be the newer post, so these two checks pin the order as well as the titles.
        assertEquals("Taking the train north in winter", postTitle(posts.getChildAt(0)));
        assertEquals("The Konkan line in the monsoon", postTitle(posts.getChildAt(1)));
        // The loading indicator must be gone once the list is filled.
        assertEquals(View.GONE, list.findViewById(R.id.loadingIndicatorBlogListing).getVisibility());

        // the second post opens its article
        posts.getChildAt(1).performClick();
        // The row click starts BlogDetailActivity, carrying the post's slug under the extra key
        // slugBlogDetail.
        Intent articleIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), articleIntent.getComponent().getClassName());
        assertEquals("konkan-monsoon", articleIntent.getStringExtra("slugBlogDetail"));
        BlogDetailActivity article = Robolectric.buildActivity(BlogDetailActivity.class, articleIntent).setup().get();
        assertTrue("article shown", waitFor(() -> "The Konkan line in the monsoon".equals(
                ((TextView) article.findViewById(R.id.blogDetailTitleTextView)).getText().toString())));
        LinearLayout content = article.findViewById(R.id.contentContainerBlogDetail);
        // The article body holds exactly two children. The second one's text is matched only by
        // its start.
        assertEquals(2, content.getChildCount());
        assertTrue(((TextView) content.getChildAt(1)).getText().toString().startsWith("Sit on the right side going south"));
        assertTrue(!article.isFinishing());
    }

    @Test
    public void missingArticleSaysSoAndCloses() {
        // Builds the article screen straight from an explicit intent, so the unknown slug is the
        // only input.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class);
        intent.putExtra("slugBlogDetail", "no-such-post");
        BlogDetailActivity article = Robolectric.buildActivity(BlogDetailActivity.class, intent).setup().get();

        // The error toast only follows the failed load, so it is polled. By then the screen must
        // be finishing itself.
        assertTrue(waitFor(() -> "Error loading blog.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(article.isFinishing());
    }

    private static String postTitle(View row) {
        return ((TextView) row.findViewById(R.id.blogListItemTitleTextView)).getText().toString();
    }
}
