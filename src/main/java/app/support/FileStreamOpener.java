package app.support;

import android.content.Context;

import in.braneren.trainmanandroidapp.Braneren;

import java.io.File;
import java.io.InputStream;

/**
 * Opens a file stream by name. Tries {@link Context#openFileInput(String)} first
 * (internal storage), then falls back to assets. Returns null on failure.
 */
public final class FileStreamOpener {

    public static final InputStream openFileOrAsset(String fileName) {
        InputStream is = null;
        try {
            Context context = Braneren.getAppContext();
            // A file of this name in internal storage takes precedence over the bundled asset. Any
            // failure, including a missing asset, gives null. The caller must close the stream.
            File file = new File(context.getFilesDir(), fileName);
            if (file.exists()) {
                is = context.openFileInput(fileName);
            } else {
                is = context.getAssets().open(fileName);
            }
        } catch (Exception e) {

        }
        return is;
    }

}
