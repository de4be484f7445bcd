// Stand-in for the card members' server, used for runs and tests: the legacy xxxWebService/method posts and the campaign entry page.
package app.stubs.server;

import app.stubs.server.StandInServer.Kind;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The legacy client posts {"header": {...}, "parameter": {accessToken, refreshToken, userHash, loginType, cardHash, ...}}
 * to its web-service base + "service/method" and reads a flat map: no resultCode means success.
 */
final class LegacyApi {
    private static final String[] BOOK_KINDS = {"specific", "category", "budget", "enthusiasm", "favorite"};

    private final State st;
    private final CardApi card;

    LegacyApi(State st) {
        this.st = st;
        this.card = new CardApi(st);
    }

    /** The legacy menu tab's sections, from the menu's sections: its convenient services as the useful-service list. */
    private JsonObject legacyMenu() {
        JsonObject services = J.ob(J.ob(st.data, "menu"), "convenientServices");
        JsonArray items = new JsonArray();
        for (JsonObject service : J.objs(services, "serviceList")) {
            items.add(J.o("title", J.s(service, "name"), "imageUrl", J.s(service, "imageUrl"), "url", J.s(service, "targetUrl"),
                    "actionKey", J.s(service, "actionKey")));
        }
        return J.o("usefulService", J.o("title", J.s(services, "title"), "listItems", items));
    }

    private static void ws(StandInServer s, String service, String method, boolean session, StandInServer.Handler h) {
        s.route(StandInServer.legacyKey(service, method), Kind.LEGACY, session, h);
    }

    /** A book request: the app sends its unsent changes (updatedData) with each one; they are applied first and answered in updateResult. */
    private void book(StandInServer s, String method, StandInServer.Handler h) {
        ws(s, "hhaWebService", method, true, c -> {
            JsonObject result = upload(c).getAsJsonObject("updateResult");
            JsonObject reply = (JsonObject) h.handle(c);
            reply.add("updateResult", result);
            return reply;
        });
    }

