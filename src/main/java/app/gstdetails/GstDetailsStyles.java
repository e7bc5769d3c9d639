/*
 * Holds two shared style values, the unselected item color resource id and a Modifier built once
 * at class load, each read through its static getter.
 */
package app.gstdetails;

import g0.Modifier;

import h.f0_2;

import in.braneren.trainmanandroidapp.R;

public final class GstDetailsStyles {

    public static int unselectedColor = R.color.item_unselected;
    public static Modifier textStyle = f0_2.y16ucfmlvSJtvNtQx38P(Modifier.Companion, 0.0f, 1, null);

    public static final Modifier getTextStyle() {
        return textStyle;
    }

    public static final int getUnselectedColor() {
        return unselectedColor;
    }
}
