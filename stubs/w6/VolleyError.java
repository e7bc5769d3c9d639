// Stand-in for Volley's VolleyError under the w6 package: a real com.android.volley.VolleyError.
package w6;

public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
