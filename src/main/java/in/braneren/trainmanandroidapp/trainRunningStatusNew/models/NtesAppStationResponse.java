/*
 * Holds one station's live status exactly as text. Every field is private, with a getter and no
 * setter, so the values come from reflection-based JSON reading. Callers parse the flags, delays
 * and times themselves.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

/**
 * The NTES app API's answer for one station of a running train (RunningStatusFetcher reads it
 * with Gson). Flags are "1" when the train has arrived or departed; delays are minutes as text.
 */
public class NtesAppStationResponse {
    private String journeyStation;
    private String delayArrMin;
    private String delayDepMin;
    private String arrFlag;
    private String depFlag;
    private String actArr;
    private String actDep;
    private String lastUpdate;
    private String lastUpdateTime;
    private String lastStation;
    private String alertMsg;

    public String getJourneyStation() {
        return journeyStation;
    }

    public String getDelayArrMin() {
        return delayArrMin;
    }

    public String getDelayDepMin() {
        return delayDepMin;
    }

    public String getArrFlag() {
        return arrFlag;
    }

    public String getDepFlag() {
        return depFlag;
    }

    public String getActArr() {
        return actArr;
    }

    public String getActDep() {
        return actDep;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLastStation() {
        return lastStation;
    }

    public String getAlertMsg() {
        return alertMsg;
    }
}
