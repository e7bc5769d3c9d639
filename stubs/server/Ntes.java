// Stands in for the railway's train enquiry app API (the NTES "AppServAnd" servlet the app's remote config names as
// ntes_app_api_base_url): the trains at a station in the next hours and where a run of a train is (every stop, or one),
// computed from data.json's trains, stops and run days, with a delay model (each run of a train is late by an amount fixed by its number and start date, growing a
// little at each stop) measured against this machine's clock. Also the app's own server's store of the runs (rakes) its
// clients read (/services/running-status/rake).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Ntes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM", Locale.US);

    private final RailData rail;
    /** Rakes sent by the app, by train number, then start date. */
    private final Map<String, Map<String, JsonObject>> rakes = new HashMap<>();

    Ntes(RailData rail) {
        this.rail = rail;
    }

    void routes(StubServer s) {
        s.on("GET", "/crisns/AppServAnd/?", r -> {
            if (!"TrainRunningMob".equals(r.param("service"))) return StubServer.Reply.error(400, "Unknown service");
            if ("TrainsAtStationJson".equals(r.param("subService"))) {
                return StubServer.Reply.ok(trainsAtStation(r.param("jStation"), r.param("jToStation"), r.param("nHr"), LocalDateTime.now()));
            }
            if ("FullRunningJson".equals(r.param("subService")) || "ShowRunJson".equals(r.param("subService"))) {
                JsonObject run = running(r.param("trainNo"), r.param("jStation"), r.param("jDateType"), LocalDateTime.now());
                if (run == null) return StubServer.Reply.error(400, "No such run");
                return StubServer.Reply.ok("ShowRunJson".equals(r.param("subService")) ? atStation(run, r.param("jStation")) : run);
            }
            return StubServer.Reply.error(400, "Unknown sub service");
        });
        // The app's server keeps the runs its clients read (rakes), by train, one per start date; it hands them back
        // with each station list under "stations".
        s.on("POST", "/services/running-status/rake/?", r -> {
            JsonObject body = r.json();
            if (!body.has("trainNo") || !body.has("rakeList")) return StubServer.Reply.error(400, "trainNo and rakeList required");
            Map<String, JsonObject> kept = rakes.computeIfAbsent(body.get("trainNo").getAsString(), k -> new TreeMap<>());
            for (JsonElement e : body.getAsJsonArray("rakeList")) {
                JsonObject rake = e.getAsJsonObject().deepCopy();
                if (!rake.has("startDate")) continue;
                if (rake.has("stationsList")) rake.add("stations", rake.remove("stationsList"));
                kept.put(rake.get("startDate").getAsString(), rake);
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/running-status/rake/?", r -> {
            JsonArray list = new JsonArray();
            Map<String, JsonObject> kept = rakes.get(r.param("train_number"));
            if (kept != null) kept.values().forEach(list::add);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("rakeList", list);
            return StubServer.Reply.ok(o);
        });
    }

    /** A day label of the enquiry API (yesterday, today, tomorrow) as a date; null for any other. */
    static LocalDate labelDate(String label, LocalDate today) {
        if ("YS".equalsIgnoreCase(label)) return today.minusDays(1);
        if ("TD".equalsIgnoreCase(label)) return today;
        if ("TM".equalsIgnoreCase(label)) return today.plusDays(1);
        return null;
    }

    /**
     * The run of a train that is at the given stop on the labelled day, as it stands now: for each stop whether it has
     * arrived and left, when (actual, else expected) and how late, and the last event.
     */
    JsonObject running(String number, String station, String label, LocalDateTime now) {
        RailData.Train train = number == null ? null : rail.trains.get(number.trim());
        LocalDate day = labelDate(label, now.toLocalDate());
        if (train == null || day == null || train.indexOf(station) < 0) return null;
        LocalDate origin = day.minusDays(train.stops.get(train.indexOf(station)).day - 1);
        if (train.runs.charAt(origin.getDayOfWeek().getValue() - 1) != 'Y') return null;
        JsonArray stations = new JsonArray();
        JsonObject run = new JsonObject();
        for (int i = 0; i < train.stops.size(); i++) {
            RailData.Stop stop = train.stops.get(i);
            int late = delay(train, origin, i);
            LocalDateTime sta = scheduled(origin, stop, stop.arrive);
            LocalDateTime std = scheduled(origin, stop, stop.depart);
            LocalDateTime eta = sta == null ? null : sta.plusMinutes(late);
            LocalDateTime etd = std == null ? null : std.plusMinutes(late);
            boolean left = etd != null && !etd.isAfter(now);
            boolean arrived = left || (eta != null && !eta.isAfter(now));
            JsonObject o = new JsonObject();
            o.addProperty("SC", stop.code);
            o.addProperty("ISA", arrived);
            o.addProperty("ISD", left);
            o.addProperty("actArr", eta == null ? "" : eta.format(TIME) + " " + eta.format(DAY));
            o.addProperty("actDep", etd == null ? "" : etd.format(TIME) + " " + etd.format(DAY));
            o.addProperty("delayArrInMin", sta == null ? 0 : late);
            o.addProperty("delayDepInMin", std == null ? 0 : late);
            stations.add(o);
            if (arrived) {
                run.addProperty("LSTN", stop.code);
                run.addProperty("LEVNT", left ? "DR" : "AR");
                run.addProperty("LTIME", (left ? etd : eta).format(TIME) + " " + (left ? etd : eta).format(DAY));
                run.addProperty("LDEL", String.valueOf(late));
            }
        }
        run.add("STNS", stations);
        run.addProperty("LUPDT", now.format(TIME) + " " + now.format(DAY));
        return run;
    }

    /** One stop of a run, in the single-station form of the enquiry API. */
    static JsonObject atStation(JsonObject run, String station) {
        JsonObject o = new JsonObject();
        for (JsonElement e : run.getAsJsonArray("STNS")) {
            JsonObject stop = e.getAsJsonObject();
            if (!stop.get("SC").getAsString().equalsIgnoreCase(station)) continue;
            o.addProperty("journeyStation", stop.get("SC").getAsString());
            o.addProperty("arrFlag", stop.get("ISA").getAsBoolean() ? "1" : "0");
            o.addProperty("depFlag", stop.get("ISD").getAsBoolean() ? "1" : "0");
            o.addProperty("actArr", stop.get("actArr").getAsString());
            o.addProperty("actDep", stop.get("actDep").getAsString());
            o.addProperty("delayArrMin", String.valueOf(stop.get("delayArrInMin").getAsInt()));
            o.addProperty("delayDepMin", String.valueOf(stop.get("delayDepInMin").getAsInt()));
        }
        o.addProperty("lastUpdateTime", run.get("LUPDT").getAsString());
        if (run.has("LSTN")) {
            o.addProperty("lastUpdate", run.get("LTIME").getAsString() + (run.get("LEVNT").getAsString().equals("DR") ? " departed" : " arrived"));
            o.addProperty("lastStation", run.get("LSTN").getAsString());
        }
        return o;
    }

    /** Minutes a run of the train (by the date it left its first station) is late at its stop of the given index. */
    static int delay(RailData.Train train, LocalDate originDate, int stopIndex) {
        // Unlike the real enquiry service, which reports how late a run actually is, this stub
        // makes the delay up. It takes a base of 0 to 30 minutes from the hash of the train number
        // joined with the origin date, then adds 2 minutes for each stop. For example, with a base
        // of 7, the stop at index 3 is 7 + 2 × 3 = 13 minutes late.
        return Math.floorMod((train.number + originDate).hashCode(), 31) + 2 * stopIndex;
    }

    /** When the run leaving its first station on originDate is due at a stop: arrival or departure, as scheduled. */
    static LocalDateTime scheduled(LocalDate originDate, RailData.Stop stop, String time) {
        return time == null ? null : originDate.plusDays(stop.day - 1).atTime(LocalTime.parse(time));
    }

    /** The runs that arrive at or leave the station within the next hours (towards the second station when given). */
    JsonObject trainsAtStation(String station, String toStation, String hours, LocalDateTime now) {
        JsonObject answer = new JsonObject();
        RailData.Station at = rail.station(station);
        if (at == null) {
            answer.addProperty("AlertMsg", "Invalid station code");
            return answer;
        }
        RailData.Station to = toStation == null || toStation.isEmpty() ? null : rail.station(toStation);
        if (to == null && toStation != null && !toStation.isEmpty()) {
            answer.addProperty("AlertMsg", "Invalid destination station code");
            return answer;
        }
        int window;
        try {
            window = Integer.parseInt(hours);
        } catch (Exception e) {
            window = 8;
        }
        LocalDateTime end = now.plusHours(window);
        List<Object[]> board = new ArrayList<>();
        for (RailData.Train train : rail.trains.values()) {
            int i = train.indexOf(at.code);
            if (i < 0 || (to != null && train.indexOf(to.code) <= i)) continue;
            RailData.Stop stop = train.stops.get(i);
            if (to != null && stop.depart == null) continue;
            for (int back = stop.day + 1; back >= 0; back--) {
                LocalDate origin = now.toLocalDate().minusDays(back);
                if (train.runs.charAt(origin.getDayOfWeek().getValue() - 1) != 'Y') continue;
                int late = delay(train, origin, i);
                LocalDateTime sta = scheduled(origin, stop, stop.arrive);
                LocalDateTime std = scheduled(origin, stop, stop.depart);
                LocalDateTime eta = sta == null ? null : sta.plusMinutes(late);
                LocalDateTime etd = std == null ? null : std.plusMinutes(late);
                LocalDateTime due = to != null || etd != null ? etd : eta;
                if (due.isBefore(now) || due.isAfter(end)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("TrainNumber", train.number);
                o.addProperty("TrainName", train.name);
                o.addProperty("Source", train.stops.get(0).code);
                o.addProperty("Destination", train.stops.get(train.stops.size() - 1).code);
                o.addProperty("STA", sta == null ? "" : sta.format(TIME));
                o.addProperty("ETA", eta == null ? "" : eta.format(TIME));
                o.addProperty("DelayArr", sta == null ? "" : late(late));
                o.addProperty("STD", std == null ? "" : std.format(TIME));
                o.addProperty("ETD", etd == null ? "" : etd.format(TIME));
                o.addProperty("DelayDep", std == null ? "" : late(late));
                board.add(new Object[]{due, o});
            }
        }
        board.sort(Comparator.comparing(e -> (LocalDateTime) e[0]));
        JsonArray list = new JsonArray();
        for (Object[] e : board) list.add((JsonObject) e[1]);
        answer.add("TrainsAtStation", list);
        if (list.size() == 0) {
            answer.addProperty("AlertMsg", "No trains at " + at.name + " in the next " + window + " hours");
        }
        return answer;
    }

    static String late(int minutes) {
        if (minutes <= 0) return "On time";
        Duration d = Duration.ofMinutes(minutes);
        return String.format(Locale.US, "%02d:%02d late", d.toHours(), d.toMinutesPart());
    }
}
