/*
 * Fills a header row with the from and to stations, the journey date and the train number and
 * name, and reports taps on its status text to the caller's callback as the code 7. The listener
 * is attached in the constructor. The setters only write text and can be called in any order.
 */
package app.booking.ui2;

import android.view.View;

import app.databinding.TextAndIconBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StationHeaderPresenter {
   public TextAndIconBinding binding;
   public Function1<? super Integer, Unit> clickCallback;

   public StationHeaderPresenter(TextAndIconBinding view, Function1<? super Integer, Unit> clickCallback) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(clickCallback, "clickCallback");
      this.binding = view;
      this.clickCallback = clickCallback;
      this.bindClicks();
   }

   public final void bindClicks() {
      // Only statusText is clickable; the other header views have no listener here.
      this.binding.statusText.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View view) {
            onCardClick(StationHeaderPresenter.this, view);
         }
      }));
   }

   /**
    * The view argument is unused, and every tap reports 7.
    */
   public static final void onCardClick(StationHeaderPresenter presenter, View view) {
      presenter.clickCallback.invoke(7);
   }

   /**
    * Clears the four texts written by the setters below; statusText and visibility are left
    * unchanged.
    */
   public final void clearTexts() {
      this.binding.detailText.setText((CharSequence)"");
      this.binding.subtitleText.setText((CharSequence)"");
      this.binding.titleText.setText((CharSequence)"");
      this.binding.valueText.setText((CharSequence)"");
   }

   public final void setJourneyDate(String journeyDate) {
      Intrinsics.checkNotNullParameter(journeyDate, "journeyDate");
      this.binding.subtitleText.setText((CharSequence)journeyDate);
   }

   public final void setStations(String fromStation, String toStation) {
      Intrinsics.checkNotNullParameter(fromStation, "fromStation");
      Intrinsics.checkNotNullParameter(toStation, "toStation");
      this.binding.titleText.setText((CharSequence)fromStation);
      this.binding.valueText.setText((CharSequence)toStation);
   }

   public final void setTrainName(String trainName, String trainNo) {
      Intrinsics.checkNotNullParameter(trainName, "trainName");
      Intrinsics.checkNotNullParameter(trainNo, "trainNo");
      // The number comes first, joined by a hyphen, e.g. trainNo "101" and trainName "Mail" give
      // "101-Mail".
      this.binding.detailText.setText((CharSequence)(trainNo + "-" + trainName));
   }

   /**
    * Applies only to the title, value, icon and divider; the subtitle, detail and status texts
    * keep their own visibility. Expects a View visibility constant such as View.GONE.
    */
   public final void setVisibility(int visibility) {
      this.binding.titleText.setVisibility(visibility);
      this.binding.valueText.setVisibility(visibility);
      this.binding.iconImage.setVisibility(visibility);
      this.binding.dividerView.setVisibility(visibility);
   }
}
