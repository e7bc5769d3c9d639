// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): no link service is asked; the link is the opening intent's own data URI.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    protected FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    /** Completes with the intent's data URI as the link, or with null data when it carries none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        // Any data URI is taken as the link here, while the real call hands back only resolved
        // Dynamic Links.
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(link));
    }
}
