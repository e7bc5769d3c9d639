/*
 * Binds refund bank details into a collapsible card. bind fills the notes list and the sub-note
 * text, and wires the show-details label to toggleDetails. toggleDetails flips the visibility of
 * the container and the note, using the noteExpanded flag that persists between taps.
 */
package app.ticketstatus;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefundDetailsBinding;

import app.zenlevio.ui.NoteListAdapter;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsResponse.RefundBankDetailsData;

import java.util.ArrayList;

public final class RefundDetailsViewHolder extends RecyclerView.ViewHolder {

    public RefundDetailsBinding binding;
    public Context context;
    /**
     * Starts false, so the first tap takes the else branch, which shows the notes and relabels the
     * toggle Hide Details.
     */
    public boolean noteExpanded = Boolean.FALSE;

    public RefundDetailsViewHolder(RefundDetailsBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public final void bind(Object data) {
        // The listener is attached before the null check, so the toggle works even when data is
        // null or of another type.
        binding.tvShowDetails.setOnClickListener(v -> toggleDetails());
        if (data == null) return;
        if (data instanceof RefundBankDetailsData) {
            ArrayList<String> noteList = ((RefundBankDetailsData) data).getNote();
            // A null note list leaves rvNotes with whatever adapter it already had.
            if (noteList != null) {
                NoteListAdapter noteListAdapter = new NoteListAdapter(noteList);
                binding.rvNotes.setAdapter(noteListAdapter);
                binding.rvNotes.setLayoutManager(new LinearLayoutManager(context));
            }
            // A null or empty sub-note leaves tvNote's current text unchanged.
            if (!(((RefundBankDetailsData) data).getSubNote() == null || ((RefundBankDetailsData) data).getSubNote().isEmpty())) {
                binding.tvNote.setText(((RefundBankDetailsData) data).getSubNote());

            }
        }
    }

    // Collapses or expands the notes section and updates the toggle label
    public final void toggleDetails() {
        if (noteExpanded) {
            ExtensionsKt.setGone(binding.rvContainer);
            ExtensionsKt.setGone(binding.tvNote);
            binding.tvShowDetails.setText("Show Details");
        } else {
            ExtensionsKt.setVisible(binding.rvContainer);
            ExtensionsKt.setVisible(binding.tvNote);
            binding.tvShowDetails.setText("Hide Details");
        }
        noteExpanded = !noteExpanded;
    }

}
