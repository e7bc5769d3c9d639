// Stand-in for Volley's Cache under its obfuscated name; its Entry is a real Cache.Entry whose fields
// the app sets under their obfuscated names.
package w6;

import com.android.volley.Cache;

import java.util.Map;

public interface qKw7xn25CG61VD12bShC extends Cache {

    class VxRXsyOxXfCDNa9IUTN5 extends Cache.Entry {
        /** data */
        public byte[] ZDlzPmLD4e98BCm404bC;
        /** etag */
        public String pMdIRV1uyTNWXDM0VTdG;
        /** softTtl */
        public long QglxIKBL2OnJG1owdFq0;
        /** ttl */
        public long xvepTbJpDDbNQL6JMFCE;
        /** serverDate */
        public long LEeq4qrHU5M8V3lU4Nz5;
        /** responseHeaders */
        public Map<String, String> lYLMVnxNO9ZXK165x0aC;

        /** Copies the values set under the obfuscated names into the real fields. */
        void sync() {
            data = ZDlzPmLD4e98BCm404bC;
            etag = pMdIRV1uyTNWXDM0VTdG;
            softTtl = QglxIKBL2OnJG1owdFq0;
            ttl = xvepTbJpDDbNQL6JMFCE;
            serverDate = LEeq4qrHU5M8V3lU4Nz5;
            responseHeaders = lYLMVnxNO9ZXK165x0aC;
        }
    }
}
