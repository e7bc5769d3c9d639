/*
 * A read-only holder for one run's full-rake report. JSON reflection fills the station list and
 * the five last-report values, and the getters hand them out untouched.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

import java.util.ArrayList;

/**
 * The NTES full-rake answer for one run of a train (FullRakeFetcher reads it with Gson, under
 * NTES's own upper-case keys): the stations with their status, the last reported station (LSTN),
 * its event (LEVNT, "DR" once departed), time (LTIME), delay in minutes (LDEL) and the time of the
 * last update (LUPDT).
 */
public class RSNtesApiFullRakeDM {
    /**
     * The upper-case names must stay as they are because they are the JSON keys. The list is null
     * when its key is missing, and getSTNS returns this same list, so a caller's edits change the
     * model.
     */
    private ArrayList<RSNtesApiRakeStationDM> STNS;
    private String LSTN;
    private String LEVNT;
    private String LTIME;
    private String LDEL;
    private String LUPDT;

    public ArrayList<RSNtesApiRakeStationDM> getSTNS() {
        return STNS;
    }

    public String getLSTN() {
        return LSTN;
    }

    public String getLEVNT() {
        return LEVNT;
    }

    public String getLTIME() {
        return LTIME;
    }

    public String getLDEL() {
        return LDEL;
    }

    public String getLUPDT() {
        return LUPDT;
    }
}
