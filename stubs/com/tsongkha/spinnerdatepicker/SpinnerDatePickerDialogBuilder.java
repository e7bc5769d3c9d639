// Stand-in for the spinner date picker library's dialog builder (not served), under the real and the
// obfuscated member names the app calls.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SpinnerDatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private boolean showTitle = true;
    private int theme;
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar minDate;
    private Calendar maxDate;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    /** context */
    public SpinnerDatePickerDialogBuilder LEeq4qrHU5M8V3lU4Nz5(Context context) {
        return context(context);
    }

    /** callback */
    public SpinnerDatePickerDialogBuilder pMdIRV1uyTNWXDM0VTdG(DatePickerDialog.OnDateSetListener callback) {
        return callback(callback);
    }

    /** whether the dialog title shows the starting date */
    public SpinnerDatePickerDialogBuilder m5rlUb3XzK43WfqV5DT5(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    /** dialog theme */
    public SpinnerDatePickerDialogBuilder xvepTbJpDDbNQL6JMFCE(int theme) {
        this.theme = theme;
        return this;
    }

    /** default date; month zero-based */
    public SpinnerDatePickerDialogBuilder WexanDBwYVK6yMxDvq50(int year, int monthOfYear, int dayOfMonth) {
        defaultDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    /** latest date; month zero-based */
    public SpinnerDatePickerDialogBuilder QglxIKBL2OnJG1owdFq0(int year, int monthOfYear, int dayOfMonth) {
        maxDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    /** earliest date; month zero-based */
    public SpinnerDatePickerDialogBuilder lYLMVnxNO9ZXK165x0aC(int year, int monthOfYear, int dayOfMonth) {
        minDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public DatePickerDialog build() {
        if (context == null) throw new IllegalArgumentException("Context must not be null");
        return new DatePickerDialog(context, theme, callback, showTitle, defaultDate, minDate, maxDate);
    }

    /** build */
    public DatePickerDialog ZDlzPmLD4e98BCm404bC() {
        return build();
    }
}
