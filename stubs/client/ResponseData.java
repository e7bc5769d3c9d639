// Stand-in for the Truecaller SDK's verification result bundle (com.truecaller.android.sdk, renamed client).
package client;

import java.util.HashMap;
import java.util.Map;

public class ResponseData {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
