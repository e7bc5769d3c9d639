package in.braneren.trainmanandroidapp.inTrainEngagement.games.categoryDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import h5.upSjVUx8xoBZkN32Z002;

import in.braneren.trainmanandroidapp.R;

/**
 * Fills gameListRecyclerView from the inflated source view by its id.
 */
public class GamesDetailActivity_ViewBinding implements Unbinder {
	public GamesDetailActivity target;

	public GamesDetailActivity_ViewBinding(GamesDetailActivity target, View source) {
		this.target = target;

		target.gameListRecyclerView = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.gameListRecyclerView, "field 'gameListRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		GamesDetailActivity target = this.target;
		// unbind may run only once. A second call throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gameListRecyclerView = null;
	}
}
