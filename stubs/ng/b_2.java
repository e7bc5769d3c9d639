// Stands in for com.google.gson.JsonParser under its obfuscated name ng.b_2; it hands on to the real
// parser.
package ng;

import com.google.gson.JsonParser;

public final class b_2 {
    /** parse(String) */
    public rNbefBm4csEueC8IfO0e ZDlzPmLD4e98BCm404bC(String json) {
        return rNbefBm4csEueC8IfO0e.wrap(JsonParser.parseString(json));
    }
}
