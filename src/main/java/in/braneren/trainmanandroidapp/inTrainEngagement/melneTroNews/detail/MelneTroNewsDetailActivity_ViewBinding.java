/*
 * Connects a MelneTroNewsDetailActivity to its WebView and loader, looking each one up by id in
 * the given source view and failing if it is absent or of the wrong type. unbind nulls those
 * fields and the stored target, and a second unbind throws IllegalStateException.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.detail;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public class MelneTroNewsDetailActivity_ViewBinding implements Unbinder {
  public MelneTroNewsDetailActivity target;

  public MelneTroNewsDetailActivity_ViewBinding(MelneTroNewsDetailActivity target, View source) {
    this.target = target;

    target.mainWebviewSmartByte = Utils.findRequiredViewAsType(source, R.id.mainWebviewSmartByte, "field 'mainWebviewSmartByte'", WebView.class);
    target.loaderSmartByte = Utils.findRequiredViewAsType(source, R.id.loaderSmartByte, "field 'loaderSmartByte'", BranerenMaterialLoader.class);
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before the fields are nulled, so the null check catches any
    // repeated call.
    MelneTroNewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainWebviewSmartByte = null;
    target.loaderSmartByte = null;
  }
}
