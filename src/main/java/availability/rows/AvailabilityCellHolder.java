/*
 * Binds one cell of the availability grid: it shows a loader while loading, then fills the status,
 * probability and fetch-time views from either a day-basis object or a fare JSON array. Status
 * strings are shortened by parseStatus, which also decides the green "available" highlight.
 * showProbability colours the status text by percentage band. The book button and the fetched-time
 * label are toggled so that only one of them is visible.
 */
package availability.rows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

import org.json.JSONArray;

public class AvailabilityCellHolder extends TrainRowHolder{

    public TextView statusText;
    public TextView probabilityText;
    public TextView fetchedTimeText;
    public LinearLayout loaderIndicator;
    public TextView bookNowButton;
    public LinearLayout cellContainer;

    /**
     * Views are looked up inside the row's own group, so the inflated layout must contain every
     * one of these ids; any missing id leaves its field null, and the first bind that touches it
     * fails.
     */
    public AvailabilityCellHolder(ViewGroup parent) {
        super(parent);
        probabilityText = parent.findViewById(R.id.availabilityCellProbabilityTV);
        statusText = parent.findViewById(R.id.availabilityCellStatusTV);
        fetchedTimeText = parent.findViewById(R.id.availabilityFetchedTimeTV);
        loaderIndicator = parent.findViewById(R.id.loaderIndicatorAvailabilityCell);
        bookNowButton = parent.findViewById(R.id.bookNowButtonTV);
        cellContainer = parent.findViewById(R.id.layoutContainerAvailabilityCell);
    }

    // Shortens a raw availability status for display.
    public static String parseStatus(String status) {
        // The case-insensitive "not available" test runs first, so such statuses become "NOT AVL"
        // whether or not they contain a slash.
        if (status.toLowerCase().contains("not available"))
            return "NOT AVL";
        // Without a slash only whole words are shortened, e.g. "AVAILABLE 0045" becomes "AVL 0045"
        // and "TRAIN DEPARTED" becomes "DEPARTED".
        if (status.contains("/") == false) {
            status = status.replaceAll("AVAILABLE", "AVL");
            status = status.replaceAll("TRAIN DEPARTED", "DEPARTED");
            return status;
        } else {
            // Only the first two slash-separated parts are read; anything after a second slash is
            // ignored.
            String currentStatusReadable1 = status.split("/")[0];
            String currentStatusReadable2= status.split("/")[1];
            // A first part containing "regret" (any case) is returned unshortened, ahead of the
            // checks on the second part.
            if (currentStatusReadable1.toLowerCase().contains("regret"))
                return currentStatusReadable1;
            if (currentStatusReadable2.contains("AVAILABLE")) {
                return currentStatusReadable2.replaceAll("AVAILABLE", "AVL");
            }
            if (currentStatusReadable2.contains("RAC")) {
                return currentStatusReadable2;
            }
            // A waitlist second part is used only when, after trimming, it starts with "wl". The
            // first two characters of the first part are then prefixed, e.g. "GNWL45/WL20" gives
            // "GN" + "WL20" = "GNWL20".
            if (currentStatusReadable2.contains("WL"))
                if (currentStatusReadable2.trim().toLowerCase().indexOf("wl") == 0) {
                    return currentStatusReadable1.trim().substring(0, 2) + currentStatusReadable2.trim();
                }
            // Any other slash form yields an empty status, which bind shows blank and highlights
            // as not available.
            return "";
        }
    }

    /**
     * Drops the word "checked" and shortens time units, e.g. "checked 5 minutes ago" becomes "5
     * min ago".
     */
    public static String abbreviateTime(String timeString) {
        String output = timeString.replace("checked", "").trim();
        // Plurals are replaced before singulars; otherwise "minutes" would become "mins" and
        // "hours" would become "hrs" only by accident of the singular rule.
        output = output.replaceAll("minutes", "min");
        output = output.replaceAll("minute", "min");
        output = output.replaceAll("seconds", "sec");
        output = output.replaceAll("hours", "hrs");
        output = output.replaceAll("hour", "hr");
        return output;
    }
    
