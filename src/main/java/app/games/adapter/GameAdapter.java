/*
 * Feeds a RecyclerView with the games of one ZalmeraCategory. Each row is inflated from
 * game_item_layout and given this adapter as its click listener, so taps come back through
 * onItemClick. onItemClick looks the game up by position and passes it, with the category, to the
 * ZalmeraGameClickListener. category must be set before the list is laid out, because the count
 * and binding read it without a null check.
 */
package app.games.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.games2.ZalmeraGameClickListener;
import app.support.OnItemClickListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.gamesCategories.view.GameItemViewHolder;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.models.ZalmeraCategory;

public class GameAdapter extends RecyclerView.Adapter<GameItemViewHolder> implements OnItemClickListener {
    public ZalmeraCategory category;
    public Boolean showAll = false;
    public ZalmeraGameClickListener clickListener;

    /**
     * Replaces the data and refreshes every row.
     */
    public void setCategory(ZalmeraCategory category) {
        this.category = category;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int position) {
        if (clickListener != null) {
            GameInfoModel gameInfoModel = this.category.games.get(position);
            this.clickListener.onGameClicked(gameInfoModel, category);
        }
    }

    @Override
    public GameItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflator = LayoutInflater.from(parent.getContext());
        View gameCategoryView = inflator.inflate(R.layout.game_item_layout,
                parent, false);
        return new GameItemViewHolder(gameCategoryView, this);
    }

    @Override
    public int getItemCount() {
        // Read on each call, so a change to showAll applies at the next layout pass. For example,
        // 10 games give 6 rows collapsed and 10 expanded, while 4 games give 4 either way.
        if (this.showAll) {
            return category.games.size();
        } else {
            // collapsed list shows at most six games
            return Math.min(6, category.games.size());
        }
    }

    @Override
    public void onBindViewHolder(GameItemViewHolder holder, int position) {
        GameInfoModel gameInfoModel = this.category.games.get(position);
        holder.bind(gameInfoModel);
    }

    public void setClickListener(ZalmeraGameClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
