/*
 * Keeps its own list of TrainInfo, which updateTrains refills, and binds each entry's code and
 * name to a row. Clicks go straight to the listener given at construction.
 */
package app.runningstatus.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.reminder.model.TrainInfo;

import in.braneren.trainmanandroidapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the trains found for the typed name or number; tapping a row hands its train to the
 * listener.
 */
public final class FormValidationUiState extends RecyclerView.Adapter<FormValidationUiState.ViewHolder> {
    public final TrainSearchListener listener;
    public final List<TrainInfo> trains = new ArrayList<>();

    public FormValidationUiState(TrainSearchListener listener) {
        this.listener = listener;
    }

    public final void updateTrains(List<TrainInfo> list) {
        trains.clear();
        // Entries are copied in, and a null list empties the adapter before the full redraw.
        if (list != null) trains.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the recently searched trains item layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_searched_trains_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrainInfo train = trains.get(position);
        // The code goes into tv_train_code_from_station and the name into tv_station_code.
        holder.code.setText(train.code);
        holder.name.setText(train.name);
        // Set again on every bind, so a recycled row reports the train it now shows.
        holder.itemView.setOnClickListener(v -> listener.onSearchedTrainClick(train));
    }

    @Override
    public int getItemCount() {
        return trains.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView code;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            code = view.findViewById(R.id.tv_train_code_from_station);
            name = view.findViewById(R.id.tv_station_code);
        }
    }
}
