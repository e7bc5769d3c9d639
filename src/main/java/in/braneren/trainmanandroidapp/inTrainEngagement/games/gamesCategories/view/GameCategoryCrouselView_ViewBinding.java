/*
 * Attaches GameCategoryCrouselView's title, list and show-more fields from the inflated layout and
 * clears them on unbind. Each lookup throws through ButterKnife's Utils when the id is absent or
 * the view has a different type, and the message names the field. unbind nulls the target first,
 * so a second call hits the null check and throws IllegalStateException.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class GameCategoryCrouselView_ViewBinding implements Unbinder {
	public GameCategoryCrouselView target;

	public GameCategoryCrouselView_ViewBinding(GameCategoryCrouselView target, View source) {
		this.target = target;

		target.videoCrouselTitleView = Utils.findRequiredViewAsType(source, R.id.videoCrouselTitleView, "field 'videoCrouselTitleView'", TextView.class);
		target.videoCrouselRecyclerView = Utils.findRequiredViewAsType(source, R.id.videoCrouselRecyclerView, "field 'videoCrouselRecyclerView'", RecyclerView.class);
		target.videoCrouselShowMore = Utils.findRequiredViewAsType(source, R.id.videoCrouselShowMore, "field 'videoCrouselShowMore'", TextView.class);
	}

	@Override
	public void unbind() {
		GameCategoryCrouselView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoCrouselTitleView = null;
		target.videoCrouselRecyclerView = null;
		target.videoCrouselShowMore = null;
	}
}
