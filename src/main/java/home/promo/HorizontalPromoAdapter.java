/*
 * Renders a JSON array of promotions as horizontal cards, each with HTML text, an icon, an
 * optional action label and an optional terms link. HorizontalPromoSection creates the adapter and
 * passes arrays in through setPromos. onBindViewHolder hands each object to PromoViewHolder.bind.
 * A tap on a card goes back to PromoClickListener, which also supplies the context used to open
 * the terms URL.
 */
package home.promo;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ContextProvider;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class HorizontalPromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setPromos is called; getItemCount then reports zero rows.
     */
    public JSONArray promos;
    public PromoClickListener promoListener;

    /**
     * Besides handling clicks, implementers supply a context through getContext2, which is used to
     * open terms links and to build the list's layout manager.
     */
    public interface PromoClickListener extends ContextProvider {
        void onPromoClicked(JSONObject jPromo);
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {
        public Button actionButton;
        public ImageView icon;
        public View infoLabel;
        public View root;
        public TextView text;

        public PromoViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.horizontalPromoRootView);
            icon = itemView.findViewById(R.id.horizontalPromoItemIcon);
            text = itemView.findViewById(R.id.horizontalPromoItemText);
            infoLabel = itemView.findViewById(R.id.horizontalPromoInfoLabel);
            actionButton = itemView.findViewById(R.id.horizontalPromoActionButton);
        }

        public void bind(final JSONObject promo) {
            try {
                // A missing "text" key throws here, and the catch at the end skips the rest of
                // binding, leaving the recycled card's old content in place.
                String promoText = promo.getString("text");
                text.setText(Html.fromHtml(promoText));

                // The match ignores case, so "Get Cash Back" gets the cashback icon and any other
                // text gets the generic promotions icon.
                boolean hasCashbackText = promoText.toLowerCase().contains("cashback") || promoText.toLowerCase().contains("cash back");
                int iconId = hasCashbackText ? R.drawable.cashback_transparent : R.drawable.ic_promotions_one;
                icon.setImageDrawable(Braneren.getAppContext().getResources().getDrawable(iconId));

                if (promo.has("action_text")) {
                    String actionBtnText = promo.getString("action_text");
                    // The button text is replaced only when a non-empty value is present;
                    // otherwise the card keeps its layout default or the text from its previous
                    // promo.
                    if (BranerenUtils.hasValue(actionBtnText)) {
                        actionButton.setText(actionBtnText);
                    }
                }

                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promoListener.onPromoClicked(promo);
                    }
                });

                // getString throws when "tnc" is absent, so the label's visibility and listener
                // are then left as they were, while the card click set above still applies.
                final String tncText = promo.getString("tnc");
                if (BranerenUtils.hasValue(tncText)) {
                    infoLabel.setVisibility(View.VISIBLE);
                    infoLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BranerenUtils.openUrlInBrowser(promoListener.getContext2(), tncText);
                        }
                    });
                } else {
                    infoLabel.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {}
        }
    }

    public HorizontalPromoAdapter(PromoClickListener listener) {
        this.promoListener = listener;
    }

    public void setPromos(JSONArray promos) {
        this.promos = promos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // An out-of-range index or an entry that is not an object is swallowed, and the holder
            // stays unbound.
            JSONObject promo = promos.getJSONObject(position);
            ((PromoViewHolder) holder).bind(promo);
        } catch (Exception ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_promo_item_card, parent, false);
        return new PromoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return promos != null ? promos.length() : 0;
    }
}
