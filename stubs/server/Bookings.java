// Stands in for the booking and payment side of the app's server: a booking request with passengers opens a booking
// awaiting payment; only a payment made here (the whole amount from the user's TM Cash, taken for its order or at its
// capture) pays it. A paid booking is booked when IRCTC returns the user to submit-booking after they signed in there
// (Irctc.java): the seats are taken (so availability changes) and its PNR issued. A payment id from an outside gateway
// cannot be checked with that gateway here, so it is never reported as paid. A booking that did not get booked can be
// given up for a refund of what was paid, or retried as a new booking while its class still has seats.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Bookings {
    /** The gateway id of TM Cash, the one payment this server can capture by itself. */
    static final int TM_CASH = 0;
    private static final long PAY_MINUTES = 20;

    static final class Booking {
        int id;
        String tmBookingId, userId, classCode, quota, status = "PENDING", irctcUser, email, phone, pnr, boarding;
        RailData.Trip trip;
        LocalDate date;
        int perPerson, amount, fcsPerPerson, taPerPerson;
        boolean useTmCash, paid;
        LocalDateTime created = LocalDateTime.now(), updated = created;
        final List<String[]> passengers = new ArrayList<>();
        /** The booking a retry of this one opened; whether its retry was called off for a refund; refunds made. */
        String retriedAs;
        boolean retryCancelled;
        final List<JsonObject> refunds = new ArrayList<>();
    }

    private final RailData rail;
    private final Accounts accounts;
    private final Pnrs pnrs;
    private final Irctc irctc;
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    private int nextId = 70001;

    Bookings(RailData rail, Accounts accounts, Pnrs pnrs, Irctc irctc) {
        this.rail = rail;
        this.accounts = accounts;
        this.pnrs = pnrs;
        this.irctc = irctc;
    }

    void routes(StubServer s) {
        s.on("POST", "/services/irctc/taenqservices/avlFareenquiry/([^/]+)/([^/]+)/([^/]+)/([^/]+)/([^/]+)/([^/]+)/Y", this::open);
        // The user gives up a booking that is not booked (and any retry of it) for a full refund of what was paid.
        s.on("POST", "/services/irctc/(cancel-retry-booking|manually-cancel)/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Booking b = own(u, text(r.json(), "tm_booking_id"));
            if (b == null) return StubServer.Reply.error(404, "No such booking");
            if (b.status.equals("BOOKED") || b.status.equals("CANCELLED") || b.status.equals("MANUALLY_CANCELLED")) {
                return StubServer.Reply.ok(result(false, "This booking is " + b.status.toLowerCase().replace('_', ' ')));
            }
            b.status = "MANUALLY_CANCELLED";
            b.retryCancelled = true;
            b.updated = LocalDateTime.now();
            // Only a captured payment is ever taken, and that books the ticket: nothing was charged for this one.
            JsonObject refund = new JsonObject();
            refund.addProperty("booking_id", b.id);
            refund.addProperty("amount_refunded", 0);
            refund.addProperty("amount_to_be_refunded", 0);
            refund.addProperty("status", "processed");
            refund.addProperty("created_at", appTime(b.updated));
            refund.addProperty("updated_at", appTime(b.updated));
            refund.addProperty("estimated_refund_time", "Nothing was charged for this booking");
            b.refunds.add(refund);
            return StubServer.Reply.ok(Accounts.success());
        });
        s.on("GET", "/services/irctc/refunds/([^/]+)/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Booking b = own(u, r.group(1));
            if (b == null) return StubServer.Reply.error(404, "No such booking");
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonObject refund : b.refunds) {
                list.add(refund);
                // Each refund's amount is in paise (as a refund card reads it); the total is in rupees.
                total += refund.get("amount_refunded").getAsInt() / 100;
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("refund_amount", total);
            o.add("refunds", list);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/irctc/payment-options/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Booking b = own(u, r.param("tm_booking_id"));
            if (b == null) return StubServer.Reply.error(404, "No such booking");
            b.useTmCash = "true".equals(r.param("use_tm_cash"));
            return StubServer.Reply.ok(bookingReply(b, u));
        });
        s.on("POST", "/services/irctc/set-tm-cash-used/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            // The payment summary sends each value as Base64 text (use_tm_cash "true"/"false").
            JsonObject body = r.json();
            Booking b = own(u, decoded(text(body, "tm_booking_id")));
            if (b == null) return StubServer.Reply.ok(result(false, "No such booking"));
            String use = decoded(text(body, "use_tm_cash"));
            b.useTmCash = "true".equals(use) || (use == null && body.has("tm_cash_used") && body.get("tm_cash_used").getAsBoolean());
            return StubServer.Reply.ok(Accounts.success());
        });
        s.on("POST", "/services/([a-z-]+)/payment/create-order/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject body = r.json();
            Booking b = own(u, text(body, "tm_booking_id"));
            if (b == null) return StubServer.Reply.error(404, "No such booking");
            if (!b.status.equals("PENDING") || expired(b)) return StubServer.Reply.ok(result(false, "This booking can no longer be paid"));
            // An order for TM Cash that the balance covers is paid from it at once; any other waits for its gateway.
            if (!b.paid && b.useTmCash && RailData.parseInt(text(body, "gateway_id"), TM_CASH) == TM_CASH
                    && Accounts.spend(u, b.amount, "Paid for booking " + b.tmBookingId, LocalDateTime.now())) {
                b.paid = true;
                b.updated = LocalDateTime.now();
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", b.id);
            order.addProperty("order_id", "order_" + b.tmBookingId);
            order.addProperty("gateway_order_id", "order_" + b.tmBookingId);
            order.addProperty("gateway_id", b.paid ? TM_CASH : RailData.parseInt(text(body, "gateway_id"), TM_CASH));
            if (b.paid) order.addProperty("gateway_payment_id", "tmcash_" + b.tmBookingId);
            order.addProperty("amount", b.amount * 100.0);
            order.addProperty("amount_paid", b.paid ? b.amount * 100.0 : 0);
            order.addProperty("amount_due", b.paid ? 0 : b.amount * 100.0);
            order.addProperty("currency", "INR");
            order.addProperty("receipt", b.tmBookingId);
            order.addProperty("status", b.paid ? "paid" : "created");
            JsonObject data = new JsonObject();
            data.add("order_data", order);
            data.addProperty("order_success", true);
            JsonObject o = Accounts.success();
            o.add("data", data);
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/([a-z-]+)/payment/capture-payment/?", r -> {
            // The payment summary sends each value as Base64 text, as for set-tm-cash-used.
            JsonObject body = r.json();
            return capture(r, decoded(text(body, "tm_booking_id")), decoded(text(body, "gateway_id")), decoded(text(body, "gateway_payment_id")));
        });
        s.on("GET", "/services/payment/capture-payment/?",
                r -> capture(r, r.param("tm_booking_id"), r.param("gateway_id"), r.param("gateway_payment_id")));
        s.on("POST", "/services/([a-z-]+)/payment/failed-order/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Booking b = own(u, text(r.json(), "tm_booking_id"));
            if (b == null) return StubServer.Reply.error(404, "No such booking");
            if (b.status.equals("PENDING") && !b.paid) b.status = "EXPIRED";
            return StubServer.Reply.ok(Accounts.success());
        });
        s.on("POST", "/services/irctc/check-booking-payment-validity/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            String id = text(r.json(), "tm_booking_id");
            Booking b = own(u, id);
            if (b == null && id != null) {
                try {
                    b = own(u, new String(Base64.getMimeDecoder().decode(id.trim()), StandardCharsets.UTF_8).trim());
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (b == null) return StubServer.Reply.ok(result(false, "No such booking"));
            if (!b.status.equals("PENDING")) return StubServer.Reply.ok(result(false, "This booking is " + b.status.toLowerCase()));
            if (expired(b)) return StubServer.Reply.ok(result(false, "The time to pay for this booking is over"));
            return StubServer.Reply.ok(result(true, null));
        });
        s.on("GET", "/services/irctc/get-booking/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Booking b = own(u, r.param("tm_booking_id"));
            if (b == null) return StubServer.Reply.error(404, "No such booking");
            JsonObject o = Accounts.success();
            o.add("data", summary(b));
            return StubServer.Reply.ok(o);
        });
        // Whether a PNR was booked here, and by whom: the PNR page asks before it lets a ticket be cancelled.
        s.on("GET", "/services/irctc/is-booked/?", r -> {
            String pnr = r.param("pnr");
            JsonObject o = result(Pnrs.validNumber(pnr), Pnrs.validNumber(pnr) ? null : "Enter a valid 10 digit PNR number");
            Booking booked = null;
            for (Booking b : bookings.values()) if (pnr != null && pnr.trim().equals(b.pnr)) booked = b;
            o.addProperty("is_booked_by_braneren", booked != null);
            if (booked != null) {
                Accounts.User u = accounts.user(r);
                o.addProperty("tm_booking_id", booked.tmBookingId);
                o.addProperty("phone", booked.phone);
                o.addProperty("same_account", u != null && u.id.equals(booked.userId));
            }
            return StubServer.Reply.ok(o);
        });
        // A booked ticket's details as the PNR page reads them; the boarding point is the one last chosen.
        s.on("GET", "/services/irctc/booking-details/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Booking b = own(u, r.param("tm_booking_id"));
            if (b == null || b.pnr == null) return StubServer.Reply.error(404, "No such booking");
            RailData.Stop boarding = b.trip.train.stops.get(b.trip.train.indexOf(boardingCode(b)));
            JsonObject o = new JsonObject();
            o.addProperty("pnrNumber", b.pnr);
            o.addProperty("reservationId", String.valueOf(b.id));
            o.addProperty("requestedClientTransactionId", b.tmBookingId);
            o.addProperty("trainNumber", b.trip.train.number);
            o.addProperty("trainName", b.trip.train.name);
            o.addProperty("fromStn", b.trip.from.code);
            o.addProperty("boardingStn", boarding.code);
            o.addProperty("destStn", b.trip.to.code);
            o.addProperty("boardingDate", b.date.plusDays(boarding.day - b.trip.from.day) + "T00:00:00");
            o.addProperty("journeyDate", b.date + "T00:00:00");
            o.addProperty("departureTime", boarding.depart);
            o.addProperty("arrivalTime", b.trip.to.arrive);
            o.addProperty("destArrvDate", b.date.plusDays(b.trip.to.day - b.trip.from.day) + "T00:00:00");
            o.addProperty("journeyClass", b.classCode);
            o.addProperty("journeyQuota", b.quota);
            o.addProperty("class_code", b.classCode);
            o.addProperty("quota_code", b.quota);
            o.addProperty("from_name", rail.stations.get(b.trip.from.code).name);
            o.addProperty("boarding_name", rail.stations.get(boarding.code).name);
            o.addProperty("resvnUptoStn", b.trip.to.code);
            o.addProperty("reservation_upto_name", rail.stations.get(b.trip.to.code).name);
            o.addProperty("totalFare", String.valueOf(b.amount));
            o.addProperty("numberOfpassenger", String.valueOf(b.passengers.size()));
            o.addProperty("gatewayId", TM_CASH);
            o.addProperty("reservationStatus", b.status);
            // Each passenger with the place booked for them and their place now (status/coach/berth/berth type).
            o.add("psgnDtlList", AfterBooking.passengers(b, pnrs.get(b.pnr)));
            o.addProperty("fcs_opted", b.fcsPerPerson > 0);
            return StubServer.Reply.ok(o);
        });
        // The stops a ticket may board at instead: from its boarding station up to the one before its destination.
        s.on("GET", "/services/irctc/taenqservices/boardingStationEnq/?", r -> {
            RailData.Trip trip = rail.trip(r.param("train_number"), r.param("boarding_station"), r.param("journey_station"));
            if (trip == null) return StubServer.Reply.error(400, "No such journey");
            JsonArray list = new JsonArray();
            for (int i = trip.train.indexOf(trip.from.code); i < trip.train.indexOf(trip.to.code); i++) {
                RailData.Stop stop = trip.train.stops.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("stnNameCode", rail.stations.get(stop.code).name + " - " + stop.code);
                o.addProperty("depart", stop.depart);
                o.addProperty("day", stop.day);
                o.addProperty("isNextDay", stop.day > trip.from.day);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("boardingStationList", list);
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/irctc/change-boarding-point/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Booking b = null;
            for (Booking x : bookings.values()) if (x.pnr != null && x.pnr.equals(r.param("pnr")) && x.userId.equals(u.id)) b = x;
            if (b == null) return StubServer.Reply.ok(boardingChange(null, "No such booking"));
            String code = r.param("boarding_point") == null ? "" : r.param("boarding_point").trim().toUpperCase();
            int i = b.trip.train.indexOf(code);
            if (i < b.trip.train.indexOf(b.trip.from.code) || i >= b.trip.train.indexOf(b.trip.to.code)) {
                return StubServer.Reply.ok(boardingChange(b, code + " is not a stop of this journey before " + b.trip.to.code));
            }
            if (code.equals(boardingCode(b))) return StubServer.Reply.ok(boardingChange(b, code + " is already the boarding point"));
            String old = boardingCode(b);
            b.boarding = code;
            b.updated = LocalDateTime.now();
            JsonObject o = boardingChange(b, null);
            o.addProperty("oldBoardingPoint", old);
            o.addProperty("status", "Boarding point changed to " + code);
            return StubServer.Reply.ok(o);
        });
        // The electronic reservation slip (ers_pdf) and the invoice (invoice_pdf) of a booked ticket, as one-page PDFs.
        s.on("POST", "/services/irctc/(ers|invoice)_pdf/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            Booking b = own(u, text(r.json(), "tm_booking_id"));
            if (b == null || !b.status.equals("BOOKED")) return StubServer.Reply.error(404, "No such booking");
            boolean ers = r.path.contains("ers_pdf");
            return StubServer.Reply.pdf(pdf((ers ? "Reservation slip" : "Invoice") + " PNR " + b.pnr + " train " + b.trip.train.number
                    + " " + boardingCode(b) + "-" + b.trip.to.code + " " + b.date + " " + b.classCode + " Rs " + b.amount));
        });
        // IRCTC returns the user's browser here (the wsReturnUrl it was given) once they signed in with the booking's
        // IRCTC user id: a paid booking is booked. The page hands on to after-booking, which the booking screens read.
        s.on("POST", "/services/irctc/submit-booking/([^/]+)/?", r -> {
            Booking b = bookings.get(r.group(1));
            String error = b == null ? "No such booking"
                    : !irctc.signedIn(b.tmBookingId, b.irctcUser) ? "IRCTC did not confirm the sign-in for this booking"
                    : !b.paid ? "The payment for this booking was not received" : null;
            if (error == null && b.status.equals("PENDING")) book(b);
            if (error == null && !b.status.equals("BOOKED")) error = "This booking is " + b.status.toLowerCase();
            String next = "/services/irctc/after-booking?success=" + (error == null) + "&tm_booking_id=" + r.group(1)
                    + "&message=" + java.net.URLEncoder.encode(error == null ? "Booked: PNR " + b.pnr : error, StandardCharsets.UTF_8);
            return StubServer.Reply.html("<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + next + "\"></head>"
                    + "<body><a href=\"" + next + "\">Continue</a></body></html>");
        });
        s.on("GET", "/services/irctc/after-booking/?", r -> StubServer.Reply.html("<html><body><p>"
                + Irctc.escape(r.param("message")) + "</p></body></html>"));
        s.on("GET", "/services/irctc/my-bookings/?", r -> {
            Accounts.User u = accounts.user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonArray list = new JsonArray();
            for (Booking b : bookings.values()) if (b.userId.equals(u.id)) list.add(summary(b));
            JsonObject o = Accounts.success();
            o.add("data", list);
            return StubServer.Reply.ok(o);
        });
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A value the app sent as Base64 text, decoded; the value itself when it does not decode to plain text. */
    private static String decoded(String value) {
        if (value == null) return null;
        try {
            String text = new String(Base64.getMimeDecoder().decode(value.trim()), StandardCharsets.UTF_8).trim();
            return text.matches("[\\x20-\\x7e]+") ? text : value.trim();
        } catch (IllegalArgumentException e) {
            return value.trim();
        }
    }

    private static JsonObject result(boolean success, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        if (error != null) o.addProperty("error", error);
        return o;
    }

    /** A one-page PDF showing one line of text. */
    private static byte[] pdf(String line) {
        String text = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 40 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String boardingCode(Booking b) {
        return b.boarding != null ? b.boarding : b.trip.from.code;
    }

    private static JsonObject boardingChange(Booking b, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("success", String.valueOf(error == null));
        if (error != null) o.addProperty("error", error);
        if (b != null) {
            o.addProperty("pnr", b.pnr);
            o.addProperty("newBoardingPoint", boardingCode(b));
            o.addProperty("newBoardingDate", b.date.toString());
        }
        return o;
    }

    Booking own(Accounts.User u, String tmBookingId) {
        Booking b = tmBookingId == null ? null : bookings.get(tmBookingId.trim());
        return b != null && b.userId.equals(u.id) ? b : null;
    }

    private static boolean expired(Booking b) {
        return b.created.plusMinutes(PAY_MINUTES).isBefore(LocalDateTime.now());
    }

    /** A booking request with passengers for one class and date: opens a booking that waits for its payment. */
    private StubServer.Reply open(StubServer.Request r) {
        Accounts.User u = accounts.user(r);
        if (u == null) return StubServer.Reply.unauthorized();
        JsonObject fail = new JsonObject();
        fail.addProperty("tm_success", false);
        if (r.json().has("retry_tm_booking_id")) return retry(u, text(r.json(), "retry_tm_booking_id"), text(r.json(), "wsUserLogin"), fail);
        RailData.Trip trip = rail.trip(r.group(1), r.group(3), r.group(4));
        LocalDate date = RailData.parseDate(r.group(2));
        String classCode = r.group(5), quota = r.group(6);
        if (trip == null || date == null) {
            fail.addProperty("errorMessage", "Train " + r.group(1) + " does not run between " + r.group(3) + " and " + r.group(4) + " on that date.");
            return StubServer.Reply.ok(fail);
        }
        RailData.Fare fare = rail.fare(trip, classCode, quota);
        if (fare.error != null) {
            fail.addProperty("errorMessage", fare.error);
            return StubServer.Reply.ok(fail);
        }
        RailData.Availability a = rail.availability(trip, date, classCode, quota);
        if (a.status.startsWith("NOT") || a.status.startsWith("TRAIN") || a.status.equals("REGRET")) {
            fail.addProperty("errorMessage", "Booking is not allowed: " + a.status + ".");
            return StubServer.Reply.ok(fail);
        }
        JsonObject body = r.json();
        JsonArray list = body.has("passengerList") && body.get("passengerList").isJsonArray() ? body.getAsJsonArray("passengerList") : new JsonArray();
        Booking b = new Booking();
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            String name = text(p, "passengerName"), age = text(p, "passengerAge"), gender = text(p, "passengerGender");
            if (name == null || name.trim().length() < 3 || RailData.parseInt(age, -1) < 5 || gender == null) {
                fail.addProperty("errorMessage", "Enter the name (3 letters or more), age (5 or above) and gender of each passenger.");
                return StubServer.Reply.ok(fail);
            }
            b.passengers.add(new String[]{name.trim(), age, gender});
        }
        if (b.passengers.isEmpty() || b.passengers.size() > 6) {
            fail.addProperty("errorMessage", "A booking takes 1 to 6 passengers.");
            return StubServer.Reply.ok(fail);
        }
        b.id = nextId++;
        b.tmBookingId = "TMB" + b.id;
        b.userId = u.id;
        b.trip = trip;
        b.date = date;
        b.classCode = classCode;
        b.quota = quota;
        // A free-cancellation opt-in adds its charge per person to the amount to pay.
        if (body.has("fcs_opted") && body.get("fcs_opted").getAsBoolean()) b.fcsPerPerson = RailData.fcsCharge(fare);
        // So does a trip assurance opt-in, at the fee the day's availability gives.
        if (body.has("ta_opted") && body.get("ta_opted").getAsBoolean()) b.taPerPerson = RailData.taFee(fare, a);
        b.perPerson = fare.total + b.fcsPerPerson + b.taPerPerson;
        b.amount = b.perPerson * b.passengers.size();
        b.irctcUser = text(body, "wsUserLogin");
        b.email = text(body, "email");
        b.phone = text(body, "mobileNumber");
        bookings.put(b.tmBookingId, b);
        return StubServer.Reply.ok(bookingReply(b, u));
    }

    /**
     * Whether a booking that did not get booked can be tried again: not given up for a refund nor retried before, and
     * until the train's chart its class still has a seat for each passenger.
     */
    private boolean canRetry(Booking b) {
        if (!b.status.equals("PENDING") && !b.status.equals("EXPIRED") || b.retriedAs != null || b.retryCancelled) return false;
        if (!LocalDateTime.now().isBefore(retryTill(b))) return false;
        RailData.Availability a = rail.availability(b.trip, b.date, b.classCode, b.quota);
        return a.status.startsWith("AVAILABLE") && a.free >= b.passengers.size();
    }

    private static LocalDateTime retryTill(Booking b) {
        return b.trip.departure(b.date).minusHours(4);
    }

    /** A retry: a new booking of the same journey and passengers, which is paid and completed like a fresh one. */
    private StubServer.Reply retry(Accounts.User u, String tmBookingId, String irctcUser, JsonObject fail) {
        Booking old = tmBookingId == null ? null : own(u, tmBookingId);
        fail.addProperty("retry_success", false);
        if (old == null || !canRetry(old)) {
            fail.addProperty("errorMessage", old == null ? "No such booking" : "This booking can no longer be retried");
            return StubServer.Reply.ok(fail);
        }
        Booking b = new Booking();
        b.passengers.addAll(old.passengers);
        b.id = nextId++;
        b.tmBookingId = "TMB" + b.id;
        b.userId = u.id;
        b.trip = old.trip;
        b.date = old.date;
        b.classCode = old.classCode;
        b.quota = old.quota;
        b.fcsPerPerson = old.fcsPerPerson;
        b.perPerson = old.perPerson;
        b.amount = old.amount;
        b.irctcUser = irctcUser != null ? irctcUser : old.irctcUser;
        b.email = old.email;
        b.phone = old.phone;
        bookings.put(b.tmBookingId, b);
        old.retriedAs = b.tmBookingId;
        if (old.status.equals("PENDING")) old.status = "EXPIRED";
        old.updated = LocalDateTime.now();
        JsonObject o = bookingReply(b, u);
        o.addProperty("retry_success", true);
        return StubServer.Reply.ok(o);
    }

    private static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * A time as the app reads a booking's times (BranerenUtils.parseUtcDateTimeIst): the text read in the device's
     * zone, plus 5 h 30, is the instant. So this machine's local time less 5 h 30 (UTC, on a device in India).
     */
    static String appTime(LocalDateTime t) {
        return APP_TIME.format(t.minusMinutes(330));
    }

    /** The booking's fare, its day's availability, the user's TM Cash and the ways it can be paid. */
    private JsonObject bookingReply(Booking b, Accounts.User u) {
        JsonObject o = new JsonObject();
        RailData.Fare f = rail.fare(b.trip, b.classCode, b.quota);
        rail.fareFields(o, b.trip, b.classCode, b.quota, f);
        int n = b.passengers.size();
        o.addProperty("totalFare", String.valueOf(b.amount));
        o.addProperty("totalCollectibleAmount", String.valueOf(b.amount));
        o.addProperty("baseFare", String.valueOf(f.base * n));
        o.addProperty("tm_success", true);
        o.addProperty("tm_booking_id", b.tmBookingId);
        o.addProperty("tm_total", b.amount);
        RailData.Availability a = rail.availability(b.trip, b.date, b.classCode, b.quota);
        JsonObject day = new JsonObject();
        day.addProperty("availablityDate", RailData.DASHED.format(b.date));
        day.addProperty("availablityStatus", a.status);
        day.addProperty("tm_probabilty", a.chance);
        day.addProperty("wlType", a.wlType);
        JsonArray days = new JsonArray();
        days.add(day);
        o.add("avlDayList", days);
        double balance = Accounts.balance(u);
        JsonObject cash = new JsonObject();
        cash.addProperty("balance", balance);
        cash.addProperty("text", "TM Cash");
        cash.addProperty("sub_text", balance >= b.amount ? "Pays the whole amount" : "Balance Rs " + (int) balance + " is less than Rs " + b.amount);
        cash.addProperty("is_selected", b.useTmCash);
        cash.addProperty("is_disabled", balance < b.amount);
        JsonObject usable = new JsonObject();
        usable.addProperty("tm_cash", Math.min(balance, b.amount));
        cash.add("usable_balance", usable);
        o.add("tm_cash", cash);
        JsonArray payments = new JsonArray();
        JsonObject tmCash = new JsonObject();
        tmCash.addProperty("option", "tm_cash");
        tmCash.addProperty("name", "TM Cash");
        tmCash.addProperty("gateway_id", TM_CASH);
        tmCash.addProperty("total_amount", b.amount);
        // No discount is taken off here: the amount before one is the amount to pay.
        tmCash.addProperty("without_discount_total_amount", b.amount);
        tmCash.addProperty("is_selected", b.useTmCash && balance >= b.amount);
        payments.add(tmCash);
        o.add("tm_payments", payments);
        o.addProperty("fcs_opted", b.fcsPerPerson > 0);
        o.addProperty("ta_opted", b.taPerPerson > 0);
        JsonArray breakup = new JsonArray();
        breakup.add(line("Ticket fare (" + n + (n == 1 ? " passenger)" : " passengers)"), b.amount - b.taPerPerson * n));
        if (b.taPerPerson > 0) breakup.add(line("Trip assurance (Rs " + b.taPerPerson + " a passenger)", b.taPerPerson * n));
        o.add("fare_breakup", breakup);
        return o;
    }

    private static JsonObject line(String text, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    /**
     * Captures a payment for a booking. Only TM Cash can be captured here: the whole amount leaves the wallet (unless
     * its order was paid from it already) and the booking is paid, to be booked on IRCTC's return. Any other gateway's
     * payment is refused, as it cannot be checked.
     */
    private StubServer.Reply capture(StubServer.Request r, String tmBookingId, String gatewayId, String paymentId) {
        Accounts.User u = accounts.user(r);
        if (u == null) return StubServer.Reply.unauthorized();
        Booking b = own(u, tmBookingId);
        if (b == null) return StubServer.Reply.error(404, "No such booking");
        int gateway = gatewayId != null && gatewayId.equalsIgnoreCase("tm_cash") ? TM_CASH : RailData.parseInt(gatewayId, -1);
        if (b.paid) return StubServer.Reply.ok(captured(b, TM_CASH, true, null));
        if (!b.status.equals("PENDING")) return StubServer.Reply.ok(captured(b, gateway, false, "This booking is " + b.status.toLowerCase()));
        if (expired(b)) {
            b.status = "EXPIRED";
            return StubServer.Reply.ok(captured(b, gateway, false, "The time to pay for this booking is over"));
        }
        if (gateway != TM_CASH) {
            return StubServer.Reply.ok(captured(b, gateway, false, "The payment " + (paymentId == null ? "" : paymentId + " ")
                    + "could not be verified with gateway " + gatewayId + "; nothing was charged"));
        }
        if (!Accounts.spend(u, b.amount, "Paid for booking " + b.tmBookingId, LocalDateTime.now())) {
            return StubServer.Reply.ok(captured(b, gateway, false, "TM Cash balance is less than Rs " + b.amount));
        }
        b.paid = true;
        b.updated = LocalDateTime.now();
        return StubServer.Reply.ok(captured(b, TM_CASH, true, null));
    }

    /** Books a paid booking: takes a place for each passenger and issues its PNR. */
    private void book(Booking b) {
        Accounts.User u = accounts.byId(b.userId);
        Pnrs.Record pnr = pnrs.issue(b.trip.train.number, b.trip.from.code, b.trip.to.code, b.classCode, b.quota, b.date, b.amount);
        for (int i = 0; i < b.passengers.size(); i++) {
            String place = rail.book(b.trip, b.date, b.classCode, b.quota);
            if (place == null) place = "REGRET";
            pnr.passengers.add(new String[]{place, place});
            String[] p = b.passengers.get(i);
            b.passengers.set(i, new String[]{p[0], p[1], p[2], place});
        }
        pnr.bookingId = b.tmBookingId;
        b.pnr = pnr.pnr;
        b.status = "BOOKED";
        b.updated = LocalDateTime.now();
        if (u != null) u.ticketsBooked++;
    }

    private JsonObject captured(Booking b, int gateway, boolean paid, String error) {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", b.id);
        payment.addProperty("gateway_id", gateway);
        payment.addProperty("amount", b.amount);
        payment.addProperty("captured", paid);
        payment.addProperty("payment_captured", paid);
        payment.addProperty("status", paid ? "captured" : "failed");
        if (gateway == TM_CASH) payment.addProperty("method", "tm_cash");
        JsonObject status = new JsonObject();
        status.add("payment", payment);
        status.addProperty("success", paid);
        JsonObject o = new JsonObject();
        o.addProperty("success", paid);
        o.addProperty("payment_validity", paid);
        o.add("payment_status", status);
        o.add("data", payment);
        o.addProperty("tm_booking_id", b.tmBookingId);
        o.addProperty("booking_status", b.status);
        if (b.pnr != null) o.addProperty("pnr_number", b.pnr);
        if (error != null) o.addProperty("error", error);
        return o;
    }

    private JsonObject summary(Booking b) {
        RailData.Station from = rail.stations.get(b.trip.from.code), to = rail.stations.get(b.trip.to.code);
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("tm_booking_id", b.tmBookingId);
        o.addProperty("user_id", RailData.parseInt(b.userId, 0));
        o.addProperty("status", b.status);
        o.addProperty("train_number", b.trip.train.number);
        o.addProperty("train_name", b.trip.train.name);
        o.addProperty("date", b.date.toString());
        o.addProperty("boarding_date", b.date.toString());
        o.addProperty("departure_time", b.trip.from.depart);
        o.addProperty("arrival_time", b.trip.to.arrive);
        o.addProperty("arrival_date", b.date.plusDays(b.trip.to.day - b.trip.from.day).toString());
        o.addProperty("origin", from.code);
        o.addProperty("origin_name", from.name);
        o.addProperty("dest", to.code);
        o.addProperty("dest_name", to.name);
        o.addProperty("boarding", from.code);
        o.addProperty("boarding_name", from.name);
        o.addProperty("travel_class", b.classCode);
        o.addProperty("quota", b.quota);
        o.addProperty("adult_count", b.passengers.size());
        o.addProperty("amount", b.amount);
        o.addProperty("total_amount", b.amount);
        o.addProperty("tm_cash_used", b.paid ? b.amount : 0);
        o.addProperty("gateway_id", TM_CASH);
        o.addProperty("irctc_username", b.irctcUser);
        o.addProperty("email", b.email);
        o.addProperty("phone", b.phone);
        if (b.pnr != null) o.addProperty("pnr_number", b.pnr);
        o.addProperty("can_retry", canRetry(b));
        o.addProperty("retry_till", appTime(retryTill(b)));
        o.addProperty("retry_cancelled", b.retryCancelled);
        o.addProperty("is_fcs_opted", b.fcsPerPerson > 0);
        o.addProperty("is_ta_opted", b.taPerPerson > 0);
        JsonObject ta = new JsonObject();
        ta.addProperty("ta_opted", b.taPerPerson > 0);
        if (b.taPerPerson > 0) ta.addProperty("ta_fee", b.taPerPerson * b.passengers.size());
        o.add("ta_obj", ta);
        o.addProperty("created_at", appTime(b.created));
        o.addProperty("updated_at", appTime(b.updated));
        return o;
    }
}
