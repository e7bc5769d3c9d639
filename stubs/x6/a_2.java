// Stand-in for Volley's Volley (the request-queue factory) under its obfuscated name: a real,
// started RequestQueue from com.android.volley.toolbox.Volley.
package x6;

import android.content.Context;

import com.android.volley.toolbox.Volley;

public class a_2 {
    /** newRequestQueue */
    public static w6.a_2 ZDlzPmLD4e98BCm404bC(Context context) {
        return new w6.a_2(Volley.newRequestQueue(context));
    }
}
