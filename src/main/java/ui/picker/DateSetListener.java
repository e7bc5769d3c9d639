/*
 * Callback interface receiving the DatePicker and the chosen year, month and day.
 */
package ui.picker;

import com.tsongkha.spinnerdatepicker.DatePicker;

public interface DateSetListener {

    void onDateSet(DatePicker datePicker, int year, int month, int day);
}
