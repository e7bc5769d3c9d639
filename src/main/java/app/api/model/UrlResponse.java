/*
 * Gson-mapped reply holding a URL and a response code.
 */
package app.api.model;

public class UrlResponse {
    @com.google.gson.annotations.SerializedName("responseCode")
    public int responseCode ;

    @com.google.gson.annotations.SerializedName("url")
    public String url ;

    public int getResponseCode() {
        return responseCode;
    }

    public String getUrl() {
        return url;
    }
}
