/*
 * Binds one sponsored banner image in a RecyclerView row and picks the Hindi or English image URL
 * by language. The ImageView is taken from the view binding through a Lazy on first use and reused
 * on later binds.
 */
package valtavio.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseSingleImageBinding;
import app.ui2.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.jvm.functions.Function0;

import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SponsoredBannerAdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled once by BannerImageViewInitializer with the binding's adImageView, then cached for
     * every later bind.
     */
    public final Lazy adImageView$delegate;

    public SponsoredBannerAdViewHolder(BaseSingleImageBinding sponsoredBannerAdItemBinding) {
        super(sponsoredBannerAdItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(sponsoredBannerAdItemBinding, "sponsoredBannerAdItemBinding");

        this.adImageView$delegate = LazyKt.lazy(new BannerImageViewInitializer(sponsoredBannerAdItemBinding));
    }

    /**
     * Only the exact code "hi" selects the Hindi URL; any other value, including null, selects
     * English, because areEqual compares without failing on null. A null model or a missing
     * imageUrl passes null on, so loadImage is called on every bind, with null when there is no
     * URL.
     */
    public final void bind(ValtaVioModel valtaVioModel, String lang) {
        if (Intrinsics.areEqual(lang, "hi")) {
            ImageView adImageView = getAdImageView();
            LanguageSpecificText imageUrl;
            String str = null;
            if (valtaVioModel != null) {
                imageUrl = valtaVioModel.getImageUrl();
            } else {
                imageUrl = null;
            }
            if (imageUrl != null) {
                str = imageUrl.getHindiText();
            }
            ExtensionsKt.loadImage(adImageView, str);
            return;
        }
        // English branch, reached for every language other than "hi".
        ImageView adImageView2 = getAdImageView();
        LanguageSpecificText imageUrl2;
        String str = null;
        if (valtaVioModel != null) {
            imageUrl2 = valtaVioModel.getImageUrl();
        } else {
            imageUrl2 = null;
        }
        if (imageUrl2 != null) {
            str = imageUrl2.getEnglishText();
        }
        ExtensionsKt.loadImage(adImageView2, str);
    }

    public final ImageView getAdImageView() {
        return (ImageView) this.adImageView$delegate.getValue();
    }

    static final class BannerImageViewInitializer extends Lambda<ImageView>
            implements Function0<ImageView> {
        final BaseSingleImageBinding binding;

        BannerImageViewInitializer(BaseSingleImageBinding baseSingleImageBinding) {
            super(0);
            binding = baseSingleImageBinding;
        }

        @Override
        public ImageView invoke() {
            ImageView imageView = binding.adImageView;
            // Fails fast with a NullPointerException if the binding field is null, before the Lazy
            // caches anything.
            Intrinsics.checkNotNullExpressionValue(imageView, "sponsoredBannerAdItemBinding.adImageView");
            return imageView;
        }
    }

}
