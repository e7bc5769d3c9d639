/*
 * Gson-mapped operation carrying three strings (action type, action metadata and a JS template),
 * each read from its matching JSON key and exposed through a getter. Nothing here checks or
 * interprets their contents.
 */
package app.api.model;

public class UiAction {

    @com.google.gson.annotations.SerializedName("actionType")
    public String actionType ;

    @com.google.gson.annotations.SerializedName("actionMetadata")
    public String actionMetadata ;

    @com.google.gson.annotations.SerializedName("jsTemplate")
    public String jsTemplate ;


    public String getJsTemplate(){
        return jsTemplate ;
    }

    public String getActionMetadata() {
        return actionMetadata ;
    }

    public String getActionType() {
        return actionType;
    }
}
