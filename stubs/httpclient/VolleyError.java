// Stand-in for Volley's VolleyError under the httpclient package (a w6.VolleyError).
package httpclient;

public class VolleyError extends w6.VolleyError {
    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
