/*
 * Binds a promo JSON object into an offer banner card, showing its HTML text and, when one is
 * given, a terms link that opens in the browser. The card colour is read from remote config once,
 * when the banner is created.
 */
package app.ui3;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import org.json.JSONObject;

public class OfferAlertBanner {

    public TextView promoText;
    public CardView card;
    public View termsView;
    public OfferAlertBanner(View root) {
        card = root.findViewById(R.id.offerAlertBannerRootView);
        card.setCardBackgroundColor(Color.parseColor(FirebaseRemoteConfig.getInstance().getString("payment_screen_promo_color")));
        promoText = root.findViewById(R.id.offerAlertBannerPromoText);
        termsView = root.findViewById(R.id.offerAlertBannerTNC);
    }

    public void bind(Activity activity, JSONObject promo) {
        // A missing "text" or "tnc" key throws JSONException and hides the whole card; because
        // "tnc" is read after the card is made visible, a promo without it is hidden even though
        // its text was set.
        try {
            promoText.setText(Html.fromHtml(promo.getString("text")));
            card.setVisibility(View.VISIBLE);
            final String tnc = promo.getString("tnc");
            // An empty tnc leaves the terms view's visibility as it was.
            if (BranerenUtils.hasValue(tnc)) {
                termsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BranerenUtils.openUrlInBrowser(activity, tnc);
                    }
                });
                termsView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            card.setVisibility(View.GONE);
        }
    }

}
