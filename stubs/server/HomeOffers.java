// Stands in for the offers and ads part of the app's server: /services/offers, the offer banners the home page shows,
// computed from data.json's "offers" (the active ones, in their sort_order); /services/ad-data, the sponsored ads the
// home, journey card and PNR page show, from data.json's "sponsored_ads" (the active ones, split by placement into
// icon and banner ads).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeOffers {
    private final List<JsonObject> offers = new ArrayList<>();
    private final List<JsonObject> ads = new ArrayList<>();

    HomeOffers(JsonObject data) {
        if (data.has("offers")) for (JsonElement e : data.getAsJsonArray("offers")) offers.add(e.getAsJsonObject());
        if (data.has("sponsored_ads")) for (JsonElement e : data.getAsJsonArray("sponsored_ads")) ads.add(e.getAsJsonObject());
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
        s.on("GET", "/services/ad-data/?", r -> {
            JsonArray icons = new JsonArray();
            JsonArray banners = new JsonArray();
            for (JsonObject ad : ads) {
                if (!ad.get("active").getAsBoolean()) continue;
                JsonObject shown = ad.deepCopy();
                shown.remove("active");
                shown.remove("placement");
                ("banner".equals(ad.get("placement").getAsString()) ? banners : icons).add(shown);
            }
            JsonObject lists = new JsonObject();
            lists.add("sponsored_ad_icon_data", icons);
            lists.add("sponsored_ad_banner_data", banners);
            JsonObject o = new JsonObject();
            o.add("data", lists);
            return StubServer.Reply.ok(o);
        });
    }
}