    void register(StandInServer s) {
        ws(s, "memberWebService", "getCardList", true, c -> J.o("cardList", CardApi.cardList(st.member(c))));
        ws(s, "memberWebService", "getHomeScreenInformation", true, c -> CardApi.home(st, c));
        ws(s, "memberWebService", "getMenuScreenInformation", true, c -> legacyMenu());
        ws(s, "memberWebService", "getBannerDisplayInformation", true, c -> J.o("bannerList", J.a(st.data, "legacyBanners").deepCopy()));
        ws(s, "memberWebService", "getBannerDisplayStatus", true, c -> J.o("bannerList", J.a(st.data, "legacyBanners").deepCopy()));
        // Only its HTTP status is read (200 = the policy page is reachable).
        s.route(StandInServer.legacyKey("memberWebService", "getPrivacyPolicy"), Kind.PLAIN, false,
                c -> new Call.Reply(200, "text/plain", J.s(st.data, "privacyPolicyVersion")));
        // The legacy login (userId and password, as the card API's login), the static-content client's file
        // posts (the file's path as filePath), the privacy policy version and the push settings of a device.
        ws(s, "memberWebService", "login", false, card::login);
        // The legacy second-password check of the signed-in member, the widget's second screen's too (skipSecondPwd "1" stops the login asking for it) and the logout.
        ws(s, "memberWebService", "authorizeSecondPassword", true, c -> {
            JsonObject member = st.member(c);
            if (!String.valueOf(c.str("secondPwd")).equals(J.s(member, "secondPassword"))) {
                throw new Call.Fail(State.SECOND_PASSWORD_ERROR);
            }
            if ("1".equals(c.str("skipSecondPwd"))) {
                member.addProperty("skipSecondPwdFlag", "1");
            }
            return new JsonObject();
        });
        ws(s, "memberWebService", "invalidateToken", true, c -> {
            st.sessions.remove(c.session.token);
            return new JsonObject();
        });
        ws(s, "staticFileWebService", "getStaticFile", false, c -> {
            JsonObject files = J.ob(st.data, "staticFiles");
            String path = c.str("filePath");
            if (path == null || !files.has(path)) {
                throw new Call.Fail(State.INPUT_ERROR);
            }
            // a path on this server (a value that starts with "/") is given under its base URL, as the app reads addresses
            return J.o("content", J.s(files, path).replace("\":\"/", "\":\"" + s.url() + "/"));
        });
        ws(s, "memberWebService", "getPrivacyPolicyVersion", false,
                c -> J.o("policyVersion", J.s(st.data, "privacyPolicyVersion")));
        ws(s, "pushNotificationWebService", "getPushPermission", true, card::pushPermission);
        ws(s, "pushNotificationWebService", "registerPushPermission", true, card::setPushPermission);
        ws(s, "statementWebService", "searchStatement", true, c -> card.statements(c, true));
        ws(s, "statementWebService", "setStatementStatus", true, c -> CardApi.setStatementStatus(st, c));
        ws(s, "creditLimitWebService", "getUtilizableLimit", true, c -> CardApi.utilizableLimit(st.card(c)));
        ws(s, "revolvingWebService", "searchStatementForRevolving", true, c -> CardApi.revolvingSearch(st.card(c), false));
        ws(s, "revolvingWebService", "getSelectedRevolvingStatementsFromAssist", true,
                c -> CardApi.revolvingAssist(st.card(c), c.str("payableAmountLimitThousands")));
        ws(s, "revolvingWebService", "registerRevolving", true,
                c -> CardApi.registerRevolving(st.card(c), J.strs(c.param, "revolvingTargetList")));
        ws(s, "revolvingWebService", "getMiteVanPaymentStatus", true, c -> CardApi.autoRevolvingStatus(st, c));
        ws(s, "revolvingWebService", "modifyMiteVanPayment", true, c -> CardApi.modifyAutoRevolving(st, c));
        ws(s, "campaignsWebService", "getCampaignsNew", true, this::campaigns);
        ws(s, "campaignsWebService", "getNewBadgeFlag", true,
                c -> J.o("dispFlag", CardApi.hasUnseenCampaign(st, st.member(c)) ? "1" : "0"));
        ws(s, "riaBelrifenLinkageWebService", "getRiaBelrifenLinkageMenu", true, c -> J.ob(st.data, "linkageMenu").deepCopy());
        ws(s, "riaBelrifenLinkageWebService", "getRiaBelrifenLinkageAdvertisement", true,
                c -> J.ob(st.data, "linkageAdvertisement").deepCopy());
        ws(s, "riaBelriFenRegistrationService", "judgeTargetCardNumber", false, this::judgeCardNumber);
        ws(s, "riaBelriFenRegistrationService", "confirmCardInformation", false, this::confirmCard);
        ws(s, "riaBelriFenRegistrationService", "registerBelriFenMember", false, c -> registerWebMember(c, s.url()));
        // The banners' pictures (placeholder files beside the data) at the paths that the data names: the registration done
        // screen's, and the point detail's barcode banner's (in its static file, point/point-advertise.txt); and the done banner's page.
        JsonObject done = J.ob(st.data, "registrationDone");
        for (String picture : new String[] {StandInServer.routeKey(J.s(done, "imageUrl")), StandInServer.routeKey("/point/barcode.png")}) {
            s.route(picture, Kind.PLAIN, false, c -> new Call.Reply(200, "image/png", resource(picture)));
        }
        s.route(StandInServer.routeKey(J.s(done, "targetLink")), Kind.PLAIN, false,
                c -> new Call.Reply(200, "text/html; charset=UTF-8", "<html><body><h1>" + J.s(done, "pageTitle") + "</h1></body></html>"));
        // Method names come from the app's missing HhaApiMethod constants; both spellings match (see legacyKey).
        ws(s, "hhaWebService", "uploadHhaData", true, this::upload);
        book(s, "getHhaList", c -> J.o("lastUpdated", J.s(book(c), "lastUpdated"),
                "specific", page(records(c), months(c), list(c, "budget")), "category", categories(c), "favorite", list(c, "favorite")));
        book(s, "getHhaFavoriteList", c -> J.o("lastUpdated", J.s(book(c), "lastUpdated"),
                "favorite", list(c, "favorite"), "category", categories(c)));
        book(s, "getHhaCategoryList", c -> J.o("lastUpdated", J.s(book(c), "lastUpdated"), "category", categories(c)));
        book(s, "getHhaAutoSave", c -> J.o("autoSave", J.s(J.ob(book(c), "autoSave"), "autoSaveFlag", "0")));
        book(s, "getHhaBudgetList", c -> J.o("lastUpdated", J.s(book(c), "lastUpdated"),
                "category", categories(c), "budget", monthPage(list(c, "budget"), months(c))));
        book(s, "getHhaGraphData", this::graph);
        book(s, "getHhaTagList", c -> {
            Set<String> tags = new TreeSet<>();
            records(c).forEach(r -> tags.addAll(J.strs(r, "tags")));
            return J.o("lastUpdated", J.s(book(c), "lastUpdated"), "tags", tags);
        });
        book(s, "getHhaSpecificDates", this::dates);
        book(s, "getHhaListForTag", c -> {
            List<String> wanted = J.strs(c.param, "tag");
            List<JsonObject> tagged = new ArrayList<>();
            records(c).stream().filter(r -> J.strs(r, "tags").stream().anyMatch(wanted::contains)).forEach(tagged::add);
            // Here the records come as one list (the month list's pages are not used).
            return J.o("lastUpdated", J.s(book(c), "lastUpdated"), "specific", tagged,
                    "category", categories(c), "favorite", list(c, "favorite"));
        });
        ws(s, "hhaWebService", "resetHha", true, c -> {
            st.member(c).remove("household");
            return new JsonObject();
        });
        // Point missions: a page's mission is cleared when the member opens that page, or received by its id.
        ws(s, "missionWebService", "getMissionAdvertisement", true, this::missionAdvertisement);
        ws(s, "missionWebService", "getPointMissionList", true, this::missionList);
        ws(s, "missionWebService", "getAutoDisplayMission", true, this::receiveMission);
        ws(s, "missionWebService", "getCardData", true, c -> {
            st.member(c).addProperty("missionAutoDisplay", "1".equals(c.str("autoDisplay")) ? "1" : "0");
            return new JsonObject();
        });
        ws(s, "missionWebService", "getCardOnly", true, c -> new JsonObject());
        // The legacy net cashing: the card API's information and booking under the loan service's names.
        ws(s, "revolvingLoanWebService", "getRevolvingLoanDetail", true, c -> loanDetail(st.card(c)));
        ws(s, "revolvingLoanWebService", "requestCashAdvanceTransfer", true, c -> {
            JsonObject info = CardApi.netCashingInformation(st.card(c));
            CardApi.registerNetCashing(st.card(c), c);
            return J.o("startDate", J.s(info, "transferDateFrom"), "endDate", J.s(info, "transferDateTo"));
        });
        // The announcement shown at start (no session needed) and the member's my-number point status.
        ws(s, "memberWebService", "getAnnouncement", false, c -> {
            JsonObject a = J.ob(st.data, "announcement");
            return J.o("id", J.s(a, "id"), "title", J.s(a, "title"), "body", J.s(a, "body"),
                    "linkText", J.s(a, "buttonName"), "linkUrl", J.s(a, "targetUrl"));
        });
        ws(s, "memberWebService", "getMyNuPointStatus", true, this::myNuPointStatus);
        // The selected card's and the member's point information (the point detail screen); the card data is added as on every legacy answer.
        ws(s, "memberWebService", "getCardPointInformation", true, c -> J.o("userName", J.s(st.member(c), "name"), "pointData", pointData(st.member(c))));
        // The legacy campaign entry page (its URL comes from the legacy settings file), opened in a browser with the session cookie, ?accessToken= or the app links' ACCS=.
        s.route("campaign-entry", Kind.PLAIN, true, c -> {
            CardApi.enter(st, c, c.str("campaignCode"));
            return new Call.Reply(200, "text/html; charset=UTF-8",
                    "<html><body><p>エントリーが完了しました。</p><p>" + c.str("campaignCode").replaceAll("[^A-Za-z0-9_-]", "") + "</p></body></html>");
        });
    }

