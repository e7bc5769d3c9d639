/*
 * Holds one recent train search with its from and to stations, date, quota, class, and an optional
 * train name and search id, each reachable through a getter and a setter.
 */
package in.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm;

public class CL_TrainSearchRecent {
    public String stationFrom;
    public String stationTo;
    public String date;
    public String quota;
    public String trainClass;
    public String trainFullName;
    public String searchMongoId;

    /**
     * trainFullName and searchMongoId stay null until their setters are called.
     */
    public CL_TrainSearchRecent(String stationFrom, String stationTo, String date, String quota, String trainClass) {
        this.stationFrom = stationFrom;
        this.stationTo = stationTo;
        this.date = date;
        this.quota = quota;
        this.trainClass = trainClass;
    }

    /**
     * Never returns null: a null name is replaced by "", which is stored in the field and
     * returned.
     */
    public String getTrainFullName() {
        if (trainFullName == null) {
            trainFullName = "";
        }
        return trainFullName;
    }

    public String getDate() {
        return date;
    }

    public String getQuota() {
        return quota;
    }

    public String getSearchMongoId() {
        return searchMongoId;
    }

    public String getStationFrom() {
        return stationFrom;
    }

    public String getStationTo() {
        return stationTo;
    }

    public String getTrainClass() {
        return trainClass;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setSearchMongoId(String searchMongoId) {
        this.searchMongoId = searchMongoId;
    }

    public void setStationFrom(String stationFrom) {
        this.stationFrom = stationFrom;
    }

    public void setStationTo(String stationTo) {
        this.stationTo = stationTo;
    }

    public void setTrainClass(String trainClass) {
        this.trainClass = trainClass;
    }

    public void setTrainFullName(String trainFullName) {
        this.trainFullName = trainFullName;
    }
}
