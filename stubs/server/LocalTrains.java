// Stands in for the local (suburban) trains part of the app's server (/services/local-trains/...): the cities that
// have local trains, a city's stations, and the local trains from one of its stations to another, computed from
// data.json's "local_trains".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class LocalTrains {
    private final JsonArray cities;

    LocalTrains(JsonObject data) {
        cities = data.has("local_trains") ? data.getAsJsonArray("local_trains") : new JsonArray();
    }

    void routes(StubServer s) {
        s.on("GET", "/services/local-trains/cities", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : cities) {
                JsonObject c = new JsonObject();
                c.addProperty("city", e.getAsJsonObject().get("city").getAsString());
                c.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                list.add(c);
            }
            return StubServer.Reply.ok(list);
        });
        s.on("GET", "/services/local-trains/stations", r -> {
            JsonObject city = city(r.param("city"));
            if (city == null) return StubServer.Reply.error(404, "No local trains in " + r.param("city"));
            JsonArray list = new JsonArray();
            for (JsonElement st : city.getAsJsonArray("stations")) {
                list.add(st.getAsJsonArray().get(1).getAsString() + " - " + st.getAsJsonArray().get(0).getAsString());
            }
            JsonObject o = new JsonObject();
            o.add("stations", list);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/local-trains/([^/]+)/([^/]+)", r -> between(r.param("city"), r.group(1), r.group(2)));
    }

    private JsonObject city(String name) {
        for (JsonElement e : cities) {
            if (e.getAsJsonObject().get("city").getAsString().equalsIgnoreCase(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The city's trains that stop at the first station and later at the second, with their times there. */
    private StubServer.Reply between(String cityName, String from, String to) {
        JsonObject city = city(cityName);
        if (city == null) return StubServer.Reply.error(404, "No local trains in " + cityName);
        JsonArray list = new JsonArray();
        for (JsonElement e : city.getAsJsonArray("trains")) {
            JsonObject train = e.getAsJsonObject();
            String depart = null, arrive = null;
            for (JsonElement stop : train.getAsJsonArray("stops")) {
                String code = stop.getAsJsonArray().get(0).getAsString(), time = stop.getAsJsonArray().get(1).getAsString();
                if (code.equalsIgnoreCase(from)) depart = time;
                else if (code.equalsIgnoreCase(to) && depart != null) arrive = time;
            }
            if (depart == null || arrive == null) continue;
            int minutes = Math.floorMod(minuteOfDay(arrive) - minuteOfDay(depart), 1440);
            JsonObject t = new JsonObject();
            t.addProperty("tcode", train.get("number").getAsString());
            t.addProperty("tname", train.get("name").getAsString());
            t.addProperty("ocode", from.toUpperCase(Locale.US));
            t.addProperty("dcode", to.toUpperCase(Locale.US));
            t.addProperty("depart", depart);
            t.addProperty("arrive", arrive);
            t.addProperty("duration", String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60));
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("trains", list);
        return StubServer.Reply.ok(o);
    }

    private static int minuteOfDay(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }
}
