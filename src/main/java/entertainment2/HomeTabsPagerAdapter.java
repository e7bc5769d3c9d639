/*
 * Supplies the fragments, tab titles and tab count for a home pager, and logs an analytics event
 * when a tab is selected. Every method calls RemoteConfigStore.isMelneTroEnabled() itself and does
 * not cache the result. The query field is handed to the news fragment only when getItem builds
 * it.
 */
package entertainment2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.info.BlogListFragment;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.GamesCategorySelectionFragment;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.MelneTroNewsFragment;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment.YoutubeVideoCategoriesFragment;

import java.lang.ref.WeakReference;

/**
 * The tab set depends on RemoteConfigStore.isMelneTroEnabled(): Blogs, News, Videos, Games when on, and
 * Blogs, Videos, Games when off. getItem, getPageTitle, getCount and trackTabSelected must keep
 * the same order.
 */
public class HomeTabsPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Used only by getPageTitle to resolve title strings.
   */
  public Context context;
  /**
   * Weak, so the adapter does not keep the news fragment alive. It stays null until position 1 is
   * built with MelneTro on.
   */
  public WeakReference<MelneTroNewsFragment> newsFragmentRef;
  /**
   * Copied into scrollToNewsId when getItem builds the news fragment, so it must be set before
   * that fragment is created. A later change to this field does not reach a fragment that already
   * exists.
   */
  public String query = null;

  public HomeTabsPagerAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;
  }

  /**
   * Builds a new fragment each time the state adapter asks for one. With MelneTro on, position 1
   * also stores a weak reference to the new news fragment, replacing any earlier one.
   */
  @Override
    public Fragment getItem(int position) {

      if (RemoteConfigStore.isMelneTroEnabled()) {
        switch (position) {
          case 0:  return BlogListFragment.newInstance();
          case 1:
            MelneTroNewsFragment fragment =  MelneTroNewsFragment.newInstance();
            fragment.scrollToNewsId = query;
            newsFragmentRef = new WeakReference<>(fragment);
            return fragment;
          case 2: return YoutubeVideoCategoriesFragment.newInstance();
          case 3: return new GamesCategorySelectionFragment();
          // Positions past 3 get a fresh news fragment, but newsFragmentRef is not updated for it.
          default:return MelneTroNewsFragment.newInstance();
        }
      }

      // With MelneTro off, the news tab is absent, so videos moves from 2 to 1 and games from 3 to
      // 2.
      switch (position) {
        case 0: return BlogListFragment.newInstance();
        case 1: return YoutubeVideoCategoriesFragment.newInstance();
        case 2: return new GamesCategorySelectionFragment();
        default:return BlogListFragment.newInstance();
      }

  }

  @Override
  public CharSequence getPageTitle(int position) {
    if (RemoteConfigStore.isMelneTroEnabled()) {
      switch (position) {
        case 0: return context.getString(R.string.blogs);
        case 1: return context.getString(R.string.news);
        case 2: return context.getString(R.string.videos);
        case 3: return context.getString(R.string.game);
        // Out-of-range positions get an empty title instead of a lookup failure.
        default: return "";
      }
    }

    switch (position) {
      case 0: return context.getString(R.string.blogs);
      case 1: return context.getString(R.string.videos);
      case 2: return context.getString(R.string.game);
      default: return "";
    }
  }

  @Override
  public int getCount() {
    // One tab more when news is shown, matching the case count in getItem.
    if (RemoteConfigStore.isMelneTroEnabled())
      return  4;
    return 3;
  }

  /**
   * Maps the position to an event name using the same layout as getItem. For example, position 1
   * logs ENT_NEWS_LIST_VIEW with MelneTro on and ENT_YOUTUBE_LIST_VIEW with it off. Positions
   * outside the range log nothing. Logging uses the application context, not the adapter's context
   * field.
   */
  public void trackTabSelected(int position) {
    if (RemoteConfigStore.isMelneTroEnabled()) {
      switch (position) {
        case 0:
          BranerenUtils.logEventWithContext("ENT_BLOG_LIST_VIEW", Braneren.getAppContext());
          break;
        case 1:
          BranerenUtils.logEventWithContext("ENT_NEWS_LIST_VIEW", Braneren.getAppContext());
          break;
        case 2:
          BranerenUtils.logEventWithContext("ENT_YOUTUBE_LIST_VIEW", Braneren.getAppContext());
          break;
        case 3:
          BranerenUtils.logEventWithContext("ENT_GAMES_LIST_VIEW", Braneren.getAppContext());
          break;
        default: break;
      }
    } else {
      switch (position) {
        case 0:
          BranerenUtils.logEventWithContext("ENT_BLOG_LIST_VIEW", Braneren.getAppContext());
          break;
        case 1:
          BranerenUtils.logEventWithContext("ENT_YOUTUBE_LIST_VIEW", Braneren.getAppContext());
          break;
        case 2:
          BranerenUtils.logEventWithContext("ENT_GAMES_LIST_VIEW", Braneren.getAppContext());
          break;
        default: break;
      }
    }
  }
}
