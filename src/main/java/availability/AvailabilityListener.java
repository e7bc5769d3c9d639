/*
 * Receives one availability request's outcome: parsed JSON on success, or two error strings.
 */
package availability;

import org.json.JSONObject;

public interface AvailabilityListener {
    void onSuccess(JSONObject jsonObject);

    void onError(String name, String msg);
}
