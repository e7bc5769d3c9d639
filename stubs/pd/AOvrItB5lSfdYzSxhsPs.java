// Stand-in for FirebaseApp (com.google.firebase, obfuscated as pd): initializeApp keeps the application context that the other Firebase stand-ins read from.
package pd;

import android.content.Context;

public final class AOvrItB5lSfdYzSxhsPs {
    private static AOvrItB5lSfdYzSxhsPs defaultApp;

    private final Context context;

    private AOvrItB5lSfdYzSxhsPs(Context context) {
        this.context = context;
    }

    /** initializeApp(context). */
    public static synchronized AOvrItB5lSfdYzSxhsPs eTbj4fQiOFerghCKwMTT(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new AOvrItB5lSfdYzSxhsPs(app != null ? app : context);
        }
        return defaultApp;
    }

    /** getInstance(): fails, as the real one does, before initializeApp. */
    public static synchronized AOvrItB5lSfdYzSxhsPs getInstance() {
        if (defaultApp == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        return defaultApp;
    }

    public Context getApplicationContext() {
        return context;
    }
}
