// Stand-in for Volley's Response under the httpclient package: the app's Volley listener types under
// their real method names.
package httpclient;

import w6.g_2;

public final class Response {
    private Response() {
    }

    public interface Listener<T> extends w6.Response.Listener<T> {
    }

    public interface ErrorListener extends w6.b_2.VxRXsyOxXfCDNa9IUTN5 {
        void onErrorResponse(VolleyError error);

        @Override
        default void ZDlzPmLD4e98BCm404bC(g_2 error) {
            onErrorResponse(error);
        }
    }
}
