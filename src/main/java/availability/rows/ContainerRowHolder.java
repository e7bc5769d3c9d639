/*
 * Hosts a prebuilt view taken from the model in this row's container instead of binding individual
 * fields.
 */
package availability.rows;

import android.view.ViewGroup;

public class ContainerRowHolder extends TrainRowHolder{

    @Override
    public void bind(AvailabilityRowModel model) {
        container.removeAllViews();
        // A View can have only one parent, and addView throws if the view is still attached
        // elsewhere, so it is detached from any previous row first.
        if (model.getItemView().getParent() != null)
            ((ViewGroup)model.getItemView().getParent()).removeView(model.getItemView());
        container.addView(model.getItemView());
    }

    public ContainerRowHolder(ViewGroup parent) {
        super(parent);
    }
}
