package in.braneren.trainmanandroidapp.irctcBooking.models;

import java.util.ArrayList;

/**
 * Reply to the user-id validation call; unlike the sibling models, its fields carry no
 * SerializedName annotations.
 */
public class IrctcUserIdValidationResponse {
    public String status;
    public String messageInfo;
    public String infoFlag;
    public String userId;
    public String timeStamp;
    public String error;
    public ArrayList<String> errorList;
}
