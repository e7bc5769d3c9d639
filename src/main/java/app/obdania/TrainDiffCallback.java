/*
 * Tells DiffUtil how an old and a new list of PopularTrain differ, for
 * ObdaNiaAdapter.updateTrains. Both lists are held by reference, not copied, so the caller must
 * not change them until the diff has been calculated.
 */
package app.obdania;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.sqlite.entities.PopularTrain;

import java.util.List;

public final class TrainDiffCallback extends DiffUtil.Callback {
    public final List<PopularTrain> oldList;
    public final List<PopularTrain> newList;

    public TrainDiffCallback(List<PopularTrain> oldList, List<PopularTrain> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // An item's identity is all six fields: origin code and city, destination code and city,
        // train code and name. Each is compared null-safely, so two nulls match. Example: if only
        // the name changes at the same position, the rows count as different items, which gives a
        // removal plus an insert rather than a change.
        return Intrinsics.areEqual(oldList.get(oldItemPosition).getOrigin_code(), newList.get( newItemPosition ).getOrigin_code() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getOrigin_city(), newList.get( newItemPosition ).getOrigin_city() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getDest_code(), newList.get( newItemPosition ).getDest_code() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getDest_city(), newList.get( newItemPosition ).getDest_city() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getCode(), newList.get( newItemPosition ).getCode() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getName(), newList.get( newItemPosition ).getName() );
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Checks the same six fields as areItemsTheSame, and DiffUtil calls it only for pairs
        // already judged to be the same item, so it returns true in every such call.
        return Intrinsics.areEqual(oldList.get(oldItemPosition).getOrigin_code(), newList.get( newItemPosition ).getOrigin_code() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getOrigin_city(), newList.get( newItemPosition ).getOrigin_city() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getDest_code(), newList.get( newItemPosition ).getDest_code() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getDest_city(), newList.get( newItemPosition ).getDest_city() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getCode(), newList.get( newItemPosition ).getCode() ) &&
                Intrinsics.areEqual(oldList.get(oldItemPosition).getName(), newList.get( newItemPosition ).getName() );
    }


}
