// Stand-in for Volley's DefaultRetryPolicy under its obfuscated name (the real policy).
package w6;

import com.android.volley.DefaultRetryPolicy;

public class qlNx0DiGYsDzmM5nyJ1I extends DefaultRetryPolicy {
    public qlNx0DiGYsDzmM5nyJ1I(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
