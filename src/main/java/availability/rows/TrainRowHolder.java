/*
 * Base row holder whose item view is also its container. bind does nothing by default; the
 * subclasses first call it and then fill their own views.
 */
package availability.rows;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class TrainRowHolder extends RecyclerView.ViewHolder {

    public ViewGroup container;

    public ViewGroup getContainer() {
        return container;
    }

    public TrainRowHolder(ViewGroup parent) {
        super(parent);
        this.container = parent;
    }

    public void bind(AvailabilityRowModel model) {

    }
}
