// Stands in for the trip assurance part of the app's server (/services/trip-assurance/...): the claim of a ticket
// bought with trip assurance, tracked from its PNR's state (chart prepared, passengers still waitlisted), and the
// refund details (UPI or bank account) the traveller gives for a waitlisted ticket's 3x refund. Records come from
// data.json's "trip_assurance".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

final class TripAssurance {
    static final class Claim {
        String pnr, tmBookingId, userId, contact;
        int fee;
        JsonObject details;
    }

    private final Map<String, Claim> claims = new LinkedHashMap<>();
    private final Accounts accounts;
    private final Pnrs pnrs;

    TripAssurance(JsonObject data, Accounts accounts, Pnrs pnrs) {
        this.accounts = accounts;
        this.pnrs = pnrs;
        if (!data.has("trip_assurance")) return;
        for (JsonElement e : data.getAsJsonArray("trip_assurance")) {
            JsonObject o = e.getAsJsonObject();
            Claim c = new Claim();
            c.pnr = o.get("pnr").getAsString();
            c.tmBookingId = o.get("tm_booking_id").getAsString();
            c.userId = o.get("user").getAsString();
            c.fee = o.get("fee").getAsInt();
            c.contact = o.get("contact").getAsString();
            claims.put(c.tmBookingId, c);
        }
    }

