// Stands in for the train data of the app's server (stations, trains between stations, fares, seat availability and
// its trends, confirmation chances, alternate routes), computed from data.json: availability follows a demand model per
// train, date, class and quota, spread over the legs of the run, plus the bookings made through this server on each leg.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The constructor reads stations, trains with their stops, class rules, quotas and the booking
 * window from one JSON object into maps, and routes registers handlers on a StubServer that answer
 * each path with Gson objects built from them. Searches go through between or trip, which build a
 * Trip from two stop indexes of one train, and availability, fares, cells and trends are
 * recomputed from that Trip on every call. Demand comes from string hash codes of train, origin
 * date, class and quota, so answers repeat for the same day and clock. Only the per-leg booked
 * counts, changed by book and release, and the feedback list change after loading.
 */
final class RailData {
    static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);
    static final DateTimeFormatter DASHED_SHORT = DateTimeFormatter.ofPattern("d-M-yyyy", Locale.US);
    static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);

    static final class Station {
        String code, name, city;
        double lat, lng;
        boolean popular;
    }

    static final class Stop {
        String code, arrive, depart;
        int day, km;
    }

    static final class Train {
        String number, name, shortName, type, runs;
        boolean superfast, pantry;
        List<String> classes = new ArrayList<>();
        List<Stop> stops = new ArrayList<>();

        int indexOf(String code) {
            for (int i = 0; i < stops.size(); i++) if (stops.get(i).code.equalsIgnoreCase(code)) return i;
            return -1;
        }
    }

    /** A train between two of its stops, boarding on a given date or on no date in particular. */
    static final class Trip {
        final Train train;
        final Stop from, to;

        Trip(Train train, Stop from, Stop to) {
            this.train = train;
            this.from = from;
            this.to = to;
        }

        int km() {
            return to.km - from.km;
        }

        /** The date the train left its first station, for a journey boarding on the given date. */
        LocalDate originDate(LocalDate boarding) {
            return boarding.minusDays(from.day - 1);
        }

        boolean runsOn(LocalDate boarding) {
            return train.runs.charAt(originDate(boarding).getDayOfWeek().getValue() - 1) == 'Y';
        }

        /** The days of the week the train leaves the boarding station, Monday first. */
        String daysFromBoarding() {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 7; i++) s.append(train.runs.charAt(Math.floorMod(i - (from.day - 1), 7)));
            return s.toString();
        }

        int minutes() {
            return (to.day - from.day) * 1440 + minuteOfDay(to.arrive) - minuteOfDay(from.depart);
        }

        LocalDateTime departure(LocalDate boarding) {
            return boarding.atTime(LocalTime.parse(from.depart));
        }
    }

    static final class ClassRule {
        String code, name, coach;
        double perKm;
        int minKm, reservation, superfast, catering, seats, rac, wl, perCoach;
        boolean ac;
        int[] tatkal;
    }

    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Train> trains = new LinkedHashMap<>();
    /** Running-status feedback received, in order. */
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, ClassRule> classes = new LinkedHashMap<>();
    final Map<String, String> quotas = new LinkedHashMap<>();
    final int bookingDaysAhead;
    /** Numbers of the trains run as specials (the special trains list). */
    final List<String> specialTrains = new ArrayList<>();
    /** Seats taken through this server on each leg (one stop to the next), by train|origin date|class|quota|leg. */
    private final Map<String, Integer> booked = new HashMap<>();

    RailData(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject o = e.getAsJsonObject();
            Station s = new Station();
            s.code = o.get("code").getAsString();
            s.name = o.get("name").getAsString();
            s.city = o.get("city").getAsString();
            s.lat = o.get("lat").getAsDouble();
            s.lng = o.get("lng").getAsDouble();
            s.popular = o.has("popular") && o.get("popular").getAsBoolean();
            stations.put(s.code, s);
        }
        for (JsonElement e : data.getAsJsonArray("trains")) {
            JsonObject o = e.getAsJsonObject();
            Train t = new Train();
            t.number = o.get("number").getAsString();
            t.name = o.get("name").getAsString();
            t.shortName = o.get("short").getAsString();
            t.type = o.get("type").getAsString();
            t.runs = o.get("runs").getAsString();
            t.superfast = o.get("superfast").getAsBoolean();
            t.pantry = o.get("pantry").getAsBoolean();
            for (JsonElement c : o.getAsJsonArray("classes")) t.classes.add(c.getAsString());
            for (JsonElement se : o.getAsJsonArray("stops")) {
                JsonArray a = se.getAsJsonArray();
                Stop stop = new Stop();
                stop.code = a.get(0).getAsString();
                stop.arrive = a.get(1).isJsonNull() ? null : a.get(1).getAsString();
                stop.depart = a.get(2).isJsonNull() ? null : a.get(2).getAsString();
                stop.day = a.get(3).getAsInt();
                stop.km = a.get(4).getAsInt();
                t.stops.add(stop);
            }
            trains.put(t.number, t);
            if (o.has("special") && o.get("special").getAsBoolean()) specialTrains.add(t.number);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("classes").entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            ClassRule c = new ClassRule();
            c.code = e.getKey();
            c.name = o.get("name").getAsString();
            c.perKm = o.get("per_km").getAsDouble();
            c.minKm = o.get("min_km").getAsInt();
            c.reservation = o.get("reservation").getAsInt();
            c.superfast = o.get("superfast").getAsInt();
            c.catering = o.get("catering").getAsInt();
            c.ac = o.get("ac").getAsBoolean();
            c.seats = o.get("seats").getAsInt();
            c.rac = o.get("rac").getAsInt();
            c.wl = o.get("wl").getAsInt();
            c.coach = o.get("coach").getAsString();
            c.perCoach = o.get("per_coach").getAsInt();
            if (o.has("tatkal")) {
                JsonArray a = o.getAsJsonArray("tatkal");
                c.tatkal = new int[]{a.get(0).getAsInt(), a.get(1).getAsInt()};
            }
            classes.put(c.code, c);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("quotas").entrySet()) {
            quotas.put(e.getKey(), e.getValue().getAsString());
        }
        bookingDaysAhead = data.get("booking_days_ahead").getAsInt();
    }

    static int minuteOfDay(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** A date as the app sends it: dd-MM-yyyy (or d-M-yyyy), or yyyyMMdd; null when it does not parse. */
    static LocalDate parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return s.contains("-") ? LocalDate.parse(s, DASHED_SHORT) : LocalDate.parse(s, COMPACT);
        } catch (Exception e) {
            return null;
        }
    }

    Station station(String code) {
        return code == null ? null : stations.get(code.trim().toUpperCase(Locale.US));
    }

    /** The trains that call at both stations, from before to, in departure order from the first. */
    List<Trip> between(String from, String to) {
        List<Trip> trips = new ArrayList<>();
        for (Train t : trains.values()) {
            int i = t.indexOf(from), j = t.indexOf(to);
            if (i >= 0 && j > i) trips.add(new Trip(t, t.stops.get(i), t.stops.get(j)));
        }
        trips.sort((a, b) -> Integer.compare(minuteOfDay(a.from.depart), minuteOfDay(b.from.depart)));
        return trips;
    }

    Trip trip(String train, String from, String to) {
        Train t = trains.get(train == null ? "" : train.trim());
        if (t == null) return null;
        int i = t.indexOf(from), j = t.indexOf(to);
        return i >= 0 && j > i ? new Trip(t, t.stops.get(i), t.stops.get(j)) : null;
    }

    /** The first date on or after the given one on which the trip boards. */
    static LocalDate nextRun(Trip trip, LocalDate from) {
        LocalDate d = from;
        while (!trip.runsOn(d)) d = d.plusDays(1);
        return d;
    }

    // ---------- fares ----------

    static final class Fare {
        int base, reservation, superfast, catering, tatkal, gst, total;
        String error;
    }

    Fare fare(Trip trip, String classCode, String quota) {
        Fare f = new Fare();
        ClassRule c = classes.get(classCode);
        if (c == null || !trip.train.classes.contains(classCode)) {
            f.error = "Class " + classCode + " is not available in train " + trip.train.number + ".";
            return f;
        }
        if (!quotas.containsKey(quota)) {
            f.error = "Quota code " + quota + " is not valid.";
            return f;
        }
        boolean tatkal = quota.equals("TQ") || quota.equals("PT");
        if (tatkal && c.tatkal == null) {
            f.error = "Tatkal is not available for class " + classCode + ".";
            return f;
        }
        f.base = (int) Math.round(Math.max(trip.km(), c.minKm) * c.perKm);
        f.reservation = c.reservation;
        f.superfast = trip.train.superfast ? c.superfast : 0;
        f.catering = trip.train.pantry && (trip.train.type.equals("RAJ") || trip.train.type.equals("SHTB") || trip.train.type.equals("DRNT")) ? c.catering : 0;
        if (tatkal) {
            f.tatkal = Math.min(c.tatkal[1], Math.max(c.tatkal[0], (int) Math.round(f.base * 0.3)));
            if (quota.equals("PT")) f.tatkal *= 2;
        }
        int taxable = f.base + f.reservation + f.superfast + f.tatkal;
        f.gst = c.ac ? (int) Math.round(taxable * 0.05) : 0;
        f.total = taxable + f.catering + f.gst;
        return f;
    }

    // ---------- availability ----------

    static final class Availability {
        String status;
        double chance;
        int free;
        String wlType;
    }

    int quotaSeats(ClassRule c, String quota) {
        int tq = c.tatkal == null ? 0 : Math.round(c.seats * 0.2f);
        int pt = c.tatkal == null ? 0 : Math.round(c.seats * 0.05f);
        int ld = c.seats >= 100 ? 2 : 0;
        int ss = Math.round(c.seats * 0.04f);
        switch (quota) {
            case "TQ": return tq;
            case "PT": return pt;
            case "LD": return ld;
            case "SS": return ss;
            default: return c.seats - tq - pt - ld - ss;
        }
    }

    private static String key(Trip trip, LocalDate origin, String classCode, String quota, int leg) {
        return trip.train.number + "|" + origin + "|" + classCode + "|" + quota + "|" + leg;
    }

    /** A trip's legs: from the first index up to, not including, the second, each named by the stop it leaves. */
    private static int[] legs(Trip trip) {
        return new int[]{trip.train.stops.indexOf(trip.from), trip.train.stops.indexOf(trip.to)};
    }

    /** The part of a run's demand that travels over one leg: the busiest leg of the run carries all of it. */
    private static double legShare(Trip trip, LocalDate origin, String classCode, String quota, int leg) {
        double peak = 0, share = 0;
        for (int k = 0; k < trip.train.stops.size() - 1; k++) {
            int h = Math.floorMod((trip.train.number + origin + classCode + quota + trip.train.stops.get(k).code).hashCode(), 1000);
            double s = 0.6 + 0.4 * h / 1000.0;
            peak = Math.max(peak, s);
            if (k == leg) share = s;
        }
        return share / peak;
    }

    /** Seats already sold for a run as the days ahead shrink: demand grows towards departure. */
    private int sold(Trip trip, LocalDate origin, ClassRule c, String quota, int seats, long daysAhead) {
        int h = Math.floorMod((trip.train.number + origin + c.code + quota).hashCode(), 1000);
        double demand = seats * (0.55 + 1.05 * h / 1000.0);
        DayOfWeek dow = origin.getDayOfWeek();
        if (dow == DayOfWeek.FRIDAY || dow == DayOfWeek.SUNDAY) demand *= 1.15;
        if (quota.equals("TQ") || quota.equals("PT")) return (int) Math.round(demand * (daysAhead >= 1 ? 0.9 : 1));
        double share = Math.pow(1 - Math.min(daysAhead, bookingDaysAhead) / (double) bookingDaysAhead, 1.5);
        return (int) Math.round(demand * share);
    }

    /**
     * Seats taken for a trip: on each of its legs, that leg's part of the run's demand plus the bookings made here
     * over it; a seat is free for the trip only when it is free on every leg, so the busiest leg counts.
     */
    int taken(Trip trip, LocalDate boarding, String classCode, String quota) {
        ClassRule c = classes.get(classCode);
        LocalDate origin = trip.originDate(boarding);
        long daysAhead = ChronoUnit.DAYS.between(today(), boarding);
        int sold = sold(trip, origin, c, quota, quotaSeats(c, quota), daysAhead), most = 0;
        int[] legs = legs(trip);
        for (int k = legs[0]; k < legs[1]; k++) {
            most = Math.max(most, (int) Math.round(sold * legShare(trip, origin, classCode, quota, k))
                    + booked.getOrDefault(key(trip, origin, classCode, quota, k), 0));
        }
        return most;
    }

    Availability availability(Trip trip, LocalDate boarding, String classCode, String quota) {
        Availability a = new Availability();
        ClassRule c = classes.get(classCode);
        a.wlType = (quota.equals("GN") ? "GN" : quota.equals("TQ") ? "TQ" : quota.equals("PT") ? "PQ" : "RL") + "WL";
        long daysAhead = ChronoUnit.DAYS.between(today(), boarding);
        int seats = c == null ? 0 : quotaSeats(c, quota);
        if (c == null || !trip.train.classes.contains(classCode) || !trip.runsOn(boarding) || seats == 0) {
            a.status = "NOT AVAILABLE";
            return a;
        }
        if (trip.departure(boarding).isBefore(LocalDateTime.now())) {
            a.status = "TRAIN DEPARTED";
            return a;
        }
        boolean tatkal = quota.equals("TQ") || quota.equals("PT");
        if (daysAhead > bookingDaysAhead || (tatkal && daysAhead > 1)) {
            a.status = "NOT AVAILABLE";
            return a;
        }
        int taken = taken(trip, boarding, classCode, quota);
        int rac = quota.equals("GN") ? c.rac : 0;
        int wlMax = quota.equals("GN") ? c.wl : Math.max(5, c.wl / 5);
        if (taken < seats) {
            a.free = seats - taken;
            a.status = String.format(Locale.US, "AVAILABLE-%04d", a.free);
            a.chance = 1;
        } else if (taken < seats + rac) {
            int n = taken - seats + 1;
            a.status = "RAC " + n;
            a.chance = 0.97;
        } else {
            int n = taken - seats - rac + 1;
            if (n > wlMax) {
                a.status = "REGRET";
                a.chance = 0;
            } else {
                a.status = a.wlType + n + "/WL" + n;
                int clearing = Math.max(2, Math.round(seats * (tatkal ? 0.05f : 0.12f))) + rac;
                a.chance = Math.max(0.03, Math.min(0.95, 1 - (n - 1) / (1.5 * clearing)));
            }
        }
        return a;
    }

    /** The place a new booking gets: a berth (CNF/coach/berth/type), an RAC or waiting-list number, or null. */
    String book(Trip trip, LocalDate boarding, String classCode, String quota) {
        Availability a = availability(trip, boarding, classCode, quota);
        if (a.status.startsWith("NOT") || a.status.startsWith("TRAIN") || a.status.equals("REGRET")) return null;
        ClassRule c = classes.get(classCode);
        int taken = taken(trip, boarding, classCode, quota);
        int[] legs = legs(trip);
        for (int k = legs[0]; k < legs[1]; k++) booked.merge(key(trip, trip.originDate(boarding), classCode, quota, k), 1, Integer::sum);
        if (a.status.startsWith("AVAILABLE")) return "CNF/" + berth(c, taken);
        if (a.status.startsWith("RAC")) return "RAC/" + a.status.substring(4);
        return a.wlType + "/" + a.status.substring(a.wlType.length(), a.status.indexOf('/'));
    }

    /** A cancelled booking's place goes back to each leg of the run it travelled. */
    void release(Trip trip, LocalDate boarding, String classCode, String quota) {
        int[] legs = legs(trip);
        for (int k = legs[0]; k < legs[1]; k++) booked.merge(key(trip, trip.originDate(boarding), classCode, quota, k), -1, Integer::sum);
    }

    static String berth(ClassRule c, int index) {
        String[] types;
        switch (c.code) {
            case "1A": types = new String[]{"LB", "UB"}; break;
            case "2A": types = new String[]{"LB", "UB", "LB", "UB", "SL", "SU"}; break;
            case "CC": case "2S": types = new String[]{"WS", "MS", "AS", "AS", "MS", "WS"}; break;
            case "EC": types = new String[]{"WS", "AS", "AS", "WS"}; break;
            default: types = new String[]{"LB", "MB", "UB", "LB", "MB", "UB", "SL", "SU"};
        }
        int coach = index / c.perCoach + 1, seat = index % c.perCoach + 1;
        return c.coach + coach + "/" + seat + "/" + types[(seat - 1) % types.length];
    }

    /** [status, fare, [[status, chance]], "checked just now"], the cell the app's availability lists read. */
    JsonArray cell(Trip trip, LocalDate boarding, String classCode, String quota) {
        Availability a = availability(trip, boarding, classCode, quota);
        Fare f = fare(trip, classCode, quota);
        JsonArray cell = new JsonArray();
        cell.add(a.status);
        cell.add(f.error == null ? f.total : 0);
        JsonArray chance = new JsonArray();
        JsonArray pair = new JsonArray();
        pair.add(a.status);
        pair.add(a.chance);
        chance.add(pair);
        cell.add(chance);
        cell.add("checked just now");
        return cell;
    }

    /** The next running dates from the given one, at most count of them within the booking window. */
    List<LocalDate> runningDates(Trip trip, LocalDate from, int count) {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate d = from;
        for (int i = 0; dates.size() < count && i < 7 * count; i++, d = d.plusDays(1)) {
            if (trip.runsOn(d)) dates.add(d);
        }
        return dates;
    }

    // ---------- endpoints ----------

    void routes(StubServer s) {
        s.on("GET", "/services/getStations", r -> {
            JsonArray list = new JsonArray();
            for (Station st : stations.values()) list.add(st.name + " - " + st.code);
            return okList("stations", list);
        });
        s.on("POST", "/services/running-status/feedback", r -> {
            JsonObject body = r.json();
            String number = body.has("train_number") ? body.get("train_number").getAsString() : "";
            if (!trains.containsKey(number) || !body.has("reason")) return StubServer.Reply.error(400, "Unknown train or no reason");
            synchronized (feedback) {
                feedback.add(body);
                return ok(okJson("feedback_id", new com.google.gson.JsonPrimitive(feedback.size())));
            }
        });
        s.on("GET", "/services/getTrains", r -> {
            JsonArray list = new JsonArray();
            for (Train t : trains.values()) list.add(t.number + " - " + t.name);
            return okList("trains", list);
        });
        s.on("GET", "/services/popular-stations", r -> {
            JsonArray list = new JsonArray();
            for (Station st : stations.values()) if (st.popular) list.add(stationJson(st));
            JsonObject o = new JsonObject();
            o.add("data", list);
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/nearest-stations", r -> {
            JsonObject body = r.json();
            if (!body.has("lat") || !body.has("lng")) return StubServer.Reply.error(400, "lat and lng are required");
            double lat = body.get("lat").getAsDouble(), lng = body.get("lng").getAsDouble();
            List<Station> near = new ArrayList<>(stations.values());
            near.sort((a, b) -> Double.compare(distanceKm(lat, lng, a), distanceKm(lat, lng, b)));
            JsonArray list = new JsonArray();
            for (Station st : near) if (distanceKm(lat, lng, st) <= 100 && list.size() < 3) list.add(stationJson(st));
            JsonObject o = new JsonObject();
            o.addProperty("success", list.size() > 0);
            if (list.size() > 0) o.add("data", list);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/trains/([^/]+)/([^/]+)/?", r -> trainsBetween(r.group(1), r.group(2), r.param("date")));
        s.on("GET", "/services/cached-avl", r -> cachedAvailability(r));
        s.on("GET", "/services/cached-avl-one-train", r -> cachedAvailabilityOneTrain(r));
        s.on("POST", "/services/predict", r -> predict(r));
        s.on("POST", "/services/irctc/taenqservices/avlFareenquiry/([^/]+)/([^/]+)/([^/]+)/([^/]+)/([^/]+)/([^/]+)/N",
                r -> fareEnquiry(r.group(1), r.group(2), r.group(3), r.group(4), r.group(5), r.group(6)));
        s.on("GET", "/services/fare", r -> fareTable(r.param("tcode"), r.param("origin"), r.param("dest")));
        s.on("GET", "/services/trends", r -> trends(r));
        s.on("GET", "/services/train/([^/]+)/?", r -> trainRoute(r.group(1)));
        s.on("GET", "/services/covid-special-trains", r -> specialTrainList());
        s.on("POST", "/services/alternate-routes/options", r -> alternateRoutes(r.json()));
    }

    /** The special trains, each over its whole route. */
    private StubServer.Reply specialTrainList() {
        JsonArray list = new JsonArray();
        for (String number : specialTrains) {
            Train t = trains.get(number);
            JsonObject o = trainJson(new Trip(t, t.stops.get(0), t.stops.get(t.stops.size() - 1)));
            o.addProperty("oname", o.get("ostation").getAsString());
            o.addProperty("dname", o.get("dstation").getAsString());
            o.addProperty("type", t.type);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("error", false);
        o.addProperty("count", list.size());
        o.add("trains", list);
        return ok(o);
    }

    /** A train's route: every stop with arrival, departure, halt, day and distance. The path may hold its name too. */
    private StubServer.Reply trainRoute(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[0-9]{5}").matcher(text);
        Train t = m.find() ? trains.get(m.group()) : null;
        if (t == null) return StubServer.Reply.error(404, "No train found for " + text);
        JsonArray schedule = new JsonArray();
        for (Stop stop : t.stops) {
            Station st = stations.get(stop.code);
            JsonObject o = new JsonObject();
            o.addProperty("scode", st.code);
            o.addProperty("sname", st.name);
            o.addProperty("arrive", stop.arrive);
            o.addProperty("depart", stop.depart);
            o.addProperty("day", String.valueOf(stop.day));
            o.addProperty("distance", String.valueOf(stop.km));
            int halt = stop.arrive == null || stop.depart == null ? 0
                    : Math.floorMod(minuteOfDay(stop.depart) - minuteOfDay(stop.arrive), 1440);
            o.addProperty("halt", stop.arrive == null || stop.depart == null ? "-" : halt + " min");
            o.addProperty("lat", st.lat);
            o.addProperty("lng", st.lng);
            o.addProperty("stops", "1");
            schedule.add(o);
        }
        JsonObject route = new JsonObject();
        route.addProperty("train_name", t.name);
        route.addProperty("short_name", t.shortName);
        route.addProperty("type", t.type);
        route.addProperty("class", String.join(":", t.classes));
        route.addProperty("doo", t.runs);
        route.addProperty("distance", String.valueOf(t.stops.get(t.stops.size() - 1).km));
        route.addProperty("pantry_car", t.pantry ? "1" : "0");
        // The rake, engine first: each class's coaches (its seats per run over berths per coach), the pantry car
        // between the AC and the other coaches, a generator car at each end.
        StringBuilder rake = new StringBuilder("ENG:EOG");
        for (String code : t.classes) {
            ClassRule c = classes.get(code);
            if (t.pantry && !c.ac && rake.indexOf(":PC") < 0) rake.append(":PC");
            for (int i = 1; i <= (c.seats + c.perCoach - 1) / c.perCoach; i++) rake.append(':').append(c.coach).append(i);
        }
        if (t.pantry && rake.indexOf(":PC") < 0) rake.append(":PC");
        route.addProperty("rake_composition", rake.append(":EOG").toString());
        route.add("schedule", schedule);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject o = new JsonObject();
        o.addProperty("train_code", t.number);
        o.add("routes", routes);
        return ok(o);
    }

    /**
     * Other stretches of the same run on which the class has a confirmed seat while the searched one has none: from
     * the searched station up to another ({from, resv_upto, from_date}), from another station to the searched one
     * ({boarding, to, boarding_date}), or both ends moved ({from, to, from_date}); those sharing most of the searched
     * journey first, at most four. The dates are the days the train leaves the new first station.
     */
    private StubServer.Reply alternateRoutes(JsonObject body) {
        String number = body.has("train_number") ? body.get("train_number").getAsString() : null;
        Trip trip = trip(number, body.has("from") ? body.get("from").getAsString() : "", body.has("to") ? body.get("to").getAsString() : "");
        LocalDate day = parseDate(body.has("date") ? body.get("date").getAsString() : null);
        String classCode = body.has("class") ? body.get("class").getAsString() : null;
        String quota = body.has("quota") ? body.get("quota").getAsString() : "GN";
        if (trip == null || day == null || classCode == null) {
            return StubServer.Reply.error(400, "train_number, from, to, date (dd-MM-yyyy) and class of a train are required");
        }
        List<Stop> stops = trip.train.stops;
        int i = stops.indexOf(trip.from), j = stops.indexOf(trip.to);
        LocalDate origin = trip.originDate(day);
        List<int[]> found = new ArrayList<>();
        if (!availability(trip, day, classCode, quota).status.startsWith("AVAILABLE")) {
            for (int b = 0; b < stops.size(); b++) {
                for (int e = b + 1; e < stops.size(); e++) {
                    if ((b == i && e == j) || Math.min(e, j) <= Math.max(b, i)) continue; // the same stretch, or none of it
                    Trip other = new Trip(trip.train, stops.get(b), stops.get(e));
                    LocalDate leaves = origin.plusDays(stops.get(b).day - 1);
                    if (availability(other, leaves, classCode, quota).status.startsWith("AVAILABLE")) found.add(new int[]{b, e});
                }
            }
        }
        // The most legs shared with the searched journey first, then the fewest legs outside it.
        found.sort(java.util.Comparator.comparingInt((int[] x) -> -shared(x, i, j)).thenComparingInt(x -> x[1] - x[0]));
        JsonArray options = new JsonArray();
        for (int[] f : found.subList(0, Math.min(4, found.size()))) {
            String from = stops.get(f[0]).code, to = stops.get(f[1]).code;
            String date = DASHED.format(origin.plusDays(stops.get(f[0]).day - 1));
            JsonObject o = new JsonObject();
            if (f[0] == i) {
                o.addProperty("from", from);
                o.addProperty("resv_upto", to);
                o.addProperty("from_date", date);
            } else if (f[1] == j) {
                o.addProperty("boarding", from);
                o.addProperty("to", to);
                o.addProperty("boarding_date", date);
            } else {
                o.addProperty("from", from);
                o.addProperty("to", to);
                o.addProperty("from_date", date);
            }
            options.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("options", options);
        return ok(o);
    }

    /** How many legs of the stretch b..e the searched journey i..j also travels. */
    private static int shared(int[] stretch, int i, int j) {
        return Math.max(0, Math.min(stretch[1], j) - Math.max(stretch[0], i));
    }

    static JsonObject okJson(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("message", "OK");
        o.add(key, value);
        return o;
    }

    private static StubServer.Reply ok(JsonObject o) {
        return StubServer.Reply.ok(o);
    }

    private static StubServer.Reply okList(String key, JsonArray list) {
        return StubServer.Reply.ok(okJson(key, list));
    }

    static JsonObject stationJson(Station st) {
        JsonObject o = new JsonObject();
        o.addProperty("code", st.code);
        o.addProperty("name", st.name);
        o.addProperty("city_name", st.city);
        return o;
    }

    static double distanceKm(double lat, double lng, Station st) {
        double dLat = Math.toRadians(st.lat - lat), dLng = Math.toRadians(st.lng - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(st.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private StubServer.Reply unknownStations(String from, String to) {
        if (station(from) == null) return StubServer.Reply.error(404, "Unknown station code: " + from);
        if (station(to) == null) return StubServer.Reply.error(404, "Unknown station code: " + to);
        return null;
    }

    /** The trains between two stations; with a date, only those that leave the first station on that date. */
    StubServer.Reply trainsBetween(String from, String to, String date) {
        StubServer.Reply unknown = unknownStations(from, to);
        if (unknown != null) return unknown;
        LocalDate day = parseDate(date);
        if (date != null && !date.isEmpty() && day == null) return StubServer.Reply.error(400, "Bad date: " + date);
        JsonArray list = new JsonArray();
        for (Trip trip : between(from, to)) {
            if (day != null && !trip.runsOn(day)) continue;
            list.add(trainJson(trip));
        }
        JsonObject o = new JsonObject();
        o.add("trains", list);
        JsonObject q = new JsonObject();
        quotas.forEach(q::addProperty);
        o.add("all_quotas", q);
        o.addProperty("sort_code", "DEP"); // between() lists the trips by departure
        return ok(o);
    }

    JsonObject trainJson(Trip trip) {
        Station o = stations.get(trip.from.code), d = stations.get(trip.to.code);
        JsonObject t = new JsonObject();
        t.addProperty("tcode", trip.train.number);
        t.addProperty("tname", trip.train.name);
        t.addProperty("short_name", trip.train.shortName);
        t.addProperty("ttype", trip.train.type);
        t.addProperty("tclass", String.join(":", trip.train.classes));
        t.addProperty("ocode", o.code);
        t.addProperty("ostation", o.name);
        t.addProperty("ocity", o.city);
        t.addProperty("dcode", d.code);
        t.addProperty("dstation", d.name);
        t.addProperty("dcity", d.city);
        t.addProperty("depart", trip.from.depart);
        t.addProperty("arrive", trip.to.arrive);
        int m = trip.minutes();
        t.addProperty("duration", String.format(Locale.US, "%02d:%02d", m / 60, m % 60));
        t.addProperty("doo", trip.daysFromBoarding());
        t.addProperty("dayDep", trip.from.day);
        t.addProperty("pantry", trip.train.pantry ? 1 : 0);
        t.addProperty("distance", trip.km());
        return t;
    }

    private StubServer.Reply cachedAvailability(StubServer.Request r) {
        String from = r.param("ocode"), to = r.param("dcode"), quota = orDefault(r.param("quota"), "GN");
        StubServer.Reply unknown = unknownStations(from, to);
        if (unknown != null) return unknown;
        LocalDate day = parseDate(r.param("date"));
        if (day == null) return StubServer.Reply.error(400, "A date (dd-MM-yyyy) is required");
        JsonObject byTrain = new JsonObject(), fares = new JsonObject();
        for (Trip trip : between(from, to)) {
            if (!trip.runsOn(day)) continue;
            byTrain.add(trip.train.number, classCells(trip, List.of(day), quota));
            fares.add(trip.train.number, classFares(trip, quota));
        }
        JsonObject o = cachedReply(byTrain);
        o.add("fare_dict", fares);
        return ok(o);
    }

    private StubServer.Reply cachedAvailabilityOneTrain(StubServer.Request r) {
        Trip trip = trip(r.param("tcode"), r.param("ocode"), r.param("dcode"));
        if (trip == null) return StubServer.Reply.error(404, "Train " + r.param("tcode") + " does not run between these stations");
        LocalDate day = parseDate(r.param("date"));
        if (day == null) return StubServer.Reply.error(400, "A date (dd-MM-yyyy) is required");
        int days = Math.max(1, Math.min(30, parseInt(r.param("days"), 6)));
        JsonObject byTrain = new JsonObject();
        byTrain.add(trip.train.number, classCells(trip, runningDates(trip, day, days), orDefault(r.param("quota"), "GN")));
        return ok(cachedReply(byTrain));
    }

    private JsonObject cachedReply(JsonObject byTrain) {
        JsonObject o = new JsonObject();
        o.addProperty("message", "OK");
        o.add("cached_avl", byTrain);
        JsonObject extra = new JsonObject();
        extra.addProperty("trip_assurance_enabled", false);
        o.add("extra_info", extra);
        return o;
    }

    /** class: {"fare": total} for each class of the train that has a fare in the quota. */
    private JsonObject classFares(Trip trip, String quota) {
        JsonObject byClass = new JsonObject();
        for (String c : trip.train.classes) {
            Fare f = fare(trip, c, quota);
            if (f.error != null) continue;
            JsonObject fare = new JsonObject();
            fare.addProperty("fare", String.valueOf(f.total));
            byClass.add(c, fare);
        }
        return byClass;
    }

    /** class: {dd-MM-yyyy: cell} for each class of the train. */
    private JsonObject classCells(Trip trip, List<LocalDate> dates, String quota) {
        JsonObject byClass = new JsonObject();
        for (String c : trip.train.classes) {
            JsonObject byDate = new JsonObject();
            for (LocalDate d : dates) byDate.add(DASHED.format(d), cell(trip, d, c, quota));
            byClass.add(c, byDate);
        }
        return byClass;
    }

    private StubServer.Reply predict(StubServer.Request r) {
        Trip trip = trip(r.param("trainNo"), r.param("origin"), r.param("dest"));
        if (trip == null) return StubServer.Reply.error(404, "Train " + r.param("trainNo") + " does not run between these stations");
        LocalDate day = parseDate(r.param("date"));
        if (day == null) return StubServer.Reply.error(400, "A date (dd-MM-yyyy) is required");
        String quota = orDefault(r.param("quota"), "GN");
        String wanted = orDefault(r.param("train_classes"), orDefault(r.param("preferred_class"), String.join(":", trip.train.classes)));
        JsonObject result = new JsonObject();
        List<LocalDate> dates = runningDates(trip, day, 6);
        for (String c : wanted.split(":")) {
            if (!trip.train.classes.contains(c)) continue;
            JsonObject byDate = new JsonObject();
            for (LocalDate d : dates) byDate.add(DASHED.format(d), cell(trip, d, c, quota));
            result.add(c, byDate);
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", result.size() > 0 ? "OK" : "Class " + wanted + " is not available in this train");
        o.add("result_dict", result);
        return ok(o);
    }

    /** The IRCTC-style availability and fare of one class: six running days from the date, or an errorMessage. */
    StubServer.Reply fareEnquiry(String train, String date, String from, String to, String classCode, String quota) {
        JsonObject o = new JsonObject();
        Trip trip = trip(train, from, to);
        LocalDate day = parseDate(date);
        if (trip == null) {
            o.addProperty("errorMessage", "Train " + train + " does not run between " + from + " and " + to + ".");
            return ok(o);
        }
        if (day == null) {
            o.addProperty("errorMessage", "Invalid journey date " + date + ".");
            return ok(o);
        }
        Fare f = fare(trip, classCode, quota);
        if (f.error != null) {
            o.addProperty("errorMessage", f.error);
            return ok(o);
        }
        fareFields(o, trip, classCode, quota, f);
        JsonArray days = new JsonArray();
        for (LocalDate d : runningDates(trip, day, 6)) {
            Availability a = availability(trip, d, classCode, quota);
            JsonObject dayJson = new JsonObject();
            dayJson.addProperty("availablityDate", DASHED.format(d));
            dayJson.addProperty("availablityStatus", a.status);
            dayJson.addProperty("availablityType", a.status.startsWith("AVAILABLE") ? "1" : a.status.startsWith("RAC") ? "2" : "3");
            dayJson.addProperty("currentBkgFlag", a.status.startsWith("NOT") || a.status.startsWith("TRAIN") || a.status.equals("REGRET") ? "N" : "Y");
            dayJson.addProperty("wlType", a.wlType);
            dayJson.addProperty("tm_probabilty", a.chance);
            dayJson.addProperty("reasonType", "S");
            if (dayJson.get("currentBkgFlag").getAsString().equals("Y")) dayJson.add("trip_assured_refund", tripAssurance(f, a));
            days.add(dayJson);
        }
        o.add("avlDayList", days);
        o.add("bkgCfg", bookingConfig(trip, classCode));
        JsonObject fcs = new JsonObject();
        fcs.addProperty("is_fcs_avl", true);
        fcs.addProperty("charge_per_person", fcsCharge(f));
        fcs.addProperty("refunded_amount_per_person", f.total);
        o.add("fcs_data", fcs);
        o.addProperty("timeStamp", LocalDateTime.now().toString());
        return ok(o);
    }

    /**
     * Trip assurance offered on a bookable day: a ticket still waitlisted at the chart is refunded 3 times its fare. Its
     * fee per person is 2% of the fare for a sure confirmation, rising to 10% as the chance falls, at least 10, at most 150.
     */
    static int taFee(Fare f, Availability a) {
        int perc = 2 + (int) Math.round(8 * (1 - a.chance));
        return Math.min(150, Math.max(10, Math.round(f.total * perc / 100f)));
    }

    private static JsonObject tripAssurance(Fare f, Availability a) {
        JsonObject ta = new JsonObject();
        ta.addProperty("trip_assured", true);
        ta.addProperty("mode", "3x");
        ta.addProperty("model_label", "3X refund");
        ta.addProperty("ta_factor", "3");
        ta.addProperty("ta_perc", String.valueOf(2 + Math.round(8 * (1 - a.chance))));
        ta.addProperty("ta_fee_per_person", String.valueOf(taFee(f, a)));
        ta.addProperty("ta_max_charge_per_person", "150");
        ta.addProperty("max_refund_amount", String.valueOf(3 * f.total));
        return ta;
    }

    /** Free cancellation: for 5% of the base fare a person (at least 10), a cancelled ticket gets its whole fare back. */
    static int fcsCharge(Fare f) {
        return Math.max(10, Math.round(f.base * 0.05f));
    }

    void fareFields(JsonObject o, Trip trip, String classCode, String quota, Fare f) {
        o.addProperty("trainNo", trip.train.number);
        o.addProperty("trainName", trip.train.name);
        o.addProperty("from", trip.from.code);
        o.addProperty("to", trip.to.code);
        o.addProperty("enqClass", classCode);
        o.addProperty("quota", quota);
        o.addProperty("distance", String.valueOf(trip.km()));
        o.addProperty("baseFare", String.valueOf(f.base));
        o.addProperty("reservationCharge", String.valueOf(f.reservation));
        o.addProperty("superfastCharge", String.valueOf(f.superfast));
        o.addProperty("cateringCharge", String.valueOf(f.catering));
        o.addProperty("torvirixFare", String.valueOf(f.tatkal));
        o.addProperty("serviceTax", String.valueOf(f.gst));
        o.addProperty("otherCharge", "0");
        o.addProperty("fuelAmount", "0");
        o.addProperty("dynamicFare", "0");
        o.addProperty("totalConcession", "0");
        o.addProperty("wpServiceCharge", "0");
        o.addProperty("wpServiceTax", "0");
        o.addProperty("totalFare", String.valueOf(f.total));
        o.addProperty("totalCollectibleAmount", String.valueOf(f.total));
    }

    private JsonObject bookingConfig(Trip trip, String classCode) {
        JsonObject b = new JsonObject();
        b.addProperty("maxPassengers", "6");
        b.addProperty("maxInfants", "2");
        b.addProperty("minPassengerAge", "5");
        b.addProperty("maxPassengerAge", "125");
        b.addProperty("maxChildAge", "4");
        b.addProperty("srctznAge", "60");
        b.addProperty("srctnwAge", "58");
        b.addProperty("minNameLength", "3");
        b.addProperty("maxNameLength", "16");
        b.addProperty("seniorCitizenApplicable", "true");
        b.addProperty("lowerBerthApplicable", String.valueOf(!classCode.equals("CC") && !classCode.equals("EC") && !classCode.equals("2S")));
        b.addProperty("foodChoiceEnabled", String.valueOf(trip.train.pantry));
        JsonArray food = new JsonArray();
        if (trip.train.pantry) { food.add("V"); food.add("N"); food.add("D"); }
        b.add("foodDetails", food);
        JsonArray berths = new JsonArray();
        switch (classCode) {
            case "1A": berths.add("LB"); berths.add("UB"); break;
            case "2A": berths.add("LB"); berths.add("UB"); berths.add("SL"); berths.add("SU"); break;
            case "CC": case "EC": case "2S": berths.add("WS"); break;
            default: for (String x : new String[]{"LB", "MB", "UB", "SL", "SU"}) berths.add(x);
        }
        b.add("applicableBerthTypes", berths);
        b.addProperty("childBerthMandatory", "false");
        b.addProperty("idRequired", "false");
        b.addProperty("travelInsuranceEnabled", "false");
        b.addProperty("maxARPDays", String.valueOf(bookingDaysAhead));
        return b;
    }

    /** {"success": true, "fare": {class: {quota: "total"}}} for every class and quota the trip sells. */
    private StubServer.Reply fareTable(String train, String from, String to) {
        Trip trip = trip(train, from, to);
        // A journey the train does not make is an answer without fares, which the app reads as its error.
        if (trip == null) {
            JsonObject none = new JsonObject();
            none.addProperty("success", false);
            none.addProperty("error", "Train " + train + " does not run between " + from + " and " + to);
            return ok(none);
        }
        JsonObject byClass = new JsonObject();
        for (String c : trip.train.classes) {
            JsonObject byQuota = new JsonObject();
            for (String q : quotas.keySet()) {
                Fare f = fare(trip, c, q);
                if (f.error == null) byQuota.addProperty(q, String.valueOf(f.total));
            }
            byClass.add(c, byQuota);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("fare", byClass);
        return ok(o);
    }

    /**
     * How the same booking fared on the last five runs of the same weekday: [status when booked as many days ahead as
     * this search, days ahead, status at departure, date, holidays].
     */
    private StubServer.Reply trends(StubServer.Request r) {
        Trip trip = trip(r.param("trainNo"), r.param("origin"), r.param("dest"));
        if (trip == null) return StubServer.Reply.error(404, "Train " + r.param("trainNo") + " does not run between these stations");
        LocalDate day = parseDate(r.param("date"));
        String classCode = r.param("class"), quota = orDefault(r.param("quota"), "GN");
        if (day == null || classCode == null || !trip.train.classes.contains(classCode)) {
            return StubServer.Reply.error(400, "date (dd-MM-yyyy) and a class of the train are required");
        }
        ClassRule c = classes.get(classCode);
        int seats = quotaSeats(c, quota);
        long ahead = Math.max(0, ChronoUnit.DAYS.between(today(), day));
        JsonArray list = new JsonArray();
        for (LocalDate d = day.minusWeeks(1); list.size() < 5; d = d.minusWeeks(1)) {
            if (!trip.runsOn(d)) {
                if (ChronoUnit.WEEKS.between(d, day) > 20) break;
                continue;
            }
            LocalDate origin = trip.originDate(d);
            JsonArray t = new JsonArray();
            t.add(placeFor(sold(trip, origin, c, quota, seats, ahead), seats, c, quota));
            t.add(ahead);
            t.add(placeFor(sold(trip, origin, c, quota, seats, 0) - (int) Math.round(seats * 0.12), seats, c, quota));
            t.add(DASHED.format(d));
            t.add(new JsonArray());
            list.add(t);
        }
        return okList("trends", list);
    }

    private static String placeFor(int taken, int seats, ClassRule c, String quota) {
        int rac = quota.equals("GN") ? c.rac : 0;
        if (taken < seats) return "CNF";
        if (taken < seats + rac) return "RAC " + (taken - seats + 1);
        return "WL " + (taken - seats - rac + 1);
    }

    static String orDefault(String v, String d) {
        return v == null || v.isEmpty() ? d : v;
    }

    static int parseInt(String v, int d) {
        try {
            return Integer.parseInt(v);
        } catch (Exception e) {
            return d;
        }
    }
}
