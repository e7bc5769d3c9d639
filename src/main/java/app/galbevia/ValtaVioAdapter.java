/*
 * Shows a list of ValtaVioModel items in a RecyclerView, keeping the list in an AsyncListDiffer.
 * Callers submit new lists through getDiffer(), and ValtaVioDiffCallback decides which rows
 * changed. Every position reports the view type fixed at construction, so one adapter inflates a
 * single row kind for all rows. Binding passes each model and the saved language to the matching
 * holder, then routes a tap on the row to the listener's onAdClick.
 */
package app.galbevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractIconMessageBinding;
import app.databinding.BaseSingleImageBinding;
import app.databinding.ImageOnlyBinding;

import kotlin.jvm.internal.Intrinsics;

import app.support.LanguageHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;

import app.valtavio.ValtaVioDiffCallback;
import app.valtavio.ValtaVioListener;

import valtavio.viewholder.ValtaVioViewHolder;
import valtavio.viewholder.SponsoredBannerViewHolder;
import valtavio.viewholder.ValtaVioViewHolder2;
import valtavio.viewholder.SponsoredBannerAdViewHolder;

import app.home.ServiceItemViewHolder;

public final class ValtaVioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned for every position. Values 0 to 3 pick a layout in onCreateViewHolder, and any
     * other value gets the placeholder row.
     */
    public int viewType;

    /**
     * Read when a click happens, not when the listener is attached, so reassigning this field
     * redirects later clicks too.
     */
    public ValtaVioListener callbacks;

    public final ValtaVioDiffCallback config;

    /**
     * Owns the current list. getItemCount and onBindViewHolder both read its current list, so
     * bound positions index into the same snapshot that sets the count.
     */
    public final AsyncListDiffer<ValtaVioModel> differ;

    /**
     * The default set below is overwritten at once by the saved language. The adapter does not
     * refresh this value after construction.
     */
    public String language;

    public ValtaVioAdapter(int i, ValtaVioListener valtaVioListener) {
        Intrinsics.checkNotNullParameter(valtaVioListener, "valtaVioCallbacks");
        this.viewType = i;
        this.callbacks = valtaVioListener;
        ValtaVioDiffCallback valtaVioDiffCallback = new ValtaVioDiffCallback();
        this.config = valtaVioDiffCallback;
        // The differ is tied to this adapter, so after it diffs a submitted list it sends the row
        // insert, remove and change notifications here.
        this.differ = new AsyncListDiffer<>(this, valtaVioDiffCallback);
        this.language = "en_Us";
        this.language = getSelectedLanguage();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        // Cases 0 and 2 inflate the same layout into the same holder type, and cases 1 and 3
        // inflate two different banner layouts.
        switch (i) {
            case 0:
                ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.sponsored_ad_view, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, …d_ad_view, parent, false)");
                AbstractIconMessageBinding abstractIconMessageBinding = (AbstractIconMessageBinding) inflate;
                viewHolder = new ValtaVioViewHolder(abstractIconMessageBinding);
                break;
            case 1:
                ViewDataBinding inflate2 = DataBindingUtil.inflate(from, R.layout.sponsored_banner_ad_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(layoutInflater, …r_ad_item, parent, false)");
                ImageOnlyBinding imageOnlyBinding = (ImageOnlyBinding) inflate2;
                viewHolder = new SponsoredBannerViewHolder(imageOnlyBinding);
                break;
            case 2:
                ViewDataBinding inflate3 = DataBindingUtil.inflate(from, R.layout.sponsored_ad_view, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(layoutInflater, …d_ad_view, parent, false)");
                AbstractIconMessageBinding abstractIconMessageBinding2 = (AbstractIconMessageBinding) inflate3;
                viewHolder = new ValtaVioViewHolder(abstractIconMessageBinding2);
                break;
            case 3:
                ViewDataBinding inflate4 = DataBindingUtil.inflate(from, R.layout.sponsored_banner_ad_generic_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate4, "inflate(layoutInflater, …eric_item, parent, false)");
                BaseSingleImageBinding baseSingleImageBinding = (BaseSingleImageBinding) inflate4;
                viewHolder = new SponsoredBannerAdViewHolder(baseSingleImageBinding);
                break;
            default:
                // Unknown view types get an empty placeholder widget.
                View view = from.inflate(R.layout.dummy_widget_layout, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…et_layout, parent, false)");
                viewHolder = new ServiceItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Reads the model at this position from the differ's current list, which is the snapshot
        // that getItemCount also uses.
        ValtaVioModel valtaVioModel = this.differ.getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(valtaVioModel, "differ.currentList[position]");
        ValtaVioModel valtaVioModel2 = valtaVioModel;
        // The placeholder ServiceItemViewHolder matches no branch, so it shows no model data, but
        // it still gets a click listener below.
        if (viewHolder instanceof ValtaVioViewHolder) {
            ((ValtaVioViewHolder) viewHolder).bind(valtaVioModel2, this.language);
        } else if (viewHolder instanceof SponsoredBannerViewHolder) {
            ((SponsoredBannerViewHolder) viewHolder).bind(valtaVioModel2, this.language);
        } else if (viewHolder instanceof ValtaVioViewHolder2) {
            ((ValtaVioViewHolder2) viewHolder).bind(valtaVioModel2, this.language);
        } else if (viewHolder instanceof SponsoredBannerAdViewHolder) {
            ((SponsoredBannerAdViewHolder) viewHolder).bind(valtaVioModel2, this.language);
        }
        // Setting the listener again on every bind means a recycled view reports the model it
        // shows now, not the one it showed before.
        setAdClickListener(viewHolder, valtaVioModel2);
    }

    /**
     * Static target of the click lambda. It forwards the tapped model to the listener's onAdClick.
     */
    public static final void onAdClicked(ValtaVioAdapter valtaVioAdapter, ValtaVioModel valtaVioModel, View view) {
        Intrinsics.checkNotNullParameter(valtaVioAdapter, "this$0");
        valtaVioAdapter.callbacks.onAdClick(valtaVioModel);
    }

    public final String getSelectedLanguage() {
        String savedLanguage = LanguageHelper.getSavedLanguage();
        // Throws if the saved language comes back null, which would stop the constructor.
        Intrinsics.checkNotNullExpressionValue(savedLanguage, "getSelectedLanguage()");
        return savedLanguage;
    }

    public final void setAdClickListener(RecyclerView.ViewHolder viewHolder, ValtaVioModel valtaVioModel) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ValtaVioAdapter adapter = this;
        viewHolder.itemView.setOnClickListener(view -> onAdClicked(adapter, valtaVioModel, view));
    }

    public final AsyncListDiffer<ValtaVioModel> getDiffer() {
        return this.differ;
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int i) {
        // Ignores the position, so all rows share one view type and one holder layout.
        return this.viewType;
    }
}
