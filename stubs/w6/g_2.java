// Stand-in for Volley's VolleyError under its obfuscated name, the error the app's error listeners
// receive: carries the real com.android.volley.VolleyError as its cause.
package w6;

public class g_2 extends httpclient.VolleyError {
    public g_2(com.android.volley.VolleyError cause) {
        super(cause.getMessage(), cause);
    }

    public static g_2 of(com.android.volley.VolleyError error) {
        return error instanceof g_2 ? (g_2) error : new g_2(error);
    }
}
