/*
 * Holds one game tile's thumbnail and title. bind fills them from a GameInfoModel, and a tap on
 * the whole item goes to the OnItemClickListener with the holder's adapter position.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.support.OnItemClickListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;

public class GameItemViewHolder extends RecyclerView.ViewHolder
implements View.OnClickListener {

	@BindView(R.id.gameItemThumbnail)
	public ImageView gameItemThumbnail;

	@BindView(R.id.gameItemTitle)
	public TextView gameItemTitle;

	public OnItemClickListener listener;

	public GameItemViewHolder(View itemView,
			OnItemClickListener listener) {
		super(itemView);
		this.listener = listener;
		ButterKnife.bind(this, itemView);
		itemView.setOnClickListener(this::onClick);
	}

	public void bind(GameInfoModel gameInfoModel){
		// Without a square image the thumbnail is cleared with resource 0, so a recycled holder
		// does not keep the previous game's picture. With one, Glide loads it through the
		// application context and shows the controller icon until the image arrives.
		if(gameInfoModel.assets.square != null){
			Glide
					.with(Braneren.getAppContext())
					.load(gameInfoModel.assets.square)
					.placeholder(R.drawable.controller_icon)
					.into(gameItemThumbnail);
		}else{
			gameItemThumbnail.setImageResource(0);
		}
		gameItemTitle.setText(gameInfoModel.name.en);
	}

	@Override public void onClick(View v) {
		// getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed before
		// the tap is handled.
		listener.onItemClick(v, getAdapterPosition());
	}

}
