// Stands in for PNR status: the railway enquiry pages the app reads a PNR from (the two "mixed API" pages and the
// backup source's page that this server's descriptors point at), the app server's parse of what was read
// (predictScrapedPnr, alternate-source) and its direct lookup (predictPnr). Records are the PNRs of data.json plus
// those of bookings made through this server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Pnrs {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    static final class Record {
        String pnr, train, from, to, boarding, classCode, quota, bookingId;
        LocalDate date;
        int fare;
        final List<String[]> passengers = new ArrayList<>();
    }

    private final Map<String, Record> records = new LinkedHashMap<>();
    private final RailData rail;
    /** The post-booking trip assurance offered on a PNR, which its result carries; none when unset. */
    java.util.function.Function<Record, JsonObject> assurance;

    Pnrs(JsonObject data, RailData rail) {
        this.rail = rail;
        for (JsonElement e : data.getAsJsonArray("pnrs")) {
            JsonObject o = e.getAsJsonObject();
            Record r = new Record();
            r.pnr = o.get("pnr").getAsString();
            r.train = o.get("train").getAsString();
            r.from = o.get("from").getAsString();
            r.to = o.get("to").getAsString();
            r.boarding = o.get("boarding").getAsString();
            r.classCode = o.get("class").getAsString();
            r.quota = o.get("quota").getAsString();
            r.fare = o.get("fare").getAsInt();
            RailData.Trip trip = rail.trip(r.train, r.from, r.to);
            r.date = RailData.nextRun(trip, RailData.today().plusDays(o.get("journey").getAsInt()));
            for (JsonElement p : o.getAsJsonArray("passengers")) {
                r.passengers.add(new String[]{p.getAsJsonArray().get(0).getAsString(), p.getAsJsonArray().get(1).getAsString()});
            }
            records.put(r.pnr, r);
        }
    }

    Record get(String pnr) {
        return pnr == null ? null : records.get(pnr.trim());
    }

    /** A new PNR for a booking: ten digits not yet in use. */
    Record issue(String train, String from, String to, String classCode, String quota, LocalDate date, int fare) {
        Record r = new Record();
        long n = Math.floorMod((train + from + to + date + records.size()).hashCode(), 9_000_000_000L) + 1_000_000_000L;
        while (records.containsKey(String.valueOf(n))) n = n == 9_999_999_999L ? 1_000_000_000L : n + 1;
        r.pnr = String.valueOf(n);
        r.train = train;
        r.from = from;
        r.to = to;
        r.boarding = from;
        r.classCode = classCode;
        r.quota = quota;
        r.date = date;
        r.fare = fare;
        records.put(r.pnr, r);
        return r;
    }

    static boolean validNumber(String pnr) {
        return pnr != null && pnr.trim().matches("[0-9]{10}");
    }

    private LocalDateTime departure(Record r) {
        return rail.trip(r.train, r.from, r.to).departure(r.date);
    }

    boolean chartPrepared(Record r) {
        return !LocalDateTime.now().isBefore(departure(r).minusHours(4));
    }

    // ---------- endpoints ----------

    void routes(StubServer s) {
        s.on("GET", "/services/pnr/mixed-api-formats/?", r -> {
            String pnr = r.param("pnr");
            if (!validNumber(pnr)) return StubServer.Reply.error(400, "Enter a valid 10 digit PNR number");
            String base = "https://" + System.getProperty(StubServer.HOST_PROPERTY);
            JsonObject headers = new JsonObject();
            headers.addProperty("Accept", "application/json");
            JsonObject one = new JsonObject();
            one.addProperty("method", "GET");
            one.addProperty("url", base + "/enquiry/pnr/passengers?pnr=" + pnr.trim());
            one.add("headers", headers);
            JsonObject two = new JsonObject();
            two.addProperty("method", "POST");
            two.addProperty("url", base + "/enquiry/pnr/journey");
            two.add("headers", headers);
            JsonObject params = new JsonObject();
            params.addProperty("pnr", pnr.trim());
            two.add("params", params);
            JsonObject o = new JsonObject();
            o.add("api_one", one);
            o.add("api_two", two);
            return StubServer.Reply.ok(o);
        });
        // The enquiry pages: passengers by query, the journey by a posted form.
        s.on("GET", "/enquiry/pnr/passengers", r -> {
            Record rec = get(r.param("pnr"));
            if (rec == null) return StubServer.Reply.error(404, "FLUSHED PNR / PNR NOT YET GENERATED");
            JsonObject o = new JsonObject();
            o.addProperty("pnrNumber", rec.pnr);
            o.addProperty("chartStatus", chartPrepared(rec) ? "Chart Prepared" : "Chart Not Prepared");
            o.add("passengerList", passengersJson(rec));
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/enquiry/pnr/journey", r -> {
            Record rec = get(r.json().has("pnr") ? r.json().get("pnr").getAsString() : r.param("pnr"));
            if (rec == null) return StubServer.Reply.error(404, "FLUSHED PNR / PNR NOT YET GENERATED");
            return StubServer.Reply.ok(journeyJson(rec));
        });
        s.on("POST", "/services/predictScrapedPnr/?", r -> {
            JsonObject all = r.json().has("all_data") && r.json().get("all_data").isJsonObject()
                    ? r.json().getAsJsonObject("all_data") : new JsonObject();
            JsonObject passengers = null, journey = null;
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                if (!e.getValue().isJsonObject()) continue;
                JsonObject doc = e.getValue().getAsJsonObject();
                if (doc.has("passengerList") && passengers == null) passengers = doc;
                if (doc.has("trainNumber") && journey == null) journey = doc;
            }
            JsonObject invalid = new JsonObject();
            invalid.addProperty("valid_json", false);
            if (passengers == null || journey == null) return StubServer.Reply.ok(invalid);
            JsonObject result = parse(passengers, journey);
            return StubServer.Reply.ok(result == null ? invalid : result);
        });
        // The backup source: a descriptor of one enquiry page holding the whole PNR, then the page's answer sent back.
        s.on("GET", "/enquiry/pnr/status", r -> {
            Record rec = get(r.param("pnr"));
            if (rec == null) {
                // The page itself loads and shows the railway's message, which the page script reads as its error.
                JsonObject o = new JsonObject();
                o.addProperty("errorMessage", "FLUSHED PNR / PNR NOT YET GENERATED");
                return StubServer.Reply.ok(o);
            }
            JsonObject o = journeyJson(rec);
            o.addProperty("chartStatus", chartPrepared(rec) ? "Chart Prepared" : "Chart Not Prepared");
            o.add("passengerList", passengersJson(rec));
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/pnr/alternate-source/?", r -> {
            String pnr = r.param("pnr");
            if (!validNumber(pnr)) return StubServer.Reply.error(400, "Enter a valid 10 digit PNR number");
            String url = "https://" + System.getProperty(StubServer.HOST_PROPERTY) + "/enquiry/pnr/status?pnr=" + pnr.trim();
            Base64.Encoder b64 = Base64.getEncoder();
            JsonObject headers = new JsonObject();
            headers.addProperty("Accept", "application/json");
            JsonObject data = new JsonObject();
            data.addProperty("method", "get");
            data.addProperty("url", b64.encodeToString(url.getBytes(StandardCharsets.UTF_8)));
            data.addProperty("source", b64.encodeToString("enquiry".getBytes(StandardCharsets.UTF_8)));
            data.addProperty("analytics_source", "enquiry");
            data.add("headers", headers);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/pnr/alternate-source/?", r -> {
            JsonObject body = r.json(), page = body;
            if (body.has("content")) {
                try {
                    String text = new String(Base64.getMimeDecoder().decode(body.get("content").getAsString()), StandardCharsets.UTF_8);
                    page = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
                } catch (Exception e) {
                    return StubServer.Reply.error(400, "The page sent could not be read");
                }
            }
            JsonObject result = page.has("passengerList") && page.has("trainNumber") ? parse(page, page) : null;
            if (result == null) return StubServer.Reply.error(404, "PNR " + r.param("pnr") + " is not valid or has been flushed");
            return StubServer.Reply.ok(result);
        });
        s.on("GET", "/services/predictPnr/?", r -> {
            String pnr = r.param("pnr");
            if (!validNumber(pnr)) return StubServer.Reply.error(400, "Enter a valid 10 digit PNR number");
            Record rec = get(pnr);
            if (rec == null) return StubServer.Reply.error(404, "PNR " + pnr.trim() + " is not valid or has been flushed");
            return StubServer.Reply.ok(result(rec, chartPrepared(rec)));
        });
    }

    private JsonArray passengersJson(Record rec) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < rec.passengers.size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("passengerSerialNumber", i + 1);
            p.addProperty("bookingStatusDetails", rec.passengers.get(i)[0]);
            p.addProperty("currentStatusDetails", rec.passengers.get(i)[1]);
            list.add(p);
        }
        return list;
    }

    private JsonObject journeyJson(Record rec) {
        JsonObject o = new JsonObject();
        o.addProperty("pnrNumber", rec.pnr);
        o.addProperty("trainNumber", rec.train);
        o.addProperty("trainName", rail.trains.get(rec.train).name);
        o.addProperty("dateOfJourney", RailData.DASHED.format(rec.date));
        o.addProperty("sourceStation", rec.from);
        o.addProperty("destinationStation", rec.to);
        o.addProperty("boardingPoint", rec.boarding);
        o.addProperty("reservationUpto", rec.to);
        o.addProperty("journeyClass", rec.classCode);
        o.addProperty("quota", rec.quota);
        o.addProperty("bookingFare", rec.fare);
        return o;
    }

    /** The app's PNR result from the two enquiry pages' answers; null when they do not describe a known journey. */
    private JsonObject parse(JsonObject passengers, JsonObject journey) {
        Record rec = new Record();
        try {
            rec.pnr = journey.get("pnrNumber").getAsString();
            rec.train = journey.get("trainNumber").getAsString();
            rec.from = journey.get("sourceStation").getAsString();
            rec.to = journey.get("reservationUpto").getAsString();
            rec.boarding = journey.get("boardingPoint").getAsString();
            rec.classCode = journey.get("journeyClass").getAsString();
            rec.quota = journey.get("quota").getAsString();
            rec.fare = journey.get("bookingFare").getAsInt();
            rec.date = RailData.parseDate(journey.get("dateOfJourney").getAsString());
            for (JsonElement e : passengers.getAsJsonArray("passengerList")) {
                JsonObject p = e.getAsJsonObject();
                rec.passengers.add(new String[]{p.get("bookingStatusDetails").getAsString(), p.get("currentStatusDetails").getAsString()});
            }
        } catch (Exception e) {
            return null;
        }
        if (rec.date == null || rail.trip(rec.train, rec.from, rec.to) == null) return null;
        String chart = passengers.has("chartStatus") ? passengers.get("chartStatus").getAsString() : "";
        return result(rec, chart.equalsIgnoreCase("Chart Prepared"));
    }

    /** {"pnr_data": {...}, "probabilities": [...], ...}: the shape the app's PNR screen parses. */
    JsonObject result(Record rec, boolean chartPrepared) {
        RailData.Trip trip = rail.trip(rec.train, rec.from, rec.to);
        RailData.Train t = trip.train;
        RailData.Station from = rail.stations.get(rec.from), to = rail.stations.get(rec.to);
        RailData.Station boarding = rail.stations.get(rec.boarding);
        RailData.ClassRule c = rail.classes.get(rec.classCode);
        JsonObject d = new JsonObject();
        d.addProperty("pnr", rec.pnr);
        d.addProperty("train_code", t.number);
        d.addProperty("train_name", t.name);
        d.addProperty("ttype", t.type);
        d.addProperty("train_doo", trip.daysFromBoarding());
        d.addProperty("from", from.code);
        d.addProperty("from_full", from.name);
        d.addProperty("to", to.code);
        d.addProperty("to_full", to.name);
        d.addProperty("origin_city", from.city);
        d.addProperty("dest_city", to.city);
        d.addProperty("boarding", boarding.name);
        d.addProperty("boarding_code", boarding.code);
        d.addProperty("resv", to.name);
        d.addProperty("resv_code", to.code);
        d.addProperty("class", rec.classCode);
        d.addProperty("class_full", c == null ? rec.classCode : c.name);
        d.addProperty("depart_time", trip.from.depart);
        d.addProperty("arrive_time", trip.to.arrive);
        d.addProperty("travel_date", ISO.format(trip.departure(rec.date)));
        d.addProperty("boarding_day", String.valueOf(trip.from.day));
        d.addProperty("day_offset", String.valueOf(trip.to.day - trip.from.day));
        d.addProperty("trip_distance", String.valueOf(trip.km()));
        d.addProperty("total_distance", String.valueOf(t.stops.get(t.stops.size() - 1).km));
        d.addProperty("fare", String.valueOf(rec.fare));
        d.addProperty("chart_prepared", chartPrepared);
        d.addProperty("chart_prep_time", "Chart will be prepared by <b>" + SHOWN.format(trip.departure(rec.date).minusHours(4)) + "</b>");
        JsonArray passengers = new JsonArray(), prob = new JsonArray(), probabilities = new JsonArray();
        for (String[] p : rec.passengers) {
            JsonObject pj = new JsonObject();
            pj.addProperty("booking_status", p[0] + "," + rec.quota);
            pj.addProperty("current_status", p[1]);
            String[] parts = p[1].split("/");
            if (parts.length >= 4) pj.addProperty("berth_type", parts[3]);
            pj.addProperty("status_upgraded", false);
            passengers.add(pj);
            double chance = chance(p[1], c, rec, chartPrepared);
            JsonArray pair = new JsonArray();
            pair.add(p[1]);
            pair.add(chance);
            prob.add(pair);
            probabilities.add((int) Math.round(chance * 100));
        }
        d.add("initial_passenger", passengers);
        d.add("prob", prob);
        d.add("refund", refund(rec, c, trip.departure(rec.date)));
        d.addProperty("pnr_fetch_time", ISO.format(LocalDateTime.now().withNano(0)));
        if (assurance != null) d.add("trip_assurance_dict", assurance.apply(rec));
        JsonObject o = new JsonObject();
        o.add("pnr_data", d);
        o.add("probabilities", probabilities);
        o.addProperty("showTrends", false);
        o.addProperty("lastCheckedTime", LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return o;
    }

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm");

    /**
     * The railway's cancellation charges for the whole PNR: per confirmed passenger the class's flat charge until 48
     * hours before departure, then at least a quarter of the fare until 12 hours, then at least half until the chart
     * (4 hours); a waiting-list passenger pays the clerkage, a cancelled one nothing more. The schedule lists the steps
     * still ahead.
     */
    private static JsonObject refund(Record rec, RailData.ClassRule c, LocalDateTime departure) {
        int n = Math.max(1, rec.passengers.size()), each = rec.fare / n;
        int[] hours = {48, 12, 4};
        int[] charges = new int[hours.length];
        for (String[] p : rec.passengers) {
            if (p[1].startsWith("CAN")) continue;
            for (int i = 0; i < hours.length; i++) charges[i] += charge(c, each, p[1].contains("WL"), i);
        }
        JsonArray schedule = new JsonArray();
        String now = null;
        for (int i = 0; i < hours.length; i++) {
            LocalDateTime until = departure.minusHours(hours[i]);
            if (until.isBefore(LocalDateTime.now())) continue;
            if (now == null) now = String.valueOf(charges[i]);
            JsonObject step = new JsonObject();
            step.addProperty("expiry_time", SHOWN.format(until));
            step.addProperty("cancellation_charges", String.valueOf(charges[i]));
            schedule.add(step);
        }
        JsonObject o = new JsonObject();
        o.addProperty("cancellation_charges", now == null ? "No Refund" : now);
        o.add("refund_schedule", schedule);
        o.addProperty("disclaimer", "Charges for all " + rec.passengers.size() + " passengers of a fare of Rs. " + rec.fare
                + "; no refund once the chart is prepared");
        return o;
    }

    /** The step of the charges at a time: 0 until 48 hours before departure, 1 until 12, 2 until the chart (4), 3 after. */
    static int chargeStep(LocalDateTime departure, LocalDateTime at) {
        int[] hours = {48, 12, 4};
        for (int i = 0; i < hours.length; i++) if (at.isBefore(departure.minusHours(hours[i]))) return i;
        return hours.length;
    }

    /**
     * One passenger's cancellation charge at a step (0 to 2) on a fare of each: the class's flat charge, then at least a
     * quarter, then at least half of the fare; a waiting-list passenger pays the clerkage.
     */
    static int charge(RailData.ClassRule c, int each, boolean waitlisted, int step) {
        if (waitlisted) return 60;
        int flat = c == null ? 60 : switch (c.code) {
            case "1A", "EC" -> 240;
            case "2A", "FC" -> 200;
            case "3A", "CC", "3E" -> 180;
            case "SL" -> 120;
            default -> 60;
        };
        return step == 0 ? flat : Math.max(flat, step == 1 ? each / 4 : each / 2);
    }

    /** The chance that a passenger's current status ends confirmed: a waiting list clears from its front. */
    private double chance(String status, RailData.ClassRule c, Record rec, boolean chartPrepared) {
        String s = status.toUpperCase();
        if (s.startsWith("CNF")) return 1;
        if (s.startsWith("RAC")) return chartPrepared ? 0 : 0.95;
        if (chartPrepared || c == null) return 0;
        int n = RailData.parseInt(s.replaceAll("[^0-9]", ""), 1);
        int seats = rail.quotaSeats(c, rec.quota);
        int clearing = Math.max(2, Math.round(seats * (rec.quota.equals("TQ") ? 0.05f : 0.12f))) + (rec.quota.equals("GN") ? c.rac : 0);
        return Math.max(0.03, Math.min(0.95, 1 - (n - 1) / (1.5 * clearing)));
    }
}
