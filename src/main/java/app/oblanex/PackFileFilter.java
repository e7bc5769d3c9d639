package app.oblanex;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts APK files whose names start with the given prefix followed by a dash.
 */
public final class PackFileFilter implements FilenameFilter {

    public final String prefix;

    public PackFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String filename) {
        // With prefix "base", "base-2.apk" matches and "base2.apk" does not. A null prefix becomes
        // "null-" through String.valueOf.
        return filename.startsWith(String.valueOf(prefix).concat("-"))
                && filename.endsWith(".apk");
    }
}
