// Stand-in for Volley's JsonObjectRequest under its obfuscated name: a w6 request that sends a JSON
// body and parses the reply into a JSONObject, on top of the real Volley request machinery.
package x6;

import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import w6.b_2;
import w6.i2jkdvdMG02Ph7M3qZ4t;
import w6.rNbefBm4csEueC8IfO0e;

public class cU34U99crWfSEYUQVK9V extends i2jkdvdMG02Ph7M3qZ4t<JSONObject> {
    private final Response.Listener<JSONObject> listener;
    private final String requestBody;

    public cU34U99crWfSEYUQVK9V(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = jsonRequest == null ? null : jsonRequest.toString();
    }

    @Override
    public b_2<JSONObject> u(rNbefBm4csEueC8IfO0e response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return b_2.LEeq4qrHU5M8V3lU4Nz5(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // no parsed result: the request reports a ParseError
            return null;
        }
    }

    @Override
    public void yluVGtbtEmdg5UfKe5jx(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
