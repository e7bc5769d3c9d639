/*
 * Reaches the telephony interface that TelephonyManager holds privately, through reflection. Every
 * step can fail, and all failures become false.
 */
package app.call;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * Ends the ongoing call on releases before API 28, which have no public call for it, through the
 * telephony service's hidden interface.
 */
public class LegacyCallStateChecker implements CallStateChecker {

    public final TelephonyManager telephonyManager;

    public LegacyCallStateChecker(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // Returns whether the ongoing call was ended; any failure counts as not ended.
    @Override
    public boolean isAvailable() {
        try {
            // getITelephony is not public, so it is found as a declared method and made accessible
            // before it is invoked.
            Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object telephony = getITelephony.invoke(telephonyManager);
            Method endCall = telephony.getClass().getMethod("endCall");
            return (Boolean) endCall.invoke(telephony);
        } catch (Exception exception) {
            // Any exception lands here as false, such as a missing method, a null service or a
            // refused call.
            return false;
        }
    }
}
