// Stand-in for the WebEngage SDK (com.webengage.sdk.android): accepts calls and records nothing outside the process.
package com.webengage.sdk.android.actions.database;

public enum ReportingStrategy {
    BUFFER
}
