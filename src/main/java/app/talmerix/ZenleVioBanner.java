/*
 * Fills a banner view with translated title and description text and a remote-config background
 * image, and wires a tap handler that reports true to a caller-supplied callback. The constructor
 * first creates lazy child-view lookups and then runs bind() right away, so the banner is
 * populated as soon as the object exists. Each child view is found on first use through its lookup
 * class and then cached. Every step skips quietly when the root view or a child is missing, and
 * hideBanner later acts on the whole root view.
 */
package app.talmerix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.LambdaBase;

import app.support.RemoteConfigStore;

import app.mivotro.TextStoreHolder;
import app.mivotro.ZenleVioTexts;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class ZenleVioBanner {
    /**
     * Root of the banner and may be null, in which case every lookup yields null and bind changes
     * nothing. Reassigning it later does not refresh children that the lazy delegates have already
     * cached.
     */
    public View view;
    public Function1<? super Boolean, Unit> callback;
    /**
     * Each delegate runs its lookup class on the first getValue() and keeps that result, null
     * included, for the life of this object.
     */
    public final Lazy bannerIcon$delegate;
    public final Lazy tapToKnowMore$delegate;
    public final Lazy bannerContent$delegate;
    public final Lazy bannerTitle$delegate;
    public final Lazy bannerBackground$delegate;

    /**
     * callback is checked for null and throws if absent, while view may be null.
     */
    public ZenleVioBanner(View view, Function1<? super Boolean, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.view = view;
        this.callback = callback;
        // The delegates must exist before bind() below, since bind reads them through the getters;
        // calling bind first would dereference null fields.
        this.bannerIcon$delegate = LazyKt.lazy(new BannerIconLookup());
        this.tapToKnowMore$delegate = LazyKt.lazy(new TapToKnowMoreLookup());
        this.bannerContent$delegate = LazyKt.lazy(new BannerContentLookup());
        this.bannerTitle$delegate = LazyKt.lazy(new BannerTitleLookup());
        this.bannerBackground$delegate = LazyKt.lazy(new BannerBackgroundLookup());
        this.bind();
    }

    public final TextView getTapToKnowMore() {
        return (TextView)this.tapToKnowMore$delegate.getValue();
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

    /**
     * Attaches the tap-to-know-more click, sets the content and title text, then loads the
     * background. For each text, translate passes the key with the ZenleVioTexts value as
     * fallback, and the result goes through htmlToSpanned before setText. Calling bind again
     * reattaches the listener and resets the same text.
     */
    public final void bind() {
        ZenleVioBanner item = this;
        TextView tapView = item.getTapToKnowMore();
        if (tapView != null) {
            TextView tapToKnowMore = tapView;
            tapToKnowMore.setOnClickListener(clicked -> bind$lambda$0(item, clicked));
        }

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
     * Loads the background only for a non-null, non-empty URL from RemoteConfigStore. For example,
     * null or "" leaves isEmpty true, and the ImageView keeps whatever it showed before.
     */
    public final void loadBannerImage() {
        String imageUrl = RemoteConfigStore.getTaBannerBackgroundUrl();
        boolean isEmpty;
        // Labeled block: the break exits with isEmpty false only when the URL has at least one
        // character, and every other path falls through to true.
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
     * Target of the click lambda; every tap invokes the callback with true, and the clicked view
     * is not used.
     */
    public static final void bind$lambda$0(ZenleVioBanner this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.callback.invoke(true);
    }

    /**
     * Returns what the TextStoreHolder instance gives for key, with defaultText passed as the
     * fallback argument.
     */
    public final String translate(String key, String defaultText) {
        return TextStoreHolder.getInstance().getString2(key, defaultText);
    }

    /**
     * Does nothing when the banner was created with a null view.
     */
    public final void hideBanner() {
        View bannerView = this.view;
        if (bannerView != null) {
            View view = bannerView;
            ExtensionsKt.setGone(view);
        }

    }

    public final void dismissBanner() {
        View bannerView = this.view;
        if (bannerView != null) {
            View view = bannerView;
            ExtensionsKt.setVisible(view);
        }

    }

    public final View getView() {
        return this.view;
    }

    // Lazily finds a child view of the banner view, or null when there is none.
    private final class BannerIconLookup extends LambdaBase<ImageView> implements Function0<ImageView> {
        BannerIconLookup() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            View bannerView = ZenleVioBanner.this.getView();
            return bannerView != null ? (ImageView) bannerView.findViewById(R.id.ta_banner_icon) : null;
        }
    }

    private final class TapToKnowMoreLookup extends LambdaBase<TextView> implements Function0<TextView> {
        TapToKnowMoreLookup() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            View bannerView = ZenleVioBanner.this.getView();
            return bannerView != null ? (TextView) bannerView.findViewById(R.id.ta_tap_to_know_more) : null;
        }
    }

    private final class BannerContentLookup extends LambdaBase<TextView> implements Function0<TextView> {
        BannerContentLookup() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            View bannerView = ZenleVioBanner.this.getView();
            return bannerView != null ? (TextView) bannerView.findViewById(R.id.ta_listing_banner_content) : null;
        }
    }

    private final class BannerTitleLookup extends LambdaBase<TextView> implements Function0<TextView> {
        BannerTitleLookup() {
            super(0);
        }

        @Override
        public final TextView invoke() {
            View bannerView = ZenleVioBanner.this.getView();
            return bannerView != null ? (TextView) bannerView.findViewById(R.id.ta_listing_banner_title) : null;
        }
    }

    private final class BannerBackgroundLookup extends LambdaBase<ImageView> implements Function0<ImageView> {
        BannerBackgroundLookup() {
            super(0);
        }

        @Override
        public final ImageView invoke() {
            View bannerView = ZenleVioBanner.this.getView();
            return bannerView != null ? (ImageView) bannerView.findViewById(R.id.ta_listing_banner_background) : null;
        }
    }
}
