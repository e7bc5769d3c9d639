/*
 * Tells the AsyncListDiffer how to compare booking cards: two entries are the same card when their
 * unique ids match, and unchanged when the whole objects are equal.
 */
package app.continuebooking;

import androidx.recyclerview.widget.DiffUtil;

import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueBookingDiffCallback extends DiffUtil.ItemCallback<CYBModelForDisplay> {
    @Override
    public boolean areContentsTheSame(CYBModelForDisplay  oldItem, CYBModelForDisplay newItem){
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(CYBModelForDisplay  oldItem, CYBModelForDisplay newItem){
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual is null-safe, so two null ids count as the same card.
        return Intrinsics.areEqual(oldItem.getUniqueId(), newItem.getUniqueId());
    }
}
