/*
 * Holds the eight TextViews of a train route row: delay, journey time, both station names, and the
 * date and time at origin and destination. A subclass passes views it has already found to the
 * protected constructor. The constructor hands the binding component, root and local field count
 * to ViewDataBinding, then stores each view in a final field, so the references never change after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTrainRouteBinding extends ViewDataBinding {

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView destinationDateText;

  @NonNull
  public final TextView destinationTimeText;

  @NonNull
  public final TextView fromStationText;

  @NonNull
  public final TextView journeyTimeText;

  @NonNull
  public final TextView originDateText;

  @NonNull
  public final TextView originTimeText;

  @NonNull
  public final TextView toStationText;


  protected AbstractTrainRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delayText,
      TextView destinationDateText,
      TextView destinationTimeText,
      TextView fromStationText,
      TextView journeyTimeText,
      TextView originDateText,
      TextView originTimeText,
      TextView toStationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delayText = delayText;
    this.destinationDateText = destinationDateText;
    this.destinationTimeText = destinationTimeText;
    this.fromStationText = fromStationText;
    this.journeyTimeText = journeyTimeText;
    this.originDateText = originDateText;
    this.originTimeText = originTimeText;
    this.toStationText = toStationText;
  }
}
