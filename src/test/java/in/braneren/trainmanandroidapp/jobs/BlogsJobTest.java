package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Blogs from the home's "view all": the list screen asks the blog host, which can't be reached here, so the
 * spinner stops and the user is asked to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogsJobTest extends AppTestSupport {

    @Test
    public void unreachableBlogHostAsksToRefresh() {
        // As HomeBlogsSection.onViewAllClicked builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogListingActivity.class);
        BlogListingActivity activity = Robolectric.buildActivity(BlogListingActivity.class, intent).setup().get();

        assertTrue(waitFor(() -> "Error getting Blog list. Please refresh".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingIndicatorBlogListing).getVisibility());
    }
}
