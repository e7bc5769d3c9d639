/*
 * Checks in-train entertainment through two ways into InTrainEngagementActivity. newsTabListsNews
 * builds the screen from DeepLinkRouter's entertainment intent and reads the news list.
 * homeNewsRowOpensVideosAndGames reaches the screen through openFromHomeNewsRow. From the video
 * carousels it goes on to the player, and from the game carousels to a game's web page and the
 * category grid. Content arrives from the server later and RecyclerViews lay out later still, so
 * every list read is preceded by a wait on both its adapter count and its laid-out children. Each
 * next screen is taken from the started-activity queue and built with setup().
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DeepLinkRouter;

import dm.YoutubeConstants;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.InTrainEngagementActivity;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.categoryDetail.GamesDetailActivity;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.view.GameCategoryCrouselView;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.YoutubeVideoPlayerActivity;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment.videoCrousel.VideoCrouselView;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.zalmera.ZalmeraFullScreenWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In-train entertainment (news, videos, games) from the stand-in server: opened from its deep link, the news tab lists
 * the English news; opened from the home's news row, the Videos tab lists the video categories and a video opens the
 * player with its category's videos, and the Games tab lists the active games by category, a game opens its page and
 * "show more" the category's grid.
 */
@RunWith(RobolectricTestRunner.class)
public class InTrainEntertainmentJobTest extends AppTestSupport {

