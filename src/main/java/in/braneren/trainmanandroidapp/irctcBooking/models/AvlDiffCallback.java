/*
 * Supplies RecyclerView's DiffUtil with the rules for matching an old and a new list of
 * availability rows. DiffUtil first asks areItemsTheSame to pair rows, then asks
 * areContentsTheSame only for paired rows to decide whether a paired row needs rebinding. The list
 * sizes bound the positions DiffUtil passes in.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public class AvlDiffCallback extends DiffUtil.Callback {

    /**
     * Both lists are held by reference, so changing either list while a diff runs shifts the
     * positions DiffUtil has already read.
     */
    private ArrayList<TrainListAvailabilityValObject> oldList, newList;

    public AvlDiffCallback(ArrayList<TrainListAvailabilityValObject> oldList, ArrayList<TrainListAvailabilityValObject> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        TrainListAvailabilityValObject oldItem = oldList.get(oldItemPosition);
        TrainListAvailabilityValObject newItem = newList.get(newItemPosition);

        // Rows pair only when class and tcode are both non-null and equal on each side, e.g. same
        // class and tcode but a new status still pairs. A null on either side makes the rows
        // unpaired, so DiffUtil treats them as a removal plus an insertion rather than an update.
        return oldItem != null && oldItem.trainClass != null && oldItem.tcode != null &&
                newItem != null && newItem.trainClass != null && newItem.tcode != null &&
                oldItem.trainClass.equals(newItem.trainClass) && oldItem.tcode.equals(newItem.tcode);

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TrainListAvailabilityValObject oldItem = oldList.get(oldItemPosition);
        TrainListAvailabilityValObject newItem = newList.get(newItemPosition);

        // Any single differing field, including canShowLoader, makes the row count as changed and
        // be rebound.
        return oldItem != null && newItem != null &&
                (oldItem.statusString.equals(newItem.statusString) &&
                oldItem.lastCheckedString.equals(newItem.lastCheckedString) &&
                oldItem.fetchedDateString.equals(newItem.fetchedDateString) &&
                oldItem.probability == newItem.probability &&
                oldItem.lastCheckedTime == newItem.lastCheckedTime &&
                oldItem.lastCheckedTimeInSeconds.equals(newItem.lastCheckedTimeInSeconds) &&
                oldItem.trainClass.equals(newItem.trainClass) &&
                oldItem.trainQuotaCode.equals(newItem.trainQuotaCode) &&
                    oldItem.price.equals(newItem.price) &&
                    oldItem.trainQuotaText.equals(newItem.trainQuotaText) &&
                    oldItem.canShowLoader == newItem.canShowLoader &&
                oldItem.tcode.equals(newItem.tcode));

    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }


}
