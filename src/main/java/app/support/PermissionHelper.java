package app.support;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import in.braneren.trainmanandroidapp.Braneren;

/**
 * A helper class to check storage permissions.
 */
public class PermissionHelper {

    public String filePath;

    public PermissionHelper(String filePath) {
        this.filePath = filePath;
    }

    public void setFilePath(String... filePath) {
    }

    // Returns true when the read permission is not granted yet.
    public static boolean hasReadStoragePermission() {
        // Any result other than PERMISSION_GRANTED counts as needed, and the check is made against
        // the application context.
        boolean readPermissionNeeded = false;
        if (ContextCompat.checkSelfPermission(Braneren.getAppContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) readPermissionNeeded = true;
        return readPermissionNeeded;
    }

    // Returns true when the write permission is not granted yet.
    public static boolean hasWriteStoragePermission() {
        // The variable holds true when the write permission is missing, so its name reads opposite
        // to its value.
        boolean hasWritePermission = false;
        if (ContextCompat.checkSelfPermission(Braneren.getAppContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) hasWritePermission = true;
        return hasWritePermission;
    }

    public void setCallback(Callback2 callback) {

    }

    public interface Callback2 {

    }

}
