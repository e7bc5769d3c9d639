// Stands in for com.google.gson.JsonParser under the renamed fare.BookingSource: parses JSON text into
// a fare.JsonItem tree with Gson's own parser.
package fare;

import com.google.gson.JsonParser;

public class BookingSource {
    public JsonItem parse(String json) {
        return new JsonItem(JsonParser.parseString(json));
    }
}
