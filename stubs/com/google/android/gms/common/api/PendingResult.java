// Stand-in for Google Play services' API client (com.google.android.gms.common.api, from play-services-base, not served): connects at once, with no Play services behind it.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** A result already known, handed to the callback on the main thread. */
public class PendingResult<R extends Result> {
    /**
     * Has no await() or cancel(), unlike Play services' PendingResult.
     */
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
