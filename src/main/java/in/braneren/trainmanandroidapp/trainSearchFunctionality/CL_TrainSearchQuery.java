/*
 * A search value in five final fields, set once in the constructor and only read back. getDate
 * returns the same Date object, so changes to it reach the query. getStationCodeFromString works
 * on any text passed in, not on the stored fields, and cuts the code out when asked.
 */
package in.braneren.trainmanandroidapp.trainSearchFunctionality;

import java.util.Date;

/**
 * A trains-between-stations search: the from and to stations as the form shows them
 * ("Station Name - CODE"), class and quota codes and the journey date.
 */
public class CL_TrainSearchQuery {
    private final String fromStationText;
    private final String toStationText;
    private final String classCode;
    private final String quotaCode;
    private final Date date;

    public CL_TrainSearchQuery(String fromStationText, String toStationText, String classCode, String quotaCode,
                               Date date) {
        this.fromStationText = fromStationText;
        this.toStationText = toStationText;
        this.classCode = classCode;
        this.quotaCode = quotaCode;
        this.date = date;
    }

    /** "New Delhi - NDLS" gives "NDLS"; text without a dash comes back trimmed. */
    public String getStationCodeFromString(String stationText) {
        // lastIndexOf picks the final dash, so a name that has its own dash still works:
        // "Some-Name - ABC" gives "ABC". A trailing dash gives "", and null text throws
        // NullPointerException.
        int dash = stationText.lastIndexOf('-');
        return (dash >= 0 ? stationText.substring(dash + 1) : stationText).trim();
    }

    public String getFromStationText() {
        return fromStationText;
    }

    public String getToStationText() {
        return toStationText;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getQuotaCode() {
        return quotaCode;
    }

    public Date getDate() {
        return date;
    }
}
