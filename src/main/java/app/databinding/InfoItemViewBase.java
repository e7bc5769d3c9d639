/*
 * Base binding for a journey info block. It holds the train name and number, departure and arrival
 * dates and times, source and destination platforms, the boarding station, the duration, a
 * reservation-upto label and an arrow image beside the train name. All twelve fields are final and
 * set once by the protected constructor, which a concrete binding calls with views it has already
 * located; this class looks up nothing itself. In FragmentTrainBridaVioV2BindingImpl, an instance
 * fills slot 4, the first layout included under the content column.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoItemViewBase extends ViewDataBinding {

  @NonNull
  public final TextView arriveDateText;

  @NonNull
  public final TextView arriveTimeText;

  @NonNull
  public final TextView boardingStationText;

  @NonNull
  public final TextView departDateText;

  @NonNull
  public final TextView departTimeText;

  @NonNull
  public final TextView destPlatformText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView reservationUptoText;

  @NonNull
  public final TextView sourcePlatformText;

  @NonNull
  public final TextView trainNameText;

  @NonNull
  public final ImageView trainNameTextViewArrow;

  @NonNull
  public final TextView trainNumberText;


  /**
   * Parameters run in alphabetical order of field name, so callers must pass views in that order;
   * swapping two TextViews still compiles but fills the wrong fields.
   */
  protected InfoItemViewBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arriveDateText,
      TextView arriveTimeText,
      TextView boardingStationText,
      TextView departDateText,
      TextView departTimeText,
      TextView destPlatformText,
      TextView durationText,
      TextView reservationUptoText,
      TextView sourcePlatformText,
      TextView trainNameText,
      ImageView trainNameTextViewArrow,
      TextView trainNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arriveDateText = arriveDateText;
    this.arriveTimeText = arriveTimeText;
    this.boardingStationText = boardingStationText;
    this.departDateText = departDateText;
    this.departTimeText = departTimeText;
    this.destPlatformText = destPlatformText;
    this.durationText = durationText;
    this.reservationUptoText = reservationUptoText;
    this.sourcePlatformText = sourcePlatformText;
    this.trainNameText = trainNameText;
    this.trainNameTextViewArrow = trainNameTextViewArrow;
    this.trainNumberText = trainNumberText;
  }
}
