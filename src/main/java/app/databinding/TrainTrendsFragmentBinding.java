/*
 * Holds the title, list and progress views of the fragment_train_trends layout and inflates that
 * layout. The concrete subclass returned is whichever binding the data binding mapper pairs with
 * that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public abstract class TrainTrendsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;


  /**
   * Only stores the views it is handed; the subclass decides which inflated view fills each field.
   */
  protected TrainTrendsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      RecyclerView recyclerView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static TrainTrendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static TrainTrendsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TrainTrendsFragmentBinding>inflateInternal(inflater, R.layout.fragment_train_trends, null, false, component);
  }
}
