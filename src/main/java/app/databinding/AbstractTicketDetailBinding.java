/*
 * View binding for the layout_pnr_header layout. inflate builds the view tree, and bind looks up
 * four required text views by id and wraps them with the root ConstraintLayout. Callers reach the
 * views through the final fields and the root through getRoot. If any child view is missing, bind
 * throws instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.braneren.trainmanandroidapp.R;

public final class AbstractTicketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView pnrNumberText;

  @NonNull
  public final TextView quotaText;

  @NonNull
  public final TextView tvTapToCopy;

  private AbstractTicketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classText,
      @NonNull TextView pnrNumberText,
      @NonNull TextView quotaText,
      @NonNull TextView tvTapToCopy) {
    this.rootView = rootView;
    this.classText = classText;
    this.pnrNumberText = pnrNumberText;
    this.quotaText = quotaText;
    this.tvTapToCopy = tvTapToCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbstractTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbstractTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so it takes layout params from parent while bind
    // still runs on the detached root. It is added to parent only when attachToParent is true, and
    // then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_pnr_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbstractTicketDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // naming the first missing view.
    missingId: {
      id = R.id.classText;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }
      id = R.id.pnrNumberText;
      TextView pnrNumberText = ViewBindings.findChildViewById(rootView, id);
      if (pnrNumberText == null) {
        break missingId;
      }
      id = R.id.quotaText;
      TextView quotaText = ViewBindings.findChildViewById(rootView, id);
      if (quotaText == null) {
        break missingId;
      }
      id = R.id.tv_tap_to_copy;
      TextView tvTapToCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToCopy == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AbstractTicketDetailBinding((ConstraintLayout) rootView, classText, pnrNumberText, quotaText, tvTapToCopy);
    }
    // The failing id is turned into its resource name, so the message names the missing view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
