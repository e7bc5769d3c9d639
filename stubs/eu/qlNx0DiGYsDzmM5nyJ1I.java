// Stands in for kotlin.io.FilesKt under its obfuscated name eu.qlNx0DiGYsDzmM5nyJ1I; it hands on to
// the real FilesKt.
package eu;

import java.io.File;

public final class qlNx0DiGYsDzmM5nyJ1I {
    private qlNx0DiGYsDzmM5nyJ1I() {
    }

    /** nameWithoutExtension */
    public static String WexanDBwYVK6yMxDvq50(File file) {
        return kotlin.io.FilesKt.getNameWithoutExtension(file);
    }
}
