/*
 * Holds the two views of a sign-up and sign-in bottom sheet, a FrameLayout and a TextView, as
 * public final fields that a subclass supplies once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SignupsigninBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView trustedTextView;


  protected SignupsigninBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame,
      TextView trustedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.trustedTextView = trustedTextView;
  }
}