    // ---- point missions ----

    private List<JsonObject> missions(boolean cleared, String kind, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        List<String> done = J.strs(member, "clearedMissions");
        for (JsonObject m : J.objs(st.data, "missions")) {
            if (done.contains(J.s(m, "name")) == cleared && kind.equals(J.s(m, "kind"))) {
                out.add(J.o("name", J.s(m, "name"), "title", J.s(m, "title"), "startDate", J.s(m, "startDate"),
                        "endDate", J.s(m, "endDate"), "point", J.s(m, "point"), "url", J.s(m, "url")));
            }
        }
        return out;
    }

    private JsonObject mission(String name) {
        for (JsonObject m : J.objs(st.data, "missions")) {
            if (J.s(m, "name").equals(name)) {
                return m;
            }
        }
        return null;
    }

    /** Clears the mission and adds its points to the member's limited points; false when it was already cleared. */
    private boolean clear(JsonObject member, JsonObject mission) {
        if (J.strs(member, "clearedMissions").contains(J.s(mission, "name"))) {
            return false;
        }
        J.a(member, "clearedMissions").add(J.s(mission, "name"));
        JsonObject p = J.ob(member, "points");
        p.addProperty("limited", String.valueOf(J.n(p, "limited") + J.n(mission, "point")));
        return true;
    }

