// Stands in for the in-train part of the app's server: the cell towers along a train's route (/services/towers-for-train,
// from data.json's "cell_towers" beside the stations of the train's stops, for the phone's operator) and the store of the
// position readings the app uploads while its user is on a train (/services/running-status/upload), kept by train and
// journey date.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class CellTowers {
    private final RailData rail;
    private final List<JsonObject> towers = new ArrayList<>();
    /** Uploaded readings, by train number, then journey date. */
    private final Map<String, Map<String, JsonArray>> readings = new HashMap<>();

    CellTowers(JsonObject data, RailData rail) {
        this.rail = rail;
        if (data.has("cell_towers")) for (JsonElement e : data.getAsJsonArray("cell_towers")) towers.add(e.getAsJsonObject());
    }

    void routes(StubServer s) {
        // towers, coords and confidence share their keys ("mcc|mnc|lac|cid") in the same order: the app pairs them by
        // position. An empty mcc or mnc (the phone has not seen its operator yet) matches every operator.
        s.on("GET", "/services/towers-for-train/?", r -> {
            String number = r.param("tcode");
            RailData.Train train = number == null ? null : rail.trains.get(number.trim());
            if (train == null) return StubServer.Reply.error(400, "Unknown train");
            String mcc = r.param("mcc");
            String mnc = r.param("mnc");
            boolean withConfidence = "true".equalsIgnoreCase(r.param("send_confidence"));
            JsonObject names = new JsonObject();
            JsonObject coords = new JsonObject();
            JsonObject confidence = new JsonObject();
            for (RailData.Stop stop : train.stops) {
                for (JsonObject t : towers) {
                    if (!stop.code.equalsIgnoreCase(t.get("station").getAsString())) continue;
                    if (!matches(mcc, t.get("mcc").getAsString()) || !matches(mnc, t.get("mnc").getAsString())) continue;
                    String key = t.get("mcc").getAsString() + "|" + t.get("mnc").getAsString() + "|" + t.get("lac").getAsInt() + "|" + t.get("cid").getAsInt();
                    names.addProperty(key, stop.code);
                    coords.addProperty(key, t.get("lat").getAsDouble() + "|" + t.get("lng").getAsDouble());
                    confidence.addProperty(key, t.get("confidence").getAsInt());
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("towers", names);
            o.add("coords", coords);
            if (withConfidence) o.add("confidence", confidence);
            return StubServer.Reply.ok(o);
        });
        // A JSON array of readings (train_number, journey_date, the phone's position and/or the tower it saw).
        s.on("POST", "/services/running-status/upload/?", r -> {
            JsonElement body;
            try {
                body = JsonParser.parseString(r.body);
            } catch (Exception e) {
                return StubServer.Reply.error(400, "A JSON array of readings is required");
            }
            if (!body.isJsonArray()) return StubServer.Reply.error(400, "A JSON array of readings is required");
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject row = e.isJsonObject() ? e.getAsJsonObject() : null;
                String number = row != null && row.has("train_number") ? row.get("train_number").getAsString().trim() : null;
                if (number == null || !rail.trains.containsKey(number)) return StubServer.Reply.error(400, "Unknown train: " + number);
            }
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                String date = row.has("journey_date") && !row.get("journey_date").isJsonNull() ? row.get("journey_date").getAsString() : "";
                readings.computeIfAbsent(row.get("train_number").getAsString().trim(), k -> new TreeMap<>())
                        .computeIfAbsent(date, k -> new JsonArray()).add(row.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("saved", body.getAsJsonArray().size());
            return new StubServer.Reply(201, o);
        });
    }

    /** Every reading uploaded for the train, by journey date. */
    JsonArray readings(String train) {
        JsonArray all = new JsonArray();
        Map<String, JsonArray> byDate = readings.get(train);
        if (byDate != null) byDate.values().forEach(all::addAll);
        return all;
    }

    /** Operator codes match as numbers ("02" is the phone's 2); an empty request value matches any. */
    private static boolean matches(String asked, String tower) {
        if (asked == null || asked.trim().isEmpty()) return true;
        return asked.trim().replaceFirst("^0+(?=\\d)", "").equals(tower.replaceFirst("^0+(?=\\d)", ""));
    }
}
