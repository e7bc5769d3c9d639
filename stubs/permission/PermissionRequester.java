// Stand-in for androidx.core.app.ActivityCompat under its renamed name permission.PermissionRequester:
// hands on to the real ActivityCompat.
package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
