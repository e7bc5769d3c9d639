/*
 * Tells DiffUtil how two NearestStation lists relate. Both the identity test and the content test
 * compare city name, code and name, so a station whose fields change is reported as a removal plus
 * an insertion rather than an in-place change.
 */
package ads;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import in.braneren.trainmanandroidapp.homePage.model.NearestStation;

import java.util.List;

public final class StationDiffCallback extends DiffUtil.Callback {
    public final List<NearestStation> oldList;
    public final List<NearestStation> newList;

    public StationDiffCallback(List<NearestStation> oldList, List<NearestStation> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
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
    public boolean areItemsTheSame(int i, int i2) {
        // Intrinsics.areEqual treats two nulls as equal, so stations with null fields can still
        // match.
        return Intrinsics.areEqual(this.oldList.get(i).getCity_name(), this.newList.get(i2).getCity_name()) && Intrinsics.areEqual(this.oldList.get(i).getCode(), this.newList.get(i2).getCode()) && Intrinsics.areEqual(this.oldList.get(i).getName(), this.newList.get(i2).getName());
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        // Identical to areItemsTheSame, so items that match are always reported with unchanged
        // contents and never get a change notification.
        return Intrinsics.areEqual(this.oldList.get(i).getCity_name(), this.newList.get(i2).getCity_name()) && Intrinsics.areEqual(this.oldList.get(i).getCode(), this.newList.get(i2).getCode()) && Intrinsics.areEqual(this.oldList.get(i).getName(), this.newList.get(i2).getName());
    }
}
