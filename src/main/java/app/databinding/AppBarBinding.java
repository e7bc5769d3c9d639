/*
 * Holds one RecyclerView reference for an app bar layout. The protected constructor stores it once
 * in a final field, after ViewDataBinding has received the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppBarBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView jcsBannerAdRecyclerView;


  protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView jcsBannerAdRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jcsBannerAdRecyclerView = jcsBannerAdRecyclerView;
  }
}
