package app.api.model;

/**
 * Holds a numeric response code and a URL; both fields are public.
 */
public class UrlResponse {
    @og.JsonFieldName("responseCode")
    public int responseCode ;

    @og.JsonFieldName("url")
    public String url ;

    public int getResponseCode() {
        return responseCode;
    }

    public String getUrl() {
        return url;
    }
}
