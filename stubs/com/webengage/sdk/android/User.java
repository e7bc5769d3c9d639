// Stand-in for the WebEngage SDK (com.webengage.sdk.android): accepts calls and records nothing outside the process.
package com.webengage.sdk.android;

import com.webengage.sdk.android.utils.Gender;

public final class User {
    User() {
    }

    public void login(String customerId) {
    }

    public void logout() {
    }

    public void setAttribute(String name, Object value) {
    }

    public void setFirstName(String firstName) {
    }

    public void setLastName(String lastName) {
    }

    public void setBirthDate(String birthDate) {
    }

    public void setGender(Gender gender) {
    }

    public void setPhoneNumber(String phoneNumber) {
    }

    public void setEmail(String email) {
    }

    public void setOptIn(Channel channel, Boolean optIn) {
    }
}
