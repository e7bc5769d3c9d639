/*
 * Shows saved PNRs as ticket cards in a RecyclerView. An AsyncListDiffer, driven by
 * PnrDiffCallback, holds the list, and callers reach it through getDiffer. Each holder is bound
 * with its saved PNR and the shared PnrCard, and setCard redraws every row. Taps on a row and on
 * its delete button both send the PNR number to pnrCallback, with the boolean false for the row
 * and true for delete.
 */
package app.pnr2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TicketInfoBaseBinding;

import app.pnr.ui.PnrEachItemHolder;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.PnrCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PnrCardAdapter extends RecyclerView.Adapter<PnrEachItemHolder> {

    public Function2<? super String, ? super Boolean, Unit> pnrCallback;
    public PnrCard card;
    public PnrDiffCallback diffCallback = new PnrDiffCallback();
    /**
     * diffCallback is declared above this field, so it is already set when the differ is built;
     * passing this lets the differ post list changes to the adapter.
     */
    public final AsyncListDiffer<SavedPNRObject> differ = new AsyncListDiffer<>(this, diffCallback);

    public PnrCardAdapter(Function2<? super String, ? super Boolean, Unit> pnrCallback) {
        this.pnrCallback = pnrCallback;
    }

    @Override
    public PnrEachItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TicketInfoBaseBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_pnr_ticket_each_item, parent, false);
        return new PnrEachItemHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(PnrEachItemHolder holder, int position) {
        // The item is captured at bind time, so both click handlers act on the PNR shown in the
        // row even if positions later shift.
        final SavedPNRObject value = differ.getCurrentList().get(position);
        holder.bindPnr(value, this.card);
        holder.itemView.setOnClickListener(view -> onPnrItemClick(holder, value,this, view));
        holder.getDeleteButton().setOnClickListener(view -> onBridaVioClick(value,this, view));
    }

    public static final void onBridaVioClick(SavedPNRObject value, PnrCardAdapter adapter, View it) {
        SavedPNRObject value2 = value;
        // A null view or a missing PNR number skips the callback, so deleting a row without a
        // number does nothing.
        if (it != null && value2.getPnrNumber() != null) {
            adapter.pnrCallback.invoke(value2.getPnrNumber(), true);
        }
    }

    public static final void onPnrItemClick(PnrEachItemHolder holder, SavedPNRObject value, PnrCardAdapter adapter, View it) {
        // The analytics event is logged whenever the holder reports eligibility, even if the
        // callback below is then skipped.
        if (holder.isTaNoteEligible() == true) {
            BranerenUtils.logEventWithContext("nbta_pnrform_eligibility_click", Braneren.getAppContext());
        }
        if (it != null && value.getPnrNumber() != null) {
            adapter.pnrCallback.invoke(value.getPnrNumber(), false);
        }
    }

    public final void setCard(PnrCard card) {
        // A null card is ignored and the previous card stays in use; a new card affects every row,
        // hence the full refresh.
        if (card != null) {
            this.card = card;
            notifyDataSetChanged();
        }
    }

    // Shows at most seven saved PNRs.
    @Override
    public int getItemCount() {
        // With ten saved PNRs this returns 7, so the entries at positions 7 to 9 are never bound;
        // with three it returns 3.
        return Math.min(this.differ.getCurrentList().size(), 7);
    }

    /**
     * Treats PNRs with the same number as the same item and equal PNRs as unchanged.
     */
    public static final class PnrDiffCallback extends DiffUtil.ItemCallback<SavedPNRObject> {
        @Override
        public boolean areItemsTheSame(SavedPNRObject oldItem, SavedPNRObject newItem) {
            return Intrinsics.areEqual(oldItem.getPnrNumber(), newItem.getPnrNumber());
        }

        @Override
        public boolean areContentsTheSame(SavedPNRObject oldItem, SavedPNRObject newItem) {
            // Relies on SavedPNRObject's equals; areEqual also treats two nulls as equal.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Returns the differ that holds the current PNR list.
     */
    public final AsyncListDiffer<SavedPNRObject> getDiffer() {
        return differ;
    }

}
