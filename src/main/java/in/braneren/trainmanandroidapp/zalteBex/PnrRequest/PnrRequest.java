/*
 * Holds a request description that Gson fills from JSON: analytics source, HTTP method, URL,
 * source, headers, body and a secure-client flag, each read from the snake_case key in its
 * annotation. The class has getters only and no setters.
 */
package in.braneren.trainmanandroidapp.zalteBex.PnrRequest;

import com.google.gson.JsonObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PnrRequest {
    public static final int $stable = 8;

    @SerializedName("analytics_source")
    @Expose
    private String analyticsSource = "";

    /**
     * Body and headers have no initializer, so they stay null when their keys are absent from the
     * JSON.
     */
    @SerializedName("body")
    @Expose
    private JsonObject body;

    @SerializedName("headers")
    @Expose
    private JsonObject headers;

    @SerializedName("method")
    @Expose
    private String method = "";

    @SerializedName("source")
    @Expose
    private String source = "";

    @SerializedName("url")
    @Expose
    private String url = "";

    /**
     * Gson builds the object through the implicit no-arg constructor, so field initializers stay
     * in place. This one is true when the key is missing, but an explicit JSON null still sets it
     * to null.
     */
    @SerializedName("use_secure_client")
    @Expose
    private Boolean useSecureClient = true;

    public final String getAnalyticsSource() {
        return this.analyticsSource;
    }

    public final JsonObject getBody() {
        return this.body;
    }

    public final JsonObject getHeaders() {
        return this.headers;
    }

    public final String getMethod() {
        return this.method;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Boolean getUseSecureClient() {
        return this.useSecureClient;
    }
}
