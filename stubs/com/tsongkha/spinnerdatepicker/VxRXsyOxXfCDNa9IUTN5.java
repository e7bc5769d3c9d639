// Stand-in for the spinner date picker library's dialog under its obfuscated name; its nested
// listener is DatePickerDialog.OnDateSetListener with onDateSet under an obfuscated name.
package com.tsongkha.spinnerdatepicker;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }

    public interface VxRXsyOxXfCDNa9IUTN5_2 extends DatePickerDialog.OnDateSetListener {
        void E0(DatePicker view, int year, int monthOfYear, int dayOfMonth);

        @Override
        default void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            E0(view, year, monthOfYear, dayOfMonth);
        }
    }
}
