package in.braneren.trainmanandroidapp.blogs.blogListing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import app.info.BlogListFragment;

import app.support.AdBannerLoader;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.custom_ui.TMBannerAdView;

public class BlogListingActivity extends BaseActivityBraneren
{
    public TMBannerAdView adViewBannerBloglistMainActivityContainer;

    /*
    Track the page on Google Analytics.
     */
    private void sendAnalyticsData() {
        //Send analytics data for Blog List Screen.
        String gaScreenName = "Blog List Screen";
        Tracker branerenTracker = ((Braneren) getApplication()).getTracker(
                Braneren.TrackerType.APP_TRACKER);
        branerenTracker.setScreenName(gaScreenName);
        branerenTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Content goes into the base activity's container rather than through setContentView, so
        // the base layout must exist after super.onCreate.
        super.onCreate(savedInstanceState);
        // load the inflater to inflate the view on the screen
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // get the layout in a view and add the view in the layout container
        View mainView = inflater.inflate(R.layout.blog_list_activity_main, null, false);
        //Set it up with layout container in base class
        baseBranerenActivityMainLayoutContainer.addView(mainView);

        this.dissableToggleLetfHomeButtonToWorkLikeBackButton();

        BlogListFragment blogListFragment = new BlogListFragment();
        String title = getString(R.string.blogs);

        // put the blog list fragment in the container
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trasaction = manager.beginTransaction();
        // The fragment is registered under "CURRENT_FRAGMENT_TAG", so anything that looks it up
        // must use the same tag.
        trasaction.replace( R.id.blogListActivityMainFragmentLayout, blogListFragment, "CURRENT_FRAGMENT_TAG");
        trasaction.commit();
        getSupportActionBar().setTitle(title);

        // This banner view must exist in blog_list_activity_main, or the ad loader gets null.
        AdManagerAdView adManagerAdView = findViewById(R.id.adManagerAdView_blogs);
        AdBannerLoader.INSTANCE.loadBannerAd(this, "Blog Listing", AdBannerLoader.INSTANCE.getStaticPagesAdUnit4(), adManagerAdView);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Sent on every resume, so coming back to this screen counts as another screen view.
        sendAnalyticsData();
    }
}
