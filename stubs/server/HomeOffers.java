// Stands in for the offers part of the app's server (/services/offers): the offer banners the home page shows,
// computed from data.json's "offers": the active ones, in their sort_order.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeOffers {
    private final List<JsonObject> offers = new ArrayList<>();

    HomeOffers(JsonObject data) {
        if (data.has("offers")) for (JsonElement e : data.getAsJsonArray("offers")) offers.add(e.getAsJsonObject());
        offers.sort(Comparator.comparingInt(o -> o.get("sort_order").getAsInt()));
    }

    void routes(StubServer s) {
        s.on("GET", "/services/offers/?", r -> {
            JsonArray active = new JsonArray();
            for (JsonObject offer : offers) if (offer.get("active").getAsBoolean()) active.add(offer);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("data", active);
            return StubServer.Reply.ok(o);
        });
    }
}
