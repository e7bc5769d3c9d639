package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the views of a rating feedbackContainer. Every field is final and marked non-null, so subclasses
 * must pass a view for each.
 */
public abstract class RatingCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView feedbackContainer;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public RatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView feedbackContainer, ImageView starIcon, RatingBar ratingBar, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackContainer = feedbackContainer;
    this.starIcon = starIcon;
    this.ratingBar = ratingBar;
    this.subtitle = subtitle;
    this.title = title;
  }
}
