/*
 * Fills a RecyclerView from a list of AppBarNavItemModel entries, one app_bar_nav_item_layout row
 * per entry. onCreateViewHolder inflates a row and wraps it in a ViewHolder. onBindViewHolder
 * fills the row through ViewHolder.bind and attaches a click handler that hands the row's model to
 * the clickListener given at construction. The adapter's context is shared with every ViewHolder,
 * which uses it for the themed icon URL and the highlight color.
 */
package appbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.teldeZa.models.AppBarNavItemModel;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.model.TmUtils;

public final class AppBarNavAdapter extends RecyclerView.Adapter<AppBarNavAdapter.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder; after replacing or changing it, the
     * RecyclerView must be notified, because nothing in this class does that.
     */
    public List<AppBarNavItemModel> items;
    public final kotlin.jvm.functions.Function1<AppBarNavItemModel, kotlin.Unit> clickListener;

    public Context context;

    public final Context getContext() {
        return this.context;
    }


    /**
     * dataList and clickListener are checked for null, but context is not; bind skips the
     * highlight when the context is null.
     */
    public AppBarNavAdapter(Context context, List<AppBarNavItemModel> dataList, kotlin.jvm.functions.Function1<? super AppBarNavItemModel, kotlin.Unit> clickListener) {
        Intrinsics.checkNotNullParameter((Object) dataList, "dataList");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.context = context;
        this.items = dataList;
        this.clickListener = (kotlin.jvm.functions.Function1<AppBarNavItemModel, kotlin.Unit>) clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object) parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_bar_nav_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue((Object) view, "itemView");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter((Object) holder, "holder");
        AppBarNavItemModel dataItem = this.items.get(position);
        holder.bind(dataItem);

        // A new listener is set on every bind and replaces the one from the holder's previous
        // position, so a click always reports the model bound last.
        holder.itemView.setOnClickListener(view -> onItemClick(this, dataItem, view));
    }

    /**
     * Static, with the adapter passed in explicitly as this$0; the clicked View argument is not
     * used.
     */
    public static final void onItemClick(AppBarNavAdapter this$0, AppBarNavItemModel $dataItem, View it) {
        Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
        Intrinsics.checkNotNullParameter((Object) $dataItem, "$dataItem");
        this$0.clickListener.invoke($dataItem);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final Lazy iconView$delegate;
        /**
         * Each lazy delegate runs findViewById once, on first access, and returns the cached view
         * on later binds of the same holder.
         */
        public final Lazy titleView$delegate;

        public final TextView getTitleView() {
            return (TextView) this.titleView$delegate.getValue();
        }

        public final ImageView getIconView() {
            return (ImageView) this.iconView$delegate.getValue();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter((Object) itemView, "itemView");
            this.iconView$delegate = LazyKt.lazy(() -> (ImageView) itemView.findViewById(R.id.icon_iv));
            this.titleView$delegate = LazyKt.lazy(() -> (TextView) itemView.findViewById(R.id.title_tv));
        }

        public final void bind(AppBarNavItemModel data) {
            Intrinsics.checkNotNullParameter((Object) data, "data");
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setText(TmUtils.Companion.getLocalizedText(data.getText()));
            }
            ImageView iconView = getIconView();
            if (iconView != null) {
                // The raw image URL goes through getThemedIconUrl with the adapter's context
                // before loading.
                ExtensionsKt.loadImage(iconView, BranerenUtils.getThemedIconUrl(data.getImageUrl(), getContext()));
            }

            // A title whose nativeRedirection equals "home", ignoring case, is colored
            // orange_primary; this method never sets the color of any other title.
            if (getContext() != null) {
                String nativeRedirection = data.getNativeRedirection();
                if (nativeRedirection != null && StringsKt.equals(nativeRedirection, "home", true)) {
                    TextView titleView1 = getTitleView();
                    if (titleView1 != null) {
                        Context context = getContext();
                        Intrinsics.checkNotNull((Object) context);
                        titleView1.setTextColor(ContextCompat.getColor(context, R.color.orange_primary));
                    }
                }
            }

        }

    }
}
