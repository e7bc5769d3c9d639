/*
 * Declares typed, non-null references to a main content screen's views, including a header bar, a
 * list, a progress bar and a nested ProgressIncludeBinding. A subclass finds the views and passes
 * them into the protected constructor, which stores them unchanged. After that, callers reach the
 * views through these final fields instead of looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainContentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is a nested binding for an included layout, not a View, so its own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final ProgressIncludeBinding includedLayout;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ProgressBar progressBar;


  /**
   * The views are assigned in parameter order, so a subclass must pass its mapped views in exactly
   * this sequence. The type of each parameter decides the cast the subclass has to make.
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields to track.
   */
  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView titleText,
      AppCompatImageView backIcon,
      ImageView logoImage,
      ConstraintLayout headerLayout,
      RecyclerView recyclerView,
      ProgressIncludeBinding includedLayout,
      ConstraintLayout actionBar,
      ProgressBar progressBar) {
    // The base class is set up before any field is stored, so the binding root and field count
    // exist before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.includedLayout = includedLayout;
    this.actionBar = actionBar;
    this.progressBar = progressBar;
  }
}
