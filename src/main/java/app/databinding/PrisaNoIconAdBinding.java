/*
 * Exposes the heading text and the RecyclerView of a sponsored icon-ad section as final fields,
 * which a subclass supplies through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PrisaNoIconAdBinding extends ViewDataBinding {

  @NonNull
  public final TextView sponsoredIconAdHeading;

  @NonNull
  public final RecyclerView sponsoredIconAdRecyclerView;


  /**
   * The heading comes before the RecyclerView, so subclasses must pass the views in this order.
   */
  protected PrisaNoIconAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sponsoredIconAdHeading,
      RecyclerView sponsoredIconAdRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsoredIconAdHeading = sponsoredIconAdHeading;
    this.sponsoredIconAdRecyclerView = sponsoredIconAdRecyclerView;
  }
}
