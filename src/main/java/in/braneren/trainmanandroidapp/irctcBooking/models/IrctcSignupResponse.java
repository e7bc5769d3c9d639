package in.braneren.trainmanandroidapp.irctcBooking.models;

import json.JsonFieldName;

/**
 * Result of the signup call. errorList is typed as Object, so callers must check its shape before
 * use.
 */
public class IrctcSignupResponse {
    @JsonFieldName("status")
    public String status;

    @JsonFieldName("userId")
    public String userId;

    @JsonFieldName("timeStamp")
    public String timeStamp;

    @JsonFieldName("regFlag")
    public String regFlag;

    @JsonFieldName("serverId")
    public String serverId;

    @JsonFieldName("errorList")
    public Object errorList;

    @JsonFieldName("error")
    public String error;
}
