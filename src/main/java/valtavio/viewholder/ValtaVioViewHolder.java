/*
 * Binds a sponsored item that pairs an icon with a name in a RecyclerView row, picking Hindi or
 * English text for both. The icon ImageView and name TextView come from the view binding through
 * two Lazy fields, each resolved on first use and cached for later binds. bind reads adName and
 * imageUrl from the model and sends the chosen language's strings to the text view and to
 * loadImage.
 */
package valtavio.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractIconMessageBinding;
import app.ui2.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.jvm.functions.Function0;

import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ValtaVioViewHolder extends RecyclerView.ViewHolder {

    /**
     * Resolved once by AdImageViewInitializer to the binding's iconImage.
     */
    public final Lazy adImageView$delegate;

    /**
     * Resolved once by AdNameViewInitializer to the binding's messageText.
     */
    public final Lazy adNameView$delegate;

    public ValtaVioViewHolder(AbstractIconMessageBinding valtaVioViewBinding) {
        super(valtaVioViewBinding.getRoot());
        Intrinsics.checkNotNullParameter(valtaVioViewBinding, "valtaVioViewBinding");

        this.adImageView$delegate = LazyKt.lazy(new AdImageViewInitializer(valtaVioViewBinding));
        this.adNameView$delegate = LazyKt.lazy(new AdNameViewInitializer(valtaVioViewBinding));
    }

    /**
     * Only the exact code "hi" picks the Hindi strings; any other value, including null, falls
     * through to English. A null model, a missing adName or a missing imageUrl each yield null
     * instead of failing.
     */
    public final void bind(ValtaVioModel valtaVioModel, String lang) {
        if (Intrinsics.areEqual(lang, "hi")) {
            TextView adNameView = getAdNameView();
            LanguageSpecificText adName;
            if (valtaVioModel != null) {
                adName = valtaVioModel.getAdName();
            } else {
                adName = null;
            }
            String hindiText;
            if (adName != null) {
                hindiText = adName.getHindiText();
            } else {
                hindiText = null;
            }
            // TextView shows a null text as empty, so a missing name clears any name left from a
            // recycled row.
            adNameView.setText(hindiText);
            ImageView adImageView = getAdImageView();
            LanguageSpecificText imageUrl;
            String str2 = null;
            if (valtaVioModel != null) {
                imageUrl = valtaVioModel.getImageUrl();
            } else {
                imageUrl = null;
            }
            if (imageUrl != null) {
                str2 = imageUrl.getHindiText();
            }
            // A missing URL still reaches loadImage, as null, so the image call happens on every
            // bind.
            ExtensionsKt.loadImage(adImageView, str2);
            return;
        }
        // English branch, reached for every language other than "hi". It follows the same null
        // handling as the Hindi branch.
        TextView adNameView2 = getAdNameView();
        LanguageSpecificText adName2;
        String str3 = null;
        if (valtaVioModel != null) {
            adName2 = valtaVioModel.getAdName();
        } else {
            adName2 = null;
        }
        String englishText;
        if (adName2 != null) {
            englishText = adName2.getEnglishText();
        } else {
            englishText = null;
        }
        adNameView2.setText(englishText);
        ImageView adImageView2 = getAdImageView();
        LanguageSpecificText imageUrl2;
        if (valtaVioModel != null) {
            imageUrl2 = valtaVioModel.getImageUrl();
        } else {
            imageUrl2 = null;
        }
        if (imageUrl2 != null) {
            str3 = imageUrl2.getEnglishText();
        }
        ExtensionsKt.loadImage(adImageView2, str3);
    }

    public final ImageView getAdImageView() {
        return (ImageView) this.adImageView$delegate.getValue();
    }

    public final TextView getAdNameView() {
        return (TextView) this.adNameView$delegate.getValue();
    }

    static final class AdImageViewInitializer extends Lambda<ImageView>
            implements Function0<ImageView> {
        final AbstractIconMessageBinding binding;

        AdImageViewInitializer(AbstractIconMessageBinding abstractIconMessageBinding) {
            super(0);
            binding = abstractIconMessageBinding;
        }

        @Override
        public ImageView invoke() {
            ImageView imageView = binding.iconImage;
            // Fails fast with a NullPointerException if the binding field is null, before the Lazy
            // caches anything.
            Intrinsics.checkNotNullExpressionValue(imageView, "valtaVioViewBinding.valtaVioImage");
            return imageView;
        }
    }

    static final class AdNameViewInitializer extends Lambda<TextView>
            implements Function0<TextView> {
        final AbstractIconMessageBinding binding;

        AdNameViewInitializer(AbstractIconMessageBinding abstractIconMessageBinding) {
            super(0);
            binding = abstractIconMessageBinding;
        }

        @Override
        public TextView invoke() {
            TextView textView = binding.messageText;
            // Same check for the name view before it is cached.
            Intrinsics.checkNotNullExpressionValue(textView, "valtaVioViewBinding.valtaVioName");
            return textView;
        }
    }

}
