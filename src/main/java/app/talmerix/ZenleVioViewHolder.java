/*
 * Binds a banner row inside a RecyclerView from a BannerItemBinding, showing translated title and
 * description text and a remote-config background image. Taps anywhere on the row are forwarded to
 * TrainListener.onMoreClicked. Population is not automatic: the adapter must call bind() after
 * creating or reusing the holder. Child views are resolved lazily from itemView on first access
 * and cached for the life of the holder, so reusing it across positions costs no further lookups.
 */
package app.talmerix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BannerItemBinding;

import app.support.RemoteConfigStore;

import app.trainlist2.TrainListAdapter.TrainListener;

import app.mivotro.TextStoreHolder;
import app.mivotro.ZenleVioTexts;

import app.ui2.ExtensionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import hu.LambdaBase;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ZenleVioViewHolder extends RecyclerView.ViewHolder {
    /**
     * Its root is passed to super, so itemView and binding.getRoot() are the same view.
     */
    public final BannerItemBinding binding;
    public final Lazy bannerIcon$delegate;
    public final Lazy tapToKnowMore$delegate;
    public final Lazy bannerContent$delegate;
    public final Lazy bannerTitle$delegate;
    public final Lazy bannerBackground$delegate;
    /**
     * May be null, in which case taps are ignored.
     */
    public final TrainListener listener;

    public ZenleVioViewHolder(
            BannerItemBinding binding,
            TrainListener listener
    ) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // Kotlin lazy computes each lookup once, on the first getValue(), and keeps the result,
        // null included. Because itemView is fixed for a holder, the cached children stay valid
        // across rebinds.
        this.bannerIcon$delegate = LazyKt.lazy(new BannerIconLookup());
        this.tapToKnowMore$delegate = LazyKt.lazy(new TapToKnowMoreLookup());
        this.bannerContent$delegate = LazyKt.lazy(new BannerContentLookup());
        this.bannerTitle$delegate = LazyKt.lazy(new BannerTitleLookup());
        this.bannerBackground$delegate = LazyKt.lazy(new BannerBackgroundLookup());
    }

    /**
     * The click listener goes on the root, so a tap anywhere on the row counts, not only on the
     * tap-to-know-more text. Texts come from the shared text store with ZenleVioTexts defaults as
     * fallback and pass through htmlToSpanned. Each rebind replaces the listener and the text.
     */
    public final void bind() {
        ZenleVioViewHolder item = this;
        item.binding.getRoot().setOnClickListener(view -> bind$lambda$0(item, view));
        TextView contentView = item.getBannerContent();
        if (contentView != null) {
            TextView bannerContent = contentView;
            String textKey = "trip_assurance_header_text";
            String defaultText = ZenleVioTexts.getDescription();
            bannerContent.setText(BranerenUtils.htmlToSpanned(item.translate(textKey, defaultText)));
        }

        TextView titleView = item.getBannerTitle();
        if (titleView != null) {
            TextView bannerTitle = titleView;
            String textKey = "trip_assurance_banner_title_text";
            String defaultText = ZenleVioTexts.getTitle();
            bannerTitle.setText(BranerenUtils.htmlToSpanned(item.translate(textKey, defaultText)));
        }

        item.loadBannerImage();
    }

    /**
     * Loads only when the remote URL is non-null and non-empty. For null or "", the background
     * keeps whatever image it already had, including one set by an earlier bind of this same
     * holder.
     */
    public final void loadBannerImage() {
        String imageUrl = RemoteConfigStore.getTaBannerBackgroundUrl();
        boolean isEmpty;
        // Labeled block: the break exits with isEmpty false only when the URL has at least one
        // character, and null or zero length falls through to true.
        emptyCheck:
        {
            if (imageUrl != null) {
                CharSequence urlText = imageUrl;
                if (urlText.length() != 0) {
                    isEmpty = false;
                    break emptyCheck;
                }
            }

            isEmpty = true;
        }

        if (!isEmpty) {
            ImageView background = getBannerBackground();
            if (background != null) {
                ImageView bannerImage = background;
                ExtensionsKt.loadImage(bannerImage, imageUrl);
            }

            return;
        }

    }

    /**
     * Static target of the row click lambda; it reads listener at tap time and skips the call when
     * it is null.
     */
    public static final void bind$lambda$0(ZenleVioViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TrainListener currentListener = this$0.listener;
        if (currentListener != null) {
            currentListener.onMoreClicked();
        }

    }

    /**
     * Returns what the TextStoreHolder instance gives for key, with defaultText passed as the
     * fallback argument.
     */
    public final String translate(String key, String defaultText) {
        return TextStoreHolder.getInstance().getString2(key, defaultText);
    }

    public final TextView getBannerContent() {
        return (TextView)this.bannerContent$delegate.getValue();
    }

    public final TextView getBannerTitle() {
        return (TextView)this.bannerTitle$delegate.getValue();
    }

    public final ImageView getBannerBackground() {
        return (ImageView)this.bannerBackground$delegate.getValue();
    }

    // Lazily finds a child view of the item view, or null when there is none.
    private final class BannerIconLookup extends LambdaBase<ImageView> implements Function0<ImageView> {
        BannerIconLookup() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            // itemView is the view handed to the RecyclerView.ViewHolder constructor, which here
            // is binding.getRoot().
            View itemView = ZenleVioViewHolder.this.itemView;
            return itemView != null ? (ImageView) itemView.findViewById(R.id.ta_banner_icon) : null;
        }
    }

    private final class TapToKnowMoreLookup extends LambdaBase<TextView> implements Function0<TextView> {
        TapToKnowMoreLookup() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            View itemView = ZenleVioViewHolder.this.itemView;
            return itemView != null ? (TextView) itemView.findViewById(R.id.ta_tap_to_know_more) : null;
        }
    }

    private final class BannerContentLookup extends LambdaBase<TextView> implements Function0<TextView> {
        BannerContentLookup() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            View itemView = ZenleVioViewHolder.this.itemView;
            return itemView != null ? (TextView) itemView.findViewById(R.id.ta_listing_banner_content) : null;
        }
    }

    private final class BannerTitleLookup extends LambdaBase<TextView> implements Function0<TextView> {
        BannerTitleLookup() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            View itemView = ZenleVioViewHolder.this.itemView;
            return itemView != null ? (TextView) itemView.findViewById(R.id.ta_listing_banner_title) : null;
        }
    }

    private final class BannerBackgroundLookup extends LambdaBase<ImageView> implements Function0<ImageView> {
        BannerBackgroundLookup() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            View itemView = ZenleVioViewHolder.this.itemView;
            return itemView != null ? (ImageView) itemView.findViewById(R.id.ta_listing_banner_background) : null;
        }
    }
}
