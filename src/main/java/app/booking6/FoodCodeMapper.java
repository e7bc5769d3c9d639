/*
 * Turns short meal and berth preference codes into localized labels from the app's string
 * resources. Codes are compared case-insensitively against the whole string, so "lb" and "LB" give
 * the same label, and "T" never matches "TC". Any code not listed is returned unchanged, so
 * callers can show it raw. A null key throws NullPointerException, because equalsIgnoreCase is
 * called on the key itself.
 */
package app.booking6;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

public class FoodCodeMapper {

    public static String getFoodLabel(String key)
    {
        if(key.equalsIgnoreCase("V")) {
            return Braneren.getAppContext().getString(R.string.veg);
        } else if(key.equalsIgnoreCase("N")) {
            return Braneren.getAppContext().getString(R.string.non_veg);
        } else if(key.equalsIgnoreCase("D")) {

            return Braneren.getAppContext().getString(R.string.no_food);
        } else if(key.equalsIgnoreCase("T")) {
            return Braneren.getAppContext().getString(R.string.tea);
        } else if(key.equalsIgnoreCase("C")) {
            return Braneren.getAppContext().getString(R.string.coffee);
        } else if(key.equalsIgnoreCase("TC")) {
            return Braneren.getAppContext().getString(R.string.tea_and_coffee);
        } else  if(key.equalsIgnoreCase("E")) {
            return Braneren.getAppContext().getString(R.string.evening_snacks);
        } else  if(key.equalsIgnoreCase("SL")) {
            return Braneren.getAppContext().getString(R.string.side_lower_berth);
        } else  if(key.equalsIgnoreCase("SU")) {
            return Braneren.getAppContext().getString(R.string.side_upper_berth);
        } else  if (key.equalsIgnoreCase("UB")) {
            return Braneren.getAppContext().getString(R.string.upper_berth);
        } else  if(key.equalsIgnoreCase("MB")) {
            return Braneren.getAppContext().getString(R.string.middle_berth);
        } else  if(key.equalsIgnoreCase("LB")) {
            return Braneren.getAppContext().getString(R.string.lower_berth);
        } else  if(key.equalsIgnoreCase("NC")) {
            return Braneren.getAppContext().getString(R.string.no_choice);
        } else if(key.equalsIgnoreCase("CB")) {
            return Braneren.getAppContext().getString(R.string.cabin);
        } else if(key.equalsIgnoreCase("CP")) {
            return Braneren.getAppContext().getString(R.string.coupe);
        } else if(key.equalsIgnoreCase("WS")) {
            return Braneren.getAppContext().getString(R.string.window_side);
        } else {
            // Unknown codes pass through as given rather than failing.
            return key;
        }
    }

}
