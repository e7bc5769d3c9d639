/*
 * RecyclerView adapter that shows one item per GameInfoModel in a list. Each holder it creates
 * sends taps to didSelectItemWithGame, which does nothing here, so a subclass must override it to
 * react to a selection.
 */
package in.braneren.trainmanandroidapp.zalmera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;

import java.util.ArrayList;

public class ZalmeraWidgetCrouselAdapter extends RecyclerView.Adapter<ZalmeraWidgetCrouselItemViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list. A null list would make
     * getItemCount throw.
     */
    private ArrayList<GameInfoModel> games = new ArrayList<>();

    public ZalmeraWidgetCrouselAdapter(ArrayList<GameInfoModel> games, Context context) {
        // The caller's list is stored, not copied, so changes the caller makes later show up once
        // the adapter is notified.
        this.games = games;
    }

    @Override
    public ZalmeraWidgetCrouselItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zalmera_widget_item_layout, parent, false);

        // An anonymous subclass links the holder's onTap to this adapter's selection hook.
        return new ZalmeraWidgetCrouselItemViewHolder(view) {

            @Override
            public void onTap(GameInfoModel model) {
                didSelectItemWithGame(model);
            }
        };
    }

    @Override
    public void onBindViewHolder(ZalmeraWidgetCrouselItemViewHolder holder, int position) {
        // position must be between 0 and getItemCount() minus 1.
        GameInfoModel game = games.get(position);
        holder.setGameData(game);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * This is an empty hook. Subclasses override it to handle a chosen game.
     */
    public void didSelectItemWithGame(GameInfoModel model) {}

}
