/*
 * Holds final references to a platform and journey info layout, covering train name and number,
 * boarding and destination station, date and platform texts, arrival, departure and journey times,
 * and arrow icons and a divider. A subclass supplies all sixteen views through the protected
 * constructor, which stores them in order. Callers then read the views from these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlatformInfoBinding extends ViewDataBinding {

  /**
   * Typed only as View, so callers can use just the base View API on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icArrowIcon;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ConstraintLayout layoutStation;

  @NonNull
  public final TextView trainNameTextView;

  /**
   * This is an ImageView despite its name, so text calls cannot be made on it.
   */
  @NonNull
  public final ImageView trainNameTextViewArrow;

  @NonNull
  public final TextView trainNumberTextView;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvBordingDate;

  @NonNull
  public final TextView tvBordingPlateform;

  @NonNull
  public final TextView tvBordingStsn;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDestDate;

  @NonNull
  public final TextView tvDestPlateform;

  @NonNull
  public final TextView tvDestStsn;

  @NonNull
  public final TextView tvJourneyTime;


  /**
   * Sixteen views follow the three base arguments. Because several parameters share the same type,
   * a subclass that swaps two TextViews would compile and run but fill the wrong fields. The order
   * here is the contract that subclasses must follow.
   */
  protected PlatformInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      ImageView icArrowIcon,
      ImageView ivArrowRight,
      ConstraintLayout layoutStation,
      TextView trainNameTextView,
      ImageView trainNameTextViewArrow,
      TextView trainNumberTextView,
      TextView tvArrivalTime,
      TextView tvBordingDate,
      TextView tvBordingPlateform,
      TextView tvBordingStsn,
      TextView tvDepTime,
      TextView tvDestDate,
      TextView tvDestPlateform,
      TextView tvDestStsn,
      TextView tvJourneyTime) {
    // ViewDataBinding is initialised with the root and the observed-field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icArrowIcon = icArrowIcon;
    this.ivArrowRight = ivArrowRight;
    this.layoutStation = layoutStation;
    this.trainNameTextView = trainNameTextView;
    this.trainNameTextViewArrow = trainNameTextViewArrow;
    this.trainNumberTextView = trainNumberTextView;
    this.tvArrivalTime = tvArrivalTime;
    this.tvBordingDate = tvBordingDate;
    this.tvBordingPlateform = tvBordingPlateform;
    this.tvBordingStsn = tvBordingStsn;
    this.tvDepTime = tvDepTime;
    this.tvDestDate = tvDestDate;
    this.tvDestPlateform = tvDestPlateform;
    this.tvDestStsn = tvDestStsn;
    this.tvJourneyTime = tvJourneyTime;
  }
}
