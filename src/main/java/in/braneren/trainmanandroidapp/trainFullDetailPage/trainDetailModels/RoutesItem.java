/*
 * Gson model of one route, with views derived from its schedule. getSchedule turns a missing
 * schedule into an empty list, and every helper goes through it. Stoppage filtering, origin and
 * destination therefore behave the same on a route without a schedule. The helpers build or index
 * the list on each call and keep nothing.
 */
package in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One route of a train in the train detail JSON (read by Gson): days of operation ("doo"), the
 * classes it carries ("class", joined by ':'), its name, rake and the full schedule, intermediate
 * stations included.
 */
public class RoutesItem {
    @SerializedName("doo")
    private String doo;
    @SerializedName("class")
    private String jsonMemberClass;
    @SerializedName("train_name")
    private String trainName;
    @SerializedName("distance")
    private String distance;
    @SerializedName("rake_composition")
    private String rakeComposition;
    @SerializedName("rake_reversal")
    private String rakeReversal;
    @SerializedName("schedule")
    private List<ScheduleItem> schedule;

    public String getDoo() {
        return doo;
    }

    public String getJsonMemberClass() {
        return jsonMemberClass;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getDistance() {
        return distance;
    }

    public String getRakeComposition() {
        return rakeComposition;
    }

    public String getRakeReversal() {
        return rakeReversal;
    }

    public List<ScheduleItem> getSchedule() {
        // When a schedule is present, the parsed list itself is returned, so changes to it
        // persist. The empty list for a missing schedule is new on each call and is not kept.
        return schedule == null ? new ArrayList<ScheduleItem>() : schedule;
    }

    /** The stations where the train stops (stops == 1), in route order. */
    public List<ScheduleItem> getRouteListWithOnlyStopages() {
        // Any stops value other than 1 is left out: stops of 1, 0 and 1 for A, B and C give A and
        // C. A new list is built on each call.
        List<ScheduleItem> stoppages = new ArrayList<ScheduleItem>();
        for (ScheduleItem item : getSchedule()) {
            if (item.getStops() == 1) {
                stoppages.add(item);
            }
        }
        return stoppages;
    }

    /** The first station of the schedule, or null when it is empty. */
    public ScheduleItem getOrigin() {
        List<ScheduleItem> list = getSchedule();
        // A missing or empty schedule gives null, so callers must check for it.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last station of the schedule, or null when it is empty. */
    public ScheduleItem getDest() {
        List<ScheduleItem> list = getSchedule();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
