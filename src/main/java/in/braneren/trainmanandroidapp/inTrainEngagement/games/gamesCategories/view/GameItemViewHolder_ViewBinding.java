package in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import h5.upSjVUx8xoBZkN32Z002;

import in.braneren.trainmanandroidapp.R;

/**
 * Binds the thumbnail and title views by id from the tile layout.
 */
public class GameItemViewHolder_ViewBinding implements Unbinder {
	public GameItemViewHolder target;

	public GameItemViewHolder_ViewBinding(GameItemViewHolder target, View source) {
		this.target = target;

		target.gameItemThumbnail = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.gameItemThumbnail, "field 'gameItemThumbnail'", ImageView.class);
		target.gameItemTitle = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.gameItemTitle, "field 'gameItemTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		GameItemViewHolder target = this.target;
		// A second unbind throws. The target reference is dropped before the fields are nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gameItemThumbnail = null;
		target.gameItemTitle = null;
	}
}
