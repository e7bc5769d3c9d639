/*
 * Attaches the four GamesCategorySelectionFragment view fields from the fragment's root view: the
 * category container, the reload button, its container and the loader. unbind clears all four.
 * Each typed lookup throws through ButterKnife's Utils if the id is absent or the view is of
 * another type.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public class GamesCategorySelectionFragment_ViewBinding implements Unbinder {
	public GamesCategorySelectionFragment target;

	public GamesCategorySelectionFragment_ViewBinding(GamesCategorySelectionFragment target,
			View source) {
		this.target = target;

		target.gamesMainContainer = Utils.findRequiredViewAsType(source, R.id.gamesMainContainer, "field 'gamesMainContainer'", LinearLayout.class);
		// Looked up without a type check because the field is declared as a plain View.
		target.reloadGamesButtonContainer = Utils.findRequiredView(source, R.id.reloadGamesButtonContainer, "field 'reloadGamesButtonContainer'");
		target.reloadGamesButton = Utils.findRequiredViewAsType(source, R.id.reloadGamesButton, "field 'reloadGamesButton'", Button.class);
		target.loaderGamesCategories = Utils.findRequiredViewAsType(source, R.id.loaderGamesCategories, "field 'loaderGamesCategories'", BranerenMaterialLoader.class);
	}

	@Override
	public void unbind() {
		GamesCategorySelectionFragment target = this.target;
		// unbind nulls the target before clearing the fields, so a second call lands here and
		// throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gamesMainContainer = null;
		target.reloadGamesButtonContainer = null;
		target.reloadGamesButton = null;
		target.loaderGamesCategories = null;
	}
}
