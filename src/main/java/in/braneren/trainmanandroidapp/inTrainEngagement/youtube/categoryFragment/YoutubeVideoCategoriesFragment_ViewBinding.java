/*
 * Connects the category fragment's four view fields to the views with matching ids inside the
 * given root, and clears them again on unbind.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public class YoutubeVideoCategoriesFragment_ViewBinding implements Unbinder {

  public YoutubeVideoCategoriesFragment target;

  public YoutubeVideoCategoriesFragment_ViewBinding(YoutubeVideoCategoriesFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes the library throw
    // at bind time, naming the field in its message.
    target.categoriesMainContainer = Utils.findRequiredViewAsType(source, R.id.categoriesMainContainer, "field 'categoriesMainContainer'", LinearLayout.class);
    target.reloadVideosButtonContainer = Utils.findRequiredView(source, R.id.reloadVideosButtonContainer, "field 'reloadVideosButtonContainer'");
    target.loaderVideoCategories = Utils.findRequiredViewAsType(source, R.id.loaderVideoCategories, "field 'loaderVideoCategories'", BranerenMaterialLoader.class);
    target.reloadVideosButton = Utils.findRequiredViewAsType(source, R.id.reloadVideosButton, "field 'reloadVideosButton'", Button.class);
  }

  @Override
  public void unbind() {
    YoutubeVideoCategoriesFragment target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the view tree.
    target.categoriesMainContainer = null;
    target.reloadVideosButtonContainer = null;
    target.loaderVideoCategories = null;
    target.reloadVideosButton = null;
  }
}
