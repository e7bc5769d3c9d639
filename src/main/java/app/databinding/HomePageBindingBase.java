/*
 * Abstract holder for the home page's RecyclerView and six ViewStubProxy fields. A subclass wraps
 * each ViewStub and passes the proxies in, and the constructor stores them in final fields. Each
 * proxy stays non-null for the life of the binding, but the layout behind it exists only after its
 * stub is inflated. Code must check isInflated or a non-null getBinding before reaching into it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomePageBindingBase extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy cybSheetStub;

  @NonNull
  public final ViewStubProxy bannerAdStub;

  @NonNull
  public final ViewStubProxy runningStatusStub;

  @NonNull
  public final ViewStubProxy fadeLayoutStub;

  @NonNull
  public final ViewStubProxy prisaNoParentStub;

  @NonNull
  public final RecyclerView recyclerViewForHomePage;

  @NonNull
  public final ViewStubProxy tmFullScreenLoaderStub;

  public HomePageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy cybSheetStub, ViewStubProxy bannerAdStub, ViewStubProxy runningStatusStub,
      ViewStubProxy fadeLayoutStub, ViewStubProxy prisaNoParentStub,
      RecyclerView recyclerViewForHomePage, ViewStubProxy tmFullScreenLoaderStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cybSheetStub = cybSheetStub;
    this.bannerAdStub = bannerAdStub;
    this.runningStatusStub = runningStatusStub;
    this.fadeLayoutStub = fadeLayoutStub;
    this.prisaNoParentStub = prisaNoParentStub;
    this.recyclerViewForHomePage = recyclerViewForHomePage;
    this.tmFullScreenLoaderStub = tmFullScreenLoaderStub;
  }
}
