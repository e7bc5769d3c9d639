// Stand-in for the Facebook SDK (com.facebook): nobody is logged in and nothing is sent outside the process.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
