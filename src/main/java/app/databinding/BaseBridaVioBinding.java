/*
 * Declares references for a layout built around a ViewPager2 inside a ConstraintLayout, with a
 * progress bar, three plain Views and two nested bindings. A subclass finds the views and passes
 * them to the protected constructor. The constructor initialises ViewDataBinding and then stores
 * each reference, unchecked, in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseBridaVioBinding extends ViewDataBinding {

  @NonNull
  public final View disableView;

  @NonNull
  public final View disableViewV2;

  /**
   * viewCache and tabLayoutBinding are bindings, not views, so their own pending work has to be
   * driven by the concrete subclass.
   */
  @NonNull
  public final ShareTrainBaseBinding viewCache;

  @NonNull
  public final SimpleBaseBinding tabLayoutBinding;

  @NonNull
  public final View overlayLayout;

  @NonNull
  public final ViewPager2 pnrDetailViewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout pnrDetailContainer;


  protected BaseBridaVioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View disableView,
      View disableViewV2,
      ShareTrainBaseBinding viewCache,
      SimpleBaseBinding tabLayoutBinding,
      View overlayLayout,
      ViewPager2 pnrDetailViewPager,
      ProgressBar progressBar,
      ConstraintLayout pnrDetailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disableView = disableView;
    this.disableViewV2 = disableViewV2;
    this.viewCache = viewCache;
    this.tabLayoutBinding = tabLayoutBinding;
    this.overlayLayout = overlayLayout;
    this.pnrDetailViewPager = pnrDetailViewPager;
    this.progressBar = progressBar;
    this.pnrDetailContainer = pnrDetailContainer;
  }
}
