// Stands in for the account side of the app's server: sign-up and sign-in with a one-time code sent to the phone (the
// code goes to this server's log, as an SMS would go to the phone), access tokens, profiles, the TM Cash wallet with
// its expiring credits and transactions, promo codes and referrals. Users, credits and codes come from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Accounts {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    private static final DateTimeFormatter READABLE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    private static final long OTP_MINUTES = 10;
    private static final int OTP_TRIES = 5;

    static final class Credit {
        double amount, left;
        LocalDateTime expiry;
    }

    static final class Transaction {
        String type, title, subtitle, below;
        double amount;
        LocalDateTime at;
    }

    static final class User {
        String id, phone, name, email, irctcId, referralCode, referredBy;
        boolean phoneVerified, emailVerified, showReferralForm, waOpt;
        int ticketsBooked;
        final List<Credit> credits = new ArrayList<>();
        final List<Transaction> transactions = new ArrayList<>();
        final List<String> usedPromos = new ArrayList<>();
        final List<String[]> referrals = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final Map<String, LocalDateTime> linkedIrctc = new LinkedHashMap<>();
        final Map<Integer, JsonObject> travellers = new LinkedHashMap<>();
    }

    private static final class Otp {
        String code;
        LocalDateTime expires;
        int tries;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Otp> irctcOtps = new HashMap<>();
    private final Map<String, JsonObject> promos = new HashMap<>();
    private final JsonArray faqs;
    private final JsonObject faqPages;
    private final int referralReward;
    private final String forumSsoSecret;
    private final Map<String, boolean[]> irctcAccounts = new HashMap<>();
    private final Map<String, String[]> irctcContacts = new HashMap<>();
    private int nextTraveller = 1;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 5001;

    Accounts(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsString();
            u.phone = o.get("phone").getAsString();
            u.name = o.get("name").getAsString();
            u.email = o.get("email").getAsString();
            u.irctcId = o.get("irctc_id").getAsString();
            u.referralCode = o.get("referral_code").getAsString();
            u.phoneVerified = true;
            u.emailVerified = true;
            LocalDateTime now = LocalDateTime.now();
            List<Object[]> events = new ArrayList<>();
            for (JsonElement c : o.getAsJsonArray("credits")) {
                JsonArray a = c.getAsJsonArray();
                events.add(new Object[]{now.minusDays(a.get(2).getAsInt()), a.get(0).getAsDouble(), a.get(1).getAsString(), a.get(3).getAsInt()});
            }
            for (JsonElement d : o.getAsJsonArray("debits")) {
                JsonArray a = d.getAsJsonArray();
                events.add(new Object[]{now.minusDays(a.get(2).getAsInt()), -a.get(0).getAsDouble(), a.get(1).getAsString(), 0});
            }
            events.sort((x, y) -> ((LocalDateTime) x[0]).compareTo((LocalDateTime) y[0]));
            for (Object[] ev : events) {
                double amount = (Double) ev[1];
                if (amount > 0) credit(u, amount, (String) ev[2], (LocalDateTime) ev[0], (Integer) ev[3]);
                else spend(u, -amount, (String) ev[2], (LocalDateTime) ev[0]);
            }
            users.put(u.id, u);
        }
        for (JsonElement e : data.getAsJsonArray("promo_codes")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("until", LocalDateTime.now().plusDays(o.get("expires_in_days").getAsInt()).toString());
            promos.put(o.get("code").getAsString().toUpperCase(Locale.US), o);
        }
        forumSsoSecret = data.get("forum_sso_secret").getAsString();
        faqs = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("wallet_faqs")) {
            JsonObject f = new JsonObject();
            f.addProperty("question", e.getAsJsonArray().get(0).getAsString());
            f.addProperty("answer", e.getAsJsonArray().get(1).getAsString());
            faqs.add(f);
        }
        faqPages = data.getAsJsonObject("faq_pages");
        referralReward = data.get("referral_reward").getAsInt();
        for (JsonElement e : data.getAsJsonArray("irctc_accounts")) {
            JsonArray a = e.getAsJsonArray();
            irctcAccounts.put(a.get(0).getAsString().toLowerCase(Locale.US), new boolean[]{a.get(1).getAsBoolean(), a.get(2).getAsBoolean()});
            if (a.size() >= 6) irctcContacts.put(a.get(0).getAsString().toLowerCase(Locale.US), new String[]{a.get(3).getAsString(), a.get(4).getAsString(), a.get(5).getAsString()});
        }
        for (User u : users.values()) {
            if (u.irctcId != null && irctcAccounts.containsKey(u.irctcId.toLowerCase(Locale.US))) u.linkedIrctc.put(u.irctcId.toLowerCase(Locale.US), LocalDateTime.now().minusDays(30));
        }
    }

    // ---------- wallet ----------

    static void credit(User u, double amount, String title, LocalDateTime at, int validDays) {
        Credit c = new Credit();
        c.amount = amount;
        c.left = amount;
        c.expiry = at.plusDays(validDays);
        u.credits.add(c);
        Transaction t = new Transaction();
        t.type = "credit";
        t.title = title;
        t.amount = amount;
        t.at = at;
        t.below = "Expires on " + READABLE.format(c.expiry);
        u.transactions.add(t);
    }

    /** The credits valid at a time, soonest expiry first. */
    private static List<Credit> valid(User u, LocalDateTime at) {
        List<Credit> list = new ArrayList<>();
        for (Credit c : u.credits) if (c.left > 0 && c.expiry.isAfter(at)) list.add(c);
        list.sort((a, b) -> a.expiry.compareTo(b.expiry));
        return list;
    }

    static double balance(User u) {
        double total = 0;
        for (Credit c : valid(u, LocalDateTime.now())) total += c.left;
        return total;
    }

    /** Takes the amount from the credits that expire first; false (and nothing taken) when the balance is short. */
    static boolean spend(User u, double amount, String title, LocalDateTime at) {
        List<Credit> credits = valid(u, at);
        double total = 0;
        for (Credit c : credits) total += c.left;
        if (amount <= 0 || total + 1e-9 < amount) return false;
        double rest = amount;
        for (Credit c : credits) {
            double take = Math.min(c.left, rest);
            c.left -= take;
            rest -= take;
            if (rest <= 0) break;
        }
        Transaction t = new Transaction();
        t.type = "debit";
        t.title = title;
        t.amount = amount;
        t.at = at;
        u.transactions.add(t);
        return true;
    }

    // ---------- sessions ----------

    User user(StubServer.Request r) {
        String token = r.bearer();
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User byId(String id) {
        return users.get(id);
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User byLogin(String login) {
        if (login == null) return null;
        for (User u : users.values()) {
            if (u.phone.equals(login) || (u.email != null && u.email.equalsIgnoreCase(login))) return u;
        }
        return null;
    }

    /** The one-time code last sent to a phone or email address and still valid (what its SMS or mail would show), or null. */
    String codeSentTo(String contact) {
        Otp otp = otps.get(contact), irctc = irctcOtps.get(contact.toLowerCase(Locale.US));
        if (irctc != null && (otp == null || irctc.expires.isAfter(otp.expires))) otp = irctc;
        return otp == null || otp.expires.isBefore(LocalDateTime.now()) ? null : otp.code;
    }

    static String normalPhone(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.length() == 12 && digits.startsWith("91")) digits = digits.substring(2);
        return digits.matches("[6-9][0-9]{9}") ? digits : null;
    }

    // ---------- endpoints ----------

    void routes(StubServer s) {
        s.on("POST", "/services/user/signup/?", this::signUp);
        s.on("POST", "/services/auth/token/?", this::token);
        s.on("GET", "/services/user/details/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject data = new JsonObject();
            data.add("user", userJson(u));
            JsonObject o = success();
            o.add("data", data);
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/user/update/?", this::update);
        s.on("POST", "/services/user/logout/?", r -> {
            String token = r.bearer();
            if (token == null || tokens.remove(token) == null) return StubServer.Reply.unauthorized();
            return StubServer.Reply.ok(success());
        });
        s.on("GET", "/services/user/whatsapp-opt-in/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject data = new JsonObject();
            data.addProperty("whatsapp_opted", u.waOpt);
            data.addProperty("whatsapp_exists", normalPhone(u.phone) != null);
            JsonObject o = success();
            o.add("data", data);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/forum/sso/?", this::forumSso);
        s.on("GET", "/services/referral/skip-referral-code/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            u.showReferralForm = false;
            return StubServer.Reply.ok(success());
        });
        s.on("GET", "/services/referral/use-referral-code/?", this::useReferral);
        s.on("POST", "/services/user/feedback/?", r -> {
            // The rating dialog sends rating (half stars doubled, 1-10) and description; the review sheet
            // noOfStars (1-5), options and remarks.
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject f = r.json();
            int stars2 = f.has("rating") ? f.get("rating").getAsInt() : f.has("noOfStars") ? 2 * f.get("noOfStars").getAsInt() : 0;
            if (stars2 < 1 || stars2 > 10) return StubServer.Reply.error(400, "A rating of one to five stars is needed");
            u.feedback.add(f);
            JsonObject o = success();
            o.addProperty("message", "Thank you for your feedback");
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/faq/?", r -> {
            JsonArray results = new JsonArray();
            for (Map.Entry<String, JsonElement> page : faqPages.entrySet()) {
                if (r.param("faq_page") != null && !page.getKey().equals(r.param("faq_page"))) continue;
                for (JsonElement e : page.getValue().getAsJsonArray()) {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", results.size() + 1);
                    f.addProperty("question", e.getAsJsonArray().get(0).getAsString());
                    f.addProperty("answer", e.getAsJsonArray().get(1).getAsString());
                    f.addProperty("is_active", true);
                    f.addProperty("faq_page", page.getKey());
                    results.add(f);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", results.size());
            o.add("results", results);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/referral/use-promo-code/?", this::usePromo);
        s.on("GET", "/services/tm-cash/balance-breakup/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject o = new JsonObject();
            o.addProperty("total", balance(u));
            JsonArray parts = new JsonArray();
            LocalDateTime now = LocalDateTime.now();
            for (Credit c : u.credits) {
                if (c.left <= 0) continue;
                JsonObject p = new JsonObject();
                p.addProperty("balance", c.left);
                p.addProperty("is_expired", !c.expiry.isAfter(now));
                p.addProperty("expiry", DAY.format(c.expiry));
                parts.add(p);
            }
            o.add("balances", parts);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/tm-cash/about/?", r -> {
            JsonObject o = new JsonObject();
            o.add("faqs", faqs);
            o.addProperty("show_helpline", true);
            o.addProperty("tnc", "TM Cash can pay for train bookings in the app. Each credit expires on the date shown with it; expired credits cannot be used.");
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/tm-cash/transactions/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            int page = Math.max(1, RailData.parseInt(r.param("page"), 1));
            List<Transaction> list = new ArrayList<>(u.transactions);
            list.sort((a, b) -> b.at.compareTo(a.at));
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(list.size(), page * 10); i++) {
                Transaction t = list.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("transaction_type", t.type);
                o.addProperty("title", t.title);
                if (t.subtitle != null) o.addProperty("subtitle", t.subtitle);
                o.addProperty("amount", t.amount);
                if (t.below != null) o.addProperty("text_below_amount", t.below);
                o.addProperty("created_at", t.at.atZone(java.time.ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(SECONDS));
                results.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", list.size());
            o.add("results", results);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/referral/user/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject o = new JsonObject();
            o.addProperty("referral_code", u.referralCode);
            o.addProperty("referral_text", "Use my code " + u.referralCode + " when you sign up and get Rs " + referralReward + " in TM Cash.");
            o.addProperty("referral_link", "https://" + System.getProperty(StubServer.HOST_PROPERTY) + "/login?referral_code=" + u.referralCode);
            o.addProperty("referral_tnc", "The reward is credited when your friend signs up with your code.");
            o.addProperty("referral_disabled", false);
            o.addProperty("referral_about", "Invite friends and both of you earn TM Cash.");
            JsonObject strings = new JsonObject();
            strings.addProperty("referral_title", "Refer and earn");
            strings.addProperty("referral_amount", "Rs " + referralReward);
            strings.addProperty("referral_subtitle", "for every friend who joins");
            strings.addProperty("invite_string", "Invite friends from your contacts and earn <b>Rs " + referralReward + "</b> for each one who joins");
            o.add("referral_strings", strings);
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/referral/referrals/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonArray list = new JsonArray();
            for (String[] ref : u.referrals) {
                JsonObject o = new JsonObject();
                o.addProperty("child", ref[0]);
                o.addProperty("status", ref[1]);
                list.add(o);
            }
            return StubServer.Reply.ok(list);
        });
        s.on("GET", "/services/irctc/taprofileservices/getUserStatus/([^/]+)/?", r -> {
            // IRCTC's answer: "<linked to the signed-in user: 1/0>#<state>#<mobile verified>#<email verified>", or an error.
            String id = r.group(1).trim();
            User u = user(r);
            boolean[] flags = irctcAccounts.get(id.toLowerCase(Locale.US));
            JsonObject o = new JsonObject();
            o.addProperty("timeStamp", LocalDateTime.now().withNano(0).toString());
            if (flags == null) {
                o.addProperty("error", "User ID " + id + " does not exist with IRCTC");
            } else {
                o.addProperty("userId", id);
                o.addProperty("status", (u != null && u.linkedIrctc.containsKey(id.toLowerCase(Locale.US)) ? 1 : 0) + "#ACTIVE#" + (flags[0] ? 1 : 0) + "#" + (flags[1] ? 1 : 0));
            }
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/irctc/taprofileservices/forgotDetails/([UP])/?", r -> {
            // IRCTC sends the user id (U: mobile or email plus date of birth, yyyyMMdd or dd-MM-yyyy as the app's two
            // recovery forms send it) or a new password (P: user id plus its registered mobile or email) to the
            // account's own contact when the details match an account.
            boolean id = r.group(1).equals("U");
            String mobile = r.param("mobile"), email = r.param("email"), login = r.param("userLoginId"), dob = r.param("dob");
            String found = null;
            for (Map.Entry<String, String[]> e : irctcContacts.entrySet()) {
                String[] c = e.getValue();
                boolean contact = (mobile != null && c[0].equals(normalPhone(mobile))) || (email != null && c[1].equalsIgnoreCase(email.trim()));
                if (contact && (id ? c[2].equals(dob == null ? null : dob.replaceAll("^(\\d\\d)-(\\d\\d)-(\\d{4})$", "$3$2$1")) : e.getKey().equalsIgnoreCase(login == null ? "" : login.trim()))) found = e.getKey();
            }
            JsonObject o = new JsonObject();
            o.addProperty("timeStamp", LocalDateTime.now().withNano(0).toString());
            if (found == null) o.addProperty("error", "No IRCTC account matches the given details");
            else o.addProperty("status", (id ? "User ID" : "New password") + " sent to the registered " + (mobile != null && !mobile.isEmpty() ? "mobile" : "email"));
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/irctc/userregistrationservice/signup/?", r -> {
            // IRCTC's registration: a new user id (not taken) becomes an account, unverified until its mobile and email are.
            JsonObject body = r.json();
            String id = body.has("userName") ? body.get("userName").getAsString().trim() : "";
            JsonObject o = new JsonObject();
            o.addProperty("timeStamp", LocalDateTime.now().withNano(0).toString());
            if (!id.matches("[A-Za-z0-9_]{3,35}")) {
                o.addProperty("error", "Invalid user id");
            } else if (irctcAccounts.containsKey(id.toLowerCase(Locale.US))) {
                JsonArray errors = new JsonArray();
                errors.add("User ID " + id + " is already taken");
                o.add("errorList", errors);
            } else {
                irctcAccounts.put(id.toLowerCase(Locale.US), new boolean[]{false, false});
                o.addProperty("userId", id);
                o.addProperty("regFlag", "true");
                o.addProperty("status", "User ID " + id + " registered; verify your mobile and email to book");
            }
            return StubServer.Reply.ok(o);
        });
        s.on("GET", "/services/irctc/userregistrationservice/otp/?", this::irctcSendOtp);
        s.on("GET", "/services/irctc/userregistrationservice/otp/verify/?", this::irctcVerifyOtp);
        s.on("GET", "/services/irctc/link-irctc/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonArray list = new JsonArray();
            u.linkedIrctc.forEach((id, at) -> {
                JsonObject o = new JsonObject();
                o.addProperty("irctc_id", id);
                o.addProperty("created_at", at.atZone(java.time.ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(SECONDS));
                boolean[] flags = irctcAccounts.get(id.toLowerCase(Locale.US));
                o.addProperty("verified", flags != null && (flags[0] || flags[1]));
                list.add(o);
            });
            JsonObject o = success();
            o.add("data", list);
            return StubServer.Reply.ok(o);
        });
        s.on("POST", "/services/irctc/link-irctc/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            JsonObject body = r.json();
            String id = body.has("userId") ? body.get("userId").getAsString().trim() : "", key = id.toLowerCase(Locale.US);
            if (!irctcAccounts.containsKey(key)) return StubServer.Reply.error(400, "User ID " + id + " does not exist with IRCTC");
            if (u.linkedIrctc.containsKey(key)) return StubServer.Reply.ok(failure("IRCTC user ID " + key + " is already linked to your account"));
            u.linkedIrctc.put(key, LocalDateTime.now());
            u.irctcId = key;
            JsonObject o = success();
            o.addProperty("message", "IRCTC user ID " + key + " linked successfully");
            return StubServer.Reply.ok(o);
        });
        s.on("*", "/services/irctc/passengers(?:/([0-9]+))?/?", this::travellers);
        s.on("POST", "/services/referral/invite/?", r -> {
            User u = user(r);
            if (u == null) return StubServer.Reply.unauthorized();
            int n = 0;
            try {
                for (JsonElement e : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) {
                    if (e.isJsonObject() && normalPhone(e.getAsJsonObject().has("phone") ? e.getAsJsonObject().get("phone").getAsString() : null) != null) n++;
                }
            } catch (Exception e) {
                return StubServer.Reply.error(400, "A list of contacts is required");
            }
            JsonObject o = success();
            o.addProperty("invited", n);
            return StubServer.Reply.ok(o);
        });
    }

    /**
     * The forum's single sign-on: the forum sends a signed request (sso: base64 of "nonce=..&return_sso_url=..", sig:
     * its HMAC-SHA256 under the secret the forum and this server share); the signed-in user's identity goes back the
     * same way, as the forum URL to open.
     */
    private StubServer.Reply forumSso(StubServer.Request r) throws Exception {
        User u = user(r);
        if (u == null) return StubServer.Reply.unauthorized();
        String sso = r.param("sso"), sig = r.param("sig");
        if (sso == null || sig == null || !forumSign(sso).equalsIgnoreCase(sig)) return StubServer.Reply.error(400, "The forum sign-in request is not signed.");
        Map<String, String> asked = new HashMap<>();
        for (String pair : new String(java.util.Base64.getMimeDecoder().decode(sso), java.nio.charset.StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) asked.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        String nonce = asked.get("nonce"), back = asked.get("return_sso_url");
        if (nonce == null || back == null) return StubServer.Reply.error(400, "The forum sign-in request has no nonce or return URL.");
        String payload = "nonce=" + urlEncode(nonce) + "&external_id=" + urlEncode(u.id) + "&email=" + urlEncode(u.email)
                + "&name=" + urlEncode(u.name) + "&require_activation=" + !u.emailVerified;
        String out = java.util.Base64.getEncoder().encodeToString(payload.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JsonObject o = success();
        o.addProperty("redirect_to", back + (back.contains("?") ? "&" : "?") + "sso=" + urlEncode(out) + "&sig=" + forumSign(out));
        return StubServer.Reply.ok(o);
    }

    private String forumSign(String value) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(forumSsoSecret.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(value.getBytes(java.nio.charset.StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static String urlEncode(String value) {
        return java.net.URLEncoder.encode(value == null ? "" : value, java.nio.charset.StandardCharsets.UTF_8);
    }

    static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.addProperty("error", message);
        return o;
    }

    /** The user's saved travellers: list, add, change, remove. */
    private StubServer.Reply travellers(StubServer.Request r) {
        User u = user(r);
        if (u == null) return StubServer.Reply.unauthorized();
        String idText = r.matcher.group(1);
        Integer id = idText == null ? null : Integer.valueOf(idText);
        if (r.method.equals("GET") && id == null) {
            JsonArray list = new JsonArray();
            u.travellers.values().forEach(list::add);
            return StubServer.Reply.ok(list);
        }
        if (r.method.equals("DELETE") && id != null) {
            if (u.travellers.remove(id) == null) return StubServer.Reply.error(404, "No such traveller");
            return StubServer.Reply.ok(success());
        }
        boolean add = r.method.equals("POST") && id == null;
        boolean change = (r.method.equals("PATCH") || r.method.equals("PUT")) && id != null;
        if (!add && !change) return StubServer.Reply.error(405, "Method not allowed");
        JsonObject t = change ? u.travellers.get(id) : new JsonObject();
        if (t == null) return StubServer.Reply.error(404, "No such traveller");
        JsonObject body = r.json();
        JsonObject merged = t.deepCopy();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("user_id")) merged.add(e.getKey(), e.getValue());
        }
        String name = merged.has("name") ? merged.get("name").getAsString().trim() : "";
        int age = merged.has("age") ? RailData.parseInt(merged.get("age").getAsString(), -1) : -1;
        String gender = merged.has("gender") ? merged.get("gender").getAsString() : "";
        if (name.length() < 3 || name.length() > 16) return StubServer.Reply.error(400, "The name takes 3 to 16 letters");
        if (age < 1 || age > 125) return StubServer.Reply.error(400, "Enter an age from 1 to 125");
        if (!gender.matches("[MFT]")) return StubServer.Reply.error(400, "Gender is M, F or T");
        int key = change ? id : nextTraveller++;
        merged.addProperty("id", key);
        merged.addProperty("user_id", RailData.parseInt(u.id, 0));
        u.travellers.put(key, merged);
        return StubServer.Reply.ok(merged);
    }

    /** Registers the phone when it is new and sends it a one-time code. */
    private StubServer.Reply signUp(StubServer.Request r) {
        String phone = normalPhone(r.param("phone"));
        if (phone == null) return StubServer.Reply.error(400, "Enter a valid 10 digit mobile number");
        User u = byPhone(phone);
        boolean isNew = u == null;
        if (isNew) {
            u = new User();
            u.id = String.valueOf(nextId++);
            u.phone = phone;
            u.referralCode = "TM" + u.id;
            u.showReferralForm = true;
            users.put(u.id, u);
        }
        String name = r.param("name"), email = r.param("email");
        if (isNew && name != null && !name.isBlank()) u.name = name.trim();
        if (isNew && email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) u.email = email.trim();
        if ("true".equalsIgnoreCase(r.param("wa_opt"))) u.waOpt = true;
        Otp otp = new Otp();
        otp.code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        otp.expires = LocalDateTime.now().plusMinutes(OTP_MINUTES);
        otps.put(phone, otp);
        System.out.println("stub server: SMS to +91" + phone + ": " + otp.code + " is your sign-in code");
        JsonObject o = success();
        o.addProperty("message", "OTP sent to +91 XXXXXX" + phone.substring(6));
        o.addProperty("new_user", isNew);
        return StubServer.Reply.ok(o);
    }

    /** A new IRCTC verification code for a contact, written to this server's log as the SMS or mail, as the sign-in's. */
    private void sendIrctcCode(String contact, String how) {
        Otp otp = new Otp();
        otp.code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        otp.expires = LocalDateTime.now().plusMinutes(OTP_MINUTES);
        irctcOtps.put(contact, otp);
        System.out.println("stub server: " + how + ": " + otp.code + " is your IRCTC verification code");
    }

    /**
     * IRCTC sends a one-time code to an unverified account's registered mobile (otpType M), email (E) or both (B). The
     * status names the masked contacts as words 7 and 10 (B), 6 (M) or 5 (E), where the app reads them.
     */
    private StubServer.Reply irctcSendOtp(StubServer.Request r) {
        String id = r.param("userName") == null ? "" : r.param("userName").trim().toLowerCase(Locale.US);
        String type = r.param("otpType") == null ? "" : r.param("otpType");
        String[] contact = irctcContacts.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("timeStamp", LocalDateTime.now().withNano(0).toString());
        if (!irctcAccounts.containsKey(id)) {
            o.addProperty("error", "User ID " + r.param("userName") + " does not exist with IRCTC");
        } else if (!type.matches("[BME]")) {
            o.addProperty("error", "Invalid OTP type");
        } else if (contact == null) {
            o.addProperty("error", "No mobile number or email is registered for this user ID");
        } else {
            String mobile = "XXXXXX" + contact[0].substring(6);
            String email = contact[1].charAt(0) + "***" + contact[1].substring(contact[1].indexOf('@'));
            if (!type.equals("E")) sendIrctcCode(contact[0], "SMS to +91" + contact[0]);
            if (!type.equals("M")) sendIrctcCode(contact[1].toLowerCase(Locale.US), "mail to " + contact[1]);
            o.addProperty("status", type.equals("B") ? "OTP sent to your registered mobile number " + mobile + " and email " + email + " to verify your account"
                    : type.equals("M") ? "OTP sent to registered mobile number " + mobile + " to verify your account"
                    : "OTP sent to registered email " + email + " to verify your account");
        }
        return StubServer.Reply.ok(o);
    }

    /** Checks the codes sent for an IRCTC account (smsCode for M, emailCode for E, both for B); the channels checked become verified. */
    private StubServer.Reply irctcVerifyOtp(StubServer.Request r) {
        String id = r.param("userName") == null ? "" : r.param("userName").trim().toLowerCase(Locale.US);
        String type = r.param("otpType") == null ? "" : r.param("otpType");
        String[] contact = irctcContacts.get(id);
        boolean[] flags = irctcAccounts.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("timeStamp", LocalDateTime.now().withNano(0).toString());
        if (flags == null || contact == null || !type.matches("[BME]")) {
            o.addProperty("error", flags == null ? "User ID " + r.param("userName") + " does not exist with IRCTC" : "No code was sent for this user ID");
            return StubServer.Reply.ok(o);
        }
        String[][] checks = {{"M", contact[0], r.param("smsCode")}, {"E", contact[1].toLowerCase(Locale.US), r.param("emailCode")}};
        for (String[] c : checks) {
            if (!type.equals("B") && !type.equals(c[0])) continue;
            Otp otp = irctcOtps.get(c[1]);
            if (otp == null || otp.expires.isBefore(LocalDateTime.now())) {
                irctcOtps.remove(c[1]);
                o.addProperty("error", "The code has expired; ask for a new one");
                return StubServer.Reply.ok(o);
            }
            if (!otp.code.equals(c[2] == null ? "" : c[2].trim())) {
                if (++otp.tries >= OTP_TRIES) irctcOtps.remove(c[1]);
                o.addProperty("error", "Invalid OTP");
                return StubServer.Reply.ok(o);
            }
        }
        for (String[] c : checks) {
            if (!type.equals("B") && !type.equals(c[0])) continue;
            irctcOtps.remove(c[1]);
            flags[c[0].equals("M") ? 0 : 1] = true;
        }
        o.addProperty("status", (type.equals("B") ? "Mobile number and email" : type.equals("M") ? "Mobile number" : "Email") + " verified successfully");
        return StubServer.Reply.ok(o);
    }

    /** Password grant: the username is the phone (or email) and the password the code sent to that phone. */
    private StubServer.Reply token(StubServer.Request r) {
        if (r.form.isEmpty()) {
            JsonObject body = r.json();
            if (body.has("username") && "truecaller".equals(body.get("username").getAsString())) {
                return StubServer.Reply.error(400, "Truecaller sign-in is not available; sign in with your phone number");
            }
            return StubServer.Reply.error(400, "unsupported request");
        }
        if (!"password".equals(r.param("grant_type"))) return StubServer.Reply.error(400, "unsupported_grant_type");
        User u = byLogin(normalPhone(r.param("username")) != null ? normalPhone(r.param("username")) : r.param("username"));
        if (u == null) return StubServer.Reply.error(400, "No account with this phone number or email; sign up first");
        Otp otp = otps.get(u.phone);
        if (otp == null || otp.expires.isBefore(LocalDateTime.now())) {
            otps.remove(u.phone);
            return StubServer.Reply.error(400, "The code has expired; ask for a new one");
        }
        if (!otp.code.equals(r.param("password"))) {
            if (++otp.tries >= OTP_TRIES) otps.remove(u.phone);
            return StubServer.Reply.error(400, "Invalid OTP");
        }
        otps.remove(u.phone);
        u.phoneVerified = true;
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = java.util.HexFormat.of().formatHex(bytes);
        tokens.put(token, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        // Nothing here ever expires the token: it stays in tokens until logout or a restart,
        // unlike an OAuth 2 server, which stops accepting it after expires_in seconds.
        o.addProperty("expires_in", 30 * 24 * 3600);
        o.addProperty("scope", "read write");
        return StubServer.Reply.ok(o);
    }

    /** Saves the profile's changes; a refusal comes back as the app's callers read it: success false and a message. */
    private StubServer.Reply update(StubServer.Request r) {
        User u = user(r);
        if (u == null) return StubServer.Reply.unauthorized();
        JsonObject body = r.json();
        if (body.has("email")) {
            String email = body.get("email").getAsString().trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StubServer.Reply.ok(failure("Enter a valid email address"));
            if (!email.equalsIgnoreCase(u.email)) u.emailVerified = false;
            u.email = email;
        }
        if (body.has("name")) {
            String name = body.get("name").getAsString().trim();
            if (name.isEmpty()) return StubServer.Reply.ok(failure("Enter your name"));
            u.name = name;
        }
        if (body.has("irctc_id")) u.irctcId = body.get("irctc_id").getAsString().trim();
        JsonObject o = success();
        o.addProperty("message", "Your details are saved");
        return StubServer.Reply.ok(o);
    }

    private StubServer.Reply useReferral(StubServer.Request r) {
        User u = user(r);
        if (u == null) return StubServer.Reply.unauthorized();
        String code = r.param("referral_code_used");
        if (u.referredBy != null) return StubServer.Reply.ok(failure("A referral code was already applied"));
        User referrer = null;
        for (User x : users.values()) if (code != null && x.referralCode.equalsIgnoreCase(code.trim())) referrer = x;
        if (referrer == null) return StubServer.Reply.ok(failure("Invalid referral code"));
        if (referrer == u) return StubServer.Reply.ok(failure("You cannot use your own referral code"));
        u.referredBy = referrer.id;
        u.showReferralForm = false;
        credit(u, referralReward, "Referral bonus", LocalDateTime.now(), 90);
        referrer.referrals.add(new String[]{u.name != null ? u.name : "+91 XXXXXX" + u.phone.substring(6), "INITIATED"});
        JsonObject o = success();
        o.addProperty("message", "Rs " + referralReward + " added to your wallet");
        o.addProperty("amount", referralReward);
        return StubServer.Reply.ok(o);
    }

    private StubServer.Reply usePromo(StubServer.Request r) {
        User u = user(r);
        if (u == null) return StubServer.Reply.unauthorized();
        String code = r.param("promo_code") == null ? "" : r.param("promo_code").trim().toUpperCase(Locale.US);
        JsonObject promo = promos.get(code);
        if (promo == null) return StubServer.Reply.ok(failure("Invalid promo code"));
        if (LocalDateTime.parse(promo.get("until").getAsString()).isBefore(LocalDateTime.now())) {
            return StubServer.Reply.ok(failure("This promo code has expired"));
        }
        if (u.usedPromos.contains(code)) return StubServer.Reply.ok(failure("You have already used this promo code"));
        int amount = promo.get("amount").getAsInt();
        u.usedPromos.add(code);
        credit(u, amount, "Promo code " + code, LocalDateTime.now(), promo.get("valid_days").getAsInt());
        JsonObject o = success();
        o.addProperty("amount", amount);
        o.addProperty("message", "Rs " + amount + " added to your wallet");
        return StubServer.Reply.ok(o);
    }

    JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.name);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("phone_verified", u.phoneVerified);
        o.addProperty("email_verified", u.emailVerified);
        o.addProperty("irctc_id", u.irctcId);
        o.addProperty("number_of_tickets_booked", u.ticketsBooked);
        o.addProperty("ticket_booked_in_past", u.ticketsBooked > 0);
        o.addProperty("tm_cash_balance", (int) Math.floor(balance(u)));
        o.addProperty("show_referral_form", u.showReferralForm);
        o.addProperty("promotional_wa_opt", u.waOpt);
        o.addProperty("transactional_wa_opt", u.waOpt);
        return o;
    }
}
