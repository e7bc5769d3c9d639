// Stand-in for Volley's StringRequest under the httprequest package: a GET x6 string request.
package httprequest;

import com.android.volley.Response;

public class StringRequest extends x6.z3SohYzXxOU0CVeRfaND {
    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(0, url, listener, errorListener);
    }
}
