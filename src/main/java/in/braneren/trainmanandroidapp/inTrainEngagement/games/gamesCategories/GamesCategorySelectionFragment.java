/*
 * Lists game categories as a vertical stack of horizontal carousels, with a loader and a reload
 * button. Once the activity is created, the fragment binds its views, creates a GamesPresenter
 * with itself as the view callbacks and asks it to refresh. The presenter's categories are read
 * through refreshCategories when onCategoriesLoaded or the reload button fires. Taps from the
 * carousels come back here: a game opens the full-screen web activity, and a category opens
 * GamesDetailActivity with that category in the intent.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.games.GamesPresenter;
import app.games2.ZalmeraCategoriesListener;
import app.games2.ZalmeraGameClickListener;
import app.games2.ZalmeraViewCallbacks;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;
import in.braneren.trainmanandroidapp.zalmera.ZalmeraFullScreenWebActivity;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.categoryDetail.GamesDetailActivity;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.view.GameCategoryCrouselView;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.models.ZalmeraCategory;

import java.util.ArrayList;

public class GamesCategorySelectionFragment extends Fragment
implements ZalmeraViewCallbacks, ZalmeraGameClickListener {

	@BindView(R.id.gamesMainContainer)
	public LinearLayout gamesMainContainer;

	@BindView(R.id.reloadGamesButtonContainer)
	public View reloadGamesButtonContainer;
	@BindView(R.id.reloadGamesButton)
	public Button reloadGamesButton;
	@BindView(R.id.loaderGamesCategories)
	public BranerenMaterialLoader loaderGamesCategories;

	public ZalmeraCategoriesListener presenter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Binding uses getView(), the layout that onCreateView has already returned by this point.
		bindViewsAndListeners();
		presenter = new GamesPresenter(this);
		// The presenter is assigned before the refresh call because refreshCategories, reached
		// through onCategoriesLoaded, reads presenter.getCategories().
		presenter.onCategoriesRefresh();
	}

	public final void bindViewsAndListeners() {
		ButterKnife.bind(this, getView());
		reloadGamesButton.setOnClickListener(this::onReloadClicked);
	}

	@Override
	public void onGameClicked(GameInfoModel game, ZalmeraCategory category) {
		Intent intent = new Intent(getContext(), ZalmeraFullScreenWebActivity.class);
		intent.putExtra("ZALMERA_INTENT_KEY_GAMEID", game.code);
		startActivity(intent);
		BranerenUtils.logFirebaseEvent("zalmera_game_tap", "", getContext());
	}

	@Override public void onCategoryClicked(ZalmeraCategory category) {
		// The category goes in as a Parcelable extra under the detail activity's key, where its
		// getDataFromIntent reads it back.
		Intent intent = new Intent(getContext(), GamesDetailActivity.class);
		intent.putExtra(GamesDetailActivity.intentKeyGameCategory, category);
		startActivity(intent);
	}

	public final void addCategoryView(ZalmeraCategory category){
		// Returns silently when the fragment has no Context, since the carousel view cannot be
		// built without one.
		if(getContext() == null) return;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		GameCategoryCrouselView categoryView = new GameCategoryCrouselView(getContext(), null);
		categoryView.setLayoutParams(layoutParams);
		// setListener runs before setData while the carousel still has no adapter, so it is
		// setData that hands this listener to the new adapter.
		categoryView.setListener(this);
		categoryView.setData(category);
		gamesMainContainer.addView(categoryView);
	}

	public final void addCategories(ArrayList<ZalmeraCategory> categories) {
		for (ZalmeraCategory category : categories) {
			addCategoryView(category);
		}

	}

	/**
	 * Rebuilds the container from scratch on each call, so repeated loads do not stack duplicate
	 * carousels. With an empty list only the reload button shows. With three categories, for
	 * example, the button is hidden and three carousels are added in list order.
	 */
	public final void refreshCategories(){
		ArrayList<ZalmeraCategory> categories = presenter.getCategories();
		gamesMainContainer.removeAllViews();
		if(categories.size() == 0){
			reloadGamesButtonContainer.setVisibility(View.VISIBLE);
			return;
		}
		reloadGamesButtonContainer.setVisibility(View.GONE);
		addCategories(categories);
	}

	/**
	 * Re-reads the presenter's current list; it does not call onCategoriesRefresh to request a new
	 * load.
	 */
	private void onReloadClicked(View view){
		refreshCategories();
	}

	@Override
	public void onCategoriesLoaded() {
		refreshCategories();
	}

	@Override
	public void showLoader() {
		// showLoader and hideLoader only toggle the loader's visibility; the reload button is
		// handled separately in refreshCategories.
		loaderGamesCategories.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoader() {
		loaderGamesCategories.setVisibility(View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_games_category_selection, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
