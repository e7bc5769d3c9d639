// Stands in for the home page part of the app's server (/services/widgets/metadata/): the widget list the home shows,
// computed from data.json's "home_widgets": the visible ones, in their seq_no order.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeWidgets {
    private final List<JsonObject> widgets = new ArrayList<>();

    HomeWidgets(JsonObject data) {
        if (data.has("home_widgets")) for (JsonElement e : data.getAsJsonArray("home_widgets")) widgets.add(e.getAsJsonObject());
        widgets.sort(Comparator.comparingInt(w -> w.get("seq_no").getAsInt()));
    }

    void routes(StubServer s) {
        s.on("GET", "/services/widgets/metadata/?", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject w : widgets) if (w.get("visible").getAsBoolean()) list.add(w);
            return StubServer.Reply.ok(list);
        });
    }
}
