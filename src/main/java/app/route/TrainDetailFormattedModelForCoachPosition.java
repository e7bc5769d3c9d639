/*
 * Holds seven values about one train: the full-detail and running-status objects, a selected route
 * index, a boarding-station key, the train number, and from/to station strings. The constructor
 * sets every field. equals, hashCode and toString each use all seven fields in the same order, so
 * two instances with the same contents compare equal and hash alike.
 */
package app.route;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

public final class TrainDetailFormattedModelForCoachPosition {
    /**
     * The fields are public and non-final, so writing to one after construction changes the
     * results of equals and hashCode. Do not change a model while it is stored in a hash-based set
     * or used as a map key.
     */
    public TrainFullDetailObject trainFullDetailObject;
    public int selectedRoutePosition;
    public String boardingStationKeyRunningStatus;
    public String trainNumber;
    public TrainDetailObject trainDetailObject;
    public String fromStationSelectedTrainList;
    public String toStationSelectedTrainList;

    public int getSelectedRoutePosition() {
        return selectedRoutePosition;
    }

    public TrainFullDetailObject getTrainFullDetailObject() {
        return trainFullDetailObject;
    }

    public String getToStationSelectedTrainList() {
        return toStationSelectedTrainList;
    }

    public String getBoardingStationKeyRunningStatus() {
        return boardingStationKeyRunningStatus;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public TrainDetailObject getTrainDetailObject() {
        return trainDetailObject;
    }

    public String getFromStationSelectedTrainList() {
        return fromStationSelectedTrainList;
    }

    /**
     * Each parameter is stored in the field of the same position;
     * boardingStationUniqueKeyRunningStatus is stored in boardingStationKeyRunningStatus.
     */
    public TrainDetailFormattedModelForCoachPosition(TrainFullDetailObject trainFullDetailObject, int _selectedRoutePosition,
                                                     String boardingStationUniqueKeyRunningStatus, String trainNumber,
                                                     TrainDetailObject trainDetailObject, String fromStationSelectedTrainList,
                                                     String toStationSelectedTrainList) {
        this.trainFullDetailObject = trainFullDetailObject;
        selectedRoutePosition = _selectedRoutePosition;
        boardingStationKeyRunningStatus = boardingStationUniqueKeyRunningStatus;
        this.trainNumber = trainNumber;
        this.trainDetailObject = trainDetailObject;
        this.fromStationSelectedTrainList = fromStationSelectedTrainList;
        this.toStationSelectedTrainList = toStationSelectedTrainList;
    }


    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same instance, otherwise compares field by field and stops
        // at the first difference.
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof TrainDetailFormattedModelForCoachPosition)) return false;
        TrainDetailFormattedModelForCoachPosition otherTrainDetail = (TrainDetailFormattedModelForCoachPosition) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing.
        if (!Intrinsics.areEqual(trainFullDetailObject, otherTrainDetail.trainFullDetailObject)) return false;
        // The int is compared by value: route positions 2 and 3 make two models unequal even when
        // every other field matches.
        if (selectedRoutePosition != otherTrainDetail.selectedRoutePosition) return false;
        if (!Intrinsics.areEqual(boardingStationKeyRunningStatus, otherTrainDetail.boardingStationKeyRunningStatus))
            return false;
        if (!Intrinsics.areEqual(trainNumber, otherTrainDetail.trainNumber)) return false;
        if (!Intrinsics.areEqual(trainDetailObject, otherTrainDetail.trainDetailObject))
            return false;
        if (!Intrinsics.areEqual(fromStationSelectedTrainList, otherTrainDetail.fromStationSelectedTrainList))
            return false;
        return Intrinsics.areEqual(toStationSelectedTrainList, otherTrainDetail.toStationSelectedTrainList);
    }

    @Override
    public int hashCode() {
        // Combines the same fields equals uses with a multiplier of 31, so equal models get equal
        // hashes. The first five reference fields are dereferenced directly, so hashing requires
        // them to be non-null. Only the two station strings map null to 0.
        int result = trainFullDetailObject.hashCode();
        // Example: a first hash of 1 and a route position of 2 give 31*1+2 = 33 before the next
        // field is added; int overflow simply wraps around.
        result = 31 * result + selectedRoutePosition;
        result = 31 * result + boardingStationKeyRunningStatus.hashCode();
        result = 31 * result + trainNumber.hashCode();
        result = 31 * result + trainDetailObject.hashCode();
        result = 31 * result + (fromStationSelectedTrainList == null ? 0 : fromStationSelectedTrainList.hashCode());
        result = 31 * result + (toStationSelectedTrainList == null ? 0 : toStationSelectedTrainList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints each field as name=value, in constructor order, inside the class name and
        // parentheses.
        return "TrainDetailFormattedModelForCoachPosition(trainFullDetailObject=" + trainFullDetailObject + ", selectedRoutePosition=" + selectedRoutePosition + ", boardingStationKeyRunningStatus=" + boardingStationKeyRunningStatus + ", trainNumber=" + trainNumber + ", trainDetailObject=" + trainDetailObject + ", fromStationSelectedTrainList=" + fromStationSelectedTrainList + ", toStationSelectedTrainList=" + toStationSelectedTrainList + ')';
    }
}
