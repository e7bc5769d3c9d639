/*
 * Tells RecyclerView's DiffUtil how two lists of PopularStation differ. The identity check and the
 * contents check compare the same three fields: city name, code and name. So any pair DiffUtil
 * treats as the same item is also reported unchanged, and the diff yields only inserts, removals
 * and moves, never change events.
 */
package ads;

import androidx.recyclerview.widget.DiffUtil;

import in.braneren.trainmanandroidapp.sqlite.entities.PopularStation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StationDiffCallback2 extends DiffUtil.Callback {
    /**
     * Both lists are read by index on every callback, so they must not change while DiffUtil is
     * computing the diff.
     */
    public final List<PopularStation> oldList;
    public final List<PopularStation> newList;

    public StationDiffCallback2(List<PopularStation> oldList, List<PopularStation> newList) {
        super();
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        PopularStation oldStation = this.oldList.get(oldItemPosition);
        PopularStation newStation = this.newList.get(newItemPosition);
        boolean same;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, while null against a
        // value counts as different.
        if (Intrinsics.areEqual(oldStation.getCity_name(), newStation.getCity_name()) && Intrinsics.areEqual(oldStation.getCode(), newStation.getCode()) && Intrinsics.areEqual(oldStation.getName(), newStation.getName())) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        PopularStation oldStation = this.oldList.get(oldItemPosition);
        PopularStation newStation = this.newList.get(newItemPosition);
        boolean same;
        if (Intrinsics.areEqual(oldStation.getCity_name(), newStation.getCity_name()) && Intrinsics.areEqual(oldStation.getCode(), newStation.getCode()) && Intrinsics.areEqual(oldStation.getName(), newStation.getName())) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }
}
