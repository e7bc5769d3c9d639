// Stand-in for Volley's RequestQueue under its obfuscated name: hands on to a real RequestQueue.
package w6;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class a_2 {
    public final RequestQueue queue;

    public a_2(RequestQueue queue) {
        this.queue = queue;
    }

    /** add */
    public <T> Request<T> ZDlzPmLD4e98BCm404bC(Request<T> request) {
        return queue.add(request);
    }

    /** getCache */
    public Cache LEeq4qrHU5M8V3lU4Nz5() {
        return queue.getCache();
    }
}
