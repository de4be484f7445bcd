// Stand-in for the card members' server, used for runs and tests: the in-memory members, cards, statements and sessions.
package app.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    /** Result codes; success carries no resultCode at all (the legacy parsers read a null code as success). */
    static final String SESSION_ERROR = "EAF01";
    static final String LOGIN_ERROR = "EAS01";
    static final String SECOND_PASSWORD_NEEDED = "E0114";
    static final String SECOND_PASSWORD_ERROR = "EAP02";
    static final String WEB_UNREGISTERED = "E0016";
    static final String CARD_NUMBER_ERROR = "E1501";
    static final String ENTRY_PASSWORD_ERROR = "E1523";
    static final String INPUT_ERROR = "EZZ03";
    /** A wrong card PIN (net cashing): the app's code for a wrong passcode, which both generations word so. */
    static final String PIN_ERROR = "ESP02";

    static final class Session {
        final String token;
        final String memberId;
        String cardId;

        Session(String token, String memberId, String cardId) {
            this.token = token;
            this.memberId = memberId;
            this.cardId = cardId;
        }
    }

    final JsonObject data;
    final Map<String, Session> sessions = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    /** One-time codes sent by "SMS", keyed by purpose and member or device. */
    final Map<String, String> codes = new HashMap<>();
    /** The last code sent to each phone number: what its owner reads. */
    final Map<String, String> inbox = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    State(JsonObject data) {
        this.data = data;
    }

    static State load(InputStream in) {
        return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    List<JsonObject> members() {
        return J.objs(data, "members");
    }

    JsonObject member(String id) {
        for (JsonObject m : members()) {
            if (m.get("memberId").getAsString().equals(id)) {
                return m;
            }
        }
        return null;
    }

    JsonObject member(Call call) {
        return member(call.session.memberId);
    }

    /** The card a call is about: its cardId or cardHash parameter when it names one of the member's cards, else the session's card. */
    JsonObject card(Call call) {
        JsonObject member = member(call);
        for (String key : new String[] {"cardId", "cardHash"}) {
            JsonObject c = cardOf(member, call.str(key));
            if (c != null) {
                return c;
            }
        }
        JsonObject c = cardOf(member, call.session.cardId);
        return c != null ? c : J.objs(member, "cards").get(0);
    }

    static JsonObject cardOf(JsonObject member, String idOrHash) {
        if (idOrHash == null || idOrHash.isEmpty()) {
            return null;
        }
        for (JsonObject c : J.objs(member, "cards")) {
            if (idOrHash.equals(J.s(c, "cardId")) || idOrHash.equals(hash("seq", J.s(c, "cardId")))) {
                return c;
            }
        }
        return null;
    }

    Session newSession(JsonObject member) {
        String token = newToken();
        Session s = new Session(token, J.s(member, "memberId"), J.s(J.objs(member, "cards").get(0), "cardId"));
        sessions.put(token, s);
        return s;
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** A numeric one-time code, printed as the stand-in's "SMS". */
    String sendCode(String key, String to) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, code);
        inbox.put(to, code);
        System.out.println("[stand-in] SMS to " + to + ": " + code);
        return code;
    }

    static String hash(String salt, String value) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + value).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                sb.append(String.format("%02x", d[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- statements ----

    static List<JsonObject> months(JsonObject card) {
        return J.objs(card, "months");
    }

    /** Months whose bill is not fixed yet ("2" this month, "4" next month) can still change payment method. */
    static boolean open(JsonObject month) {
        String d = J.s(month, "division");
        return "2".equals(d) || "4".equals(d);
    }

    static JsonObject month(JsonObject card, String ym) {
        for (JsonObject m : months(card)) {
            if (J.s(m, "ym").equals(ym)) {
                return m;
            }
        }
        return null;
    }

    /** The first open month, or the newest one. */
    static JsonObject currentMonth(JsonObject card) {
        List<JsonObject> ms = months(card);
        for (JsonObject m : ms) {
            if ("2".equals(J.s(m, "division"))) {
                return m;
            }
        }
        return ms.get(ms.size() - 1);
    }

    static JsonObject nextMonth(JsonObject card) {
        List<JsonObject> ms = months(card);
        int i = ms.indexOf(currentMonth(card));
        return i + 1 < ms.size() ? ms.get(i + 1) : null;
    }

    /** The payment method in force: automatic revolving turns open lump-sum purchases into revolving ones. */
    static String method(JsonObject card, JsonObject month, JsonObject item) {
        String m = J.s(item, "method");
        return "lump".equals(m) && J.flag(card, "autoRevolving") && open(month) ? "revolving" : m;
    }

    /** Open lump-sum purchases and cash advances may still be switched to revolving. */
    static boolean switchable(JsonObject card, JsonObject month, JsonObject item) {
        String m = method(card, month, item);
        return open(month) && ("lump".equals(m) || "cash".equals(m));
    }

    /** The month's bill: every item in full, except revolving ones, which together bill at most the card's course amount. */
    static long monthTotal(JsonObject card, JsonObject month, Set<String> alsoRevolving) {
        long full = 0;
        long revolving = 0;
        for (JsonObject item : J.objs(month, "items")) {
            boolean rev = "revolving".equals(method(card, month, item)) || alsoRevolving.contains(J.s(item, "seq"));
            if (rev) {
                revolving += J.n(item, "amount");
            } else {
                full += J.n(item, "amount");
            }
        }
        return full + Math.min(revolving, J.n(card, "revolvingCourseAmount"));
    }

    static long monthTotal(JsonObject card, JsonObject month) {
        return monthTotal(card, month, new HashSet<>());
    }

    /** Unpaid amount of the given methods over the open months. */
    static long balance(JsonObject card, String... methods) {
        long sum = 0;
        for (JsonObject month : months(card)) {
            if (!open(month) && !"0".equals(J.s(month, "division"))) {
                continue;
            }
            for (JsonObject item : J.objs(month, "items")) {
                if (List.of(methods).contains(method(card, month, item))) {
                    sum += J.n(item, "amount");
                }
            }
        }
        return sum;
    }

    static JsonObject item(JsonObject card, String seq) {
        for (JsonObject month : months(card)) {
            for (JsonObject item : J.objs(month, "items")) {
                if (J.s(item, "seq").equals(seq)) {
                    return item;
                }
            }
        }
        return null;
    }

    static JsonObject monthOf(JsonObject card, JsonObject item) {
        for (JsonObject month : months(card)) {
            if (J.objs(month, "items").contains(item)) {
                return month;
            }
        }
        return null;
    }
}
