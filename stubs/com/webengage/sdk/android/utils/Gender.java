// Stand-in for the WebEngage SDK (com.webengage.sdk.android): accepts calls and records nothing outside the process.
package com.webengage.sdk.android.utils;

public enum Gender {
    MALE, FEMALE
}
