// Stand-in for the card members' server, used for runs and tests: the bundled SDKs' point service, analytics collector and discover list.
package app.stubs.server;

import app.stubs.server.StandInServer.Kind;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * The point service answers GETs with "Authorization: OAuth2 token" (the card session's token stands in for the point
 * service's own) and OAuth-style errors; its SMS check takes form posts keyed by device_id.
 */
final class SdkApi {
    private static final String MI = "engine/api/MemberInformation/";
    private static final String PP = "engine/api/PointPartner/";
    private static final int SMS_TRIES = 5;

    private final State st;

    SdkApi(State st) {
        this.st = st;
    }

    void register(StandInServer s) {
        s.route(MI + "GetPoint/20160519", Kind.POINT, true, c -> {
            JsonObject p = J.ob(st.member(c), "points");
            return J.o("fixedPoint", J.n(p, "fixed"), "temporaryPoint", J.n(p, "temporary"), "futurePoint", J.n(p, "future"),
                    "limitedPoint", J.n(p, "limited"), "rank", J.n(p, "rank"), "cash", J.n(p, "cash"));
        });
        s.route(MI + "GetLimitedTimePoint/20170516", Kind.POINT, true, c -> {
            JsonArray terms = J.a(J.ob(st.member(c), "points"), "limitedTerms").deepCopy();
            long total = 0;
            for (JsonElement t : terms) {
                total += J.n(t.getAsJsonObject(), "point");
            }
            return J.o("termPointInfo", terms, "termPointTotal", total, "truncated", false);
        });
        // The models of the next four are missing in the app; snake_case keys as in the SMS check's replies.
        s.route(PP + "OneTimeBarcode/20170515", Kind.POINT, true, this::barcode);
        s.route(PP + "CompatibilityCheck/20150525", Kind.POINT, false,
                c -> J.o("result_status", "SUCCESS", "compatibility_status", 0, "compatibility_message", ""));
        s.route(PP + "MailMagazinePermission/20140701", Kind.POINT, true,
                c -> J.o("result_status", ok(), "permission", J.flag(st.member(c), "mailMagazinePermission")));
        s.route(MI + "GetUserInfoSafe/20170926", Kind.POINT, true,
                c -> J.o("name", J.s(st.member(c), "name"), "rank", J.n(J.ob(st.member(c), "points"), "rank")));
        s.route(PP + "RequestSMSAuthCode/20181024", Kind.POINT, false, this::smsRequest);
        s.route(PP + "VerifySMSAuthCode/20181024", Kind.POINT, false, this::smsVerify);
        s.route(PP + "CheckSMSAuthStatus/20181024", Kind.POINT, false, c -> {
            JsonObject d = device(c);
            return sms(J.flag(d, "locked") ? "LOCKED" : J.flag(d, "verified") ? "AUTHENTICATED" : "NEED_AUTHENTICATION", d);
        });
        // The point card's service campaign list and banners: JSON files of the point card site, read by GET.
        s.route("pointpartner_appli_new_campaign.json", Kind.PLAIN, false, c -> J.o("data", J.a(st.data, "pointServiceCampaigns").deepCopy()));
        s.route("pointpartner_appli_banner.json", Kind.PLAIN, false, c -> J.o("data", J.a(st.data, "pointBanners").deepCopy()));
        s.route("analytics", Kind.PLAIN, false, this::collect);
        s.route("discover", Kind.PLAIN, false, this::discover);
    }

    private static JsonObject ok() {
        return J.o("value", "SUCCESS");
    }

    /**
     * A fresh 17-digit one-time barcode each call, valid for five minutes (its end in seconds, with the offset as +hhmm,
     * which the SDK's "ZZZZZ" pattern reads on the JVM as on the device).
     */
    private JsonObject barcode(Call c) {
        StringBuilder digits = new StringBuilder("9");
        for (char ch : st.newToken().toCharArray()) {
            if (digits.length() < 17) {
                digits.append(Character.digit(ch, 16) % 10);
            }
        }
        return J.o("result_status", ok(), "result_detail", J.o("value", ""), "barcode_number", digits.toString(),
                "renew_after", OffsetDateTime.now(ZoneOffset.ofHours(9)).plusMinutes(5).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")),
                "points_usable", J.n(J.ob(st.member(c), "points"), "fixed") + J.n(J.ob(st.member(c), "points"), "limited") > 0 ? 1 : 0);
    }

    private JsonObject device(Call c) {
        String id = c.str("device_id");
        if (id == null || id.isEmpty()) {
            throw new Call.Fail("INPUT_ERROR");
        }
        return J.ob(J.ob(st.data, "smsDevices"), id);
    }

    private static JsonObject sms(String authStatus, JsonObject device) {
        return J.o("result_status", ok(), "result_detail", J.o("value", ""), "auth_status", authStatus,
                "lock_countdown", SMS_TRIES - J.n(device, "failures"), "lock_type", J.flag(device, "locked") ? "AUDIT_LOCK" : "");
    }

    private JsonObject smsRequest(Call c) {
        JsonObject d = device(c);
        String tel = String.valueOf(c.str("tel_no"));
        if (J.flag(d, "locked")) {
            return sms("LOCKED", d);
        }
        if (!tel.matches("0\\d{9,10}")) {
            return sms("INVALID_PHONE_NUMBER", d);
        }
        st.sendCode("sms:" + c.str("device_id"), tel);
        return sms("NEED_VERIFICATION", d);
    }

    /** A wrong code counts down; the fifth wrong one locks the device. */
    private JsonObject smsVerify(Call c) {
        JsonObject d = device(c);
        String code = st.codes.get("sms:" + c.str("device_id"));
        if (J.flag(d, "locked")) {
            return sms("LOCKED", d);
        }
        if (code == null) {
            return sms("NEED_AUTHENTICATION", d);
        }
        if (code.equals(c.str("code"))) {
            st.codes.remove("sms:" + c.str("device_id"));
            d.addProperty("verified", "1");
            d.addProperty("failures", "0");
            return sms("VERIFIED", d);
        }
        d.addProperty("failures", String.valueOf(J.n(d, "failures") + 1));
        if (J.n(d, "failures") >= SMS_TRIES) {
            d.addProperty("locked", "1");
            return sms("LOCKED", d);
        }
        return sms("WRONG_CODE", d);
    }

    /** The collector's body is "cpkg_none=" followed by a JSON array of events (sent unencoded, accepted encoded too). */
    private Call.Reply collect(Call c) {
        String body = c.body.trim();
        if (!"POST".equals(c.method) || !body.startsWith("cpkg_none=")) {
            throw new Call.Fail("no events");
        }
        String payload = body.substring("cpkg_none=".length());
        if (payload.startsWith("%")) {
            payload = URLDecoder.decode(payload, StandardCharsets.UTF_8);
        }
        JsonArray events = JsonParser.parseString(payload).getAsJsonArray();
        for (JsonElement e : events) {
            st.events.add(e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject());
        }
        return new Call.Reply(200, "text/plain", "");
    }

    /** GET .../discover/{platform}/{appId}/{version}?lang=xx: the group's other apps for that platform. */
    private Call.Reply discover(Call c) {
        String[] seg = c.path.substring(c.path.indexOf("/discover/") + "/discover/".length()).split("/");
        if (seg.length < 3) {
            throw new Call.Fail("expected /discover/{platform}/{appId}/{version}");
        }
        JsonArray apps = new JsonArray();
        for (JsonObject app : J.objs(st.data, "discoverApps")) {
            if (J.strs(app, "platforms").contains(seg[0]) && !seg[1].equals(J.s(app, "appId"))) {
                JsonObject view = app.deepCopy();
                view.remove("platforms");
                if (!"ja".equals(c.query.get("lang")) && app.has("alternativeName")) {
                    view.addProperty("name", J.s(app, "alternativeName"));
                    view.addProperty("alternativeName", J.s(app, "name"));
                }
                apps.add(view);
            }
        }
        return Call.Reply.json(apps);
    }
}
