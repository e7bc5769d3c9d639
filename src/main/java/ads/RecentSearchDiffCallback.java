/*
 * Compares two lists of recent train searches for DiffUtil, treating two entries as the same when
 * fromCode, toCode, journeyDate and quotaCode are all equal by Objects.equals.
 */
package ads;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;

import java.util.List;
import java.util.Objects;

// DiffUtil.Callback implementation to get the diffUtils of recent search
public final class RecentSearchDiffCallback extends DiffUtil.Callback {
	@NonNull
	public final List<TrainRecentSearchIrctcQuery> oldList;
	
	@NonNull
	public final List<TrainRecentSearchIrctcQuery> newList;
	
	public RecentSearchDiffCallback(@NonNull List<? extends TrainRecentSearchIrctcQuery> oldList,
	                                @NonNull List<? extends TrainRecentSearchIrctcQuery> newList) {
		// The wildcard lists are cast to the exact element type; the callback only reads from
		// them.
		this.oldList = (List<TrainRecentSearchIrctcQuery>)oldList;
		this.newList = (List<TrainRecentSearchIrctcQuery>)newList;
	}
	
	@Override
	public int getNewListSize() {
		return this.newList.size();
	}
	
	@Override
	public int getOldListSize() {
		return this.oldList.size();
	}
	
	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		// Uses the same four fields as areItemsTheSame, so a matched pair never counts as changed.
		// A difference in these fields shows as a removal plus an insertion. Fields outside them,
		// such as station names, are not compared at all.
		return Objects.equals(this.oldList.get(oldItemPosition).fromCode, this.newList.get(newItemPosition).fromCode)
				&& Objects.equals(this.oldList.get(oldItemPosition).toCode, this.newList.get(newItemPosition).toCode) &&
				Objects.equals(this.oldList.get(oldItemPosition).journeyDate, this.newList.get(newItemPosition).journeyDate)
				&& Objects.equals(this.oldList.get(oldItemPosition).quotaCode, this.newList.get(newItemPosition).quotaCode);
	}
	
	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		return Objects.equals(this.oldList.get(oldItemPosition).fromCode, this.newList.get(newItemPosition).fromCode)
				&& Objects.equals(this.oldList.get(oldItemPosition).toCode, this.newList.get(newItemPosition).toCode) &&
				Objects.equals(this.oldList.get(oldItemPosition).journeyDate, this.newList.get(newItemPosition).journeyDate)
				&& Objects.equals(this.oldList.get(oldItemPosition).quotaCode, this.newList.get(newItemPosition).quotaCode);
	}
}