    private long acquirable(JsonObject member) {
        long sum = 0;
        for (String kind : new String[] {"app", "web"}) {
            for (JsonObject m : missions(false, kind, member)) {
                sum += J.n(m, "point");
            }
        }
        return sum;
    }

    /** The page's app mission is cleared on opening it; the first call of a member answers A2102 (the start guidance) instead. */
    private JsonObject missionAdvertisement(Call c) {
        JsonObject member = st.member(c);
        if (!J.flag(member, "missionGuidanceShown")) {
            member.addProperty("missionGuidanceShown", "1");
            return J.o("resultCode", "A2102");
        }
        JsonObject m = mission(String.valueOf(c.str("screen")));
        if (m == null || !"app".equals(J.s(m, "kind")) || !clear(member, m)) {
            return new JsonObject();
        }
        return J.o("mission", J.o("missionId", J.s(m, "name"), "title", J.s(m, "title"), "point", J.s(m, "point")),
                "advertisement", J.ob(m, "advertisement").deepCopy());
    }

    private JsonObject missionList(Call c) {
        JsonObject member = st.member(c);
        return J.o("pointData", pointData(member),
                "autoDisplay", J.s(member, "missionAutoDisplay", "1"), "acquirablePoint", String.valueOf(acquirable(member)),
                "currentAppMissionList", missions(false, "app", member), "currentWebMissionList", missions(false, "web", member),
                "clearedAppMissionList", missions(true, "app", member), "clearedWebMissionList", missions(true, "web", member));
    }

    /** The rank names by rank code from 1, as the point detail screen's ranks are numbered. */
    private static final String[] RANK_NAMES = {"一般", "シルバー", "ゴールド", "プラチナ", "ダイヤモンド"};

    /** The member's points as the legacy point data reads them. */
    private static JsonObject pointData(JsonObject member) {
        JsonObject p = J.ob(member, "points");
        return J.o("allPoint", String.valueOf(J.n(p, "fixed") + J.n(p, "limited")), "fixedPoint", J.s(p, "fixed"),
                "limitedPoint", J.s(p, "limited"), "tempPoint", J.s(p, "temporary"), "cash", J.s(p, "cash"), "rakutenRank", J.s(p, "rank"),
                "rakutenRankJ", RANK_NAMES[Math.max(0, Math.min(RANK_NAMES.length - 1, (int) J.n(p, "rank") - 1))]);
    }

    /** Receives the mission named by missionId; one received before gives 0 points. */
    private JsonObject receiveMission(Call c) {
        JsonObject member = st.member(c);
        JsonObject m = mission(String.valueOf(c.str("missionId")));
        if (m == null) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        clear(member, m);
        // A cleared mission's points are received once; a second receipt answers A2108 (already received).
        boolean first = !J.strs(member, "receivedMissions").contains(J.s(m, "name"));
        if (first) {
            J.a(member, "receivedMissions").add(J.s(m, "name"));
        }
        JsonArray ads = new JsonArray();
        ads.add(J.ob(m, "advertisement").deepCopy());
        JsonObject answer = J.o("autoDisplay", J.s(member, "missionAutoDisplay", "1"), "receivedPoint", first ? J.s(m, "point") : "0",
                "acquirablePoint", String.valueOf(acquirable(member)), "advertisements", ads, "screen", J.s(m, "name"));
        if (!first) {
            answer.addProperty("resultCode", "A2108");
        }
        return answer;
    }

    // ---- net cashing and my-number points ----

