/*
 * Attaches GamesDetailActivity's RecyclerView field from a root view and clears it again. The
 * constructor throws through ButterKnife's Utils if the view is missing or has the wrong type.
 * unbind nulls the target first, so a second call throws.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.games.categoryDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class GamesDetailActivity_ViewBinding implements Unbinder {
	public GamesDetailActivity target;

	public GamesDetailActivity_ViewBinding(GamesDetailActivity target, View source) {
		this.target = target;

		target.gameListRecyclerView = Utils.findRequiredViewAsType(source, R.id.gameListRecyclerView, "field 'gameListRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		GamesDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gameListRecyclerView = null;
	}
}
