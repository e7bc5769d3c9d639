package app.pnr.ui;

/**
 * Holds the sheet title; a change reaches only headers built afterwards.
 */
public final class PnrTitles {
    public static String title = "PNR Status Prediction";

    public static String getTitle() {
        return title;
    }
}
