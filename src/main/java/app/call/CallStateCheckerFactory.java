/*
 * Chooses a CallStateChecker implementation by the device's Android version, with Android P (API
 * 28) as the dividing line.
 */
package app.call;

import android.content.Context;
import android.os.Build;

public class CallStateCheckerFactory {

    public static CallStateChecker create(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new TelecomCallEnder(context);
        } else {
            return new LegacyCallStateChecker(context);
        }
    }
}
