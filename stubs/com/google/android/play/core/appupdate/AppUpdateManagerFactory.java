// Stand-in for Play Core app update (com.google.android.play.core.appupdate.AppUpdateManagerFactory).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        Context app = context.getApplicationContext();
        return new AppUpdateManager(app != null ? app : context);
    }
}
