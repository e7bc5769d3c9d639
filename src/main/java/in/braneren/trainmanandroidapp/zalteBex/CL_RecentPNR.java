/*
 * Holds one recent PNR entry for display and for scheduling its next status check. An entry is
 * built from a Date plus journey details, from already formatted date strings, or from only a PNR
 * number and SMS text. detailsSet is derived from the two station strings and is false only when
 * both are empty. Six of the eight string getters turn null into an empty string; getPnrFullDate
 * and getPnrRecentlySearched do not.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import java.util.Date;

import in.braneren.trainmanandroidapp.BranerenUtils;

public class CL_RecentPNR {

    public long pnrNumber;
    public Boolean detailsSet; //boolean to check whether Point of Boarding and Point of Departure is available for the PNR
    public String pnrFullDate, pnrDate, pnrTrain, pnrClass, pnrStationFrom, pnrStationTo, pnrSMS, pnrRecentlySearched;//String for PNR details
    public Boolean fromSMS;//boolean to check whether the PNR was added from SMS
    public Boolean isNotifyEnabled;//boolean to check whether notification is enabled for the PNR
    public long whenToCheckNext; //time for the next check of the PNR

    /**
     * Formats the one Date into both a day-month-weekday string and a dashed day-month-year string
     * through BranerenUtils, so both date fields describe the same day.
     */
    public CL_RecentPNR(long pnrNum, Date pnrDateData, String pnrTrain, String pnrFrom, String pnrTo, String pnrClass, Boolean fromSMS, String pnrSMS, String pnrRecentlySearched, long whenToCheckNext)
    {
        detailsSet = true;
        this.fromSMS = false;
        isNotifyEnabled = true;
        pnrNumber = pnrNum;
        pnrDate = BranerenUtils.formatDayMonthWeekdayLong(pnrDateData);
        pnrFullDate = BranerenUtils.formatDayMonthYearDash(pnrDateData);
        this.pnrTrain = pnrTrain;
        pnrStationFrom = pnrFrom;
        pnrStationTo = pnrTo;
        detailsSet = true;
        // equalsIgnoreCase is called on pnrFrom, so a null pnrFrom throws NullPointerException;
        // pnrTo is checked only when pnrFrom is empty. Example: from "" and to "A" keeps
        // detailsSet true.
        if((pnrFrom.equalsIgnoreCase("")) && (pnrTo.equalsIgnoreCase("")))
        {
            detailsSet = false;
        }
        this.pnrClass = pnrClass;
        this.fromSMS = fromSMS;
        this.pnrSMS = pnrSMS;
        this.pnrRecentlySearched = pnrRecentlySearched;

        this.whenToCheckNext = whenToCheckNext;
    }
    /**
     * Takes both date strings already formatted and stores them unchecked, with no Date parsing.
     */
    public CL_RecentPNR(long pnrNum, String pnrDateData, String pnrFullDate, String pnrTrain, String pnrFrom, String pnrTo, String pnrClass, Boolean fromSMS, String pnrSMS, String pnrRecentlySearched, long whenToCheckNext)
    {
        this.fromSMS = false;
        isNotifyEnabled = true;
        pnrNumber = pnrNum;
        pnrDate = pnrDateData;
        this.pnrFullDate = pnrFullDate;
        this.pnrTrain = pnrTrain;
        pnrStationFrom = pnrFrom;
        pnrStationTo = pnrTo;
        detailsSet = true;
        if((pnrFrom.equalsIgnoreCase("")) && (pnrTo.equalsIgnoreCase("")))
        {
            detailsSet = false;
        }
        this.pnrClass = pnrClass;
        this.fromSMS = fromSMS;
        this.pnrSMS = pnrSMS;
        this.pnrRecentlySearched = pnrRecentlySearched;

        this.whenToCheckNext = whenToCheckNext;
    }
    /**
     * Stores only the number and SMS text. Every other string is empty, detailsSet is false and
     * whenToCheckNext is 0.
     */
    public CL_RecentPNR(long pnrNum, Boolean fromSMS, String pnrSMS)
    {
        detailsSet = false;
        this.fromSMS = fromSMS;
        isNotifyEnabled = true;
        pnrNumber = pnrNum;
        this.pnrSMS = pnrSMS;
        pnrDate = "";
        pnrFullDate = "";
        pnrTrain = "";
        pnrStationFrom = "";
        pnrStationTo = "";
        pnrClass = "";
        pnrRecentlySearched = "";
        whenToCheckNext = 0;
    }

    /**
     * Unboxes detailsSet. Every constructor assigns it, but the field is public, so a null written
     * from outside would throw here.
     */
    public boolean getDetailsSet()
    {
        return this.detailsSet;
    }

    /**
     * Returns the Boolean as passed to the constructor, which may be null.
     */
    public Boolean getFromSMS() {
        return this.fromSMS;
    }

    public String getPNRClass() {
        if(this.pnrClass == null)
            return "";
        else
            return this.pnrClass;
    }
    public String getPNRDate() {
        if(this.pnrDate == null)
            return "";
        else
            return this.pnrDate;
    }
    public long getPNRNum() {
        return pnrNumber;
    }
    public String getPNRStationFrom() {
        if(this.pnrStationFrom == null)
            return "";
        else
            return this.pnrStationFrom;
    }
    public String getPNRStationTo() {
        if(this.pnrStationTo == null)
            return "";
        else
            return this.pnrStationTo;
    }
    public String getPNRTrain() {
        if(this.pnrTrain == null)
            return "";
        else
            return this.pnrTrain;
    }
    public String getPnrSMS() {
        if(this.pnrSMS == null)
            return "";
        else
            return this.pnrSMS;
    }
    /**
     * Returns the stored value as is, null included.
     */
    public String getPnrFullDate() {
        return this.pnrFullDate;
    }
    public String getPnrRecentlySearched() {
        return this.pnrRecentlySearched;
    }
    public long getWhenToCheckNext() {
        return this.whenToCheckNext;
    }

    /**
     * Replaces only the dashed full date; pnrDate keeps its old display string.
     */
    public void setPnrFullDate(String fullDateNew)
    {
        this.pnrFullDate = fullDateNew;
    }


}
