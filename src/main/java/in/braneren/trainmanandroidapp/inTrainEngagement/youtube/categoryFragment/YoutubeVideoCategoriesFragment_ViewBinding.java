package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import h5.upSjVUx8xoBZkN32Z002;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public class YoutubeVideoCategoriesFragment_ViewBinding implements Unbinder {

  public YoutubeVideoCategoriesFragment target;

  public YoutubeVideoCategoriesFragment_ViewBinding(YoutubeVideoCategoriesFragment target, View source) {
    this.target = target;

    target.categoriesMainContainer = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.categoriesMainContainer, "field 'categoriesMainContainer'", LinearLayout.class);
    target.reloadVideosButtonContainer = upSjVUx8xoBZkN32Z002.pMdIRV1uyTNWXDM0VTdG(source, R.id.reloadVideosButtonContainer, "field 'reloadVideosButtonContainer'");
    target.loaderVideoCategories = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.loaderVideoCategories, "field 'loaderVideoCategories'", BranerenMaterialLoader.class);
    target.reloadVideosButton = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.reloadVideosButton, "field 'reloadVideosButton'", Button.class);
  }

  /**
   * Cleared fields let the fragment drop its view references.
   */
  @Override
  public void unbind() {
    YoutubeVideoCategoriesFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesMainContainer = null;
    target.reloadVideosButtonContainer = null;
    target.loaderVideoCategories = null;
    target.reloadVideosButton = null;
  }
}
