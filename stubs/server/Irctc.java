// Stands in for IRCTC's booking entry for agents' apps (its wsapplogin page): the app's booking web view posts the
// agent's transaction there (wsloginId, wsTxnId, wsReturnUrl); IRCTC shows its sign-in page for that user id, checks
// the password, and returns the browser to wsReturnUrl, where the app's server books the paid ticket (Bookings.java).
// User ids and passwords come from data.json's "irctc_accounts". The app finds it through the system property
// irctc.host (ApiConfig.getIrctcWebUrl), which StubServer sets to this machine.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Irctc {
    /** One agent transaction: the user id it was opened for, where to return, and whether that user signed in. */
    private static final class Transaction {
        String loginId, returnUrl;
        boolean signedIn;
    }

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Transaction> transactions = new HashMap<>();

    Irctc(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("irctc_accounts")) {
            JsonArray a = e.getAsJsonArray();
            if (a.size() >= 7) passwords.put(a.get(0).getAsString().toLowerCase(Locale.US), a.get(6).getAsString());
        }
    }

    void routes(StubServer s) {
        // The agent's post: the sign-in page for the user id it names.
        s.on("POST", "/eticketing/wsapplogin/?", r -> {
            String id = r.param("wsloginId"), txn = r.param("wsTxnId"), back = r.param("wsReturnUrl");
            if (blank(id) || blank(txn) || blank(back)) return StubServer.Reply.html(page("Invalid request", null, null));
            Transaction t = new Transaction();
            t.loginId = id.trim();
            t.returnUrl = back.trim();
            transactions.put(txn.trim(), t);
            return StubServer.Reply.html(page(null, txn.trim(), t));
        });
        // The sign-in page's form: with the user id's password, the browser goes back to the agent's return URL.
        s.on("POST", "/eticketing/wsappsignin/?", r -> {
            String txn = r.param("wsTxnId") == null ? "" : r.param("wsTxnId").trim();
            Transaction t = transactions.get(txn);
            if (t == null) return StubServer.Reply.html(page("Your session has expired", null, null));
            String password = passwords.get(t.loginId.toLowerCase(Locale.US));
            if (password == null || !password.equals(r.param("password"))) {
                return StubServer.Reply.html(page("Wrong Credentials", txn, t));
            }
            t.signedIn = true;
            return StubServer.Reply.html("<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\""
                    + escape(t.returnUrl) + "\">" + hidden("wsTxnId", txn) + hidden("wsloginId", t.loginId)
                    + hidden("status", "SUCCESS") + "</form></body></html>");
        });
    }

    /** Whether the user id signed in to IRCTC for the agent's transaction. */
    boolean signedIn(String txn, String loginId) {
        Transaction t = txn == null ? null : transactions.get(txn);
        return t != null && t.signedIn && t.loginId.equalsIgnoreCase(loginId == null ? "" : loginId.trim());
    }

    /** The sign-in page of a transaction (user id shown, password asked), with the last message, if any. */
    private static String page(String message, String txn, Transaction t) {
        StringBuilder out = new StringBuilder("<html><body>");
        if (message != null) out.append("<script>var msg = \"").append(escape(message)).append("\";</script><p>").append(escape(message)).append("</p>");
        if (t != null) {
            out.append("<form method=\"post\" action=\"/eticketing/wsappsignin\">").append(hidden("wsTxnId", txn))
                    .append("<p>User ID: ").append(escape(t.loginId)).append("</p>")
                    .append("<input type=\"password\" name=\"password\" class=\"loginPassword\">")
                    .append("<button type=\"submit\">Sign in</button></form>");
        }
        return out.append("</body></html>").toString();
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + escape(value) + "\">";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
