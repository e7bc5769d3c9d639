/*
 * Gson model of one schedule row. Every field is returned as given through getters; only
 * haltTimeInMin derives a value, reducing the halt text to whole minutes.
 */
package in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels;

import com.google.gson.annotations.SerializedName;

/**
 * One station of a route's schedule in the train detail JSON (read by Gson): name, code, route
 * distance in km, arrival and departure ("HH:mm", null at the origin or destination), schedule day
 * (1 at the origin), halt, platform and whether the train stops there (1) or only passes.
 */
public class ScheduleItem {
    @SerializedName("sname")
    private String sname;
    @SerializedName("scode")
    private String scode;
    @SerializedName("distance")
    private String distance;
    @SerializedName("arrive")
    private String arrive;
    @SerializedName("depart")
    private String depart;
    @SerializedName("day")
    private int day;
    @SerializedName("halt")
    private String halt;
    @SerializedName("platform")
    private String platform;
    /**
     * Primitive fields keep their defaults when a key is missing, so such a row has stops 0 and
     * counts as passing, with day 0 and coordinates 0.0.
     */
    @SerializedName("stops")
    private int stops;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public String getSname() {
        return sname;
    }

    public String getScode() {
        return scode;
    }

    public String getDistance() {
        return distance;
    }

    public String getArrive() {
        return arrive;
    }

    public String getDepart() {
        return depart;
    }

    public int getDay() {
        return day;
    }

    public String getHalt() {
        return halt;
    }

    public String getPlatform() {
        return platform;
    }

    public int getStops() {
        return stops;
    }

    /**
     * The halt in whole minutes as text, never null: "2" for "2", "02:00" (minutes:seconds) or
     * "2 min"; "0" when there is no halt.
     */
    public String haltTimeInMin() {
        if (halt == null) {
            return "0";
        }
        // Everything after the first colon is dropped, not rounded: "1:45" gives "1".
        String value = halt.trim();
        int colon = value.indexOf(':');
        if (colon >= 0) {
            value = value.substring(0, colon);
        }
        value = value.replaceAll("[^0-9]", "");
        if (value.isEmpty()) {
            return "0";
        }
        // parseInt drops leading zeros, so "02" becomes "2"; a digit run beyond Integer.MAX_VALUE
        // throws NumberFormatException.
        return String.valueOf(Integer.parseInt(value));
    }
}
