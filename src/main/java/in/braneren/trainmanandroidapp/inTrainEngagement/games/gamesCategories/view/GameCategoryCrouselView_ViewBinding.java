package in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import h5.upSjVUx8xoBZkN32Z002;

import in.braneren.trainmanandroidapp.R;

/**
 * Binds the title, game list and show-more views by id. All three must exist in the inflated
 * layout with these types.
 */
public class GameCategoryCrouselView_ViewBinding implements Unbinder {
	public GameCategoryCrouselView target;

	public GameCategoryCrouselView_ViewBinding(GameCategoryCrouselView target, View source) {
		this.target = target;

		target.videoCrouselTitleView = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.videoCrouselTitleView, "field 'videoCrouselTitleView'", TextView.class);
		target.videoCrouselRecyclerView = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.videoCrouselRecyclerView, "field 'videoCrouselRecyclerView'", RecyclerView.class);
		target.videoCrouselShowMore = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.videoCrouselShowMore, "field 'videoCrouselShowMore'", TextView.class);
	}

	@Override
	public void unbind() {
		GameCategoryCrouselView target = this.target;
		// Unbinding twice throws. The fields are nulled so the view no longer holds its children
		// after unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoCrouselTitleView = null;
		target.videoCrouselRecyclerView = null;
		target.videoCrouselShowMore = null;
	}
}
