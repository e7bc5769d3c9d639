// Stands in for the in-train entertainment part of the app's server (/services/entertainment/news): the news feed,
// computed from data.json's "news" items: in the asked language, newest first, paged by a loaded item's time.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Entertainment {
    static final int PAGE = 10;

    private final List<JsonObject> news = new ArrayList<>();

    Entertainment(JsonObject data) {
        if (data.has("news")) for (JsonElement e : data.getAsJsonArray("news")) news.add(e.getAsJsonObject());
        news.sort((a, b) -> b.get("created_date").getAsString().compareTo(a.get("created_date").getAsString()));
    }

    void routes(StubServer s) {
        s.on("GET", "/services/entertainment/news", r -> newsPage(r.param("language"), r.param("after"), r.param("before")));
    }

    /** A page of the feed: after a time, the items older than it; before a time, the items newer than it. */
    private StubServer.Reply newsPage(String language, String after, String before) {
        JsonArray page = new JsonArray();
        for (JsonObject item : news) {
            String created = item.get("created_date").getAsString();
            if (language != null && !language.equalsIgnoreCase(item.get("langCode").getAsString())) continue;
            if (after != null && created.compareTo(after) >= 0) continue;
            if (before != null && created.compareTo(before) <= 0) continue;
            if (page.size() < PAGE) page.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("data", page);
        return StubServer.Reply.ok(o);
    }
}
