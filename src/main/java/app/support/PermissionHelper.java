package app.support;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import in.braneren.trainmanandroidapp.Braneren;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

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

    // Appends one timestamped line per message to the log file named filePath in the app's files
    // directory. A failed write drops the line.
    public synchronized void log(String... messages) {
        try (FileWriter writer = new FileWriter(new File(Braneren.getAppContext().getFilesDir(), filePath), true)) {
            for (String message : messages) {
                writer.write(new Date() + " " + message + "\n");
            }
        } catch (IOException | RuntimeException e) {
        }
    }

    public void log(String tag, String message) {
        log(tag + ": " + message);
    }

    public void appendLog(String tag, String message) {
        log(tag, message);
    }

    public void setCallback(Callback2 callback) {

    }

    public interface Callback2 {

    }

}
