/*
 * Binds a list of home-page offers into a RecyclerView, each row showing one offer image that
 * Picasso loads for the saved app language. setOffers replaces the list and redraws every row.
 * onBindViewHolder picks the image URL and sets a click listener that calls onOfferItemClicked.
 * That method passes the offer content to the caller's callback and then logs analytics events
 * through trackOfferClick. The context is held weakly and read again each time a row is inflated
 * or an event is logged.
 */
package app.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.support.RemoteConfigStore;
import app.support.EventManager;
import app.support.LanguageHelper;
import app.support.SessionManager;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.model.HomePageOfferContentModel;
import in.braneren.trainmanandroidapp.home.model.HomePageOfferDataModel;
import in.braneren.trainmanandroidapp.home.model.OfferLanguageMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class HomeOfferAdapter extends RecyclerView.Adapter<HomeOfferAdapter.OfferViewHolder> {
    public static final ConstructorTag CONSTRUCTOR_TAG = new ConstructorTag(null);
    public static final int maxItemCount = 8;
    /**
     * The adapter's own list, filled only through setOffers; bind and click handling both index
     * into it by row position.
     */
    public ArrayList<HomePageOfferDataModel> offers = null;
    /**
     * Held weakly so the adapter does not keep the screen's context alive; every use calls get()
     * at that moment.
     */
    public WeakReference<Context> context = null;
    /**
     * Receives the content of the clicked offer; the constructor rejects a null callback.
     */
    public Function1<? super HomePageOfferContentModel, Unit> clickCallback = null;

    public static final class ConstructorTag {
        public ConstructorTag() {
        }

        public /* synthetic */ ConstructorTag(DefaultConstructorMarker marker) {
            this();
        }
    }

    public HomeOfferAdapter(WeakReference<Context> context, Function1<? super HomePageOfferContentModel, Unit> homeOfferClickCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(homeOfferClickCallback, "homeOfferClickCallback");
        this.context = context;
        this.clickCallback = homeOfferClickCallback;
        this.offers = new ArrayList();
    }

    public final ArrayList<HomePageOfferDataModel> getOffers() {
        return this.offers;
    }

    /**
     * Copies the entries into the adapter's own list rather than keeping the caller's list, then
     * redraws all rows, since no finer-grained change is reported.
     */
    public final void setOffers(ArrayList<HomePageOfferDataModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.offers.clear();
        this.offers.addAll(list);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.offers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout parameters.
        View rootView = LayoutInflater.from(this.context.get()).inflate(R.layout.homepage_offer_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "from(context.get()).infl…ffer_item, parent, false)");
        return new OfferViewHolder(rootView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final OfferViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String str = "";
        // Rows are recycled, so the listener left by a previous offer is cleared first; an offer
        // whose content is null therefore ends up unclickable.
        holder.itemView.setOnClickListener(null);
        if (this.offers.get(position).getContent() != null) {
            OfferLanguageMode image_url = this.offers.get(position).getContent().getImage_url();
            String imgUrl;
            // Only "hi", in any case, selects the Hindi URL; every other saved language, "en_Us"
            // included, ends up with the en_US URL.
            String language = getLanguage();
            if (StringsKt.equals(language, "hi", true)) {
                imgUrl = image_url.getHi();
            } else {
                String language2 = getLanguage();
                if (StringsKt.equals(language2, "en_Us", true)) {
                    imgUrl = image_url.getEn_US();
                } else {
                    imgUrl = image_url.getEn_US();
                }
            }
            String imgUrl2 = imgUrl;
            // A null or empty URL skips loading, so a recycled row keeps the image it showed
            // before; any exception raised while starting the Picasso load is swallowed.
            if (!Intrinsics.areEqual(imgUrl2, str) && imgUrl2 != null) {
                try {
                    Picasso.get().load(imgUrl2).placeholder(R.drawable.ic_baseline_image_24).into(holder.getImageView());
                } catch (Exception e) {
                }
            }
            // position is the value captured at bind time, and the handler reads offers at that
            // index when the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    HomeOfferAdapter.onOfferItemClicked(HomeOfferAdapter.this, position, view);
                }
            });
        }
    }

    /**
     * The callback runs before any logging. The first event name appends the numeric id directly,
     * so id 42 gives "HOME_PAGE_OFFER_CLICKED42". trackOfferClick then logs by unique_key and
     * position.
     */
    public static final void onOfferItemClicked(HomeOfferAdapter adapter, int position, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        long id = adapter.offers.get(position).getId();
        String unique_key = adapter.offers.get(position).getUnique_key();
        adapter.clickCallback.invoke(adapter.offers.get(position).getContent());
        StringBuilder sb = new StringBuilder();
        sb.append("HOME_PAGE_OFFER_CLICKED");
        sb.append(id);
        BranerenUtils.logEventWithContext(sb.toString(), adapter.context.get());
        adapter.trackOfferClick(unique_key, position);
    }

    /**
     * Logs nothing unless RemoteConfigStore allows offer events. Spaces become underscores, then the name is
     * upper-cased in the default locale. For a logged-in user at position 2 with offerId "summer
     * sale", the event is "OFFER_AUTH_2_SUMMER_SALE".
     */
    public final void trackOfferClick(String offerId, int position) {
        if (RemoteConfigStore.canShowOffersEvent()) {
            StringBuilder sb = new StringBuilder();
            sb.append("OFFER");
            Boolean isLoggedIn = SessionManager.isLoggedIn();
            Intrinsics.checkNotNullExpressionValue(isLoggedIn, "isLoggedIn()");
            sb.append(isLoggedIn.booleanValue() ? "_AUTH" : "_NON_AUTH");
            String str = sb.toString();
            Bundle bundle = new Bundle();
            bundle.putString("offer_id", offerId);
            // mask 4: the third argument takes its default value
            EventManager.INSTANCE.logEvent("banner_clicked", bundle, false);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            sb2.append('_');
            sb2.append(position);
            sb2.append('_');
            sb2.append(offerId);
            String replace = StringsKt.replace(sb2.toString(), " ", "_", false);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String eventId = replace.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(eventId, "this as java.lang.String).toUpperCase(locale)");
            BranerenUtils.logEventWithContext(eventId, this.context.get());
        }
    }

    /**
     * Throws if the saved language is null; it is read on every bind, so a language change shows
     * up the next time a row is rebound.
     */
    public final String getLanguage() {
        String selectedLanguage = LanguageHelper.getSavedLanguage();
        Intrinsics.checkNotNullExpressionValue(selectedLanguage, "getSelectedLanguage()");
        return selectedLanguage;
    }

    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public ImageView offerImage;

        /**
         * The image view is looked up once in the constructor and reused on every bind.
         */
        public final ImageView getImageView() {
            return this.offerImage;
        }

        public OfferViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.offerItemImageView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.offerItemImageView)");
            this.offerImage = (ImageView) findViewById;
        }
    }
}
