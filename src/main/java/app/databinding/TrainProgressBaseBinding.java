/*
 * Holds the views of a train progress display: origin and destination station names, start and end
 * times with an end date, a linear progress indicator, point indicators for the origin, the
 * train's location and the next station, and the next station's name and arrival time. The
 * constructor stores each argument in its final field after the base class records the root.
 * TrainProgressBinding supplies these views from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class TrainProgressBaseBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  /**
   * This is the Material LinearProgressIndicator, not android.widget.ProgressBar, so progress is
   * set through that class's API.
   */
  public final LinearProgressIndicator progressBar;

  public final TextView nextStationArrivalTime;

  public final TextView nextStationName;

  public final ImageView nextStationPointIndicator;

  /**
   * The two origin indicators are typed as plain View, while the other indicators are ImageView,
   * so image methods need a cast here.
   */
  public final View originPointIndicator;

  public final View originPointIndicator1;

  public final ImageView trainLocPointIndicator;

  public final TextView destinationStation;

  public final TextView endTime;

  public final TextView endTimeDate;

  public final TextView originStation;

  public final TextView startTime;

  /**
   * The parameter order matches the field declaration order, starting with container and ending
   * with startTime.
   */
  public TrainProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearProgressIndicator progressBar,
      TextView nextStationArrivalTime, TextView nextStationName, ImageView nextStationPointIndicator,
      View originPointIndicator, View originPointIndicator1, ImageView trainLocPointIndicator,
      TextView destinationStation, TextView endTime, TextView endTimeDate, TextView originStation,
      TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.nextStationArrivalTime = nextStationArrivalTime;
    this.nextStationName = nextStationName;
    this.nextStationPointIndicator = nextStationPointIndicator;
    this.originPointIndicator = originPointIndicator;
    this.originPointIndicator1 = originPointIndicator1;
    this.trainLocPointIndicator = trainLocPointIndicator;
    this.destinationStation = destinationStation;
    this.endTime = endTime;
    this.endTimeDate = endTimeDate;
    this.originStation = originStation;
    this.startTime = startTime;
  }
}
