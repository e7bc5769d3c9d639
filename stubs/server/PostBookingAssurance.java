// Stands in for the post-booking trip assurance of the app's server (/services/post-booking/...): offered on the PNR
// page of a ticket still waitlisted before its chart, for a fee per passenger worked out from the fare. It answers the
// PNR pages' texts (static), registers a PNR for the offer (register-pnr, validate-service), takes its payment
// (create-order, capture-payment: TM Cash is captured here; an outside gateway's payment cannot be checked here and is
// never reported as paid) and lists the orders (payment/details). Each PNR result carries its offer
// (trip_assurance_dict). Fee rule, texts and the banner's placeholder animation come from data.json's "post_booking";
// tickets of data.json's "trip_assurance" are already assured.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PostBookingAssurance {
    /** The gateway id of TM Cash, and of the outside gateway used when TM Cash does not cover the fee. */
    private static final int TM_CASH = Bookings.TM_CASH, OUTSIDE = 1;

    static final class Registration {
        String id, pnr, userId;
        int fee, mrp, passengers;
        final List<JsonObject> orders = new ArrayList<>();
    }

    private final JsonObject data;
    private final Accounts accounts;
    private final Pnrs pnrs;
    private final List<String> assured = new ArrayList<>();
    private final Map<String, Registration> registrations = new LinkedHashMap<>();
    private int nextId = 501, nextOrder = 1;

    PostBookingAssurance(JsonObject data, Accounts accounts, Pnrs pnrs) {
        this.data = data.getAsJsonObject("post_booking");
        this.accounts = accounts;
        this.pnrs = pnrs;
        if (data.has("trip_assurance")) {
            for (JsonElement e : data.getAsJsonArray("trip_assurance")) assured.add(e.getAsJsonObject().get("pnr").getAsString());
        }
        pnrs.assurance = this::offer;
    }

    void routes(StubServer s) {
        s.on("GET", "/services/post-booking/static/?", r -> {
            JsonObject texts = data.getAsJsonObject("static").deepCopy();
            texts.getAsJsonObject("page_wise_data").getAsJsonObject("pnr_details_page")
                    .addProperty("animation_url", "https://" + System.getProperty(StubServer.HOST_PROPERTY) + "/static/post-booking/banner.json");
            JsonObject o = AfterBooking.answer(true, null);
            o.add("data", texts);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/static/post-booking/banner.json", r -> StubServer.Reply.ok(data.get("banner_animation")));
        s.on("POST", "/services/post-booking/(register-pnr|validate-service)/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject body = r.json();
            Pnrs.Record rec = pnrs.get(Bookings.text(body, "pnr_number"));
            if (rec == null) return StubServer.Reply.ok(AfterBooking.answer(false, "PNR " + Bookings.text(body, "pnr_number") + " is not valid or has been flushed"));
            Registration reg = registrations.get(u.id + "/" + rec.pnr);
            boolean validate = r.group(1).equals("validate-service");
            if (validate && (reg == null || !reg.id.equals(Bookings.text(body, "pb_id")))) return StubServer.Reply.ok(AfterBooking.answer(false, "Register the PNR first"));
            int fee = fee(rec, "fee_percent"), mrp = Math.max(fee, fee(rec, "mrp_percent"));
            boolean changed = validate && fee != reg.fee;
            if (reg == null) {
                reg = new Registration();
                reg.id = "PB" + nextId++;
                reg.pnr = rec.pnr;
                reg.userId = u.id;
                registrations.put(u.id + "/" + rec.pnr, reg);
            }
            reg.fee = fee;
            reg.mrp = mrp;
            reg.passengers = rec.passengers.size();
            JsonObject o = AfterBooking.answer(true, null);
            o.add("data", registration(u, reg, rec, changed));
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/post-booking/payment/create-order/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Registration reg = byId(u, Bookings.text(r.json(), "pb_id"));
            if (reg == null) return StubServer.Reply.ok(AfterBooking.answer(false, "No such registration"));
            if (!eligible(pnrs.get(reg.pnr))) return StubServer.Reply.ok(AfterBooking.answer(false, "Trip assurance is no longer available on this PNR"));
            int total = reg.fee * reg.passengers;
            JsonObject order = new JsonObject();
            order.addProperty("id", nextOrder);
            order.addProperty("gateway_id", Accounts.balance(u) >= total ? TM_CASH : OUTSIDE);
            order.addProperty("pb_id", reg.id);
            order.addProperty("gateway_order_id", "order_pb_" + nextOrder++);
            order.addProperty("amount", total * 100.0);
            order.addProperty("amount_paid", 0.0);
            order.addProperty("amount_due", total * 100.0);
            order.addProperty("currency", "INR");
            order.addProperty("receipt", reg.pnr);
            order.addProperty("status", "created");
            order.addProperty("attempts", 0);
            reg.orders.add(order);
            JsonObject d = new JsonObject();
            d.add("order_data", order);
            d.addProperty("order_success", true);
            JsonObject o = AfterBooking.answer(true, null);
            o.add("data", d);
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/post-booking/payment/capture-payment/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            return StubServer.Reply.ok(capture(u, r.json()));
        });
        s.on("POST", "/services/post-booking/payment/details/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject body = r.json();
            Registration reg = body.has("pb_id") ? byId(u, Bookings.text(body, "pb_id")) : registrations.get(u.id + "/" + Bookings.text(body, "pnr_number"));
            JsonArray orders = new JsonArray();
            if (reg != null) reg.orders.forEach(orders::add);
            JsonObject d = new JsonObject();
            d.add("orders", orders);
            JsonObject o = AfterBooking.answer(true, null);
            o.add("data", d);
            return StubServer.Reply.ok(o);
        });
    }

    /** The PNR's offer as its result carries it (trip_assurance_dict). */
    private JsonObject offer(Pnrs.Record rec) {
        int fee = fee(rec, "fee_percent");
        JsonObject o = new JsonObject();
        o.addProperty("is_trip_assured", isAssured(rec));
        o.addProperty("is_ta_avl_on_pnr", eligible(rec));
        o.addProperty("ta_fee", (double) fee);
        o.addProperty("ta_max_charge_per_person", (double) Math.max(fee, fee(rec, "mrp_percent")));
        o.addProperty("message", eligible(rec) ? "Waitlisted? Get 3x the fare back if the chart leaves it so" : null);
        return o;
    }

    /** Offered until the chart while a passenger is waitlisted, once per PNR. */
    private boolean eligible(Pnrs.Record rec) {
        boolean waiting = false;
        for (String[] p : rec.passengers) waiting |= p[1].contains("WL");
        return waiting && !pnrs.chartPrepared(rec) && !isAssured(rec);
    }

    private boolean isAssured(Pnrs.Record rec) {
        if (assured.contains(rec.pnr)) return true;
        for (Registration reg : registrations.values()) {
            if (!reg.pnr.equals(rec.pnr)) continue;
            for (JsonObject order : reg.orders) if (order.get("status").getAsString().equals("paid")) return true;
        }
        return false;
    }

    /** A share of the fare of one passenger, between the rule's least and most fee. */
    private int fee(Pnrs.Record rec, String percent) {
        int perPerson = rec.fare / Math.max(1, rec.passengers.size());
        int fee = Math.round(perPerson * data.get(percent).getAsInt() / 100f);
        return Math.max(data.get("min_fee").getAsInt(), Math.min(data.get("max_fee").getAsInt(), fee));
    }

    private JsonObject registration(Accounts.User u, Registration reg, Pnrs.Record rec, boolean feeChanged) {
        int total = reg.fee * reg.passengers;
        JsonObject amount = new JsonObject();
        amount.addProperty("value", (double) total);
        amount.addProperty("value_per_person", (double) reg.fee);
        amount.addProperty("without_discount_value", (double) reg.mrp * reg.passengers);
        amount.addProperty("without_discount_value_per_person", (double) reg.mrp);
        JsonArray breakup = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("text", "Trip assurance (" + reg.passengers + (reg.passengers == 1 ? " passenger)" : " passengers)"));
        line.addProperty("value", (double) total);
        line.addProperty("without_discount_value", (double) reg.mrp * reg.passengers);
        breakup.add(line);
        JsonObject d = new JsonObject();
        d.addProperty("gateway_id", Accounts.balance(u) >= total ? TM_CASH : OUTSIDE);
        d.addProperty("id", reg.id);
        d.add("fare_breakup", breakup);
        d.add("total_amount", amount);
        d.addProperty("message", eligible(rec) ? "Rs " + reg.fee + " a passenger" : "Trip assurance is not available on this PNR");
        d.addProperty("ta_fee_changed", feeChanged);
        d.addProperty("status", isAssured(rec) ? "booked" : "registered");
        d.addProperty("is_ta_avl_on_pnr", eligible(rec));
        d.addProperty("booking_limit_exceeded", false);
        return d;
    }

    /** Takes the whole fee from TM Cash for an order made for it; an outside gateway's payment is not verified. */
    private JsonObject capture(Accounts.User u, JsonObject body) {
        JsonObject order = null;
        Registration reg = null;
        for (Registration x : registrations.values()) {
            if (!x.userId.equals(u.id)) continue;
            for (JsonObject o : x.orders) {
                if (o.get("gateway_order_id").getAsString().equals(Bookings.text(body, "gateway_order_id"))
                        || (Bookings.text(body, "gateway_order_id") == null && x.id.equals(Bookings.text(body, "pb_id")))) {
                    order = o;
                    reg = x;
                }
            }
        }
        JsonObject payment = new JsonObject();
        boolean paid = false;
        String error = null;
        if (order == null) {
            error = "No such order";
        } else if (order.get("status").getAsString().equals("paid")) {
            paid = true;
        } else if (order.get("gateway_id").getAsInt() != TM_CASH) {
            error = "The payment could not be verified with the gateway; nothing was charged";
        } else if (Accounts.spend(u, order.get("amount").getAsDouble() / 100, "Trip assurance for PNR " + reg.pnr, LocalDateTime.now())) {
            order.addProperty("status", "paid");
            order.addProperty("amount_paid", order.get("amount").getAsDouble());
            order.addProperty("amount_due", 0.0);
            paid = true;
        } else {
            error = "TM Cash balance is less than the fee";
        }
        if (order != null) {
            payment.addProperty("id", order.get("id").getAsInt());
            payment.addProperty("gateway_id", order.get("gateway_id").getAsInt());
            payment.addProperty("amount", (int) order.get("amount").getAsDouble());
            payment.addProperty("status", paid ? "captured" : "failed");
            if (order.get("gateway_id").getAsInt() == TM_CASH) payment.addProperty("method", "tm_cash");
        }
        payment.addProperty("captured", paid);
        payment.addProperty("payment_captured", paid);
        payment.addProperty("payment_verified", paid);
        JsonObject o = AfterBooking.answer(paid, error);
        o.add("data", payment);
        return o;
    }

    private Registration byId(Accounts.User u, String id) {
        for (Registration reg : registrations.values()) if (reg.userId.equals(u.id) && reg.id.equals(id)) return reg;
        return null;
    }
}
