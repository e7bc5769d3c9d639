/*
 * Holds three TextViews and their ConstraintLayout container for a feature card layout. A subclass
 * passes the views it has found to the protected constructor. The constructor initialises
 * ViewDataBinding with the component, root and local field count, then fixes each reference in a
 * final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseZalteBexFeatureBinding extends ViewDataBinding {

  @NonNull
  public final TextView pnrSearchFeatureDescriptionTv;

  @NonNull
  public final ConstraintLayout zalteBexFeatureLayout;

  @NonNull
  public final TextView pnrSearchFeatureTitleTv;

  @NonNull
  public final TextView tapToKnowTrendsTv;


  protected BaseZalteBexFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pnrSearchFeatureDescriptionTv,
      ConstraintLayout zalteBexFeatureLayout,
      TextView pnrSearchFeatureTitleTv,
      TextView tapToKnowTrendsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pnrSearchFeatureDescriptionTv = pnrSearchFeatureDescriptionTv;
    this.zalteBexFeatureLayout = zalteBexFeatureLayout;
    this.pnrSearchFeatureTitleTv = pnrSearchFeatureTitleTv;
    this.tapToKnowTrendsTv = tapToKnowTrendsTv;
  }
}
