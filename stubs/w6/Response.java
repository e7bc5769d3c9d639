// Stand-in for Volley's Response under the w6 package: its Listener and ErrorListener are the
// app's Volley listener types (w6.b_2's) under their real method names.
package w6;

public final class Response {
    private Response() {
    }

    public interface Listener<T> extends b_2.qKw7xn25CG61VD12bShC<T> {
        @Override
        void onResponse(T response);

        @Override
        default void ZDlzPmLD4e98BCm404bC(T response) {
            onResponse(response);
        }
    }

    public interface ErrorListener extends b_2.VxRXsyOxXfCDNa9IUTN5 {
        void onErrorResponse(VolleyError error);

        @Override
        default void ZDlzPmLD4e98BCm404bC(g_2 error) {
            onErrorResponse(error);
        }
    }
}
