// Stands in for kotlin.text.Charsets under its obfuscated name pu.upSjVUx8xoBZkN32Z002.
package pu;

import java.nio.charset.Charset;

public final class upSjVUx8xoBZkN32Z002 {
    /** UTF_8 */
    public static final Charset pMdIRV1uyTNWXDM0VTdG = kotlin.text.Charsets.UTF_8;

    private upSjVUx8xoBZkN32Z002() {
    }
}