    /** The card API's net cashing information in the loan service's field names. */
    private static JsonObject loanDetail(JsonObject card) {
        JsonObject info = CardApi.netCashingInformation(card);
        JsonArray methods = new JsonArray();
        J.objs(info, "paymentMethodList").forEach(m -> methods.add(J.o("number", J.s(m, "paymentMethodNumber"), "name", J.s(m, "paymentMethodName"))));
        JsonObject account = J.ob(info, "destinationAccount");
        info.add("paymentMethodList", methods);
        info.add("destinationAccount", J.o("bankName", J.s(account, "bankName"), "accountNumber", J.s(account, "accountNo"),
                "accountType", J.s(account, "accountType"), "accountHolderNameKana", J.s(account, "accountHolderNameKana")));
        info.addProperty("revoAnnualPercentageRate", "15.0");
        info.addProperty("revoCampaignFlag", "0");
        return info;
    }

    private static final long MY_NU_POINT_RATE = 25;
    private static final long MY_NU_POINT_MAX = 5000;

    /** The premium is 25 % of the registered member's card usage since registration, at most 5,000 points. */
    private JsonObject myNuPointStatus(Call c) {
        JsonObject member = st.member(c);
        JsonObject reg = J.ob(member, "myNuPoint");
        boolean registered = J.flag(reg, "registered");
        long usage = 0;
        if (registered) {
            String since = J.s(reg, "since", "");
            for (JsonObject card : J.objs(member, "cards")) {
                for (JsonObject month : State.months(card)) {
                    for (JsonObject item : J.objs(month, "items")) {
                        if (J.s(item, "date", "").compareTo(since) >= 0) {
                            usage += J.n(item, "amount");
                        }
                    }
                }
            }
        }
        long premium = Math.min(usage * MY_NU_POINT_RATE / 100, MY_NU_POINT_MAX);
        return J.o("registeredFlag", registered ? "1" : "0", "suspendFlag", "0", "settlementUserId", J.s(reg, "settlementUserId"),
                "premiumRate", String.valueOf(MY_NU_POINT_RATE), "maxGrantPoint", String.valueOf(MY_NU_POINT_MAX),
                "totalUsageAmount", String.valueOf(usage), "premiumRightsAmount", String.valueOf(premium),
                "premiumDate", J.s(reg, "since"), "pointGrantStatus", premium >= MY_NU_POINT_MAX ? "2" : registered ? "1" : "0",
                "teamSite", c.str("screenName"));
    }

    // ---- campaigns ----

    private JsonObject campaigns(Call c) {
        JsonObject member = st.member(c);
        // The legacy service numbers its categories from 1 (the tab's filter reads the codes as numbers).
        List<String> codes = new ArrayList<>();
        JsonArray categories = new JsonArray();
        J.objs(st.data, "campaignCategories").forEach(k -> {
            codes.add(J.s(k, "code"));
            categories.add(J.o("code", String.valueOf(codes.size()), "name", J.s(k, "name")));
        });
        JsonArray high = new JsonArray();
        JsonArray fresh = new JsonArray();
        JsonArray others = new JsonArray();
        JsonArray done = new JsonArray();
        JsonArray ended = new JsonArray();
        for (JsonObject cp : J.objs(st.data, "campaigns")) {
            JsonArray numbers = new JsonArray();
            J.strs(cp, "categories").forEach(k -> numbers.add(String.valueOf(codes.indexOf(k) + 1)));
            JsonObject view = J.o("campaignCode", J.s(cp, "campaignCode"), "campaignName", J.s(cp, "campaignName"),
                    "categories", numbers, "campaignGds", J.s(cp, "campaignGds"), "campaignBannerUrl", J.s(cp, "imageUrl"),
                    "campaignLinkUrl", J.s(cp, "targetUrl"), "dispDateTime", J.s(cp, "displayDateTime"),
                    "incentiveMethod", J.s(cp, "incentiveMethodType"), "entryNecessaryFlag", "1".equals(J.s(cp, "entryType")) ? "1" : "0",
                    "displayPriorityCheckIcon", J.flag(cp, "priority"));
            (J.s(cp, "endDate").compareTo(CardApi.today()) < 0 ? ended : CardApi.entered(member, cp) ? done
                    : J.flag(cp, "priority") ? high : J.flag(cp, "new") ? fresh : others).add(view);
        }
        CardApi.markCampaignsSeen(st, member);
        return J.o("categories", categories, "highPriorityCampaigns", high, "newArrivalCampaigns", fresh,
                "noNewArrivalCampaigns", others, "finishedEntryCampaigns", done, "endedCampaigns", ended);
    }

