/*
 * Assigns a PaypalWebViewActivity's WebView and loader fields from the source view, throwing if
 * either id is missing or of the wrong type; unbind nulls both fields.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public class PaypalWebViewActivity_ViewBinding implements Unbinder {
  public PaypalWebViewActivity target;

  public PaypalWebViewActivity_ViewBinding(PaypalWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.paypalWebView, "field 'webView'", WebView.class);
    target.loaderIrctcWebActivity = Utils.findRequiredViewAsType(source, R.id.paypalWebViewLoader, "field 'loaderIrctcWebActivity'", BranerenMaterialLoader.class);
  }

  @Override
  public void unbind() {
    PaypalWebViewActivity target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loaderIrctcWebActivity = null;
  }
}
