// Stand-in for the card members' server, used for runs and tests: one parsed request, its reply and its failure.
package app.stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Call {
    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;
    final Map<String, String> cookies;
    final String authorization;
    /** The "parameter" part of the app's {"header": ..., "parameter": ...} envelope, or the plain JSON body. */
    final JsonObject param;
    /** The whole JSON body (analytics and other non-envelope posts read it raw). */
    final String body;
    /** Set by the router on routes that need a session. */
    State.Session session;

    Call(String method, String path, Map<String, String> query, Map<String, String> form,
         Map<String, String> cookies, String authorization, JsonObject param, String body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.cookies = cookies;
        this.authorization = authorization;
        this.param = param;
        this.body = body;
    }

    /** A request value from the JSON parameter, then the form body, then the query. */
    String str(String key) {
        String v = J.s(param, key);
        if (v == null) {
            v = form.get(key);
        }
        return v != null ? v : query.get(key);
    }

    /** The session token: the envelope's accessToken, the session cookie, an Authorization header, or the query's accessToken / ACCS (the app's page links). */
    String token() {
        String t = J.s(param, "accessToken");
        if (t == null || t.isEmpty()) {
            t = cookies.get("session");
        }
        if ((t == null || t.isEmpty()) && authorization != null) {
            String[] parts = authorization.trim().split("\\s+");
            t = parts[parts.length - 1];
        }
        if ((t == null || t.isEmpty())) {
            t = query.getOrDefault("accessToken", query.get("ACCS"));
        }
        return t;
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final List<String> cookies = new ArrayList<>();

        Reply(int status, String contentType, String body) {
            this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(Object body) {
            return new Reply(200, "application/json; charset=UTF-8", J.v(body).toString());
        }

        Reply cookie(String cookie) {
            cookies.add(cookie);
            return this;
        }
    }

    /** Ends a call with an error result code in the shape the calling client reads. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code) {
            super(code, null, false, false);
            this.code = code;
        }
    }
}
