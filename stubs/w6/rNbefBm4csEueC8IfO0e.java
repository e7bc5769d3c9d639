// Stand-in for Volley's NetworkResponse under its obfuscated name: the real response, with its body
// and headers also under the field names the app reads.
package w6;

import com.android.volley.NetworkResponse;

import java.util.Map;

public class rNbefBm4csEueC8IfO0e extends NetworkResponse {
    /** data */
    public final byte[] pMdIRV1uyTNWXDM0VTdG;
    /** headers */
    public final Map<String, String> LEeq4qrHU5M8V3lU4Nz5;

    public rNbefBm4csEueC8IfO0e(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
        this.pMdIRV1uyTNWXDM0VTdG = data;
        this.LEeq4qrHU5M8V3lU4Nz5 = headers;
    }

    static rNbefBm4csEueC8IfO0e of(NetworkResponse response) {
        return response instanceof rNbefBm4csEueC8IfO0e ? (rNbefBm4csEueC8IfO0e) response : new rNbefBm4csEueC8IfO0e(response);
    }
}