    // ---- web member registration (before login; the confirm step's cookie carries the member) ----

    private JsonObject cardMember(Call c, JsonObject[] cardOut) {
        String number = c.str("cardNo1") + c.str("cardNo2") + c.str("cardNo3") + c.str("cardNo4");
        for (JsonObject m : st.members()) {
            for (JsonObject k : J.objs(m, "cards")) {
                if (number.equals(J.s(k, "cardNo")) && !J.flag(m, "webRegistered")) {
                    cardOut[0] = k;
                    return m;
                }
            }
        }
        throw new Call.Fail(State.CARD_NUMBER_ERROR);
    }

    private JsonObject judgeCardNumber(Call c) {
        JsonObject member = cardMember(c, new JsonObject[1]);
        return J.o("defaultBirthYear", J.s(member, "birthday").substring(0, 4), "birthYearList", CardApi.birthYears(member));
    }

    private Object confirmCard(Call c) {
        JsonObject[] k = new JsonObject[1];
        JsonObject member = cardMember(c, k);
        String birthday = c.str("birthYear") + pad(c.str("birthMonth")) + pad(c.str("birthDay"));
        String expiry = c.str("expirationYear") + "-" + pad(c.str("expirationMonth"));
        String tel = c.str("tel1") + c.str("tel2") + c.str("tel3");
        if (!birthday.equals(J.s(member, "birthday")) || !expiry.endsWith(J.s(k[0], "expiry").substring(2))
                || !J.s(k[0], "cvv").equals(c.str("cvv2")) || !tel.equals(J.s(member, "phone"))) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        String token = st.newToken();
        st.codes.put("reg:" + token, J.s(member, "memberId"));
        JsonObject body = J.o("pcEmailAddress", J.s(member, "email"), "fpEmailAddress", "", "sdEmailAddressFlag", false,
                "familyCardFlag", J.flag(k[0], "familyCardFlag"), "cardEntryPasswordFlag", k[0].has("entryPassword"),
                "belrifenServiceAgreementDisplayFlag", true, "belrifenServiceAgreementFlag", false,
                "usageNotificationEmailAgreementDisplayFlag", true, "usageNotificationEmailAgreementFlag", false,
                "privateInfoAgreementDisplayFlag", true, "privateInfoAgreementFlag", false,
                "webStatementAgreementDisplayFlag", true, "webStatementAgreementFlag", false,
                "emailDeliveryPermissionList", J.a(st.data, "mailMagazines").deepCopy());
        return Call.Reply.json(body).cookie("registration=" + token + "; Path=/; HttpOnly");
    }

    private static String pad(String s) {
        return s != null && s.length() == 1 ? "0" + s : String.valueOf(s);
    }

