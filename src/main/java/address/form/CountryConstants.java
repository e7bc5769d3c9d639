/*
 * Holds one shared country name, read once from the app's string resource when the class first
 * loads; getCountryName returns the public field, which callers may reassign.
 */
package address.form;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import kotlin.jvm.internal.Intrinsics;

public final class CountryConstants {
    public static String countryName;

    public static final String getCountryName() {
        return countryName;
    }

    static {
        String string = Braneren.getAppContext().getString(R.string.india);
        Intrinsics.checkNotNullExpressionValue(string, "getAppContext().getString(R.string.india)");
        countryName = string;
    }
}
