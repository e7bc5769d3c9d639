/*
 * Shows a class column header with the class code and an optional fare text.
 */
package availability.rows;

import android.view.ViewGroup;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;

public class TopHeaderHolder extends TrainRowHolder {

    public TextView titleLabel;
    public TextView fareLabel;

    public TopHeaderHolder(ViewGroup parent) {
        super(parent);
        titleLabel = parent.findViewById(R.id.titleLabelTopHeader);
        fareLabel = parent.findViewById(R.id.titleLabelTopHeaderFare);
    }

    @Override
    public void bind(AvailabilityRowModel model) {
        super.bind(model);
        // A class code equal to the string "null" in any case is shown as "2S"; an actual null
        // class code throws here.
        titleLabel.setText(model.getClassCode().equalsIgnoreCase("null") ? "2S" : model.getClassCode());
        // A missing fare clears the label so that a recycled holder does not keep an old fare.
        if (model.getFareText() != null) {
            fareLabel.setText(model.getFareText());
        } else {
            fareLabel.setText("");
        }
    }
}