    private static byte[] resource(String name) {
        try (InputStream in = LegacyApi.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Needs the confirm step's cookie, both required agreements and the card's entry password if it has one; then the member counts as registered. */
    private JsonObject registerWebMember(Call c, String base) {
        String memberId = st.codes.get("reg:" + c.cookies.get("registration"));
        if (memberId == null) {
            throw new Call.Fail(State.SESSION_ERROR);
        }
        if (!J.flag(c.param, "belrifenServiceAgreementFlag") || !J.flag(c.param, "privateInfoAgreementFlag")) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        JsonObject member = st.member(memberId);
        // a card given an entry password at its application asks for it (the confirm step's cardEntryPasswordFlag)
        for (JsonObject card : J.objs(member, "cards")) {
            if (card.has("entryPassword") && !J.s(card, "entryPassword").equals(c.str("inputCardEntryPassword"))) {
                throw new Call.Fail(State.ENTRY_PASSWORD_ERROR);
            }
        }
        if (c.str("pcEmailAddress") != null) {
            member.addProperty("email", c.str("pcEmailAddress"));
        }
        member.add("mailMagazines", J.a(c.param, "emailDeliveryPermissionList").deepCopy());
        member.addProperty("webRegistered", "1");
        st.codes.remove("reg:" + c.cookies.get("registration"));
        JsonObject done = J.ob(st.data, "registrationDone");
        // no add-on service to offer here (the done screen then shows its close button)
        return J.o("targetLink", J.s(done, "targetLink"), "imageUrl", base + J.s(done, "imageUrl"), "internalBrowser", "1",
                "additionalServicesAppliedFlag", true, "membershipPointReceiptDoneFlag", false);
    }

    // ---- household book ----

    private JsonObject book(Call c) {
        return J.ob(st.member(c), "household");
    }

    /** Stored records of one kind, each with the server id as its id. */
    private List<JsonObject> list(Call c, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : J.ob(book(c), kind).entrySet()) {
            out.add(e.getValue().getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> records(Call c) {
        return list(c, "specific");
    }

    private List<JsonObject> categories(Call c) {
        List<JsonObject> out = new ArrayList<>(J.objs(st.data, "householdCategories"));
        for (JsonObject k : list(c, "category")) {
            out.add(J.o("id", J.s(k, "id"), "name", J.s(k, "name"), "icon", J.s(k, "icon"), "defaultFlag", "0"));
        }
        return out;
    }

    /** The months asked for in targetMonths ([{month, lastUpdated}]); empty, or the month "all", means all. */
    private static Set<String> months(Call c) {
        Set<String> out = new TreeSet<>();
        J.objs(c.param, "targetMonths").forEach(m -> out.add(J.s(m, "month")));
        return out.contains("all") ? new TreeSet<>() : out;
    }

    private static String monthOf(JsonObject record) {
        return J.s(record, "date", "").replaceAll("\\D", "").substring(0, 6);
    }

    /**
     * Applies the app's changes: each record of each kind is added or replaced under its server id (a new one when it
     * has none) or removed when its editFlag is DELETE; the reply maps the app's ids to server ids.
     */
    private JsonObject upload(Call c) {
        JsonObject book = book(c);
        JsonObject changes = c.param.has("updatedData") ? c.param.getAsJsonObject("updatedData") : new JsonObject();
        String stamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
        JsonObject result = new JsonObject();
        for (String kind : BOOK_KINDS) {
            JsonObject store = J.ob(book, kind);
            JsonArray answers = new JsonArray();
            for (JsonObject rec : J.objs(changes, kind)) {
                String serverId = J.s(rec, "serverId", "");
                // The app's edit flags: 0 none, 1 add, 2 update, 3 delete.
                if ("3".equals(J.s(rec, "editFlag")) || "DELETE".equalsIgnoreCase(J.s(rec, "editFlag"))) {
                    store.remove(serverId);
                    answers.add(J.o("id", J.s(rec, "id"), "serverId", serverId));
                    continue;
                }
                if ("0".equals(J.s(rec, "editFlag")) && !serverId.isEmpty()) {
                    // Not edited (0): the app sends the categories its records name with each upload; nothing changes.
                    answers.add(J.o("id", J.s(rec, "id"), "serverId", serverId));
                    continue;
                }
                // A record with no day (specific) or month (budget: the app keeps an empty row for a month whose budget
                // screen was left unsaved) is refused.
                if ("specific".equals(kind) && (!J.s(rec, "date", "").replaceAll("\\D", "").matches("\\d{8}")
                        || !J.s(rec, "amount", "").matches("-?\\d+")) || "budget".equals(kind) && !J.s(rec, "month", "").matches("\\d{6}")) {
                    answers.add(J.o("id", J.s(rec, "id"), "resultCode", State.INPUT_ERROR));
                    continue;
                }
                if (serverId.isEmpty() || !store.has(serverId)) {
                    // Server ids follow those of the default categories, so that no two categories share one.
                    long next = Math.max(J.n(book, "nextId"), J.objs(st.data, "householdCategories").stream()
                            .mapToLong(k -> J.n(k, "id")).max().orElse(0)) + 1;
                    book.addProperty("nextId", String.valueOf(next));
                    serverId = String.valueOf(next);
                }
                JsonObject copy = rec.deepCopy();
                copy.remove("editFlag");
                copy.addProperty("id", serverId);
                copy.addProperty("serverId", serverId);
                copy.addProperty("updateDatetime", stamp);
                if ("specific".equals(kind)) {
                    // A record is served with its receipt items and notes, empty when the app sent none.
                    for (String list : new String[]{"children", "note"}) {
                        if (!copy.has(list) || !copy.get(list).isJsonArray()) {
                            copy.add(list, new JsonArray());
                        }
                    }
                }
                store.add(serverId, copy);
                answers.add(J.o("id", J.s(rec, "id"), "serverId", serverId));
            }
            result.add(kind, answers);
        }
        if (changes.has("autoSave")) {
            book.add("autoSave", changes.get("autoSave").deepCopy());
            result.add("autoSave", new JsonObject());
        }
        book.addProperty("lastUpdated", stamp);
        return J.o("updateResult", result, "lastUpdated", stamp);
    }

    /** Records grouped by month, newest month first, with each month's budget (its total; none while it has none). */
    private JsonObject page(List<JsonObject> records, Set<String> months, List<JsonObject> budgets) {
        TreeMap<String, JsonArray> byMonth = new TreeMap<>();
        for (JsonObject r : records) {
            String m = monthOf(r);
            if (months.isEmpty() || months.contains(m)) {
                byMonth.computeIfAbsent(m, k -> new JsonArray()).add(r.deepCopy());
            }
        }
        JsonArray list = new JsonArray();
        for (String m : byMonth.descendingKeySet()) {
            String budget = budgets.stream().filter(b -> m.equals(J.s(b, "month"))).map(b -> J.s(b, "totalAmount")).findFirst().orElse(null);
            list.add(J.o("month", m, "budget", budget, "statement", byMonth.get(m)));
        }
        return J.o("latestMonth", byMonth.isEmpty() ? null : byMonth.lastKey(),
                "oldestMonth", byMonth.isEmpty() ? null : byMonth.firstKey(), "monthList", list);
    }

    private static JsonObject monthPage(List<JsonObject> perMonth, Set<String> months) {
        TreeMap<String, JsonObject> byMonth = new TreeMap<>();
        perMonth.stream().filter(r -> months.isEmpty() || months.contains(J.s(r, "month"))).forEach(r -> byMonth.put(J.s(r, "month"), r));
        JsonArray list = new JsonArray();
        byMonth.descendingMap().values().forEach(r -> list.add(r.deepCopy()));
        return J.o("latestMonth", byMonth.isEmpty() ? null : byMonth.lastKey(),
                "oldestMonth", byMonth.isEmpty() ? null : byMonth.firstKey(), "monthList", list);
    }

    /** Totals per month, split by how it was paid (the app's payDivision: 0 = cash, 1 = card, else other) and by category. */
    private JsonObject graph(Call c) {
        Set<String> months = months(c);
        TreeMap<String, List<JsonObject>> byMonth = new TreeMap<>();
        for (JsonObject r : records(c)) {
            if (months.isEmpty() || months.contains(monthOf(r))) {
                byMonth.computeIfAbsent(monthOf(r), k -> new ArrayList<>()).add(r);
            }
        }
        JsonArray monthly = new JsonArray();
        byMonth.forEach((m, rs) -> {
            long[] split = new long[4];
            TreeMap<String, Long> byCategory = new TreeMap<>();
            for (JsonObject r : rs) {
                long amount = J.n(r, "amount");
                String pay = J.s(r, "payDivision", "");
                split[0] += amount;
                split["0".equals(pay) ? 1 : "1".equals(pay) ? 2 : 3] += amount;
                byCategory.merge(J.s(r, "categoryId", ""), amount, Long::sum);
            }
            JsonArray cats = new JsonArray();
            byCategory.forEach((k, v) -> cats.add(J.o("categoryId", k, "amount", String.valueOf(v))));
            monthly.add(J.o("month", m, "amount", J.o("total", String.valueOf(split[0]), "cash", String.valueOf(split[1]),
                    "card", String.valueOf(split[2]), "other", String.valueOf(split[3]), "category", cats)));
        });
        return J.o("lastUpdated", J.s(book(c), "lastUpdated"), "graph", J.o("monthly", monthly, "weekly", new JsonArray()),
                "category", categories(c), "budget", monthPage(list(c, "budget"), months),
                "enthusiasm", monthPage(list(c, "enthusiasm"), months));
    }

    private JsonObject dates(Call c) {
        Set<String> dates = new TreeSet<>();
        TreeMap<String, Long> totals = new TreeMap<>();
        for (JsonObject r : records(c)) {
            dates.add(J.s(r, "date"));
            totals.merge(monthOf(r), J.n(r, "amount"), Long::sum);
        }
        JsonArray amounts = new JsonArray();
        totals.forEach((m, v) -> amounts.add(J.o("month", m, "amount", String.valueOf(v))));
        return J.o("lastUpdated", J.s(book(c), "lastUpdated"), "date", dates, "totalAmount", amounts);
    }
}
