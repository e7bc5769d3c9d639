/*
 * Holds a saved PNR lookup as response JSON text plus scheduling data: the notify flag, next check
 * time, and search time. getSavedPnrObjectNew builds one from a pnr_data response, and
 * getPnrResponse rebuilds the JSON with lastCheckedTime added. equals and hashCode cover all six
 * fields.
 */
package in.braneren.trainmanandroidapp.appLevelUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class SavedPNRObject {
    private String pnrMongoId;
    private String pnrResponseString;
    private boolean notifyme;
    private long pnrCheckNext;
    private String pnrNumber;
    private long searchedTimeStamp;

    /**
     * Derives the next check from travel_date, turns notification on, and takes the search time
     * from pnr_data.now, or from the clock when now is absent.
     */
    public static SavedPNRObject getSavedPnrObjectNew(JSONObject newPnrResponse,String pnrNumber) {
        SavedPNRObject savedPNRObject = new SavedPNRObject();
        try{
            JSONObject pnrData = newPnrResponse.getJSONObject("pnr_data");
            String newTravelDate = pnrData.has("travel_date")?pnrData.getString("travel_date").replaceAll("T"," "):"";
            // Only the top-level copy gets the space-separated form, so yyyy-MM-ddTHH:mm becomes
            // yyyy-MM-dd HH:mm there while pnr_data keeps the original.
            if(pnrData.has("travel_date")) {
                newPnrResponse.put("travel_date", newTravelDate);
            }
            Date travelDate = BranerenUtils.parseIsoDateTime(newTravelDate);
            long oldNextCheckLong = BranerenUtils.computeSnoozeDelay(travelDate);

            savedPNRObject.setPnrResponse(newPnrResponse);
            savedPNRObject.setPnrCheckNext(oldNextCheckLong);
            savedPNRObject.setPnrNumber(pnrNumber);
            savedPNRObject.setNotifyme(true);

            if(pnrData.has("now")){
                savedPNRObject.setSearchedTimeStamp(toTimeStamp(pnrData.getString("now")));
            }
            else{
                savedPNRObject.setSearchedTimeStamp(Calendar.getInstance().getTimeInMillis());
            }
        }
        catch (Exception e){
            //nothing to set
        }
        // Any exception, such as a missing pnr_data, returns the object with only the setters that
        // ran before it, possibly none.
        return savedPNRObject;
    }

    /**
     * Parses millisecond ISO text in the device time zone. On any parse failure it returns the
     * current time, so the declared ParseException is never thrown.
     */
    public static long toTimeStamp(String dateTimeStr) throws ParseException {
        Calendar calendar = GregorianCalendar.getInstance();

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
            Date newTravelDate = simpleDateFormat.parse(dateTimeStr);
            calendar.setTime(newTravelDate);
        } catch(Exception e){
            // do nothing
        }
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SavedPNRObject that = (SavedPNRObject) o;
        return notifyme == that.notifyme
                && pnrCheckNext == that.pnrCheckNext
                && searchedTimeStamp == that.searchedTimeStamp
                && Objects.equals(pnrMongoId, that.pnrMongoId)
                && Objects.equals(pnrResponseString, that.pnrResponseString)
                && Objects.equals(pnrNumber, that.pnrNumber);
    }

    /**
     * Each call parses a new JSONObject from the stored text, so edits to the result are not kept.
     * Reading lastCheckedTime may fix searchedTimeStamp to now. Null text or bad JSON returns
     * null.
     */
    public JSONObject getPnrResponse() {
        try {
            if (pnrResponseString == null) {
                return null;
            }
            JSONObject pnrResponse = new JSONObject(pnrResponseString);
            pnrResponse.put("lastCheckedTime", getSearchedTimeStamp());
            return pnrResponse;
        } catch (Exception e){
            return null;
        }
    }

    /**
     * A zero timestamp becomes the current time on first read and stays at that value afterwards.
     */
    public long getSearchedTimeStamp() {
        if(searchedTimeStamp == 0){
            searchedTimeStamp = Calendar.getInstance().getTimeInMillis();
        }
        return searchedTimeStamp;
    }

    public long getPnrCheckNext() {
        return pnrCheckNext;
    }

    public String getPnrMongoId() {
        return pnrMongoId;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public String getPnrResponseString() {
        return pnrResponseString;
    }

    @Override
    public int hashCode() {
        return Objects.hash(pnrMongoId, pnrResponseString, notifyme, pnrCheckNext, pnrNumber, searchedTimeStamp);
    }

    public boolean isNotifyme() {
        return notifyme;
    }

    public void setNotifyme(boolean notifyme) {
        this.notifyme = notifyme;
    }

    public void setPnrCheckNext(long nextFetchTime) {
        this.pnrCheckNext=nextFetchTime;
    }

    public void setPnrMongoId(String pnrMongoId) {
        this.pnrMongoId = pnrMongoId;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber=pnrNumber;
    }

    /**
     * A null response leaves the stored text unchanged rather than clearing it.
     */
    public void setPnrResponse(JSONObject pnrResponse) {
        if(pnrResponse != null) {
            this.pnrResponseString = pnrResponse.toString();
        }
    }

    public void setPnrResponseString(String pnrResponseString) {
        this.pnrResponseString = pnrResponseString;
    }

    public void setSearchedTimeStamp(long searchedTimeStampForGermanPnr) {
        this.searchedTimeStamp = searchedTimeStampForGermanPnr;
    }
}
