/*
 * Shows one image per widget entry in a RecyclerView, picks the Hindi or English image URL of each
 * entry, and logs analytics events when an image is tapped. The language is fixed once in the
 * constructor from LanguageHelper, and each view holder reads it through isHindi. setItems refills
 * the adapter's own list. onBindViewHolder has the holder load the image with Picasso and attaches
 * a click handler. That handler passes the entry and its bind-time position to onImageClick, which
 * logs through the adapter's context.
 */
package app.home.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;

import app.support.LanguageHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.home.model.WhyBranerenImageUrl;
import in.braneren.trainmanandroidapp.home.model.WidgetData;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WhyUsAdapter extends
        RecyclerView.Adapter<WhyUsAdapter.WhyUsViewHolder> {

    public Context context;
    public ArrayList<WidgetData> items;

    /**
     * True only when the language index read in the constructor is 1. It is never updated
     * afterwards, so a language change takes effect only in a new adapter.
     */
    public boolean hindi;

    public WhyUsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();

        if (LanguageHelper.getLanguageIndex() == 1)
            this.hindi = true;
    }

    /**
     * The entries are copied into the adapter's existing list instead of keeping dataList itself,
     * so later changes to dataList do not reach the adapter.
     */
    public final void setItems(ArrayList<WidgetData> dataList) {
        items.clear();
        items.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public WhyUsAdapter.WhyUsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.why_braneren_view, parent, false);

        return new WhyUsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WhyUsAdapter.WhyUsViewHolder holder, int position) {
        Object obj = items.get(position);

        final WidgetData dataItem = (WidgetData) obj;

        holder.bind(dataItem);
        // The click goes on the image view only, not the whole row. The null check covers a layout
        // without that id, since findViewById then returns null.
        ImageView imageView = holder.getImageView();
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // position is the value passed to this bind. If rows move without a rebind,
                    // the logged suffix still carries the old position.
                    onImageClick(WhyUsAdapter.this, dataItem, position, v);
                }
            });

        }
    }

    // Logs the click event, plus an extra event for the matching promo images
    public static final void onImageClick(WhyUsAdapter adapter,
                                          WidgetData dataItem,
                                          int position,
                                          View view) {
        // With no context nothing is logged at all, not even the per-position click event.
        if (adapter.context != null) {
            if (dataItem.getImage_url() != null) {
                WhyBranerenImageUrl imageUrl = dataItem.getImage_url();
                String englishUrl;
                boolean matches;
                // The English URL is compared ignoring case, so "BADAL" matches too; the Hindi URL
                // is never checked for this event.
                if (imageUrl != null
                        && (englishUrl = imageUrl.getEnglishUrl()) != null
                        && StringsKt.equals(englishUrl, "badal", true)) {
                    matches = true;
                } else {
                    matches = false;
                }

                // A "badal" or a "trip_assurance" English URL logs TA_WT_HOMEPAGE exactly once,
                // because the second check runs only when the first one fails.
                if (!matches) {
                    imageUrl = dataItem.getImage_url();
                    matches = false;
                    if (imageUrl != null) {
                        englishUrl = imageUrl.getEnglishUrl();
                        if (englishUrl != null
                                && StringsKt.equals(englishUrl, "trip_assurance", true)) {
                            matches = true;
                        }

                        if (matches) {
                            BranerenUtils.logEventWithContext("TA_WT_HOMEPAGE",
                                    adapter.context);
                        }
                    }
                } else {
                    BranerenUtils.logEventWithContext("TA_WT_HOMEPAGE", adapter.context);
                }
            }

            // This event is logged for every tap, after any TA_WT_HOMEPAGE event. Position 2 gives
            // "HOME_PAGE_WHY_BRANEREN_CLICKED2".
            StringBuilder eventName = (new StringBuilder())
                    .append("HOME_PAGE_WHY_BRANEREN_CLICKED");
            String suffix = String.valueOf(position);
            BranerenUtils.logEventWithContext(eventName.append(suffix).toString(),
                    adapter.context);
        }
    }

    public final boolean isHindi() {
        return this.hindi;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WhyUsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Defers findViewById until getImageView is first called, then reuses the found view for
         * the holder's whole life.
         */
        public final Lazy imageLazy;

        public WhyUsViewHolder(View itemView) {
            super(itemView);

            this.imageLazy = LazyKt.lazy(new Function0<ImageView>() {
                @Override
                public ImageView invoke() {
                    return itemView.findViewById(R.id.iv_why_braneren_view);
                }
            });
        }

        /**
         * Both branches load into the same view and differ only in which URL field they read. A
         * missing image_url leaves the URL null.
         */
        public final void bind(WidgetData data) {
            String url;
            if (WhyUsAdapter.this.isHindi()) {
                Picasso picasso = Picasso.get();
                WhyBranerenImageUrl imageUrls = data.getImage_url();
                url = imageUrls != null ? imageUrls.getHindiUrl() : null;
                picasso.load(url).into(this.getImageView());
            } else {
                Picasso picasso = Picasso.get();
                WhyBranerenImageUrl imageUrls = data.getImage_url();
                url = imageUrls != null ? imageUrls.getEnglishUrl() : null;
                picasso.load(url).into(this.getImageView());

            }
        }

        /**
         * bind and onBindViewHolder both reach the image view through this getter, so the lookup
         * happens at most once per holder.
         */
        public final ImageView getImageView() {
            return (ImageView)this.imageLazy.getValue();
        }
    }

}