    @Override
    public void bind(AvailabilityRowModel model) {
        super.bind(model);

        // isLoading returns a Boolean, so a model whose loading flag was never set throws here
        // when it is unboxed.
        if (model.isLoading()) {
            loaderIndicator.setVisibility(View.VISIBLE);
        } else {
            loaderIndicator.setVisibility(View.GONE);
        }

        // A day-basis object takes precedence, and the fare array is then not read at all.
        if (model.getDayBasis() != null)
        {
            TrainListAvailabilityIrctcResponse.AvailabilityDayBasis dayBasis = model.getDayBasis();
            bindDayBasis(dayBasis);
            return;
        }

        JSONArray fareArray = model.getFareArray();
        // A missing or empty fare array shows a "CHECK" placeholder, clears the other texts and
        // removes the highlight, so a recycled holder shows no stale values.
        if (fareArray == null || fareArray.length() == 0) {
            statusText.setText("");
            probabilityText.setText("CHECK");
            fetchedTimeText.setText("");
            bookNowButton.setVisibility(View.GONE);
            applyHighlight(false);
        }
        else
            try {
                // Index 0 holds the status, 2 the probability table, 3 the fetch time.
                if (fareArray.length() >= 3) {
                    String statusReadable = parseStatus(fareArray.getString(0));
                    highlightIfAvailable(statusReadable);
                    statusText.setText(statusReadable);
                    double probability;
                    JSONArray probabilityArray = (JSONArray) fareArray.get(2);
                    // The probability is element 1 of the first row of the table at index 2, e.g.
                    // [[x, 0.72], ...] gives 0.72.
                    probability = ((JSONArray) probabilityArray.get(0)).getDouble(1);
                    showProbability(probability);
                    // This default label applies only when no fetch time follows; index 3
                    // overwrites it below.
                    fetchedTimeText.setText("(checked now)");
                    if (fareArray.length() > 3) {
                        String fetchedTimeString = fareArray.getString(3);
                        fetchedTimeString = abbreviateTime(fetchedTimeString);
                        fetchedTimeText.setText("(" + fetchedTimeString + ")");
                        // A fresh result ("just now") shows the book button in place of the time
                        // label.
                        if (fetchedTimeString.contains("just now")) {
                            bookNowButton.setVisibility(View.VISIBLE);
                            fetchedTimeText.setVisibility(View.GONE);
                        } else {
                            bookNowButton.setVisibility(View.GONE);
                            fetchedTimeText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        bookNowButton.setVisibility(View.VISIBLE);
                        fetchedTimeText.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // Any cast or JSON failure stops binding part-way, so the views updated before the
                // failing step keep their new values.
                Log.d("Exception", e.getMessage());
            }
    }

    /**
     * Uses the same status and highlight logic as the fare-array path, but always shows the book
     * button and hides the time label. Any exception from the probability display is swallowed.
     */
    public final void bindDayBasis(TrainListAvailabilityIrctcResponse.AvailabilityDayBasis dayBasis) {
        String statusReadable = parseStatus(dayBasis.availablityStatus);
        statusText.setText(statusReadable);
        highlightIfAvailable(statusReadable);
        try {
            double probability = dayBasis.tm_probabilty;
            showProbability(probability);
        }
        catch (Exception exc) {

        }
        bookNowButton.setVisibility(View.VISIBLE);
        fetchedTimeText.setVisibility(View.GONE);
    }

    /**
     * Paints the row's container directly and tints the cell's background drawable, so
     * cellContainer must have a background set. The Boolean argument is unboxed, which means null
     * throws.
     */
    public final void applyHighlight(Boolean available) {
        Context context = container.getContext();
        int backgroundColorId = available ? R.color.light_green_seat_avl_background : R.color.seat_avl_map_cell_background;
        int textColorId = available ? R.color.pureBlack : R.color.black;
        container.setBackgroundColor(ContextCompat.getColor(context, backgroundColorId));
        cellContainer.getBackground().setColorFilter(ContextCompat.getColor(context, backgroundColorId), PorterDuff.Mode.SRC_IN);
        probabilityText.setTextColor(ContextCompat.getColor(context, textColorId));
        fetchedTimeText.setTextColor(ContextCompat.getColor(context, textColorId));
    }

    public final void highlightIfAvailable(String statusReadable) {
        // "NOT AVL" also contains "AVL", so it is excluded explicitly.
        if (statusReadable.contains("AVL") && statusReadable.contains("NOT AVL") == false)
            applyHighlight(true);
        else
            applyHighlight(false);
    }

    /**
     * The percentage is truncated, e.g. 0.649 becomes 64. The bands are: under 50 is red, 50–64 is
     * a fixed colour, 65–100 is the resource colour, and above 100 stays black.
     */
    public final void showProbability(double probability) {
        int probPercentage = (int) (probability*100);
        int color = Color.BLACK;
        if (probPercentage < 50) {
            color = Color.RED;
        } else if (probPercentage < 65) {
            color = -3684536;
        } else if (probPercentage < 80) {
            color = container.getContext().getResources().getColor(R.color.seat_avl_status_text_color);
        } else if (probPercentage <= 100) {
            color = container.getContext().getResources().getColor(R.color.seat_avl_status_text_color);
        }
        statusText.setTextColor(color);
        // For example, 0.72 is shown as "[ 72% ]".
        probabilityText.setText("[ " + probPercentage + "% ]");
    }
}
