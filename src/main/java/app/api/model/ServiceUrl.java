package app.api.model;

import java.util.ArrayList;

public class ServiceUrl {

    /**
     * Defaults to null, not an empty list; check before iterating.
     */
    @og.JsonFieldName("operations")
    public ArrayList<UiAction> operations = null;

    @og.JsonFieldName("url")
    public String url ;

    public ArrayList<UiAction> getOperations() {
        return operations;
    }

    public String getUrl() {
        return url;
    }
}
