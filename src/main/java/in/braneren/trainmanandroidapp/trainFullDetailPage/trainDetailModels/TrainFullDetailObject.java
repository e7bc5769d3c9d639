/*
 * Gson model of the whole train detail answer. Every getter except getTrainCode and getRoutes
 * reads from the first route only. origin and dest chain through getRoutes and RoutesItem's
 * null-returning helpers. A missing route list, an empty list or an empty schedule therefore gives
 * null names and codes instead of an exception.
 */
package in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The train detail JSON as Gson reads it: the train's code and its routes, the first being the
 * main one. Origin, destination and name are those of the main route.
 */
public class TrainFullDetailObject {
    @SerializedName("train_code")
    private String trainCode;
    @SerializedName("routes")
    private List<RoutesItem> routes;

    public String getTrainCode() {
        return trainCode;
    }

    public List<RoutesItem> getRoutes() {
        // As with RoutesItem's schedule, a missing list gives a new empty one on each call.
        return routes == null ? new ArrayList<RoutesItem>() : routes;
    }

    private ScheduleItem origin() {
        List<RoutesItem> list = getRoutes();
        return list.isEmpty() ? null : list.get(0).getOrigin();
    }

    private ScheduleItem dest() {
        List<RoutesItem> list = getRoutes();
        return list.isEmpty() ? null : list.get(0).getDest();
    }

    public String getOriginCode() {
        ScheduleItem item = origin();
        return item == null ? null : item.getScode();
    }

    public String getOriginName() {
        ScheduleItem item = origin();
        return item == null ? null : item.getSname();
    }

    public String getDestCode() {
        ScheduleItem item = dest();
        return item == null ? null : item.getScode();
    }

    public String getDestName() {
        ScheduleItem item = dest();
        return item == null ? null : item.getSname();
    }

    public String getTrainName() {
        List<RoutesItem> list = getRoutes();
        return list.isEmpty() ? null : list.get(0).getTrainName();
    }
}
