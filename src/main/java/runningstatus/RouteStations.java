/*
 * Turns the train's full route into two lists of advanced station objects. One holds every station
 * in route order, the other only non-intermediate stations, each carrying how many intermediate
 * stations follow it. Both list fields stay null until buildStationLists runs.
 */
package runningstatus;

import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;

import java.util.ArrayList;

public class RouteStations {

    public TrainDetailObject trainDetail;
    public ArrayList<RunningStatusAdvancedStationObject> mainStations;
    public ArrayList<RunningStatusAdvancedStationObject> allStations;

    public RouteStations(TrainDetailObject trainDetail) {
        this.trainDetail = trainDetail;
    }

    public void buildStationLists() {
        ArrayList<RunningStatusAdvancedStationObject> abc = new ArrayList<>();
        ArrayList<RunningStatusAdvancedStationObject> xyz = new ArrayList<>();
        ArrayList<StationForRunningStatus> stations = trainDetail.getFullRoute();
        for (StationForRunningStatus item : stations) {
            RunningStatusAdvancedStationObject station = RunningStatusAdvancedStationObject.newObjectFromOld(item);
            if (!item.isIntermediateStation) {
                int myInt = 0;
                // Scans forward and stops at the next non-intermediate station; for a route A, b,
                // c, D with b and c intermediate, A gets 2 and D gets 0. The same object then goes
                // into both lists.
                for (int index = stations.indexOf(item) + 1; index < stations.size(); index++) {
                    if (stations.get(index).isIntermediateStation) {
                        myInt++;
                    } else {
                        break;
                    }
                }
                station.numberOfIntermediateStations = myInt;
                abc.add(station);
            }
            xyz.add(station);
        }
        this.mainStations = abc;
        this.allStations = xyz;
    }
}
