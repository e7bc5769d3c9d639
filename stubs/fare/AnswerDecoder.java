// Stands in for com.google.gson.JsonParser.parseString under the renamed fare.AnswerDecoder: parses JSON
// text into a fare.JsonValue with Gson's own parser.
package fare;

import com.google.gson.JsonParser;

public final class AnswerDecoder {
    private AnswerDecoder() {
    }

    public static JsonValue decode(String json) {
        return JsonValue.wrap(JsonParser.parseString(json));
    }
}
