/*
 * A titled horizontal carousel of one category's games, with a show-more link. The constructor
 * inflates its layout into itself and binds the title, list and link. setData builds a horizontal
 * RecyclerView with a fresh GameAdapter for the category. setListener routes both game taps and
 * show-more taps to one ZalmeraGameClickListener. Either call order wires the adapter's listener,
 * because each method passes the listener on when the other has already run.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.games.adapter.GameAdapter;
import app.games2.ZalmeraGameClickListener;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.models.ZalmeraCategory;

public class GameCategoryCrouselView extends LinearLayout {

	@BindView(R.id.videoCrouselTitleView)
	public TextView videoCrouselTitleView;

	@BindView(R.id.videoCrouselRecyclerView)
	public RecyclerView videoCrouselRecyclerView;

	@BindView(R.id.videoCrouselShowMore)
	public TextView videoCrouselShowMore;

	public View rootView;

	public GameAdapter adapter;

	public ZalmeraCategory category;

	public Context context;

	public ZalmeraGameClickListener listener;

	public GameCategoryCrouselView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, the layout's views become children of this LinearLayout, and the
		// returned rootView is this same view.
		rootView = inflater.inflate(R.layout.video_crousel_view, this, true);
		ButterKnife.bind(this, rootView);
	}

	private void onShowMoreClicked(View view){
		// Does nothing until both a listener and a category have been set.
		if(listener != null && category != null){
			listener.onCategoryClicked(category);
		}
	}

	public void setData(ZalmeraCategory category){
		this.category = category;
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		videoCrouselRecyclerView.setLayoutManager(layoutManager);
		videoCrouselRecyclerView.setItemAnimator(new DefaultItemAnimator());
		// A new adapter is made on each call, so a second setData replaces the previous list
		// rather than adding to it.
		adapter = new GameAdapter();
		videoCrouselRecyclerView.setAdapter(adapter);
		adapter.setCategory(category);
		adapter.setClickListener(listener);
		videoCrouselTitleView.setText(category.categoryName);
	}

	public void setListener(ZalmeraGameClickListener listener) {
		this.listener = listener;
		if(adapter != null){
			adapter.setClickListener(listener);
		}
		// The show-more click is hooked up only here, so a carousel that never gets a listener
		// keeps an inert link.
		videoCrouselShowMore.setOnClickListener(this::onShowMoreClicked);
	}
}
