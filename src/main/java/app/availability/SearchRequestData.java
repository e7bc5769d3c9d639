/*
 * A mutable holder for one availability search. It keeps the searched train, date, class, quota
 * and station codes, the names matched for display, two flags, and the response format expected
 * back.
 */
package app.availability;

import app.support.DateTimeUtils;

import java.util.Date;

public class SearchRequestData {
    public Date searchedDate;
    public String matchedTrainName;
    public String searchedTrainCode;
    public String searchedClassCode;
    public String searchedQuotaCode;
    public String searchedSourceStationCode;
    public String searchedDestinationStationCode;

    public String matchedSourceStation;
    public String matchedDestinationStation;

    public boolean isRetryEnabled = false;
    public boolean flagSet = false;
    public SearchResponseFormat responseFormat = SearchResponseFormat.IRCTC_API_RESPONSE_FORMAT_JSON;

    /**
     * Two requests match when the train, class, quota and both station codes agree ignoring case
     * and DateTimeUtils puts both dates on the same day; names, flags and format are not compared.
     * For example, class "sl" matches "SL". The argument's code fields must be non-null because
     * equalsIgnoreCase is called on them, while a null code in this object only makes the result
     * false.
     */
    public boolean isSameSearch(SearchRequestData otherRequest) {
        return otherRequest.searchedTrainCode.equalsIgnoreCase(this.searchedTrainCode) &&
                DateTimeUtils.allOnSameDay(otherRequest.searchedDate, this.searchedDate) &&
                otherRequest.searchedClassCode.equalsIgnoreCase(this.searchedClassCode) &&
                otherRequest.searchedQuotaCode.equalsIgnoreCase(this.searchedQuotaCode) &&
                otherRequest.searchedSourceStationCode.equalsIgnoreCase(this.searchedSourceStationCode) &&
                otherRequest.searchedDestinationStationCode.equalsIgnoreCase(this.searchedDestinationStationCode);
    }

    @Override
public String toString() {
        // Prints every field except the flags and the response format.
        return "SearchRequestData{" +
                "searchedDate=" + searchedDate +
                ", matchedTrainName='" + matchedTrainName + '\'' +
                ", searchedTrainCode='" + searchedTrainCode + '\'' +
                ", searchedClassCode='" + searchedClassCode + '\'' +
                ", searchedQuotaCode='" + searchedQuotaCode + '\'' +
                ", searchedSourceStationCode='" + searchedSourceStationCode + '\'' +
                ", searchedDestinationStationCode='" + searchedDestinationStationCode + '\'' +
                ", matchedSourceStation='" + matchedSourceStation + '\'' +
                ", matchedDestinationStation='" + matchedDestinationStation + '\'' +
                '}';
    }
}
