// Stand-in for the WebEngage SDK (com.webengage.sdk.android): accepts calls and records nothing outside the process.
package com.webengage.sdk.android.actions.render;

import java.util.List;

import org.json.JSONObject;

/** A WebEngage push; none arrives here by itself. */
public class PushNotificationData {
    private final List<CallToAction> callToActions;
    private final JSONObject pushPayloadJSON;

    public PushNotificationData(List<CallToAction> callToActions, JSONObject pushPayloadJSON) {
        this.callToActions = callToActions;
        this.pushPayloadJSON = pushPayloadJSON;
    }

    public List<CallToAction> getCallToActions() {
        return callToActions;
    }

    public JSONObject getPushPayloadJSON() {
        return pushPayloadJSON;
    }
}
