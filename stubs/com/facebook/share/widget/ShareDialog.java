// Stand-in for Facebook sharing (com.facebook.share): accepts the share and sends nothing outside the process.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private ShareDialog() {
    }

    /**
     * Shows no dialog, unlike the SDK.
     */
    public static void show(Activity activity, ShareLinkContent content) {
    }
}
