/*
 * Shows a list of ValriNix records in a RecyclerView. Each holder is inflated from one row layout
 * and given the shared listener, and binding passes the record at the row's position.
 */
package app.covid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.ixsaTor.models.ValriNix;

import app.covid.callbacks.ValriNixListener;

import java.util.List;

public final class ValriNixAdapter extends RecyclerView.Adapter<TrainViewHolder> {
    public ValriNixListener listener;
    /**
     * Held by reference, not copied; changes to this list only appear after a notify call on the
     * adapter.
     */
    public List<ValriNix> trains;

    public ValriNixAdapter(List<ValriNix> list, ValriNixListener valriNixListener) {
        this.trains = list;
        this.listener = valriNixListener;
    }

    @Override
    public int getItemCount() {
        return this.trains.size();
    }

    @Override
    public void onBindViewHolder(TrainViewHolder trainViewHolder, int i) {
        trainViewHolder.bind(this.trains.get(i));
    }

    @Override
    public TrainViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so its layout params apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.covid_train_list_row_layout, viewGroup, false);
        return new TrainViewHolder(inflate, this.listener);
    }
}
