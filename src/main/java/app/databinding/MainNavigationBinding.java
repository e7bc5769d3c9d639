/*
 * Abstract holder for the main navigation screen: a fragment container, a BottomNavigationView,
 * two divider views, a constraint Barrier and a ViewStubProxy for an onboarding layout. The
 * constructor stores them all in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * This field holds a ViewStubProxy rather than a binding. The onboarding layout and its binding
   * exist only after the stub is inflated, and getBinding returns null until then.
   */
  @NonNull
  public final ViewStubProxy onBoardingBinding;

  public MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, ConstraintLayout rootLayout, FrameLayout fragmentContainer,
      Barrier barrier, View bottomDivider, BottomNavigationView bottomNavigation,
      ViewStubProxy onBoardingBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.bottomNavigation = bottomNavigation;
    this.onBoardingBinding = onBoardingBinding;
  }
}
