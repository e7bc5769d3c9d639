/*
 * A RecyclerView row that shows one sponsored banner image. The constructor wraps the binding's
 * image view in a Kotlin lazy value built by BannerImageViewProvider. bind then loads the Hindi or
 * English image URL into that view, depending on the language code.
 */
package valtavio.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageOnlyBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

import app.ui2.ExtensionsKt;

public final class SponsoredBannerViewHolder extends RecyclerView.ViewHolder {

  public final Lazy<ImageView> offerImageView;

  public SponsoredBannerViewHolder(ImageOnlyBinding imageOnlyBinding) {
    super(imageOnlyBinding.getRoot());
    offerImageView = LazyKt.lazy(new BannerImageViewProvider(imageOnlyBinding));
  }


  public final ImageView getImageView() {
    return offerImageView.getValue();
  }

  /**
   * Only the exact code "hi" picks the Hindi URL. Any other value, null included, picks the
   * English URL. A null model or a null image URL passes null to loadImage.
   */
  public void bind(ValtaVioModel valtaVioModel, String language) {
    if (Intrinsics.areEqual(language, "hi")) {
      ExtensionsKt.loadImage(getImageView(), valtaVioModel == null ? null : valtaVioModel.getImageUrl()==null?null:valtaVioModel.getImageUrl().getHindiText());
    } else {
      ExtensionsKt.loadImage(getImageView(), valtaVioModel == null ? null : valtaVioModel.getImageUrl()==null?null:valtaVioModel.getImageUrl().getEnglishText());
    }
  }
}
