/*
 * Holds the picked train text unchanged: the constructor stores it once, and getTrainName returns
 * it as is, with no parsing or checks.
 */
package in.braneren.trainmanandroidapp.trainRunningStatus;

/** One recent running-status search: the train as the user picked it ("12951 - Train name"). */
public class CL_RunningStatusSearch {
    private final String trainName;

    public CL_RunningStatusSearch(String trainName) {
        this.trainName = trainName;
    }

    public String getTrainName() {
        return trainName;
    }
}
