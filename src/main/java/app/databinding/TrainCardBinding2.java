/*
 * Holds the views of a train card: header and details layouts, station, date, platform, time,
 * status and title texts, icons and dividers, plus includedInfo, a nested TicketInfoBinding for an
 * included layout. ListScreenBinding holds one of these as rlTrainInfo, so a caller reaches the
 * card's title as rlTrainInfo.titleText and a nested label as rlTrainInfo.includedInfo.labelOne.
 * Every field is final and is assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TrainCardBinding2 extends ViewDataBinding {
  public final TextView arrivalText;

  public final TextView dateText;

  public final ConstraintLayout detailsLayout;

  public final ConstraintLayout headerLayout;

  public final TextView departureText;

  public final TextView durationText;

  public final TextView platformText;

  public final TextView stationDateText;

  /**
   * This is a binding, not a view; the included layout's views are reached through its own fields.
   */
  public final TicketInfoBinding includedInfo;

  public final TextView stationPlatformText;

  public final ImageView arrowIcon;

  public final TextView stationText;

  public final ImageView infoIcon;

  /**
   * divider and bottomDivider are typed as plain View, so only View methods apply to them without
   * a cast.
   */
  public final View divider;

  public final ImageView stationIcon;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final View bottomDivider;

  /**
   * The parameter order matches the field declaration order, so a subclass passes views in the
   * order the fields are listed, with the nested binding ninth.
   */
  public TrainCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrivalText, TextView dateText, ConstraintLayout detailsLayout,
      ConstraintLayout headerLayout, TextView departureText, TextView durationText,
      TextView platformText, TextView stationDateText, TicketInfoBinding includedInfo,
      TextView stationPlatformText, ImageView arrowIcon, TextView stationText, ImageView infoIcon,
      View divider, ImageView stationIcon, TextView statusText, TextView subtitleText,
      TextView titleText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalText = arrivalText;
    this.dateText = dateText;
    this.detailsLayout = detailsLayout;
    this.headerLayout = headerLayout;
    this.departureText = departureText;
    this.durationText = durationText;
    this.platformText = platformText;
    this.stationDateText = stationDateText;
    this.includedInfo = includedInfo;
    this.stationPlatformText = stationPlatformText;
    this.arrowIcon = arrowIcon;
    this.stationText = stationText;
    this.infoIcon = infoIcon;
    this.divider = divider;
    this.stationIcon = stationIcon;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
  }
}
