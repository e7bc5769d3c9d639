/*
 * Declares the typed view references for the confirm-train-details dialog layout. A subclass
 * resolves the 39 views and passes them to the protected constructor. That constructor hands the
 * binding component, root and field count to ViewDataBinding and stores each view in a public
 * final field. Code that uses the dialog reads those fields instead of searching the view tree.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConfirmTrainDetailsDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView strikeThroughAmountTv;

  @NonNull
  public final TextView arrivalDateTV;

  @NonNull
  public final TextView arrivalTimeTV;

  @NonNull
  public final ImageView arrow;

  /**
   * Fields typed as plain View (the borders, the dividers, differentStationLayout and
   * dynamicFareView) give callers only View methods, which is enough for visibility or background
   * changes without a cast.
   */
  @NonNull
  public final View border2;

  @NonNull
  public final View border3;

  @NonNull
  public final TextView bookTV;

  @NonNull
  public final TextView trendsTV;

  @NonNull
  public final TextView classTV;

  @NonNull
  public final TextView probabilityTV;

  @NonNull
  public final TextView classTitleTV;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final TextView currentAvlTitleTV;

  @NonNull
  public final TextView departureDateTV;

  @NonNull
  public final View differentStationLayout;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final ImageView durationBgIV;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final View dynamicFareView;

  @NonNull
  public final TextView fareTV;

  @NonNull
  public final TextView fareTitleTV;

  @NonNull
  public final TextView fromStationNameTV;

  @NonNull
  public final TextView fromStationTitleTV;

  @NonNull
  public final ImageView infoIV;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout layoutdaysOfOperationLabel;

  @NonNull
  public final ImageView pantryIV;

  @NonNull
  public final ImageView rsIV;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView taInfo;

  @NonNull
  public final TextView departureTimeTV;

  @NonNull
  public final TextView toStationNameTV;

  @NonNull
  public final TextView toStationTitleTV;

  @NonNull
  public final ConstraintLayout trainDetailsContainer;

  @NonNull
  public final TextView trainNameTV;

  @NonNull
  public final TextView trainNumberTV;

  @NonNull
  public final TextView tripAssOfferText;


  /**
   * Protected, so only subclasses or classes in this package can create it. Its 39 view parameters
   * are 23 TextView, 7 View, 6 ImageView, 2 ConstraintLayout and 1 LinearLayout, so swapping two
   * of the same type still compiles, and arguments must follow this exact order.
   */
  protected FragmentConfirmTrainDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView strikeThroughAmountTv,
      TextView arrivalDateTV,
      TextView arrivalTimeTV,
      ImageView arrow,
      View border2,
      View border3,
      TextView bookTV,
      TextView trendsTV,
      TextView classTV,
      TextView probabilityTV,
      TextView classTitleTV,
      TextView statusTV,
      TextView currentAvlTitleTV,
      TextView departureDateTV,
      View differentStationLayout,
      View divider4,
      View divider7,
      View divider8,
      ImageView durationBgIV,
      TextView durationTV,
      View dynamicFareView,
      TextView fareTV,
      TextView fareTitleTV,
      TextView fromStationNameTV,
      TextView fromStationTitleTV,
      ImageView infoIV,
      ImageView ivArrowRight,
      LinearLayout layoutdaysOfOperationLabel,
      ImageView pantryIV,
      ImageView rsIV,
      ConstraintLayout parentLayout,
      TextView taInfo,
      TextView departureTimeTV,
      TextView toStationNameTV,
      TextView toStationTitleTV,
      ConstraintLayout trainDetailsContainer,
      TextView trainNameTV,
      TextView trainNumberTV,
      TextView tripAssOfferText) {
    // Java requires this call first, so the views are stored only after ViewDataBinding has set up
    // the root and the table sized by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // There is one assignment per final field, and leaving any out is a compile error. Adding a
    // view therefore means a new field, a new parameter and a new line here.
    this.strikeThroughAmountTv = strikeThroughAmountTv;
    this.arrivalDateTV = arrivalDateTV;
    this.arrivalTimeTV = arrivalTimeTV;
    this.arrow = arrow;
    this.border2 = border2;
    this.border3 = border3;
    this.bookTV = bookTV;
    this.trendsTV = trendsTV;
    this.classTV = classTV;
    this.probabilityTV = probabilityTV;
    this.classTitleTV = classTitleTV;
    this.statusTV = statusTV;
    this.currentAvlTitleTV = currentAvlTitleTV;
    this.departureDateTV = departureDateTV;
    this.differentStationLayout = differentStationLayout;
    this.divider4 = divider4;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.durationBgIV = durationBgIV;
    this.durationTV = durationTV;
    this.dynamicFareView = dynamicFareView;
    this.fareTV = fareTV;
    this.fareTitleTV = fareTitleTV;
    this.fromStationNameTV = fromStationNameTV;
    this.fromStationTitleTV = fromStationTitleTV;
    this.infoIV = infoIV;
    this.ivArrowRight = ivArrowRight;
    this.layoutdaysOfOperationLabel = layoutdaysOfOperationLabel;
    this.pantryIV = pantryIV;
    this.rsIV = rsIV;
    this.parentLayout = parentLayout;
    this.taInfo = taInfo;
    this.departureTimeTV = departureTimeTV;
    this.toStationNameTV = toStationNameTV;
    this.toStationTitleTV = toStationTitleTV;
    this.trainDetailsContainer = trainDetailsContainer;
    this.trainNameTV = trainNameTV;
    this.trainNumberTV = trainNumberTV;
    this.tripAssOfferText = tripAssOfferText;
  }
}
