/*
 * Holds the views of a list screen with a ratings list and feedback button, plus four nested
 * bindings for included layouts whose own views are reached through them. For example, rlTrainInfo
 * is a TrainCardBinding2, which in turn holds a TicketInfoBinding as includedInfo. A concrete
 * subclass finds every view and binding and passes them to the constructor, which stores each in a
 * final field after the base class records the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitFeedback;

  @NonNull
  public final ConstraintLayout containerTop;

  /**
   * divider4 and divider5 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView lblSatisfactionRating;

  @NonNull
  public final ImageView logo;

  /**
   * cyroRenBaseLayout, rlTrainInfo, rnBanner and rnDetailRoot are nested bindings for included
   * layouts, not views.
   */
  @NonNull
  public final ResultsBaseBinding cyroRenBaseLayout;

  @NonNull
  public final TrainCardBinding2 rlTrainInfo;

  @NonNull
  public final NeedHelpBinding rnBanner;

  @NonNull
  public final PnrDetailBaseBinding rnDetailRoot;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvPassengerRatings;

  @NonNull
  public final TextView tvAllFunctionsMayNotBeAvailableOnLowQualityInternet;

  @NonNull
  public final TextView tvIntoTrainWrongCoach;

  @NonNull
  public final TextView tvSelectSeat;

  @NonNull
  public final TextView tvTrainDelayed;

  @NonNull
  public final ImageView txvTrainIcon;

  /**
   * The parameter order differs from the field order: logo comes first here but is declared sixth.
   * A subclass must match its arguments to this signature, not to the field list. Swapping two
   * arguments of the same type, such as two TextViews, still compiles but stores the wrong view in
   * each field.
   */
  public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextView lblSatisfactionRating, Button btnSubmitFeedback,
      ConstraintLayout containerTop, ImageView txvTrainIcon, ConstraintLayout root,
      ResultsBaseBinding cyroRenBaseLayout, TrainCardBinding2 rlTrainInfo,
      NeedHelpBinding rnBanner, PnrDetailBaseBinding rnDetailRoot, View divider4,
      RecyclerView rvPassengerRatings,
      TextView tvAllFunctionsMayNotBeAvailableOnLowQualityInternet,
      TextView tvIntoTrainWrongCoach, TextView tvSelectSeat, TextView tvTrainDelayed,
      View divider5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.containerTop = containerTop;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.lblSatisfactionRating = lblSatisfactionRating;
    this.logo = logo;
    // Nested bindings are stored just like views, and each one's own fields give access to its
    // included layout.
    this.cyroRenBaseLayout = cyroRenBaseLayout;
    this.rlTrainInfo = rlTrainInfo;
    this.rnBanner = rnBanner;
    this.rnDetailRoot = rnDetailRoot;
    this.root = root;
    this.rvPassengerRatings = rvPassengerRatings;
    this.tvAllFunctionsMayNotBeAvailableOnLowQualityInternet = tvAllFunctionsMayNotBeAvailableOnLowQualityInternet;
    this.tvIntoTrainWrongCoach = tvIntoTrainWrongCoach;
    this.tvSelectSeat = tvSelectSeat;
    this.tvTrainDelayed = tvTrainDelayed;
    this.txvTrainIcon = txvTrainIcon;
  }
}
