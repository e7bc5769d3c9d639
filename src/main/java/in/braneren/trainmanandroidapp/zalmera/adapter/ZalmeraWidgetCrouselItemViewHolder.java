/*
 * Item view holder that finds its label and image views once, then reports clicks on the whole
 * item to onTap with the current selectedGame. setGameData and onTap have empty bodies here.
 * Subclasses supply their behaviour, as the adapter does for onTap.
 */
package in.braneren.trainmanandroidapp.zalmera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;

public class ZalmeraWidgetCrouselItemViewHolder extends RecyclerView.ViewHolder {

    public ZalmeraWidgetCrouselItemViewHolder(View view) {
        super(view);
        zalmera_cover_label = view.findViewById(R.id.zalmera_cover_label);
        zalmera_cover_image = view.findViewById(R.id.zalmera_cover_image);

        // The listener reads selectedGame when the tap happens, not when the holder is built.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTap(selectedGame);
            }
        });
    }

    private GameInfoModel selectedGame;

    private TextView zalmera_cover_label;
    private ImageView zalmera_cover_image;

    public void setGameData(GameInfoModel model) {}

    public void onTap(GameInfoModel model) {}

}
