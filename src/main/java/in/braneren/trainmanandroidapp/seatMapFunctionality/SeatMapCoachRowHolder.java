/*
 * Caches the views of one coach row and switches them between engine and normal display and
 * between highlighted and plain styling. The list adapter creates one holder for each inflated row
 * and stores it as that view's tag. On each bind it calls one type method and one colour-and-line
 * pair, so both aspects are set afresh. It extends the RecyclerView holder, but in this code it
 * serves as a plain tag object.
 */
package in.braneren.trainmanandroidapp.seatMapFunctionality;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public class SeatMapCoachRowHolder extends RecyclerView.ViewHolder {

    private LinearLayout markerDarkRightSeatMap;
    public View inflatedMainView;
    public Context parentContext;
    public TextView seatMapTitleTextView;
    public TextView seatMapIndexTextView;
    public TextView engineBlockTextView;

    public SeatMapCoachRowHolder(Context parentContext,
                                 View inflatedMainView) {
        // The RecyclerView holder base needs a non-null item view.
        super(inflatedMainView);
        this.inflatedMainView = inflatedMainView;
        this.parentContext = parentContext;
        seatMapIndexTextView = inflatedMainView.findViewById(R.id.seatMapIndexTextView);
        seatMapTitleTextView = inflatedMainView.findViewById(R.id.seatMapTitleTextView);
        engineBlockTextView = inflatedMainView.findViewById(R.id.engineBlockTextView);
        markerDarkRightSeatMap = inflatedMainView.findViewById(R.id.markerDarkRightSeatMap);
    }

    /**
     * Only the index and title views get the background; the engine block keeps its own. Both
     * views are used without a check, so the row layout must contain them.
     */
    private void applyBackgroundDrawable(int drawableId) {

        TextView[] textViewArray = {seatMapIndexTextView,seatMapTitleTextView};
        for(TextView textView : textViewArray) {

            textView.setBackgroundResource(drawableId);

        }
    }

    private void setTextColor(int colorId) {

        // getColor with a theme argument needs API level 23; a null theme resolves the colour
        // without theme attributes.
        int textColor = parentContext.getResources().getColor(colorId,null);
        seatMapIndexTextView.setTextColor(textColor);
        seatMapTitleTextView.setTextColor(textColor);
    }

    public void removeColor() {
        applyBackgroundDrawable(R.drawable.border_rounded_dark);
        setTextColor(R.color.seat_map_text_color);
    }

  public void setHighlighterColor() {
        applyBackgroundDrawable(R.drawable.border_rounded_dark_selected);
      setTextColor(R.color.white);
    }

  /**
   * The engine row shows only the block and hides the number and title, so their old text can stay
   * while they are hidden.
   */
  public void setTypeEngine() {
      engineBlockTextView.setVisibility(View.VISIBLE);
      seatMapIndexTextView.setVisibility(View.GONE);
      seatMapTitleTextView.setVisibility(View.GONE);

    }

    public void setTypeNormal() {
        engineBlockTextView.setVisibility(View.GONE);
        seatMapIndexTextView.setVisibility(View.VISIBLE);
        seatMapTitleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The right-hand marker shows which row is selected; the adapter pairs it with the colour
     * change.
     */
    public void hideHighlighterLine() {

        markerDarkRightSeatMap.setVisibility(View.GONE);
    }

    public void showHighlighterLine() {

        markerDarkRightSeatMap.setVisibility(View.VISIBLE);
    }
}
