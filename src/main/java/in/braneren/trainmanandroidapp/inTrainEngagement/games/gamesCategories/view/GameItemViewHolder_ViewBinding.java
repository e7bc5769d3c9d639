/*
 * Attaches GameItemViewHolder's thumbnail and title fields from the item view and clears them on
 * unbind. The constructor throws through ButterKnife's Utils if either id is missing or has the
 * wrong type. A second unbind throws IllegalStateException because the target is already null.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class GameItemViewHolder_ViewBinding implements Unbinder {
	public GameItemViewHolder target;

	public GameItemViewHolder_ViewBinding(GameItemViewHolder target, View source) {
		this.target = target;

		target.gameItemThumbnail = Utils.findRequiredViewAsType(source, R.id.gameItemThumbnail, "field 'gameItemThumbnail'", ImageView.class);
		target.gameItemTitle = Utils.findRequiredViewAsType(source, R.id.gameItemTitle, "field 'gameItemTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		GameItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gameItemThumbnail = null;
		target.gameItemTitle = null;
	}
}
