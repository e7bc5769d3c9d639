// Stands in for kotlin.text.StringsKt under the renamed util.StringUtils: toBytes is Kotlin's
// String.toByteArray(), which encodes in UTF-8.
package util;

import java.nio.charset.StandardCharsets;

public final class StringUtils {
    private StringUtils() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
