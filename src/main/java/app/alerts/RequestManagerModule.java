/*
 * Holds the views of one alert row and fills them from an alert config. The constructor looks up
 * the root, image, icon, title, subtitle and call-to-action views once, and bind can then run many
 * times as the holder is recycled. bind shows or hides each optional part depending on whether its
 * value is non-empty, loads images through Picasso and renders text as HTML. A tap on the row
 * passes the stored redirect URL to the listener.
 */
package app.alerts;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ads.SpeedListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.homePage.alerts.model.AlertRemoteConfigData;

import kotlin.jvm.internal.Intrinsics;

public final class RequestManagerModule extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView cta;
    public final View rootView;
    /**
     * Redirect target of the item bound most recently. It is read at tap time, so a recycled
     * holder reports the item it currently shows.
     */
    public String redirectUrl;

    public final void bind(AlertRemoteConfigData data, final SpeedListener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");

        CharSequence imageUrl = data.getImageUrl();
        // A null or empty URL hides the image view, so a recycled row does not keep a picture from
        // an earlier item. Only this image gets a placeholder while it loads.
        if (imageUrl != null && imageUrl.length() != 0) {
            this.image.setVisibility(View.VISIBLE);
            Picasso.get().load(data.getImageUrl()).placeholder(R.drawable.default_placeholder).into(this.image);
        } else {
            this.image.setVisibility(View.GONE);
        }

        CharSequence iconUrl = data.getIconUrl();
        if (iconUrl != null && iconUrl.length() != 0) {
            this.icon.setVisibility(View.VISIBLE);
            Picasso.get().load(data.getIconUrl()).into(this.icon);
        } else {
            this.icon.setVisibility(View.GONE);
        }

        // The title is always set and parsed as HTML. Unlike the subtitle and the CTA below, it is
        // never hidden.
        this.title.setText(Html.fromHtml(data.getTitle()));

        CharSequence message = data.getMessage();
        // Each optional text is set only when it is present. Otherwise its view is set to GONE,
        // which keeps the old text out of sight.
        if (message != null && message.length() != 0) {
            this.subtitle.setText(Html.fromHtml(data.getMessage()));
            this.subtitle.setVisibility(View.VISIBLE);
        } else {
            this.subtitle.setVisibility(View.GONE);
        }

        CharSequence ctaText = data.getCta();
        if (ctaText != null && ctaText.length() != 0) {
            this.cta.setText(Html.fromHtml(data.getCta()));
            this.cta.setVisibility(View.VISIBLE);
        } else {
            this.cta.setVisibility(View.GONE);
        }

        // The URL is kept in a field and read inside the click handler. Each bind also replaces
        // the row's click listener.
        this.redirectUrl = data.getRedirectUrl();
        this.rootView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                listener.onSpeedChanged(RequestManagerModule.this.redirectUrl);
            }
        }));
    }

    /**
     * Both item layouts must contain all six ids. Each lookup is checked for null, so a missing
     * view fails here when the holder is created and not later in bind.
     */
    public RequestManagerModule(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        View child = view.findViewById(R.id.alertBannerItemRootView);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.alertBannerItemRootView)");
        this.rootView = child;
        child = view.findViewById(R.id.alertBannerItemImage);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.alertBannerItemImage)");
        this.image = (ImageView)child;
        child = view.findViewById(R.id.alertBannerItemIcon);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.alertBannerItemIcon)");
        this.icon = (ImageView)child;
        child = view.findViewById(R.id.alertBannerItemTitle);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.alertBannerItemTitle)");
        this.title = (TextView)child;
        child = view.findViewById(R.id.alertBannerItemSubTitle);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.alertBannerItemSubTitle)");
        this.subtitle = (TextView)child;
        child = view.findViewById(R.id.alertBannerItemCTA);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.alertBannerItemCTA)");
        this.cta = (TextView)child;
    }
}
