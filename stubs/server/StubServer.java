// Stands in for the app's own servers (the booking API behind https://www.booking.example and its /services/...
// endpoints, the railway enquiry pages that its PNR descriptors point at, and the enquiry app API its remote config
// names): an HTTPS server on the loopback that answers from the data set in data.json. start() binds a free port,
// makes a certificate for it, has this JVM trust it and points the app at it through the system property braneren.host.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Answers HTTPS requests on the loopback from a JSON data set read from the class path, with each
 * feature's handler object built over shared rail, account and PNR data. The constructor makes
 * those objects and has each one register path patterns in order, and for each request handle()
 * runs the first route whose pattern and method both match, one request at a time under this
 * server's lock. start() must run before the app first reads its host settings: it binds a free
 * port, makes a seven-day certificate, sets a trust store holding it and the JVM's own authorities
 * as the process default, and points every host property at the port. A path no route matches gets
 * a 404 and a handler exception gets a 500, both in the {"success": false, "error": ...} shape.
 */
public final class StubServer {
    /** The setting the app reads its host from (ApiConfig.getDomain, BranerenUtils.baseUrl). */
    public static final String HOST_PROPERTY = "braneren.host";
    /** The settings the app reads the blog host (ApiClients.getBlogRetrofit) and games host (getZalmeraRetrofit) from. */
    public static final String BLOG_HOST_PROPERTY = "braneren.blog.host";
    public static final String GAMES_HOST_PROPERTY = "braneren.games.host";
    /** The setting the app reads IRCTC's booking entry host from (ApiConfig.getIrctcWebUrl); Irctc.java answers there. */
    public static final String IRCTC_HOST_PROPERTY = "irctc.host";

    private static StubServer running;

    private final RailData rail;
    private final Accounts accounts;
    private final Pnrs pnrs;
    private final Bookings bookings;
    private final Entertainment entertainment;
    private final HomeWidgets homeWidgets;
    private final LocalTrains localTrains;
    private final Ntes ntes;
    private final TripAssurance tripAssurance;
    private final Irctc irctc;
    private final CellTowers cellTowers;
    private final AfterBooking afterBooking;
    private final PostBookingAssurance postBooking;

    private final List<Route> routes = new ArrayList<>();
    private HttpsServer http;
    private ExecutorService executor;
    private String host;
    private File trustStore;

    private StubServer(JsonObject data) {
        rail = new RailData(data);
        accounts = new Accounts(data);
        pnrs = new Pnrs(data, rail);
        irctc = new Irctc(data);
        bookings = new Bookings(rail, accounts, pnrs, irctc);
        entertainment = new Entertainment(data);
        homeWidgets = new HomeWidgets(data);
        localTrains = new LocalTrains(data);
        ntes = new Ntes(rail);
        tripAssurance = new TripAssurance(data, accounts, pnrs);
        cellTowers = new CellTowers(data, rail);
        afterBooking = new AfterBooking(data, rail, accounts, pnrs, bookings);
        postBooking = new PostBookingAssurance(data, accounts, pnrs);
        rail.routes(this);
        accounts.routes(this);
        pnrs.routes(this);
        // Before the bookings' payment routes, which take any feature's create-order and capture-payment.
        postBooking.routes(this);
        bookings.routes(this);
        entertainment.routes(this);
        homeWidgets.routes(this);
        localTrains.routes(this);
        ntes.routes(this);
        tripAssurance.routes(this);
        new HomeOffers(data).routes(this);
        irctc.routes(this);
        cellTowers.routes(this);
        afterBooking.routes(this);
    }

