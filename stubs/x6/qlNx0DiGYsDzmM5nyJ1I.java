// Stand-in for Volley's HttpHeaderParser under its obfuscated name: hands on to the real parser.
package x6;

import com.android.volley.toolbox.HttpHeaderParser;

public class qlNx0DiGYsDzmM5nyJ1I extends HttpHeaderParser {
    /** parseDateAsEpoch */
    public static long QglxIKBL2OnJG1owdFq0(String dateStr) {
        return HttpHeaderParser.parseDateAsEpoch(dateStr);
    }
}
