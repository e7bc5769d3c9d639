// Stand-in for the WebEngage SDK (com.webengage.sdk.android): accepts calls and records nothing outside the process.
package com.webengage.sdk.android.actions.render;

public class CallToAction {
    private final String action;

    public CallToAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
