/*
 * Formats NumberPicker values as at least two digits with "%02d", e.g. 7 becomes "07" and 123
 * stays "123". A single java.util.Formatter writes into a shared StringBuilder that is cleared
 * before each value. The zero digit of the default locale is cached, and the formatter is rebuilt
 * when it changes.
 */
package ui.picker;

import android.widget.NumberPicker;

import java.text.DecimalFormatSymbols;
import java.util.Formatter;
import java.util.Locale;

public class ZeroPaddingFormatter implements NumberPicker.Formatter {

    public final void setLocale(Locale locale) {
        formatter = createFormatter(locale);
        zeroDigit = getZeroDigit(locale);
    }

    /**
     * The new formatter writes into the shared builder, so format can read its result from the
     * builder.
     */
    public final Formatter createFormatter(Locale locale) {
        return new Formatter(builder, locale);
    }

    public static char getZeroDigit(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale).getZeroDigit();
    }

    public final StringBuilder builder;
    public final Object[] args;
    public Formatter formatter;
    public char zeroDigit;

    public ZeroPaddingFormatter() {
        builder = new StringBuilder();
        args = new Object[1];
        setLocale(Locale.getDefault());
    }

    @Override
    public String format(int value) {
        Locale currentLocale = Locale.getDefault();
        // rebuild the formatter when the default locale uses other digits
        if (zeroDigit != getZeroDigit(currentLocale)) {
            setLocale(currentLocale);
        }
        args[0] = value;
        // Without clearing, results would pile up, e.g. "0708" after formatting 7 then 8.
        builder.delete(0, builder.length());
        formatter.format("%02d", args);
        // Formatter.toString returns its destination's text, here the builder holding only this
        // value.
        return formatter.toString();
    }
}
