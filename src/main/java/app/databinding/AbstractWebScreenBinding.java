/*
 * Declares the view and nested-binding references for a screen that combines two RecyclerViews,
 * two WebViews, a filter LinearLayout, a full-screen loader and four included layouts.
 * ActivityTrainListIrctcV2Binding extends this class and fills every field from its mapped
 * bindings array. Callers then reach the views through these public final fields. The four nested
 * bindings are ViewDataBinding objects in their own right, so their invalidation and rebinding are
 * driven by that subclass rather than here.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.TrainListAppBarLayoutBinding;
import in.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader;

public abstract class AbstractWebScreenBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is the included layout's own binding object, so its views are reached through it rather
   * than directly from this class.
   */
  @NonNull
  public final NoTrainFoundTrainListLayoutBinding emptyStateLayout;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final ShareCardBaseBinding footerInclude;

  @NonNull
  public final TrainListAppBarLayoutBinding headerInclude;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TMFullScreenLoader loaderTrainList;

  @NonNull
  public final LoadingCardBinding loadingState;

  @NonNull
  public final WebView primaryWebView;

  @NonNull
  public final WebView secondaryWebView;

  @NonNull
  public final RecyclerView suggestionsList;


  /**
   * Parameter order must match the subclass's super call exactly. Several parameters share a type
   * (two WebViews, two RecyclerViews), so swapping them would still compile but bind the wrong
   * view.
   */
  protected AbstractWebScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout,
      NoTrainFoundTrainListLayoutBinding emptyStateLayout,
      LinearLayout filterBar,
      ShareCardBaseBinding footerInclude,
      TrainListAppBarLayoutBinding headerInclude,
      RecyclerView itemsList,
      TMFullScreenLoader loaderTrainList,
      LoadingCardBinding loadingState,
      WebView primaryWebView,
      WebView secondaryWebView,
      RecyclerView suggestionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.filterBar = filterBar;
    this.footerInclude = footerInclude;
    this.headerInclude = headerInclude;
    this.itemsList = itemsList;
    this.loaderTrainList = loaderTrainList;
    this.loadingState = loadingState;
    this.primaryWebView = primaryWebView;
    this.secondaryWebView = secondaryWebView;
    this.suggestionsList = suggestionsList;
  }
}