    void routes(StubServer s) {
        s.on("POST", "/services/trip-assurance/track_ta(_3x)?_status/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject body = r.json();
            Claim c = find(u, text(body, "tm_booking_id"), text(body, "pnr_number"));
            if (c == null) return StubServer.Reply.error(404, "No trip assurance for this booking");
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("data", track(c));
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/trip-assurance/ta_account_ops/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject body = r.json();
            Claim c = find(u, text(body, "tm_booking_id"), text(body, "pnr_number"));
            if (c == null) return StubServer.Reply.error(404, "No trip assurance for this booking");
            Pnrs.Record rec = pnrs.get(c.pnr);
            if (!pnrs.chartPrepared(rec) || !waitlisted(rec)) {
                return StubServer.Reply.error(400, "Refund details are taken once the chart leaves the ticket waitlisted");
            }
            if (c.details != null) return StubServer.Reply.error(400, "Refund details were already submitted");
            String mode = text(body, "refund_mode"), phone = text(body, "phone"), upi = text(body, "upi_id");
            String account = text(body, "ac_number"), ifsc = text(body, "ifsc_code"), holder = text(body, "ac_holder_name");
            JsonObject d = new JsonObject();
            if ("1".equals(mode) || "BANK".equalsIgnoreCase(mode)) {
                if (account == null || !account.matches("[0-9]{9,18}")) return StubServer.Reply.error(400, "Enter a valid account number");
                if (ifsc == null || !ifsc.toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) return StubServer.Reply.error(400, "Enter a valid IFSC code");
                if (holder == null || holder.isBlank()) return StubServer.Reply.error(400, "Enter the account holder's name");
                d.addProperty("refund_mode", "BANK");
                d.addProperty("ac_number", account);
                d.addProperty("ifsc_code", ifsc.toUpperCase());
                d.addProperty("ac_holder_name", holder);
            } else if ("2".equals(mode) || "UPI".equalsIgnoreCase(mode)) {
                if (upi == null || !upi.matches("[0-9A-Za-z.-]{2,256}@[A-Za-z]{2,64}")) return StubServer.Reply.error(400, "Enter a valid UPI id");
                d.addProperty("refund_mode", "UPI");
                d.addProperty("upi_id", upi);
            } else {
                return StubServer.Reply.error(400, "Choose UPI or a bank account for the refund");
            }
            if (phone == null || !phone.matches("[456789][0-9]{9}")) return StubServer.Reply.error(400, "Enter a valid mobile number");
            d.addProperty("phone", phone);
            d.addProperty("user_id", u.id);
            d.addProperty("tm_booking_id", c.tmBookingId);
            d.addProperty("pnr_number", c.pnr);
            d.addProperty("retry", false);
            JsonArray note = new JsonArray();
            note.add("Refund of Rs " + refund(rec) + " (3x the fare) goes to this " + ("UPI".equals(d.get("refund_mode").getAsString()) ? "UPI id" : "account"));
            note.add("It is credited within 7 working days");
            d.add("note", note);
            d.addProperty("sub_note", "Details cannot be changed once submitted");
            String now = LocalDateTime.now().withNano(0).toString();
            d.addProperty("created_at", now);
            d.addProperty("updated_at", now);
            c.details = d;
            return StubServer.Reply.ok(reply(d));
        });
        s.on("GET", "/services/trip-assurance/ta_account_ops/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Claim c = find(u, r.param("tm_booking_id"), r.param("pnr_number"));
            if (c == null) return StubServer.Reply.error(404, "No trip assurance for this booking");
            if (c.details == null) return StubServer.Reply.error(404, "No refund details submitted yet");
            return StubServer.Reply.ok(reply(c.details));
        });
    }

    /** The user's claim by its booking id, else by its PNR. */
    private Claim find(Accounts.User u, String tmBookingId, String pnr) {
        for (Claim c : claims.values()) {
            if (!c.userId.equals(u.id)) continue;
            if (tmBookingId != null && !tmBookingId.isEmpty() ? c.tmBookingId.equals(tmBookingId) : c.pnr.equals(pnr)) return c;
        }
        return null;
    }

    private static boolean waitlisted(Pnrs.Record rec) {
        for (String[] p : rec.passengers) if (p[1].contains("WL")) return true;
        return false;
    }

    /** Three times the fare of the passengers still waitlisted. */
    private static int refund(Pnrs.Record rec) {
        int waiting = 0;
        for (String[] p : rec.passengers) if (p[1].contains("WL")) waiting++;
        return 3 * rec.fare * waiting / Math.max(1, rec.passengers.size());
    }

    /** The claim's steps: what follows if the ticket is confirmed (cnf) and if it stays waitlisted (wl). */
    private JsonObject track(Claim c) {
        Pnrs.Record rec = pnrs.get(c.pnr);
        boolean chart = pnrs.chartPrepared(rec), waiting = waitlisted(rec), detailsIn = c.details != null;
        boolean confirmed = chart && !waiting, claim = chart && waiting;
        JsonArray cnf = new JsonArray(), wl = new JsonArray();
        cnf.add(step(confirmed ? "completed" : "pending", "Ticket confirmed", "Travel by train as planned"));
        cnf.add(step(confirmed ? "completed" : "pending", "Assurance fee refunded", "Rs " + c.fee + " back as TM Cash"));
        wl.add(step(claim ? "completed" : "pending", "Ticket waitlisted after the chart", "Refund of 3x the fare: Rs " + refund(rec)));
        wl.add(step(detailsIn ? "completed" : claim ? "current" : "pending", "Refund details", detailsIn ? "Review details" : "Submit details"));
        wl.add(step("pending", "Refund credited", "Within 7 working days of your details"));
        JsonObject finalStatus = new JsonObject();
        JsonArray finalCnf = new JsonArray(), finalWl = new JsonArray();
        finalCnf.add(step(confirmed ? "completed" : "pending", "Trip assured", "Ticket confirmed, fee refunded"));
        finalWl.add(step(detailsIn ? "completed" : "pending", "Claim of Rs " + refund(rec),
                detailsIn ? "Refund on its way" : claim ? "Waiting for your refund details" : "Opens at the chart if the ticket stays waitlisted"));
        finalStatus.add("cnf", finalCnf);
        finalStatus.add("wl", finalWl);
        JsonObject d = new JsonObject();
        d.add("cnf", cnf);
        d.add("wl", wl);
        d.add("final_status", finalStatus);
        d.addProperty("contact-no", c.contact);
        d.addProperty("flight_booked", false);
        d.addProperty("ta_fee", String.valueOf(c.fee));
        d.addProperty("tm_cash_added", confirmed ? String.valueOf(c.fee) : "0");
        d.addProperty("tm_fee_processed", confirmed);
        d.addProperty("show_wallet_link", confirmed);
        d.add("3x_refund_bank_details", detailsIn ? c.details : JsonNull.INSTANCE);
        return d;
    }

    private static JsonObject step(String status, String title, String subTitle) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("title", title);
        o.addProperty("sub-title", subTitle);
        return o;
    }

    private static JsonObject reply(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data);
        return o;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
