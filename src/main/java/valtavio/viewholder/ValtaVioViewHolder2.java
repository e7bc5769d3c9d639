/*
 * A RecyclerView row with a title and an image filled from a bilingual model. The lazy imageView
 * and titleView fields are public and are not set by the protected constructor. Whoever builds the
 * holder must assign them before bind or either getter runs, or getValue is called on null and
 * throws a NullPointerException.
 */
package valtavio.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

import app.ui2.ExtensionsKt;

public final class ValtaVioViewHolder2 extends RecyclerView.ViewHolder {
  public Lazy<ImageView> imageView;

  public Lazy<TextView> titleView;


  public final ImageView getImageView() {
    return imageView.getValue();
  }

  public final TextView getTitleView() {
    return titleView.getValue();
  }


  /**
   * Language "hi" selects Hindi text for both the title and the image URL, and any other value
   * selects English. A null model, or a null name or URL object, yields null text and a null URL.
   */
  public void bind(ValtaVioModel valtaVioModel, String language) {
    if (Intrinsics.areEqual(language, "hi")) {
      getTitleView().setText(valtaVioModel == null ? null : valtaVioModel.getAdName()==null?null:valtaVioModel.getAdName().getHindiText());
      ExtensionsKt.loadImage(getImageView(), valtaVioModel == null ? null : valtaVioModel.getImageUrl()==null?null:valtaVioModel.getImageUrl().getHindiText());
    } else {
      getTitleView().setText(valtaVioModel == null ? null : valtaVioModel.getAdName()==null?null:valtaVioModel.getAdName().getEnglishText());
      ExtensionsKt.loadImage(getImageView(), valtaVioModel == null ? null : valtaVioModel.getImageUrl()==null?null:valtaVioModel.getImageUrl().getEnglishText());
    }
  }

  /**
   * Sets only the root view. The lazy fields stay null here.
   */
  protected ValtaVioViewHolder2(View itemView) {
    super(itemView);
  }
}
