/*
 * Holds a single string constant used as a tag for PNR events.
 */
package in.braneren.trainmanandroidapp.analytics.model;

public final class PnrEventKt {
    public static final String TAG_1 = "PnrEvent";
}
