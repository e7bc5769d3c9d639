/*
 * Gson-mapped page entry pairing a URL with its list of UiAction operations.
 */
package app.api.model;

import java.util.ArrayList;

public class ServiceUrl {

    @com.google.gson.annotations.SerializedName("operations")
    public ArrayList<UiAction> operations = null;

    @com.google.gson.annotations.SerializedName("url")
    public String url ;

    public ArrayList<UiAction> getOperations() {
        return operations;
    }

    public String getUrl() {
        return url;
    }
}
