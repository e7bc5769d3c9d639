package in.braneren.trainmanandroidapp;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import binding.ViewFinder;

import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

/**
 * Filled by ButterKnife.bind; every id must exist in the inflated layout.
 */
public class BookingDotComActivity_ViewBinding implements Unbinder {
  public BookingDotComActivity target;

  public BookingDotComActivity_ViewBinding(BookingDotComActivity target, View source) {
    this.target = target;

    // The quoted field names are only used in error messages when a view is missing or has the
    // wrong type.
    target.webView = ViewFinder.findViewAsType(source, R.id.bookingDotComWebView, "field 'webView'", WebView.class);
    target.loader = ViewFinder.findViewAsType(source, R.id.loaderWebActivity, "field 'loader'", BranerenMaterialLoader.class);
    target.loaderView = ViewFinder.findView(source, R.id.loaderView, "field 'loaderView'");
  }

}
