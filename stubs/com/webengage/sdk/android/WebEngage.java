// Stand-in for the WebEngage SDK (com.webengage.sdk.android): accepts calls and records nothing outside the process.
package com.webengage.sdk.android;

import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import java.util.Map;

public final class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    /**
     * login keeps no customer id, whereas WebEngage ties the events that follow to that user.
     */
    private final User user = new User();
    private final Analytics analytics = new Analytics();

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    /**
     * The callbacks are never called here, whereas WebEngage calls them for each push it handles.
     */
    public static void registerPushNotificationCallback(PushNotificationCallbacks callbacks) {
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    public void setRegistrationID(String registrationId) {
    }

    public void receive(Map<String, String> data) {
    }
}
