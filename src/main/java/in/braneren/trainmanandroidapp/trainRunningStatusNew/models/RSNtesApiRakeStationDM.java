/*
 * A read-only holder for one station of the full-rake report, filled by JSON reflection and read
 * through getters.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

/**
 * One station of the NTES full-rake answer (see RSNtesApiFullRakeDM): its code (SC), whether the
 * train has arrived (ISA) and departed (ISD), the actual times and the delays in minutes.
 */
public class RSNtesApiRakeStationDM {
    private String SC;
    /**
     * Primitive fields cannot be null: a missing ISA or ISD reads as false and a missing delay as
     * 0, the same values a real station would report when not reached or on time.
     */
    private boolean ISA;
    private boolean ISD;
    private String actArr;
    private String actDep;
    private int delayArrInMin;
    private int delayDepInMin;

    public String getSC() {
        return SC;
    }

    public boolean getISA() {
        return ISA;
    }

    public boolean getISD() {
        return ISD;
    }

    public String getActArr() {
        return actArr;
    }

    public String getActDep() {
        return actDep;
    }

    public int getDelayArrInMin() {
        return delayArrInMin;
    }

    public int getDelayDepInMin() {
        return delayDepInMin;
    }
}