    /**
     * Starts the server once per JVM (a second call returns the running one): binds the loopback on a free port,
     * makes a certificate for it, writes a trust store holding it beside the JVM's own authorities, names that store
     * in the javax.net.ssl.* properties, makes it the default SSLContext (Volley's HttpURLConnection) and sets
     * braneren.host, so a run must call this before the app first reads its host.
     */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            StubServer server = new StubServer(loadData());
            server.listen();
            running = server;
        }
        return running;
    }

    public static synchronized StubServer get() {
        return running;
    }

    /** "localhost:port", the value of braneren.host while the server runs. */
    public String host() {
        return host;
    }

    /** The one-time code last sent to a phone or email address, as its SMS or mail would show it; null when none is valid. */
    public synchronized String codeSentTo(String contact) {
        return accounts.codeSentTo(contact);
    }

    /** The in-train readings the app has uploaded for a train, as it sent them. */
    public synchronized JsonArray readingsUploaded(String train) {
        return cellTowers.readings(train);
    }

    public File trustStore() {
        return trustStore;
    }

    public synchronized void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (running == this) running = null;
    }

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        String name = loopback.getHostName();
        host = name + ":" + http.getAddress().getPort();

        HeldCertificate certificate = new HeldCertificate.Builder()
                .commonName(name)
                .addSubjectAlternativeName(name)
                .addSubjectAlternativeName(loopback.getHostAddress())
                .duration(7, java.util.concurrent.TimeUnit.DAYS)
                .build();
        HandshakeCertificates served = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        initJdkTls(served.sslContext());
        http.setHttpsConfigurator(new HttpsConfigurator(served.sslContext()));
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();

        trust(certificate.certificate());
        System.setProperty(HOST_PROPERTY, host);
        System.setProperty(BLOG_HOST_PROPERTY, host);
        System.setProperty(GAMES_HOST_PROPERTY, host);
        System.setProperty(IRCTC_HOST_PROPERTY, host);
        System.out.println("stub server: https://" + host + " (trust store " + trustStore + ")");
    }

    /**
     * Robolectric puts Conscrypt first among the security providers for each test, and the JDK's TLS classes, which
     * this server and the JDK's HttpURLConnection run on, then fail to initialise (Conscrypt's EC parameters know no
     * binary-field curves). They are initialised here, with Conscrypt set aside for the moment if it is there.
     */
    private static void initJdkTls(SSLContext context) {
        Provider[] providers = Security.getProviders();
        Provider conscrypt = null;
        int position = 0;
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().equals("Conscrypt")) {
                conscrypt = providers[i];
                position = i + 1;
            }
        }
        if (conscrypt != null) Security.removeProvider(conscrypt.getName());
        try {
            context.createSSLEngine();
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position);
        }
    }

    /** The JVM's own trusted authorities plus this server's certificate, as the process-wide default. */
    private void trust(X509Certificate certificate) throws Exception {
        TrustManagerFactory system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        system.init((KeyStore) null);
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        int i = 0;
        for (TrustManager tm : system.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                for (X509Certificate ca : ((X509TrustManager) tm).getAcceptedIssuers()) {
                    store.setCertificateEntry("ca" + i++, ca);
                }
            }
        }
        store.setCertificateEntry("braneren-stand-in", certificate);
        char[] password = "stand-in".toCharArray();
        trustStore = File.createTempFile("braneren-server-trust", ".p12");
        trustStore.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            store.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        TrustManagerFactory ours = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        ours.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, ours.getTrustManagers(), null);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    private static JsonObject loadData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("server/data.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---------- routing ----------

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    /** Adds a route: method "*" takes any; path is a regular expression whose groups reach Request.group. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            reply = null;
            for (Route route : routes) {
                Matcher m = route.path.matcher(request.path);
                if (m.matches() && (route.method.equals("*") || route.method.equals(request.method))) {
                    request.matcher = m;
                    synchronized (this) {
                        reply = route.handler.handle(request);
                    }
                    break;
                }
            }
            if (reply == null) reply = Reply.error(404, "No such endpoint: " + request.method + " " + request.path);
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.raw != null ? reply.raw : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.type : "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: method, path, query, form fields, JSON body, headers. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final String body;
        final String authorization;
        final String contentType;
        Matcher matcher;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            body = bytes.toString(StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type;
            form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parseForm(body) : new LinkedHashMap<>();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
        }

        String group(int i) {
            return URLDecoder.decode(matcher.group(i), StandardCharsets.UTF_8);
        }

        /** A query parameter, else a form field, else null. */
        String param(String name) {
            String v = query.get(name);
            return v != null ? v : form.get(name);
        }

        /** The JSON body as an object; an empty object when the body is empty or not an object. */
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        /** The text fields of a multipart/form-data body by name; empty when the body is not one. */
        Map<String, String> parts() {
            Map<String, String> map = new LinkedHashMap<>();
            Matcher b = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (b == null || !contentType.startsWith("multipart/form-data") || !b.find()) return map;
            for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (name.find()) map.put(name.group(1), part.substring(split + 4).replaceAll("\r\n$", ""));
            }
            return map;
        }

        /** The bearer token of the Authorization header, or null. */
        String bearer() {
            if (authorization == null) return null;
            String a = authorization.trim();
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
        }

        private static Map<String, String> parseForm(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    /** A status and a JSON body (or a PDF or HTML page). Errors take the app's shape: {"success": false, "error": "..."}. */
    static final class Reply {
        final int status;
        final JsonElement body;
        byte[] raw;
        String type;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        /** A PDF document as the body. */
        static Reply pdf(byte[] document) {
            Reply r = new Reply(200, null);
            r.raw = document;
            r.type = "application/pdf";
            return r;
        }

        /** An HTML page as the body (pages a browser shows). */
        static Reply html(String page) {
            Reply r = new Reply(200, null);
            r.raw = page.getBytes(StandardCharsets.UTF_8);
            r.type = "text/html; charset=utf-8";
            return r;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("error", message);
            return new Reply(status, o);
        }

        static Reply unauthorized() {
            return error(401, "Authentication credentials were not provided or have expired.");
        }
    }

    /** Runs the server by itself and prints how to point a run at it; stops on Ctrl-C. */
    public static void main(String[] args) throws Exception {
        StubServer server = start();
        System.out.println("Point a run at it with:");
        System.out.println("  -D" + HOST_PROPERTY + "=" + server.host() + " -D" + IRCTC_HOST_PROPERTY + "=" + server.host()
                + " -D" + BLOG_HOST_PROPERTY + "=" + server.host() + " -D" + GAMES_HOST_PROPERTY + "=" + server.host()
                + " -Djavax.net.ssl.trustStore=" + server.trustStore()
                + " -Djavax.net.ssl.trustStorePassword=stand-in -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }
}
