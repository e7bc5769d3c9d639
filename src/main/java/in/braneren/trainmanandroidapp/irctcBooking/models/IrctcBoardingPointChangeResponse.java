/*
 * Plain data holder for a boarding-point change result: nine String fields, each with a getter and
 * setter, and no validation, defaults or derived values. Every field stays null until set.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

public class IrctcBoardingPointChangeResponse {

    /**
     * Each value is kept as text, including success and timeStamp, so any check against them needs
     * a string comparison or parse done by the caller.
     */
    private String error;
    private String newBoardingDate;
    private String newBoardingPoint;
    private String oldBoardingPoint;
    private String pnr;
    private String serverId;
    private String status;
    /**
     * A String rather than a boolean, so a test on it compares text.
     */
    private String success;
    /**
     * Stored unparsed; whatever format arrives is what getTimeStamp returns.
     */
    private String timeStamp;

    public String getError() {
        return error;
    }

    public String getNewBoardingDate() {
        return newBoardingDate;
    }

    public String getNewBoardingPoint() {
        return newBoardingPoint;
    }

    public String getOldBoardingPoint() {
        return oldBoardingPoint;
    }

    public String getPnr() {
        return pnr;
    }

    public String getServerId() {
        return serverId;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setNewBoardingDate(String newBoardingDate) {
        this.newBoardingDate = newBoardingDate;
    }

    public void setNewBoardingPoint(String newBoardingPoint) {
        this.newBoardingPoint = newBoardingPoint;
    }

    public void setOldBoardingPoint(String oldBoardingPoint) {
        this.oldBoardingPoint = oldBoardingPoint;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
