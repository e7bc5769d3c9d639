/*
 * RecyclerView adapter that shows one image per offer and reacts to taps. setOffers replaces the
 * adapter's list and redraws every row. Binding picks a Hindi or English image URL from the saved
 * app language and loads it with Picasso behind a placeholder. A tap forwards the offer's content
 * to the optional listener and logs two analytics events.
 */
package app.trainlist2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

import app.support.LanguageHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.model.HomePageOfferDataModel;
import in.braneren.trainmanandroidapp.home.model.OfferLanguageMode;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    public final Context context;
    /**
     * May be null; the click handler checks it before calling onOfferClicked.
     */
    public TrainListAdapter.TrainListener listener;
    /**
     * Adapter-owned list that every position indexes into; setOffers refills it in place rather
     * than swapping the reference.
     */
    public ArrayList<HomePageOfferDataModel> offers;

    public OfferAdapter(Context context, TrainListAdapter.TrainListener trainListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listener = trainListener;
        this.offers = new ArrayList<>();
    }

    
    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        public ImageView offerImage;

        public OfferViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View imageView = view.findViewById(R.id.offerItemImageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.offerItemImageView)");
            this.offerImage = (ImageView) imageView;
        }

        public final ImageView getOfferImage() {
            return this.offerImage;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(this.context).inflate(R.layout.trainlistpage_offer_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…ffer_item, parent, false)");
        return new OfferViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(OfferViewHolder offerViewHolder, int i) {
        Intrinsics.checkNotNullParameter(offerViewHolder, "holder");
        OfferLanguageMode image_url = this.offers.get(i).getContent().getImage_url();
        // Image load failures are ignored; the placeholder stays.
        if (StringsKt.equals(getLanguage(), "hi", true)) {
            String hi = image_url.getHi();
            // An empty URL starts no load, so the ImageView is left with whatever it showed
            // before.
            if (!Intrinsics.areEqual(hi, "")) {
                try {
                    Picasso.get().load(hi).placeholder(R.drawable.ic_baseline_image_24).into(offerViewHolder.getOfferImage());
                } catch (Exception ignored) {
                }
            }
        } else if (StringsKt.equals(getLanguage(), "en_Us", true)) {
            String en_US = image_url.getEn_US();
            if (!Intrinsics.areEqual(en_US, "")) {
                try {
                    Picasso.get().load(en_US).placeholder(R.drawable.ic_baseline_image_24).into(offerViewHolder.getOfferImage());
                } catch (Exception ignored) {
                }
            }
        } else {
            String en_US = image_url.getEn_US();
            if (!Intrinsics.areEqual(en_US, "")) {
                try {
                    Picasso.get().load(en_US).placeholder(R.drawable.ic_baseline_image_24).into(offerViewHolder.getOfferImage());
                } catch (Exception ignored) {
                }
            }
        }
        // The lambda captures the position given to this bind, and the click later reads offers at
        // that same index.
        offerViewHolder.itemView.setOnClickListener(view -> handleOfferClick(this, i, view));
    }

    /**
     * Prints the offer content to standard output, notifies the listener if one is set, then logs
     * a generic tap event and one naming the index, e.g. a tap on position 2 logs
     * OFFER_SHOW_TAP_INDEX_2.
     */
    public static final void handleOfferClick(OfferAdapter offerAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(offerAdapter, "this$0");
        offerAdapter.offers.get(i).getContent();
        offerAdapter.offers.get(i).getId();
        String stringPlus = Intrinsics.stringPlus("deep_link-->", offerAdapter.offers.get(i).getContent());
        System.out.println((Object) stringPlus);
        TrainListAdapter.TrainListener trainListener = offerAdapter.listener;
        if (trainListener != null) {
            trainListener.onOfferClicked(offerAdapter.offers.get(i).getContent());
        }
        BranerenUtils.logEventWithContext("OFFER_SHOW_TAP_LISTING_PAGE", offerAdapter.context);
        BranerenUtils.logEventWithContext(Intrinsics.stringPlus("OFFER_SHOW_TAP_INDEX_", Integer.valueOf(i)), offerAdapter.context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.offers.size();
    }

    public final void setOffers(ArrayList<HomePageOfferDataModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        // The caller's elements are copied into the adapter's own list, so later changes to the
        // caller's list object do not reach the adapter.
        this.offers.clear();
        this.offers.addAll(arrayList);
        // Every row is rebound because the old and new lists are not diffed.
        notifyDataSetChanged();
    }

    /**
     * Read on each bind, so a language change shows up the next time a row is bound.
     */
    public final String getLanguage() {
        String savedLanguage = LanguageHelper.getSavedLanguage();
        Intrinsics.checkNotNullExpressionValue(savedLanguage, "getSelectedLanguage()");
        return savedLanguage;
    }
}
