// Stands in for the railway's train enquiry app API (the NTES "AppServAnd" servlet the app's remote config names as
// ntes_app_api_base_url): the trains at a station in the next hours, computed from data.json's trains, stops and run
// days, with a delay model (each run of a train is late by an amount fixed by its number and start date, growing a
// little at each stop) measured against this machine's clock.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Ntes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.US);

    private final RailData rail;

    Ntes(RailData rail) {
        this.rail = rail;
    }

    void routes(StubServer s) {
        s.on("GET", "/crisns/AppServAnd/?", r -> {
            if (!"TrainRunningMob".equals(r.param("service"))) return StubServer.Reply.error(400, "Unknown service");
            if ("TrainsAtStationJson".equals(r.param("subService"))) {
                return StubServer.Reply.ok(trainsAtStation(r.param("jStation"), r.param("jToStation"), r.param("nHr"), LocalDateTime.now()));
            }
            return StubServer.Reply.error(400, "Unknown sub service");
        });
    }

    /** Minutes a run of the train (by the date it left its first station) is late at its stop of the given index. */
    static int delay(RailData.Train train, LocalDate originDate, int stopIndex) {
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
