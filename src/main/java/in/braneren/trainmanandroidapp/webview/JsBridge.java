/*
 * Passes the activity's weak reference and back action to WebAppBridge; the activity registers an
 * instance as the page's JavaScript interface.
 */
package in.braneren.trainmanandroidapp.webview;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.webbridge.WebAppBridge;

public final class JsBridge extends WebAppBridge {
    public JsBridge(WeakReference<Context> weakReference, BackPressedAction backPressedAction) {
        super(weakReference, backPressedAction);
    }
}
