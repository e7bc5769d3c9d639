/*
 * Maps an Activity's permission state to one of three integer codes.
 */
package app.support;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static int checkPermission(Activity activity, String permission) {

        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return 192;
        } else if (permissionCheck == PackageManager.PERMISSION_DENIED && RemoteConfigStore.isSmsPermissionDeniedOnce()) {
            return 191;
        } else {
            return 193;
        }

    }

}
