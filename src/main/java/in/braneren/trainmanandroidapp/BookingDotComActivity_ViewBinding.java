/*
 * Fills the activity's three view fields from a source view and clears them again. The constructor
 * finds each view by id, and the required lookups throw when a view is absent. unbind nulls both
 * the fields and the stored target, which is how a repeat call is detected.
 */
package in.braneren.trainmanandroidapp;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public class BookingDotComActivity_ViewBinding implements Unbinder {
  public BookingDotComActivity target;

  public BookingDotComActivity_ViewBinding(BookingDotComActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.bookingDotComWebView, "field 'webView'", WebView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loaderWebActivity, "field 'loader'", BranerenMaterialLoader.class);
    target.loaderView = Utils.findRequiredView(source, R.id.loaderView, "field 'loaderView'");
  }

  /**
   * Clears the bound fields; a second call throws, as the bindings are already gone.
   */
  @Override
  public void unbind() {
    BookingDotComActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loader = null;
    target.loaderView = null;
  }

}
