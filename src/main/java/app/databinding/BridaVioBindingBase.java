/*
 * Abstract holder for the three LinearLayout sections of the route, coach and running-status
 * layout. A subclass supplies the views, and the constructor stores them in final fields in that
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BridaVioBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout routeLayout;

  @NonNull
  public final LinearLayout coachLayout;

  @NonNull
  public final LinearLayout runningStatusLayout;

  public BridaVioBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout routeLayout, LinearLayout coachLayout, LinearLayout runningStatusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeLayout = routeLayout;
    this.coachLayout = coachLayout;
    this.runningStatusLayout = runningStatusLayout;
  }
}
