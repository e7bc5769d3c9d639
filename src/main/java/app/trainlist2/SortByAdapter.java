/*
 * Adapter for a sort-option picker in which each row shows a title and a selected or unselected
 * icon taken from its SortByData flag. selectedIndex is learned while binding, when a row whose
 * flag is set is bound. A row tap moves the selection at once. commitSelection moves it to the
 * index given at construction. The flags live in the array the caller passed in, so the caller
 * sees every change. selectedIndex stays -1 until a selected row has been bound, and onClick or
 * commitSelection called before then indexes the array at -1 and throws.
 */
package app.trainlist2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.SortByData;

public final class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.SortByViewHolder> {
    public final Context context;
    /**
     * Stored by reference, not copied; selection flags are changed in place on these shared
     * objects.
     */
    public final SortByData[] sortByList;
    /**
     * -1 means no selected row has been bound yet.
     */
    public int selectedIndex;
    /**
     * Target row for commitSelection; nothing shown here changes it after construction.
     */
    public int pendingIndex;

    public SortByAdapter(Context context, SortByData[] sortByList, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sortByList, "sortByList");
        this.context = context;
        this.sortByList = sortByList;
        this.pendingIndex = i;
        this.selectedIndex = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SortByViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.sort_by_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SortByViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SortByViewHolder sortByViewHolder, int i) {
        Intrinsics.checkNotNullParameter(sortByViewHolder, "holder");
        sortByViewHolder.getTitleLabel().setText(this.sortByList[i].getSortByTitle());
        // Binding also records which row is selected; if several rows have the flag set, the last
        // one bound wins.
        if (this.sortByList[i].isSelected()) {
            sortByViewHolder.getSelectedIcon().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_sort_by_selected));
            this.selectedIndex = i;
            return;
        }
        sortByViewHolder.getSelectedIcon().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_sort_by_unselected));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.sortByList.length;
    }

    
    public final class SortByViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView selectedIcon;
        public TextView titleLabel;
        public TextView descLabel;

        public SortByViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // The whole row acts as the tap target.
            view.setOnClickListener(this);
            View iconView = view.findViewById(R.id.trainListSortByPickerRowSelectedIV);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.…ortByPickerRowSelectedIV)");
            this.selectedIcon = (ImageView) iconView;
            View titleView = view.findViewById(R.id.trainListSortByPickerRowTitleLable);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.…ortByPickerRowTitleLable)");
            this.titleLabel = (TextView) titleView;
            View descView = view.findViewById(R.id.trainListSortByPickerRowTitleDesc);
            Intrinsics.checkNotNullExpressionValue(descView, "itemView.findViewById(R.…SortByPickerRowTitleDesc)");
            this.descLabel = (TextView) descView;
        }

        public final ImageView getSelectedIcon() {
            return this.selectedIcon;
        }

        public final TextView getTitleLabel() {
            return this.titleLabel;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Example: with row 1 selected, a tap on row 3 clears flag 1, sets flag 3, and rebinds
            // rows 1 and 3; tapping the row that is already selected notifies the same row twice.
            int previousIndex = SortByAdapter.this.getSelectedIndex();
            SortByAdapter.this.setSelectedIndex(getAbsoluteAdapterPosition());
            SortByAdapter.this.getSortByList()[previousIndex].setSelected(false);
            SortByAdapter.this.getSortByList()[SortByAdapter.this.getSelectedIndex()].setSelected(true);
            SortByAdapter.this.notifyItemChanged(previousIndex);
            SortByAdapter sortByAdapter = SortByAdapter.this;
            sortByAdapter.notifyItemChanged(sortByAdapter.getSelectedIndex());
        }
    }

    public final SortByData[] getSortByList() {
        return this.sortByList;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    /**
     * Example: with selectedIndex 3 and pendingIndex 0, flag 3 is cleared, flag 0 is set, and rows
     * 3 and 0 are rebound.
     */
    public final void commitSelection() {
        int i = this.selectedIndex;
        this.selectedIndex = this.pendingIndex;
        this.sortByList[i].setSelected(false);
        this.sortByList[this.selectedIndex].setSelected(true);
        notifyItemChanged(i);
        notifyItemChanged(this.selectedIndex);
    }
}
