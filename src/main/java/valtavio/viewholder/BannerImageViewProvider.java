/*
 * A no-argument Kotlin function object that returns the offerItemImageView from the binding it
 * holds. SponsoredBannerViewHolder passes it to LazyKt.lazy, so the view is read on first use.
 */
package valtavio.viewholder;

import android.widget.ImageView;

import app.databinding.ImageOnlyBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerImageViewProvider extends Lambda<ImageView> implements Function0<ImageView> {
  public final ImageOnlyBinding sponsoredBannerAdItemBinding;

  public BannerImageViewProvider(ImageOnlyBinding sponsoredBannerAdItemBinding) {
    // Arity 0 matches the Function0 interface.
    super(0);
    this.sponsoredBannerAdItemBinding = sponsoredBannerAdItemBinding;
  }

  @Override
  public final ImageView invoke() {
    ImageView imageView = sponsoredBannerAdItemBinding.offerItemImageView;
    return imageView;
  }
}
