/*
 * Shows a day header by splitting the formatted date into a date label and a weekday label.
 */
package availability.rows;

import android.view.ViewGroup;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

public class DayHeaderHolder extends TrainRowHolder {

    public TextView titleLabel;
    public TextView weekdayLabel;

    public DayHeaderHolder(ViewGroup parent) {
        super(parent);
        titleLabel = parent.findViewById(R.id.titleLabelLeftHeader);
        weekdayLabel = parent.findViewById(R.id.titleLabelLeftHeaderWeekday);
    }

    @Override
    public void bind(AvailabilityRowModel model) {
        super.bind(model);

        String formattedDate = BranerenUtils.formatDayMonthWeekday(model.getDate());
        // The formatted date must contain "(", otherwise index 1 below throws. The split removes
        // the bracket, so it is put back, e.g. "12 Mar (Tue)" gives "12 Mar" and "(Tue)".
        String datePart = formattedDate.split("\\(")[0].trim();
        String weekdayPart = "(" + formattedDate.split("\\(")[1].trim();

        titleLabel.setText(datePart);
        weekdayLabel.setText(weekdayPart);
    }
}
