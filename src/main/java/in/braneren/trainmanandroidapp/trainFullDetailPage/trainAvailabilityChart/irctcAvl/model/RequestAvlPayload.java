/*
 * Immutable request body for a train-list availability query, set through the constructor and read
 * through getters. There are no SerializedName annotations, so a reflective serializer such as
 * Gson writes these field names as the JSON keys, and renaming a field changes the request.
 */
package in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.model;

/** The body of a train-list availability request: stations, journey date (yyyyMMdd) and quota. */
public class RequestAvlPayload {
    private final String srcStn;
    private final String destStn;
    private final String jrnyDate;
    private final String quotaCode;

    public RequestAvlPayload(String srcStn, String destStn, String jrnyDate, String quotaCode) {
        this.srcStn = srcStn;
        this.destStn = destStn;
        this.jrnyDate = jrnyDate;
        this.quotaCode = quotaCode;
    }

    public String getSrcStn() {
        return srcStn;
    }

    public String getDestStn() {
        return destStn;
    }

    public String getJrnyDate() {
        return jrnyDate;
    }

    public String getQuotaCode() {
        return quotaCode;
    }
}
