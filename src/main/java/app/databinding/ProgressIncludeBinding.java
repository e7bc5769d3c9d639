/*
 * Holds the four views of a progress layout as public final fields: a root ConstraintLayout, a
 * Lottie animation view and two TextViews. Concrete subclasses locate the views and pass them to
 * the constructor, so each field is set once and never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressIncludeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;


  protected ProgressIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      LottieAnimationView animationView,
      TextView descriptionText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
  }
}
