// Stand-in for Volley's StringRequest under its obfuscated name: a w6 request whose reply is read as
// text, on top of the real Volley request machinery.
package x6;

import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

import w6.b_2;
import w6.i2jkdvdMG02Ph7M3qZ4t;
import w6.rNbefBm4csEueC8IfO0e;

public class z3SohYzXxOU0CVeRfaND extends i2jkdvdMG02Ph7M3qZ4t<String> {
    private final Response.Listener<String> listener;

    public z3SohYzXxOU0CVeRfaND(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public b_2<String> u(rNbefBm4csEueC8IfO0e response) {
        String charset = HttpHeaderParser.parseCharset(response.headers);
        String text = Charset.isSupported(charset) ? new String(response.data, Charset.forName(charset)) : new String(response.data);
        return b_2.LEeq4qrHU5M8V3lU4Nz5(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void yluVGtbtEmdg5UfKe5jx(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
