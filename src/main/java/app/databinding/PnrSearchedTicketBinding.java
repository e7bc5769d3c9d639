/*
 * Exposes the title text and the RecyclerView of a recent-search section as final fields, which a
 * subclass fills through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PnrSearchedTicketBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recentSearchRecyclerView;

  @NonNull
  public final TextView recentSearchTitle;


  /**
   * The RecyclerView comes before the title, so subclasses must pass the list first.
   */
  protected PnrSearchedTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recentSearchRecyclerView,
      TextView recentSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentSearchRecyclerView = recentSearchRecyclerView;
    this.recentSearchTitle = recentSearchTitle;
  }
}
