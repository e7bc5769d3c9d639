/*
 * Holds one FrameLayout, container. A subclass passes it in, and the protected constructor stores
 * it after ViewDataBinding's setup.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnBoardingParentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;


  protected FragmentOnBoardingParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
