package app.api.model;

/**
 * One UI action: its type, metadata and a JS template, all held as strings.
 */
public class UiAction {

    @og.JsonFieldName("actionType")
    public String actionType ;

    @og.JsonFieldName("actionMetadata")
    public String actionMetadata ;

    @og.JsonFieldName("jsTemplate")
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
