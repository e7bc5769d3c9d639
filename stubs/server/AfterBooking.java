// Stands in for what the app's server does with a ticket once it is booked here: cancelling some of its passengers
// (a refund by the railway's cancellation charges, or the whole fare for a booking with free cancellation, back to
// the TM Cash it was paid from), the refunds made, the TDR (ticket deposit receipt) filed for a journey not made as
// booked, and the free-cancellation details of the PNR page. TDR reasons and texts come from data.json's
// "after_booking".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AfterBooking {
    private static final int REFUND_VALID_DAYS = 365;

    private final JsonObject data;
    private final RailData rail;
    private final Accounts accounts;
    private final Pnrs pnrs;
    private final Bookings bookings;
    private final Map<String, JsonObject> tdrs = new LinkedHashMap<>();
    private int nextRefund = 1;

    AfterBooking(JsonObject data, RailData rail, Accounts accounts, Pnrs pnrs, Bookings bookings) {
        this.data = data.getAsJsonObject("after_booking");
        this.rail = rail;
        this.accounts = accounts;
        this.pnrs = pnrs;
        this.bookings = bookings;
    }

    /** A booking's passengers as its details list them, each with its place on the PNR when booked and now. */
    static JsonArray passengers(Bookings.Booking b, Pnrs.Record rec) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < b.passengers.size(); i++) {
            String[] p = b.passengers.get(i);
            String[] place = rec != null && i < rec.passengers.size() ? rec.passengers.get(i) : new String[]{"", ""};
            JsonObject o = new JsonObject();
            o.addProperty("passengerSerialNumber", String.valueOf(i + 1));
            o.addProperty("passengerName", p[0]);
            o.addProperty("passengerAge", p[1]);
            o.addProperty("passengerGender", p[2]);
            place(o, "booking", place[0]);
            place(o, "current", place[1]);
            o.addProperty("passengerNetFare", String.valueOf(b.perPerson - b.fcsPerPerson - b.taPerPerson));
            list.add(o);
        }
        return list;
    }

    /**
     * A place such as "CNF/D1/23/WS", "RAC/3", "GNWL/12" or "CAN" as the status (the whole text, which the PNR page's
     * passenger rows show and the cancel picker compares), with coach, berth number and berth code.
     */
    private static void place(JsonObject o, String prefix, String place) {
        String[] parts = place.split("/");
        o.addProperty(prefix + "Status", place);
        if (parts.length == 4) {
            o.addProperty(prefix + "CoachId", parts[1]);
            o.addProperty(prefix + "BerthNo", parts[2]);
            o.addProperty(prefix + "BerthCode", parts[3]);
        } else if (parts.length == 2) {
            o.addProperty(prefix + "BerthNo", parts[1]);
        }
    }

    void routes(StubServer s) {
        // Cancels the passengers marked Y (by serial) in passenger_string.
        s.on("POST", "/services/irctc/cancel-booking/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject body = r.json();
            Bookings.Booking b = bookings.own(u, Bookings.text(body, "tm_booking_id"));
            if (b == null || b.pnr == null) return StubServer.Reply.ok(answer(false, "No such booking"));
            return StubServer.Reply.ok(cancel(u, b, Bookings.text(body, "passenger_string")));
        });
        s.on("GET", "/services/irctc/tdr/reasons/?", r -> {
            JsonObject o = new JsonObject();
            o.add("reason", data.getAsJsonArray("tdr_reasons"));
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/irctc/tdr/([^/]+)/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Bookings.Booking b = bookings.own(u, r.group(1));
            if (b == null) return StubServer.Reply.error(404, "No such booking");
            JsonObject tdr = tdrs.get(b.tmBookingId);
            JsonObject o = answer(tdr != null, tdr == null ? "No TDR filed for this booking" : null);
            if (tdr != null) o.add("tdr", tdr);
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/irctc/tdr/([^/]+)/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Bookings.Booking b = bookings.own(u, r.group(1));
            if (b == null || b.pnr == null) return StubServer.Reply.ok(answer(false, "No such booking"));
            Map<String, String> parts = r.parts();
            return StubServer.Reply.ok(fileTdr(b, parts.get("tdr_reason"), parts.get("total_passengers")));
        });
        // Free cancellation on the PNR page: whether the booking has it, and the texts of its banner and refund.
        s.on("POST", "/services/fcs/fcs-opted/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Bookings.Booking b = bookings.own(u, Bookings.text(r.json(), "tm_booking_id"));
            if (b == null) return StubServer.Reply.ok(answer(false, "No such booking"));
            JsonObject d = new JsonObject();
            d.addProperty("fcs_opted", b.fcsPerPerson > 0);
            d.addProperty("trip_cancelled", b.status.equals("CANCELLED"));
            d.addProperty("cs_contact", data.get("support_contact").getAsString());
            JsonObject o = answer(true, null);
            o.add("data", d);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/fcs/static-text/?", r -> {
            JsonObject o = answer(true, null);
            o.add("data", data.get("fcs_static_text"));
            return StubServer.Reply.ok(o);
        });
    }

    /**
     * Cancels the chosen passengers until the chart is prepared. Each gets the fare back less the railway's charge
     * for the time left (Pnrs.charge), or the whole fare with free cancellation; the sum goes back to TM Cash.
     */
    private JsonObject cancel(Accounts.User u, Bookings.Booking b, String chosen) {
        Pnrs.Record rec = pnrs.get(b.pnr);
        List<Integer> picked = new ArrayList<>();
        for (int i = 0; chosen != null && i < chosen.length(); i++) {
            if (chosen.charAt(i) != 'Y') continue;
            if (i >= b.passengers.size()) return answer(false, "This ticket has no passenger " + (i + 1));
            if (rec.passengers.get(i)[1].startsWith("CAN")) return answer(false, b.passengers.get(i)[0] + " is already cancelled");
            picked.add(i);
        }
        if (picked.isEmpty()) return answer(false, "Choose the passengers to cancel");
        LocalDateTime now = LocalDateTime.now();
        int step = Pnrs.chargeStep(b.trip.departure(b.date), now);
        if (step > 2) return answer(false, "Tickets cannot be cancelled after the chart is prepared; file a TDR instead");
        boolean fcs = b.fcsPerPerson > 0;
        int fare = b.perPerson - b.fcsPerPerson - b.taPerPerson, refund = 0;
        List<String> names = new ArrayList<>();
        for (int i : picked) {
            String[] place = rec.passengers.get(i);
            int charge = fcs ? 0 : Pnrs.charge(rail.classes.get(b.classCode), fare, place[1].contains("WL"), step);
            refund += Math.max(0, fare - charge);
            if (!place[0].equals("REGRET")) rail.release(b.trip, b.date, b.classCode, b.quota);
            place[1] = "CAN";
            names.add(b.passengers.get(i)[0]);
        }
        boolean all = true;
        for (String[] place : rec.passengers) all &= place[1].startsWith("CAN");
        if (all) b.status = "CANCELLED";
        b.updated = now;
        if (refund > 0) {
            Accounts.credit(u, refund, "Refund for booking " + b.tmBookingId, now, REFUND_VALID_DAYS);
            // Listed with the booking's other refunds (Bookings' refunds/{id}); amounts in paise, as a refund card reads them.
            JsonObject o = new JsonObject();
            o.addProperty("id", "RF" + nextRefund++);
            o.addProperty("booking_id", b.id);
            o.addProperty("cancellation_id", b.pnr + "-" + picked.size());
            o.addProperty("status", "processed");
            o.addProperty("amount_refunded", refund * 100);
            o.addProperty("is_tm_cash_refund", true);
            o.addProperty("payment_mode", "TM Cash");
            o.addProperty("created_at", Bookings.appTime(now));
            o.addProperty("updated_at", Bookings.appTime(now));
            b.refunds.add(o);
        }
        JsonObject o = answer(true, null);
        o.addProperty("message", "Cancelled " + String.join(", ", names) + ". " + (refund > 0
                ? "Rs " + refund + " is refunded to your TM Cash" + (fcs ? " (the whole fare, with free cancellation)" : "")
                : "No refund is due: the cancellation charges take the whole fare") + ".");
        JsonObject d = new JsonObject();
        d.addProperty("fcs_opted", fcs);
        if (fcs) {
            JsonObject f = new JsonObject();
            f.addProperty("total_amount", refund);
            f.addProperty("refund_exist", refund > 0);
            d.add("fcs_refund_data", f);
        }
        o.add("data", d);
        return o;
    }

    /**
     * Files a TDR for passengers of a booking ("1+2", by serial) with the reason given, from a day before departure
     * until ten days after it; one per booking.
     */
    private JsonObject fileTdr(Bookings.Booking b, String reason, String serials) {
        if (tdrs.containsKey(b.tmBookingId)) return answer(false, "A TDR was already filed for this booking");
        if (reason == null || reason.isBlank()) return answer(false, "Give the reason for the TDR");
        LocalDateTime now = LocalDateTime.now(), departure = b.trip.departure(b.date);
        if (now.isBefore(departure.minusDays(1)) || now.isAfter(departure.plusDays(10))) {
            return answer(false, "A TDR can be filed from a day before departure until ten days after it");
        }
        Pnrs.Record rec = pnrs.get(b.pnr);
        List<String> picked = new ArrayList<>();
        for (String serial : serials == null ? new String[0] : serials.split("\\+")) {
            int i = RailData.parseInt(serial.trim(), 0) - 1;
            if (i < 0 || i >= b.passengers.size()) return answer(false, "This ticket has no passenger " + serial.trim());
            if (rec.passengers.get(i)[1].startsWith("CAN")) return answer(false, b.passengers.get(i)[0] + " is cancelled");
            picked.add(String.valueOf(i + 1));
        }
        if (picked.isEmpty()) return answer(false, "Choose the passengers the TDR is for");
        JsonObject tdr = new JsonObject();
        tdr.addProperty("tm_booking_id", b.tmBookingId);
        tdr.addProperty("reason", reason.trim());
        tdr.addProperty("passengers", String.join("+", picked));
        tdr.addProperty("isEligibleForGC_EFT", false);
        // As the app reads a filed TDR's time: Bookings.appTime's, with the zone letter its pattern takes.
        tdr.addProperty("created_at", Bookings.appTime(now) + "Z");
        tdrs.put(b.tmBookingId, tdr);
        JsonObject o = answer(true, null);
        o.addProperty("message", "TDR filed for PNR " + b.pnr + ". The railway decides its refund, which comes back to your TM Cash.");
        return o;
    }

    /** A success flag with its message, also as "error" (which some screens read), when there is one. */
    static JsonObject answer(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        if (message != null) {
            o.addProperty("message", message);
            o.addProperty("error", message);
        }
        return o;
    }
}
