/*
 * Wraps layout_pnr_train_running as a plain view binding: it holds the ConstraintLayout root and
 * three child views, with no variables and no rebind cycle. Both inflate overloads end in bind,
 * which looks up each child by id and builds the instance only when all three are found. Otherwise
 * bind fails at once and names the missing id. Other bindings also call bind directly on a view
 * they have already located, as FragmentTrainBridaVioV2BindingImpl does for its train-running
 * slot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.braneren.trainmanandroidapp.R;

public final class FareSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openPopupOfPnr;

  @NonNull
  public final ImageView trainRunningArrow;

  @NonNull
  public final CardView trainRunningCard;

  private FareSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openPopupOfPnr,
      @NonNull ImageView trainRunningArrow,
      @NonNull CardView trainRunningCard) {
    this.rootView = rootView;
    this.openPopupOfPnr = openPopupOfPnr;
    this.trainRunningArrow = trainRunningArrow;
    this.trainRunningCard = trainRunningCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Adding happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pnr_train_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was missing. For example, if trainRunningArrow is absent, the exception
    // names that resource.
    missingId: {
      id = R.id.openPopupOfPnr;
      TextView openPopupOfPnr = ViewBindings.findChildViewById(rootView, id);
      if (openPopupOfPnr == null) {
        break missingId;
      }
      id = R.id.trainRunningArrow;
      ImageView trainRunningArrow = ViewBindings.findChildViewById(rootView, id);
      if (trainRunningArrow == null) {
        break missingId;
      }
      id = R.id.trainRunningCard;
      CardView trainRunningCard = ViewBindings.findChildViewById(rootView, id);
      if (trainRunningCard == null) {
        break missingId;
      }
      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FareSummaryBinding((ConstraintLayout) rootView, openPopupOfPnr, trainRunningArrow, trainRunningCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
