/*
 * Holds the views of a review bottom sheet: close and submit buttons, a comment input, a reaction
 * image, a rating bar, a list of feedback options, and title and subtitle text. Each view is
 * stored once in the constructor. The static inflate helpers create the
 * fragment_user_review_bottom_sheet layout through ViewDataBinding.inflateInternal; the
 * three-argument form uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public abstract class UserReviewBottomSheetBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final Button submitButton;

  public final EditText commentInput;

  public final ImageView reactionImage;

  public final RatingBar ratingBar;

  public final RecyclerView feedbackOptionsList;

  public final TextView titleText;

  public final TextView subtitleText;

  public UserReviewBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, Button submitButton, EditText commentInput,
      ImageView reactionImage, RatingBar ratingBar, RecyclerView feedbackOptionsList,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.commentInput = commentInput;
    this.reactionImage = reactionImage;
    this.ratingBar = ratingBar;
    this.feedbackOptionsList = feedbackOptionsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static UserReviewBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserReviewBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast to this abstract type, so a binding of any other type for that layout
    // throws ClassCastException. With attachToRoot false, the root is used only for layout
    // parameters and the view is not added to it.
    return (UserReviewBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_review_bottom_sheet, root, attachToRoot, component);
  }
}