    @Test
    public void newsTabListsNews() {
        InTrainEngagementActivity activity = Robolectric.buildActivity(InTrainEngagementActivity.class,
                DeepLinkRouter.buildEntertainmentIntent(RuntimeEnvironment.getApplication())).setup().get();

        // The list is looked up again on every poll because it may not exist yet. The adapter must
        // hold 3 items and more than one row must be laid out, so rows 0 and 1 can be read.
        assertTrue(waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.melneTroNewsRecyclerView);
            return list != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1;
        }));
        RecyclerView list = activity.findViewById(R.id.melneTroNewsRecyclerView);
        assertEquals("Extra coaches on western routes for the holidays", title(list.getChildAt(0)));
        assertEquals("Fog may delay morning trains into Delhi", title(list.getChildAt(1)));
    }

    @Test
    public void homeNewsRowOpensVideosAndGames() {
        InTrainEngagementActivity screen = openFromHomeNewsRow();

        // Videos: one carousel per category; a video opens the player with its category's videos
        ViewGroup categories = screen.findViewById(R.id.categoriesMainContainer);
        // One carousel per video category: the first must be "Trending" and the second "Scenic
        // routes".
        assertTrue("video categories", waitFor(() -> categories.getChildCount() == 2));
        assertEquals("Trending", ((VideoCrouselView) categories.getChildAt(0)).videoCrouselTitleView.getText().toString());
        VideoCrouselView scenic = (VideoCrouselView) categories.getChildAt(1);
        assertEquals("Scenic routes", scenic.videoCrouselTitleView.getText().toString());
        // The adapter count checks the data. The laid-out child count is waited on separately
        // because row views exist only after layout.
        assertEquals(3, scenic.adapter.getItemCount());
        assertTrue(waitFor(() -> scenic.videoCrouselRecyclerView.getChildCount() > 0));
        scenic.videoCrouselRecyclerView.getChildAt(0).performClick();
        Intent playerIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(YoutubeVideoPlayerActivity.class.getName(), playerIntent.getComponent().getClassName());
        // The tapped video's category id, "2" here, travels as a String extra.
        assertEquals("2", playerIntent.getStringExtra(YoutubeConstants.EXTRA_CATEGORY_ID));
        YoutubeVideoPlayerActivity player = Robolectric.buildActivity(YoutubeVideoPlayerActivity.class, playerIntent).setup().get();
        // Both counts must reach 3 so that getChildAt(1) below finds a laid-out row.
        assertTrue("category's videos", waitFor(() -> player.moreVideosRecyclerView.getAdapter().getItemCount() == 3
                && player.moreVideosRecyclerView.getChildCount() == 3));
        assertEquals("Konkan railway in the rain", player.presenter.getCurrentVideo().title);
        assertEquals("Toy train to Shimla", videoTitle(player.moreVideosRecyclerView.getChildAt(1)));
        assertEquals("1.2M views", ((TextView) player.moreVideosRecyclerView.getChildAt(0).findViewById(R.id.videoListViewsTV)).getText().toString());

        // Games: the active games grouped by their first category; a game opens its page, "show more" the grid
        ViewGroup games = screen.findViewById(R.id.gamesMainContainer);
        assertTrue("game categories", waitFor(() -> games.getChildCount() == 2));
        // The order of the game categories is not fixed, so the loop picks Puzzle by its title and
        // requires any other row to be Arcade. If Puzzle never appears, puzzle stays null and the
        // wait below fails with a NullPointerException.
        GameCategoryCrouselView puzzle = null;
        for (int i = 0; i < games.getChildCount(); i++) {
            GameCategoryCrouselView row = (GameCategoryCrouselView) games.getChildAt(i);
            if (row.videoCrouselTitleView.getText().toString().equals("Puzzle")) puzzle = row;
            else assertEquals("Arcade", row.videoCrouselTitleView.getText().toString());
        }
        // The row is copied into an effectively final local so the lambdas can capture it.
        GameCategoryCrouselView puzzleRow = puzzle;
        assertTrue("puzzle games", waitFor(() -> puzzleRow.videoCrouselRecyclerView.getChildCount() == 2));
        puzzleRow.videoCrouselRecyclerView.getChildAt(0).performClick();
        Intent gameIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZalmeraFullScreenWebActivity.class.getName(), gameIntent.getComponent().getClassName());
        assertEquals("word-rail", gameIntent.getStringExtra(ZalmeraFullScreenWebActivity.ZALMERA_INTENT_KEY_GAMEID));
        ZalmeraFullScreenWebActivity game = Robolectric.buildActivity(ZalmeraFullScreenWebActivity.class, gameIntent).setup().get();
        // The game id sits in the URL path, with a query after it.
        assertTrue(shadowOf((android.webkit.WebView) game.findViewById(R.id.zalmeraMainWebview)).getLastLoadedUrl().contains("/g/word-rail?"));

        // The game's intent has already been taken off the queue, so the next started intent is
        // the one this tap starts.
        puzzleRow.videoCrouselShowMore.performClick();
        Intent gridIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GamesDetailActivity.class.getName(), gridIntent.getComponent().getClassName());
        GamesDetailActivity grid = Robolectric.buildActivity(GamesDetailActivity.class, gridIntent).setup().get();
        // The grid screen's title is the category name.
        assertEquals("Puzzle", grid.getTitle().toString());
        assertTrue(waitFor(() -> grid.gameListRecyclerView.getChildCount() == 2));
        assertEquals("Signal Sort", ((TextView) grid.gameListRecyclerView.getChildAt(1).findViewById(R.id.gameItemTitle)).getText().toString());
    }

    /** The home from SplashScreen, its news row filled from the server, then the row's "view all". */
    private static InTrainEngagementActivity openFromHomeNewsRow() {
        TeldeZaMainActivityV2 home = homeFromSplash();
        // Only the call's effect of reaching the news row is used; its return value is not needed.
        homeRow(home, "news");
        assertTrue("news row filled", waitFor(() -> {
            View viewAll = home.findViewById(R.id.viewAllNewsButton);
            return viewAll != null && viewAll.isShown();
        }));
        // Intents started earlier are dropped so that the next one read is the one the view-all
        // click starts.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.viewAllNewsButton).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InTrainEngagementActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InTrainEngagementActivity.class, intent).setup().get();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.melneTroNewsTitle)).getText().toString();
    }

    private static String videoTitle(View row) {
        return ((TextView) row.findViewById(R.id.videoListTitleTV)).getText().toString();
    }
}
