/*
 * Presents railway quotas as a single-choice list in which exactly one row is highlighted with an
 * orange code label and white text. The selected flags live in the caller's QuotaData list.
 * selectedPosition remembers which index holds the selection; it is filled in when a selected item
 * is bound. A tap, or selectDefault, clears the flag at the old index, sets it at the new one, and
 * redraws both rows. This keeps the list's flags and the highlighted rows in step.
 */
package app.trainlist2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.QuotaData;

import java.util.ArrayList;

public final class QuotaSelectorAdapter extends RecyclerView.Adapter<QuotaSelectorAdapter.QuotaViewHolder> {
    public final Context context;
    /**
     * The index that selectDefault moves the selection back to, as supplied by the constructor.
     */
    public int defaultIndex;
    public final ArrayList<QuotaData> quotas;
    /**
     * Starts at -1 and takes a real index only once onBindViewHolder meets a selected item.
     * onClick and selectDefault index quotas with it, so they rely on a selected row having been
     * bound first.
     */
    public int selectedPosition;

    public QuotaSelectorAdapter(Context context2, ArrayList<QuotaData> arrayList, int i) {
        this.context = context2;
        this.quotas = arrayList;
        this.defaultIndex = i;
        this.selectedPosition = -1;
    }

    public final ArrayList<QuotaData> getQuotas() {
        return this.quotas;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    // Moves the selection from the current quota back to the default one.
    public final void selectDefault() {
        // The old index is saved before it is overwritten, because it is still needed to clear its
        // flag and redraw that row.
        int i = this.selectedPosition;
        this.selectedPosition = this.defaultIndex;
        this.quotas.get(i).setSelected(false);
        this.quotas.get(this.selectedPosition).setSelected(true);
        // Both rows are notified, so the old row loses its highlight and the default row gains it.
        // When they are the same index, the flag is cleared and then set again, so it stays
        // selected.
        notifyItemChanged(i);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public QuotaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the parent for layout params but left unattached, since
        // RecyclerView adds it itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.train_list_quota_selector_row_layout, viewGroup, false);
        return new QuotaViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(QuotaViewHolder quotaViewHolder, int i) {
        QuotaViewHolder quotaViewHolder2 = quotaViewHolder;
        quotaViewHolder2.getQuotaCodeView().setText(this.quotas.get(i).getQuotaCode());
        quotaViewHolder2.getQuotaTitleView().setText(this.quotas.get(i).getQuotaTitle());
        // Each branch sets both background and text colour, so a recycled holder does not carry
        // over the orange style of a row it showed before.
        if (this.quotas.get(i).isSelected()) {
            quotaViewHolder2.getQuotaCodeView().setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_corner_with_orange_background));
            quotaViewHolder2.getQuotaCodeView().setTextColor(ContextCompat.getColor(this.context, com.paytm.pgsdk.R.color.white));
            // Remember which row currently holds the selection.
            this.selectedPosition = i;
            return;
        }
        quotaViewHolder2.getQuotaCodeView().setBackground(ContextCompat.getDrawable(this.context, R.drawable.background_quota_code_label_action_sheet));
        quotaViewHolder2.getQuotaCodeView().setTextColor(ContextCompat.getColor(this.context, R.color.seat_map_text_color));
    }

    @Override
    public int getItemCount() {
        return this.quotas.size();
    }

    public final class QuotaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView quotaCodeView;
        public TextView quotaDescView;
        public TextView quotaTitleView;

        public QuotaViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            // The description label is looked up and stored here, but binding only writes the code
            // and title labels.
            View findViewById = view.findViewById(R.id.trainListQuotaPickerRowQuotaTitleLabel);
            this.quotaTitleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.trainListQuotaPickerRowQuotaCodeLabel);
            this.quotaCodeView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.trainListQuotaPickerRowQuotaTitleDesc);
            this.quotaDescView = (TextView) findViewById3;
        }

        public final TextView getQuotaCodeView() {
            return this.quotaCodeView;
        }

        public final TextView getQuotaTitleView() {
            return this.quotaTitleView;
        }

        // Single selection: deselect the previous quota and select the tapped one.
        @Override
        public void onClick(View view) {
            int selectedPosition = QuotaSelectorAdapter.this.getSelectedPosition();
            // The tapped row's position is read at click time. For example, with quota 0 selected,
            // tapping row 3 sets selectedPosition to 3, clears quotas[0], sets quotas[3], and then
            // redraws rows 0 and 3.
            QuotaSelectorAdapter.this.setSelectedPosition(this.getAbsoluteAdapterPosition());
            // The old row is cleared before the new one is set. So tapping the already-selected
            // row clears and then re-sets the same item, and it stays selected.
            QuotaSelectorAdapter.this.getQuotas().get(selectedPosition).setSelected(false);
            QuotaSelectorAdapter.this.getQuotas().get(QuotaSelectorAdapter.this.getSelectedPosition()).setSelected(true);
            QuotaSelectorAdapter.this.notifyItemChanged(selectedPosition);
            QuotaSelectorAdapter quotaSelectorAdapter = QuotaSelectorAdapter.this;
            quotaSelectorAdapter.notifyItemChanged(quotaSelectorAdapter.getSelectedPosition());
        }
    }
}
