// Stand-in for the card members' server, used for runs and tests: the loopback HTTP server, its routing and its Java API.
package app.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every path the app's clients call, under one base URL (the app's {@code app.server.url}):
 * {@code card-ria/v2/...}, {@code xxxWebService/method} (any prefix), {@code engine/api/...},
 * {@code .../analytics}, {@code .../discover/...} and {@code .../campaign-entry}.
 */
public final class StandInServer {
    /** How a route answers: card API and legacy posts carry a resultCode, the point service OAuth-style errors. */
    enum Kind { CARD, LEGACY, POINT, PLAIN }

    interface Handler {
        Object handle(Call call);
    }

    private record Route(Kind kind, boolean session, Handler handler) {
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final State state;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private StandInServer(State state, int port) throws IOException {
        this.state = state;
        new CardApi(state).register(this);
        new LegacyApi(state).register(this);
        new SdkApi(state).register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on the loopback interface with the bundled data; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("stand-in-data.json")) {
            return new StandInServer(State.load(in), port);
        }
    }

    /** Starts with the data file at the given path instead of the bundled one. */
    public static StandInServer start(int port, Path dataFile) throws IOException {
        try (InputStream in = Files.newInputStream(dataFile)) {
            return new StandInServer(State.load(in), port);
        }
    }

    public String url() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** How many analytics events have arrived, of one event type ("etype"), or of all types when null. */
    public int analyticsEventCount(String etype) {
        synchronized (state) {
            return (int) state.events.stream().filter(e -> etype == null || etype.equals(J.s(e, "etype"))).count();
        }
    }

    /** The page names ("pgn") of the analytics events of one type that have arrived, in their order. */
    public List<String> analyticsPages(String etype) {
        synchronized (state) {
            return state.events.stream().filter(e -> etype.equals(J.s(e, "etype"))).map(e -> J.s(e, "pgn")).toList();
        }
    }

    /** The last one-time code that the stand-in's "SMS" sent to a phone number, as its owner reads it; null when none. */
    public String lastSms(String phone) {
        synchronized (state) {
            return state.inbox.get(phone);
        }
    }

    /** Usage: StandInServer [port] [data.json] — prints the base URL to give the app as app.server.url. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println(server.url());
    }

    void route(String key, Kind kind, boolean session, Handler handler) {
        routes.put(key, new Route(kind, session, handler));
    }

    /** Legacy method names match with or without underscores and case, so "GET_HHA_LIST" and "getHhaList" are one route. */
    static String legacyKey(String service, String method) {
        return "ws:" + service + "/" + method.replace("_", "").toLowerCase(Locale.ROOT);
    }

    static String routeKey(String path) {
        for (String prefix : new String[] {"card-ria/v2/", "engine/api/"}) {
            int i = path.indexOf(prefix);
            if (i >= 0) {
                return path.substring(i);
            }
        }
        String[] seg = path.split("/");
        int n = seg.length;
        if (n >= 2 && seg[n - 2].endsWith("Service")) {
            return legacyKey(seg[n - 2], seg[n - 1]);
        }
        if (path.contains("/discover/")) {
            return "discover";
        }
        return n == 0 ? "" : seg[n - 1];
    }

    private void serve(HttpExchange ex) throws IOException {
        Call.Reply reply;
        try {
            Call call = parse(ex);
            Route route = routes.get(routeKey(call.path));
            reply = route == null ? new Call.Reply(404, "text/plain", "no such path: " + call.path) : answer(route, call);
        } catch (RuntimeException e) {
            reply = new Call.Reply(400, "text/plain", "bad request: " + e.getMessage());
        }
        byte[] body = reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (String c : reply.cookies) {
            ex.getResponseHeaders().add("Set-Cookie", c);
        }
        ex.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Call.Reply answer(Route route, Call call) {
        synchronized (state) {
            try {
                if (route.session()) {
                    String token = call.token();
                    call.session = token == null ? null : state.sessions.get(token);
                    if (call.session == null) {
                        throw new Call.Fail(State.SESSION_ERROR);
                    }
                }
                Object out = route.handler().handle(call);
                if (out instanceof Call.Reply) {
                    return (Call.Reply) out;
                }
                if (out instanceof JsonObject && call.session != null) {
                    JsonObject body = (JsonObject) out;
                    JsonObject common = route.kind() == Kind.CARD ? CardApi.common(state, call)
                            : route.kind() == Kind.LEGACY ? J.o("cardData", CardApi.cardData(state.member(call), state.card(call)),
                                    "needCardSelectionFlag", CardApi.needCardSelection(state.member(call), call.str("cardHash"))) : new JsonObject();
                    common.entrySet().forEach(e -> {
                        if (!body.has(e.getKey())) {
                            body.add(e.getKey(), e.getValue());
                        }
                    });
                }
                return Call.Reply.json(out);
            } catch (Call.Fail f) {
                return switch (route.kind()) {
                    case CARD, LEGACY -> Call.Reply.json(J.o("resultCode", f.code));
                    case POINT -> new Call.Reply(State.SESSION_ERROR.equals(f.code) ? 401 : 400, "application/json",
                            J.o("error", State.SESSION_ERROR.equals(f.code) ? "invalid_token" : "invalid_request",
                                    "error_description", f.code).toString());
                    case PLAIN -> new Call.Reply(State.SESSION_ERROR.equals(f.code) ? 401 : 400, "text/plain", f.code);
                };
            }
        }
    }

    private static Call parse(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> cookies = new HashMap<>();
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2) {
                    cookies.put(kv[0], kv[1]);
                }
            }
        }
        JsonObject param = new JsonObject();
        Map<String, String> form = new HashMap<>();
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            JsonObject json = JsonParser.parseString(trimmed).getAsJsonObject();
            JsonElement p = json.get("parameter");
            param = p != null && p.isJsonObject() ? p.getAsJsonObject() : json;
        } else if (!trimmed.startsWith("[") && !trimmed.startsWith("cpkg_none=")) {
            form = decode(trimmed);
        }
        return new Call(ex.getRequestMethod(), path, decode(ex.getRequestURI().getRawQuery()), form, cookies,
                ex.getRequestHeaders().getFirst("Authorization"), param, body);
    }

    private static Map<String, String> decode(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }
}
