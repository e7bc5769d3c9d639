/*
 * Shows every game of one category in a two-column grid inside the shared base activity layout.
 * onCreate inflates the content into the base container and binds the views. It then reads the
 * category from the launching intent and builds a GameAdapter over it. The activity is the
 * adapter's click listener, so a tapped game opens the full-screen web activity with that game's
 * code and logs a tap event.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.games.categoryDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.games.adapter.GameAdapter;
import app.games2.ZalmeraGameClickListener;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;
import in.braneren.trainmanandroidapp.zalmera.ZalmeraFullScreenWebActivity;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.models.ZalmeraCategory;

public class GamesDetailActivity extends BaseActivityBraneren
implements ZalmeraGameClickListener  {

	/**
	 * Extra key under which callers put the Parcelable category; the category selection fragment
	 * uses it when a carousel's show-more link is tapped.
	 */
	public static String intentKeyGameCategory = "INTENT_KEY_GAME_CATEGORY";

	@BindView(R.id.gameListRecyclerView)
	public RecyclerView gameListRecyclerView;

	public ZalmeraCategory category;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent so that the next line can add it to the base activity's
		// container.
		View inflatedView = inflater.inflate(R.layout.activity_games_detail, null, false);
		baseBranerenActivityMainLayoutContainer.addView(inflatedView);
		dissableToggleLetfHomeButtonToWorkLikeBackButton();
		// Must run before getDataFromIntent, because initGameList uses the bound RecyclerView.
		bindViews();
		getDataFromIntent();
	}

	public final void onViewsBound() {

	}

	public final void bindViews() {
		ButterKnife.bind(this);
		onViewsBound();

	}

	/**
	 * With no intent or no extras the screen stays empty and keeps its default title; otherwise
	 * the category is read, the grid is built and the title becomes the category name.
	 */
	public final void getDataFromIntent() {
		if(getIntent() != null && getIntent().getExtras() != null){
			category = getIntent().getExtras().getParcelable(intentKeyGameCategory);
			initGameList();
			setTitle(category.categoryName);
		}
	}

	public final void initGameList(){
		GridLayoutManager manager = new GridLayoutManager(this, 2);
		gameListRecyclerView.setLayoutManager(manager);
		GameAdapter adapter = new GameAdapter();
		adapter.setClickListener(this);
		// Unlike the carousel's adapter, this one gets showAll set to TRUE.
		adapter.showAll = Boolean.TRUE;
		adapter.setCategory(category);
		gameListRecyclerView.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the class's simple name as both the screen name and the screen class.
		FirebaseAnalytics.getInstance(this)
				.setCurrentScreen(this, getClass().getSimpleName(), getClass().getSimpleName());
	}

	/**
	 * Same launch-and-log path as the category fragment's handler, using this activity as the
	 * Context.
	 */
	@Override public void onGameClicked(GameInfoModel game, ZalmeraCategory category) {
		Intent intent = new Intent(this, ZalmeraFullScreenWebActivity.class);
		intent.putExtra("ZALMERA_INTENT_KEY_GAMEID", game.code);
		startActivity(intent);
		BranerenUtils.logFirebaseEvent("zalmera_game_tap", "", this);
	}

	@Override public void onCategoryClicked(ZalmeraCategory category) {

	}
}
