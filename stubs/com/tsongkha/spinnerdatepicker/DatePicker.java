// Stand-in for the spinner date picker library (com.tsongkha.spinnerdatepicker, not served): a row of
// day, month and year spinners kept within a minimum and maximum date.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class DatePicker extends LinearLayout {
    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final Calendar minDate;
    private final Calendar maxDate;
    private final Calendar current = Calendar.getInstance();
    private final String[] monthNames = new DateFormatSymbols().getShortMonths();

    DatePicker(Context context, Calendar defaultDate, Calendar minDate, Calendar maxDate) {
        super(context);
        setOrientation(HORIZONTAL);
        this.minDate = minDate;
        this.maxDate = maxDate;
        daySpinner = addSpinner(context);
        monthSpinner = addSpinner(context);
        yearSpinner = addSpinner(context);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(yearSpinner.getValue(), monthSpinner.getValue(), 1);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(daySpinner.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
            setDate(picked);
        };
        daySpinner.setOnValueChangedListener(onChange);
        monthSpinner.setOnValueChangedListener(onChange);
        yearSpinner.setOnValueChangedListener(onChange);
        setDate(defaultDate);
    }

    private NumberPicker addSpinner(Context context) {
        NumberPicker spinner = new NumberPicker(context);
        spinner.setWrapSelectorWheel(false);
        addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return spinner;
    }

    /** Shows the given date, brought within the minimum and maximum. */
    void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        if (minDate != null && current.before(minDate)) current.setTimeInMillis(minDate.getTimeInMillis());
        if (maxDate != null && current.after(maxDate)) current.setTimeInMillis(maxDate.getTimeInMillis());
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        boolean minYear = minDate != null && year == minDate.get(Calendar.YEAR);
        boolean maxYear = maxDate != null && year == maxDate.get(Calendar.YEAR);
        boolean minMonth = minYear && month == minDate.get(Calendar.MONTH);
        boolean maxMonth = maxYear && month == maxDate.get(Calendar.MONTH);

        yearSpinner.setMinValue(minDate != null ? minDate.get(Calendar.YEAR) : year - 100);
        yearSpinner.setMaxValue(maxDate != null ? maxDate.get(Calendar.YEAR) : year + 100);
        yearSpinner.setValue(year);

        int firstMonth = minYear ? minDate.get(Calendar.MONTH) : 0;
        int lastMonth = maxYear ? maxDate.get(Calendar.MONTH) : 11;
        monthSpinner.setDisplayedValues(null);
        monthSpinner.setMinValue(firstMonth);
        monthSpinner.setMaxValue(lastMonth);
        String[] shown = new String[lastMonth - firstMonth + 1];
        for (int i = 0; i < shown.length; i++) shown[i] = monthNames[firstMonth + i];
        monthSpinner.setDisplayedValues(shown);
        monthSpinner.setValue(month);

        daySpinner.setMinValue(minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1);
        daySpinner.setMaxValue(maxMonth ? maxDate.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH));
        daySpinner.setValue(current.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    /** Zero-based, as Calendar counts months. */
    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }
}
