// Stand-in for Volley's Request under its obfuscated name: a real com.android.volley.Request whose
// overridable steps go through the names the app's request classes override.
package w6;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Map;

public abstract class i2jkdvdMG02Ph7M3qZ4t<T> extends Request<T> {

    public i2jkdvdMG02Ph7M3qZ4t(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** setTag */
    public Request<?> A(Object tag) {
        return setTag(tag);
    }

    /** setRetryPolicy */
    public Request<?> y(RetryPolicy retryPolicy) {
        return setRetryPolicy(retryPolicy);
    }

    /** getUrl */
    public String n() {
        return getUrl();
    }

    /** parseNetworkResponse, seeing the response under its stand-in name */
    public abstract b_2<T> u(rNbefBm4csEueC8IfO0e response);

    /** deliverResponse */
    public abstract void yluVGtbtEmdg5UfKe5jx(T response);

    /** addMarker */
    public void lYLMVnxNO9ZXK165x0aC(String tag) {
        super.addMarker(tag);
    }

    /** getHeaders */
    public Map<String, String> c() throws AuthFailureError {
        return super.getHeaders();
    }

    /** getParams */
    public Map<String, String> e() throws AuthFailureError {
        return super.getParams();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        b_2<T> parsed = u(rNbefBm4csEueC8IfO0e.of(response));
        return parsed == null ? Response.error(new ParseError()) : parsed.response;
    }

    @Override
    protected void deliverResponse(T response) {
        yluVGtbtEmdg5UfKe5jx(response);
    }

    @Override
    public void addMarker(String tag) {
        lYLMVnxNO9ZXK165x0aC(tag);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return c();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return e();
    }
}
