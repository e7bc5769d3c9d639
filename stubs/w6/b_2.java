// Stand-in for Volley's Response under its obfuscated name: holds the real com.android.volley.Response;
// its listener types are the real Volley listeners seen through the names the app implements.
package w6;

import com.android.volley.Cache;
import com.android.volley.Response;

public final class b_2<T> {
    public final Response<T> response;

    private b_2(Response<T> response) {
        this.response = response;
    }

    /** success(result, cacheEntry) */
    public static <T> b_2<T> LEeq4qrHU5M8V3lU4Nz5(T result, Cache.Entry cacheEntry) {
        if (cacheEntry instanceof w6.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5) {
            ((w6.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5) cacheEntry).sync();
        }
        return new b_2<>(Response.success(result, cacheEntry));
    }

    /** Response.Listener: the app implements onResponse as ZDlzPmLD4e98BCm404bC. */
    public interface qKw7xn25CG61VD12bShC<T> extends Response.Listener<T> {
        void ZDlzPmLD4e98BCm404bC(T response);

        @Override
        default void onResponse(T response) {
            ZDlzPmLD4e98BCm404bC(response);
        }
    }

    /** Response.ErrorListener: the app implements onErrorResponse as ZDlzPmLD4e98BCm404bC. */
    public interface VxRXsyOxXfCDNa9IUTN5 extends Response.ErrorListener {
        void ZDlzPmLD4e98BCm404bC(g_2 error);

        @Override
        default void onErrorResponse(com.android.volley.VolleyError error) {
            ZDlzPmLD4e98BCm404bC(g_2.of(error));
        }
    }
}
