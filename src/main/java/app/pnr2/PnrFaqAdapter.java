/*
 * Shows PNR FAQ entries in a RecyclerView, passing each entry's header title, description and
 * image URL to a PnrSheetViewHolder. setItems replaces the whole list and redraws every row.
 */
package app.pnr2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BasePnrQueryBottomSheetBinding;

import app.pnr.ui.PnrSheetViewHolder;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.zalteBexV2.model.PnrFaqList;

import java.util.ArrayList;

public final class PnrFaqAdapter extends RecyclerView.Adapter<PnrSheetViewHolder> {
    public ArrayList<PnrFaqList> items = new ArrayList<>();

    public final void setItems(ArrayList<PnrFaqList> arrayList) {
        // The adapter keeps its own list: the caller's elements are copied into it, so later
        // changes to the passed list are not seen until setItems is called again.
        this.items.clear();
        this.items.addAll(arrayList);
        this.notifyDataSetChanged();
    }

    @Override
    public PnrSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_pnr_query_each_item, parent, false);
        // The inflated binding is cast to the type PnrSheetViewHolder takes.
        return new PnrSheetViewHolder((BasePnrQueryBottomSheetBinding) dataBinding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(PnrSheetViewHolder holder, int position) {
        holder.bind(this.items.get(position).getHeaderTitle(),
                this.items.get(position).getDesc(),
                this.items.get(position).getImageUrl());
    }
}
