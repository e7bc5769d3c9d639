// Stand-in for the Facebook SDK (com.facebook): nobody is logged in and nothing is sent outside the process.
package com.facebook.login;

/** The result of a login, which never succeeds here. */
public final class LoginResult {
    private LoginResult() {
    }
}
