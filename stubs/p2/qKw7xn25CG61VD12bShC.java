// Stand-in for AndroidX core's ActivityCompat under its obfuscated name: hands on to the real one.
package p2;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class qKw7xn25CG61VD12bShC {
    private qKw7xn25CG61VD12bShC() {
    }

    /** requestPermissions */
    public static void lYLMVnxNO9ZXK165x0aC(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
