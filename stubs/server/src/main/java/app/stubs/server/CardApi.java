// Stand-in for the card members' server, used for runs and tests: the card API (card-ria/v2/...) the Retrofit interfaces call.
package app.stubs.server;

import app.stubs.server.StandInServer.Kind;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Requests arrive as {"header": {...}, "parameter": {accessToken, refreshToken, userHash, loginType, cardId, ..., body keys}}
 * and replies are flat objects: success has no resultCode, an error is {"resultCode": code}.
 */
final class CardApi {
    private static final String P = "card-ria/v2/";
    private static final Map<String, String> DIVISION_NAMES = Map.of(
            "0", "仮確定", "1", "確定", "2", "未確定", "3", "前回", "4", "未確定");

    private final State st;

    CardApi(State st) {
        this.st = st;
    }

    void register(StandInServer s) {
        s.route(P + "authorization/login", Kind.CARD, false, this::login);
        s.route(P + "authorization/invalidate-token", Kind.CARD, true, c -> {
            st.sessions.remove(c.session.token);
            return J.o("resultCode", null);
        });
        s.route(P + "authorization/set-skip-second-password", Kind.CARD, true, this::setSkipSecondPassword);
        s.route(P + "member/privacy-policy-version", Kind.CARD, false,
                c -> J.o("privacyPolicyVersion", J.s(st.data, "privacyPolicyVersion")));
        s.route(P + "member/customer-measures-info", Kind.CARD, true,
                c -> J.o("riaCustomerMeasuresDto", J.o("resultDetail", J.ob(st.member(c), "customerMeasures"))));
        s.route(P + "credit-limit/utilizable-limit", Kind.CARD, true, c -> utilizableLimit(st.card(c)));
        s.route(P + "statement/search", Kind.CARD, true, c -> statements(c, false));
        s.route(P + "statement/set-statement-status", Kind.CARD, true, c -> setStatementStatus(st, c));
        s.route(P + "statement/set-statement-note", Kind.CARD, true, this::setStatementNote);
        s.route(P + "screen/banner", Kind.CARD, true, c -> J.ob(st.data, "statementBanners").deepCopy());
        s.route(P + "screen/message-box", Kind.CARD, true, this::messageBox);
        s.route(P + "screen/menu", Kind.CARD, true, c -> J.ob(st.data, "menu").deepCopy());
        s.route(P + "screen/home", Kind.CARD, true, c -> home(st, c));
        s.route(P + "screen/header", Kind.CARD, true, this::header);
        s.route(P + "screen/top-banner-list", Kind.CARD, false, this::topBanners);
        s.route(P + "static-file/teamsite-content", Kind.CARD, false, this::staticFile);
        s.route(P + "popup/announcement-contents", Kind.CARD, false, c -> J.ob(st.data, "announcement").deepCopy());
        s.route(P + "campaign/new-badge-flag", Kind.CARD, true, c -> J.o("dispFlag", hasUnseenCampaign(st, st.member(c)) ? "true" : "false"));
        s.route(P + "campaign/related-campaign-banner", Kind.CARD, true, this::relatedCampaignBanner);
        s.route(P + "push-notification/push-permission", Kind.CARD, true, this::pushPermission);
        s.route(P + "push-notification/set-push-permission", Kind.CARD, true, this::setPushPermission);
        s.route(P + "push-notification/push-os-permission", Kind.CARD, true, c -> {
            J.ob(st.member(c), "push").addProperty("osNoticeFlag", flag(c, "osNoticeFlag"));
            return new JsonObject();
        });
        s.route(P + "pan-service/check-status", Kind.CARD, true, this::panStatus);
        s.route(P + "pan-service/phone-number", Kind.CARD, true, c -> J.o("mobilePhoneNo", masked(J.s(st.member(c), "phone"))));
        s.route(P + "pan-service/send-sms", Kind.CARD, true, c -> {
            st.sendCode("pan:" + c.session.memberId + ":" + c.str("innerDeviceName"), J.s(st.member(c), "phone"));
            return new JsonObject();
        });
        s.route(P + "pan-service/register-pan-service", Kind.CARD, true, this::panRegister);
        s.route(P + "pan-service/pan-info", Kind.CARD, true, this::panInfo);
        s.route(P + "payment/check-google-pay-registration-status", Kind.CARD, true, this::walletStatus);
        s.route(P + "payment/generate-otp", Kind.CARD, true, c -> {
            st.sendCode("pay:" + c.session.memberId + ":" + c.str("deviceId"), J.s(st.member(c), "phone"));
            return new JsonObject();
        });
        s.route(P + "payment/validate-otp", Kind.CARD, true, this::walletOtp);
        s.route(P + "payment/validate-cvv", Kind.CARD, true, this::walletCvv);
        s.route(P + "payment/generate-opc-request", Kind.CARD, true, this::walletOpc);
        s.route(P + "revolving/auto-revolving-status", Kind.CARD, true, c -> autoRevolvingStatus(st, c));
        s.route(P + "revolving/modify-auto-revolving-payment", Kind.CARD, true, c -> modifyAutoRevolving(st, c));
        // The campaign, point, revolving, card-list and net-cashing screens' paths (members enter a campaign on the
        // member site's page, the legacy web service's campaign-entry).
        s.route(P + "screen/campaign", Kind.CARD, true, this::campaigns);
        s.route(P + "screen/point-information", Kind.CARD, true, this::pointInformation);
        s.route(P + "revolving/search-statement", Kind.CARD, true, c -> revolvingSearch(st.card(c), true));
        s.route(P + "revolving/assist", Kind.CARD, true, c -> revolvingAssist(st.card(c), c.str("payableAmountLimitThousands")));
        s.route(P + "revolving/register", Kind.CARD, true, c -> registerRevolving(st.card(c), J.strs(c.param, "revolvingTargetList")));
        s.route(P + "member/card-list", Kind.CARD, true, c -> J.o("cardDataList", cardList(st.member(c))));
        s.route(P + "net-cashing/information", Kind.CARD, true, c -> netCashingInformation(st.card(c)));
        s.route(P + "net-cashing/register", Kind.CARD, true, c -> registerNetCashing(st.card(c), c));
    }

    // ---- shared views (the legacy posts reuse them) ----

    static String today() {
        return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Card fields read by both the new CardData and the legacy CardInfo parsers. */
    static JsonObject cardData(JsonObject member, JsonObject card) {
        List<JsonObject> cards = J.objs(member, "cards");
        int index = cards.indexOf(card) + 1;
        String id = J.s(card, "cardId");
        // a card with a family card: one whose purchases name a family member as their user
        boolean family = State.months(card).stream().anyMatch(m -> J.objs(m, "items").stream().anyMatch(i -> i.has("user")));
        return J.o("cardListIndex", String.valueOf(index), "cardSequenceNumber", index, "cardName", J.s(card, "cardName"),
                "cardDigit", J.s(card, "cardDigit"), "loginSequenceHash", State.hash("seq", id), "cardId", id,
                "cardIconUrl", J.s(card, "cardIconUrl"), "userName", J.s(member, "name"),
                "familyCardFlag", family ? J.s(card, "familyCardFlag", "0") : "", "contractPaymentMethodDivision", "1",
                "maskedCardNo", "****-****-****-" + J.s(card, "cardDigit"), "cardDesignCode", J.s(card, "cardDesignCode"),
                "pointPaymentAvailableFlag", "1", "allRoundServiceFlag", "0", "partnerCardFlag", "0",
                "cardBrandKey", J.s(card, "brand"), "targetBank", J.s(J.ob(card, "bank"), "bankName"),
                "secondCardStatus", "0", "cardType", J.s(card, "cardType"), "cardTypeName", J.s(card, "cardTypeName"),
                "missionPointFlag", J.s(card, "missionPointFlag", "0"));
    }

    static List<JsonObject> cardList(JsonObject member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : J.objs(member, "cards")) {
            list.add(cardData(member, card));
        }
        return list;
    }

    /** The fields every signed-in reply carries (the app's BaseResponse). */
    static JsonObject common(State st, Call c) {
        JsonObject member = st.member(c);
        return J.o("userHash", State.hash("user", c.session.memberId), "webMemberIdHash", State.hash("web", c.session.memberId),
                "secondPwdRegisteredFlag", member.has("secondPassword") ? "1" : "0",
                "skipSecondPwdFlag", J.s(member, "skipSecondPwdFlag", "0"),
                "needCardSelectionFlag", needCardSelection(member, c.str("cardId")),
                "cardData", cardData(member, st.card(c)));
    }

    /** "1" while a member with several cards has to choose one: the call names none (the card API's cardId, the legacy cardHash). */
    static String needCardSelection(JsonObject member, String named) {
        return J.objs(member, "cards").size() > 1 && (named == null || named.isEmpty()) ? "1" : "0";
    }

    private static String flag(Call c, String key) {
        String v = c.str(key);
        if (!"0".equals(v) && !"1".equals(v)) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        return v;
    }

    static String masked(String phone) {
        return phone == null || phone.length() < 7 ? phone
                : phone.substring(0, 3) + "*".repeat(phone.length() - 7) + phone.substring(phone.length() - 4);
    }

    static JsonObject utilizableLimit(JsonObject card) {
        long shop = State.balance(card, "lump", "installment", "revolving");
        long rev = State.balance(card, "revolving");
        long cash = State.balance(card, "cash");
        long shopLimit = J.n(card, "shoppingLimit");
        long revLimit = J.n(card, "revolvingLimit");
        long cashLimit = J.n(card, "cashingLimit");
        return J.o("shoppingUtilizableLimit", str(shopLimit), "shoppingBalance", str(shop),
                "shoppingUtilizableAmount", str(Math.max(0, shopLimit - shop - cash)),
                "revolvingUtilizableLimit", str(revLimit), "revolvingBalance", str(rev),
                "revolvingUtilizableAmount", str(Math.max(0, revLimit - rev)),
                "cashingUtilizableLimit", str(cashLimit), "cashingBalance", str(cash),
                "cashingUtilizableAmount", str(Math.max(0, Math.min(cashLimit - cash, shopLimit - shop - cash))),
                "currentDate", today());
    }

    static String str(long n) {
        return Long.toString(n);
    }

    // ---- statements ----

    /** Months named in targetYearMonthList, or this month and the next when none are named. */
    JsonObject statements(Call c, boolean legacy) {
        JsonObject card = st.card(c);
        List<JsonObject> months = new ArrayList<>();
        for (String ym : J.strs(c.param, "targetYearMonthList")) {
            JsonObject m = State.month(card, ym);
            if (m != null) {
                months.add(m);
            }
        }
        if (J.strs(c.param, "targetYearMonthList").isEmpty()) {
            months.add(State.currentMonth(card));
            if (State.nextMonth(card) != null) {
                months.add(State.nextMonth(card));
            }
        }
        List<JsonObject> all = State.months(card);
        JsonArray list = new JsonArray();
        for (JsonObject m : months) {
            list.add(monthView(st.member(c), card, m, legacy));
        }
        return J.o("latestDate", J.s(all.get(all.size() - 1), "ym"), "oldestDate", J.s(all.get(0), "ym"),
                "statementDataList", list, "paymentService", J.a(st.data, "paymentServices").deepCopy(),
                "additionalInformationPanelVisibility",
                J.o("pointVisibilityFlag", "1", "accountVisibilityFlag", "1", "utilizableLimitVisibilityFlag", "1"));
    }

    private JsonObject monthView(JsonObject member, JsonObject card, JsonObject month, boolean legacy) {
        JsonArray items = new JsonArray();
        Map<String, Long> byUser = new LinkedHashMap<>();
        long full = 0;
        long revolving = 0;
        for (JsonObject item : J.objs(month, "items")) {
            String method = State.method(card, month, item);
            JsonObject pay = J.ob(J.ob(st.data, "payMethods"), method);
            long amount = J.n(item, "amount");
            // a revolving purchase bills at most the course amount this month, the rest in later months
            long bill = "revolving".equals(method) ? Math.min(amount, J.n(card, "revolvingCourseAmount")) : amount;
            if ("revolving".equals(method)) {
                revolving += amount;
            } else {
                full += amount;
            }
            String user = J.s(item, "user", J.s(member, "name"));
            byUser.merge(user, amount, Long::sum);
            items.add(J.o("salesSequenceNumber", J.s(item, "seq"), "statementNo", J.s(month, "ym"), "meino", J.s(item, "seq"),
                    "usageDate", J.s(item, "date"), "useName", J.s(item, "shop"), "userName", J.s(item, "shop"),
                    "familyUsageDivision", holder(item.has("user"), legacy), "familyUsageDivisionName", item.has("user") ? "家族" : "本人",
                    "installmentFlag", "installment".equals(method) ? "1" : "0", "payMethodName", J.s(pay, "name"),
                    "payMethodDivisionName", J.s(pay, "name"), "payMethodDivision", J.s(pay, "division"),
                    "payCountName", J.s(item, "payCount", ""), "usageAmount", str(amount), "totalBill", str(amount), "paymentFee", "0",
                    "presentMonthBill", str(bill),
                    "presentMonthBillFee", "0", "nextMonthsPickup", str(amount - bill), "nextMonthsPickupFee", "0", "noteList", new JsonArray(),
                    "billFirstMonth", J.s(month, "ym"), "billTargetMonth", J.s(month, "ym"), "saveTargetFlag", "1",
                    "saveStateFlag", J.s(item, "saveState", "0"),
                    "usedCardIndex", String.valueOf(new ArrayList<>(byUser.keySet()).indexOf(user) + 1),
                    "paymentChangeableFlag", State.switchable(card, month, item) ? "1" : "0",
                    "statementNote", J.s(item, "note", "")));
        }
        long total = State.monthTotal(card, month);
        long revolvingBilled = Math.min(revolving, J.n(card, "revolvingCourseAmount"));
        JsonArray used = new JsonArray();
        int index = 1;
        for (Map.Entry<String, Long> e : byUser.entrySet()) {
            used.add(J.o("index", String.valueOf(index++), "cardDivision", holder(!e.getKey().equals(J.s(member, "name")), legacy),
                    "cardDigit", J.s(card, "cardDigit"), "totalUsedAmount", str(e.getValue()), "userName", e.getKey()));
        }
        JsonObject points = J.ob(member, "points");
        JsonObject summary = J.o("statementTotalAmount", str(total), "charge", J.s(month, "fees", "0"), "totalChargeAmount", str(total),
                "currentUsage", str(full), "revolvingUsage", str(revolvingBilled),
                "revolvingCarryOverTotalAmount", str(revolving - revolvingBilled), "revolvingTotalFee", "0",
                "adjustment", "0", "adjustmentAmount", "0", "refundAmount", "0", "unsettledAmount", "0",
                "paymentFixDay", J.s(month, "paymentDay"), "fixDay", J.s(month, "paymentDay").substring(6),
                "otherPaymentList", new JsonArray(), "cancelStatementDataList", new JsonArray(), "cancelStatementTotalAmount", "0",
                "savingPointData", J.o("cardPoint", str(full / 100), "bonusPoint", "0", "cancelPoint", "0",
                        "subTotalPoint", str(full / 100), "totalPoint", str(full / 100)),
                "pointPaymentAmount", "0", "familyUsageTotalAmount", "0", "earnedPoint", J.s(points, "fixed"));
        JsonObject bank = J.ob(card, "bank");
        String division = J.s(month, "division");
        JsonObject view = J.o("statementYearMonth", J.s(month, "ym"), "statementDivision", division,
                "statementDivisionName", DIVISION_NAMES.get(division), "paymentYearMonthDay", J.s(month, "paymentDay"),
                "summaryData", summary, "revolvingCloseTime", J.s(card, "revolvingCloseTime").substring(4));
        if (legacy) {
            view.add("currentMonthTotalAmount", J.v(str(total)));
            view.add("currentMonthDetailList", items);
            view.add("followingMonthTotalAmount", J.v("0"));
            view.add("followingMonthDetailList", new JsonArray());
            view.add("currentMonthUsedCardList", used);
            view.add("followingMonthUsedCardList", new JsonArray());
        } else {
            view.add("monthlyTotalAmount", J.v(str(total)));
            view.add("monthlyStatementList", items);
            view.add("monthlyUsedCardList", used);
            view.add("bankName", J.v(J.s(bank, "bankName")));
            view.add("bankBranchName", J.v(J.s(bank, "bankBranchName")));
            view.add("accountNo", J.v(J.s(bank, "accountNo")));
            view.add("accountRegisteredFlag", J.v(bank.has("accountNo") ? "1" : "0"));
        }
        return view;
    }

    /** A card holder's code: the new app reads 0 own / 1 family, the legacy app 1 own / 2 family. */
    private static String holder(boolean family, boolean legacy) {
        return String.valueOf((family ? 1 : 0) + (legacy ? 1 : 0));
    }

    /** Marks the listed purchases of a month as saved ("1") or not ("0"), "all" each of the month's; both the new and the legacy posts use it. */
    static JsonObject setStatementStatus(State st, Call c) {
        JsonObject card = st.card(c);
        // the legacy app deletes a saved purchase with "2"; the card API's "0" unsaves it too
        String flag = "2".equals(c.str("stateFlag")) ? "0" : flag(c, "stateFlag");
        JsonObject month = State.month(card, c.str("month"));
        if (month == null) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        List<String> seqs = J.strs(c.param, "statement");
        if (seqs.contains("all")) {
            seqs = J.objs(month, "items").stream().map(item -> J.s(item, "seq")).toList();
        }
        for (String seq : seqs) {
            JsonObject item = State.item(card, seq);
            if (item == null || State.monthOf(card, item) != month) {
                throw new Call.Fail(State.INPUT_ERROR);
            }
            item.addProperty("saveState", flag);
        }
        return new JsonObject();
    }

    private JsonObject setStatementNote(Call c) {
        JsonObject item = State.item(st.card(c), String.valueOf(c.str("salesSequenceNumber")));
        String note = c.str("statementNote");
        if (item == null || note == null || note.length() > 60) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        item.addProperty("note", note);
        return new JsonObject();
    }

    // ---- revolving ----

    /** forApp: the new app's form, months by name and dates with slashes; the legacy service sends "yyyy/MM" and "yyyyMMdd". */
    static JsonObject revolvingSearch(JsonObject card, boolean forApp) {
        JsonObject cur = State.currentMonth(card);
        JsonObject next = State.nextMonth(card);
        long total = State.monthTotal(card, cur);
        // the new app puts the months into its titles by name ("5月") as they come
        return J.o("currentMonth", month(cur, forApp), "followingMonth", next == null ? null : month(next, forApp),
                "currentMonthPeriodName", DIVISION_NAMES.get(J.s(cur, "division")),
                "currentMonthStatementDate", J.s(cur, "paymentDay"), "followingMonthStatementDate", next == null ? null : J.s(next, "paymentDay"),
                "currentMonthStatementList", revolvingItems(card, cur, "lump", forApp), "currentMonthCaStatementList", revolvingItems(card, cur, "cash", forApp),
                "followingMonthStatementList", revolvingItems(card, next, "lump", forApp), "followingMonthCaStatementList", revolvingItems(card, next, "cash", forApp),
                "currentMonthTotalIncludingFeeAmount", str(total), "billingAmount", str(total), "billingAmountUpdateDatetime", today(),
                "cardUtilizableSPRevoAmount", str(Math.max(0, J.n(card, "revolvingLimit") - State.balance(card, "revolving"))),
                "fixDate", J.s(cur, "paymentDay"), "temporaryFixedFlag", "0");
    }

    private static String month(JsonObject month, boolean byName) {
        String ym = J.s(month, "ym");
        return byName ? Integer.parseInt(ym.substring(4)) + "月" : ym.substring(0, 4) + "/" + ym.substring(4);
    }

    private static JsonArray revolvingItems(JsonObject card, JsonObject month, String method, boolean forApp) {
        JsonArray list = new JsonArray();
        for (JsonObject item : month == null ? List.<JsonObject>of() : J.objs(month, "items")) {
            if (State.switchable(card, month, item) && method.equals(State.method(card, month, item))) {
                long amount = J.n(item, "amount");
                // the new app's revolving lists put the date into their rows as it comes ("2024/05/20")
                String date = forApp ? J.s(item, "date").replaceFirst("(\\d{4})(\\d{2})", "$1/$2/") : J.s(item, "date");
                list.add(J.o("salesSequenceNumber", J.s(item, "seq"), "usageDate", date, "useName", J.s(item, "shop"),
                        "usageAmount", str(amount), "revolvingAmount", str(amount), "installmentFlag", "0",
                        "simulateAmount", str(Math.min(amount, J.n(card, "revolvingCourseAmount"))),
                        "payCountName", "1回", "payMethodDivisionName", "lump".equals(method) ? "1回払い" : "キャッシング"));
            }
        }
        return list;
    }

    /** Picks this month's largest switchable purchases until the bill fits within the given thousands of yen. */
    static JsonObject revolvingAssist(JsonObject card, String limitThousands) {
        long limit;
        try {
            limit = Long.parseLong(String.valueOf(limitThousands)) * 1000;
        } catch (NumberFormatException e) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        JsonObject cur = State.currentMonth(card);
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject item : J.objs(cur, "items")) {
            if (State.switchable(card, cur, item)) {
                candidates.add(item);
            }
        }
        candidates.sort(Comparator.comparingLong((JsonObject i) -> J.n(i, "amount")).reversed());
        Set<String> chosen = new HashSet<>();
        JsonArray list = new JsonArray();
        for (JsonObject item : candidates) {
            if (State.monthTotal(card, cur, chosen) <= limit) {
                break;
            }
            chosen.add(J.s(item, "seq"));
            list.add(J.o("salesSequenceNumber", J.s(item, "seq")));
        }
        return J.o("revolvingTargetList", list);
    }

    /** Switches the listed open purchases to revolving; later statement searches bill them at the course amount. */
    static JsonObject registerRevolving(JsonObject card, List<String> seqs) {
        if (seqs.isEmpty()) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        List<JsonObject> items = new ArrayList<>();
        for (String seq : seqs) {
            JsonObject item = State.item(card, seq);
            if (item == null || !State.switchable(card, State.monthOf(card, item), item)) {
                throw new Call.Fail(State.INPUT_ERROR);
            }
            items.add(item);
        }
        long changed = 0;
        for (JsonObject item : items) {
            item.addProperty("method", "revolving");
            changed += J.n(item, "amount");
        }
        JsonObject bank = J.ob(card, "bank");
        return J.o("statementCount", String.valueOf(items.size()), "paymentCourseAmount", J.s(card, "revolvingCourseAmount"),
                "revolvingPaymentChangedAmount", str(changed), "bankName", J.s(bank, "bankName"),
                "bankBranchName", J.s(bank, "bankBranchName"), "accountNo", J.s(bank, "accountNo"),
                "paymentYearMonthDay", J.s(State.currentMonth(card), "paymentDay"),
                "miteVanDisplayFlag", J.flag(card, "autoRevolving") ? "0" : "1");
    }

    static JsonObject autoRevolvingStatus(State st, Call c) {
        return J.o("autoRevoStatus", J.flag(st.card(c), "autoRevolving") ? "1" : "0", "contactNumber", J.s(st.data, "contactNumber"));
    }

    /** Turns automatic revolving on ("1") or off ("0", or "2": cancelled); open lump-sum purchases follow it in later searches. */
    static JsonObject modifyAutoRevolving(State st, Call c) {
        JsonObject card = st.card(c);
        String status = "2".equals(c.str("autoRevoStatus")) ? "0" : flag(c, "autoRevoStatus");
        card.addProperty("autoRevolving", status);
        long count = 0;
        long total = 0;
        for (JsonObject month : State.months(card)) {
            for (JsonObject item : J.objs(month, "items")) {
                if (State.open(month) && "lump".equals(J.s(item, "method"))) {
                    count++;
                    total += J.n(item, "amount");
                }
            }
        }
        return J.o("changeableRevolvingCount", str(count), "changeableRevolvingTotalAmount", str(total));
    }

    // ---- point information ----

    /** The points used so far, the point banners and sections, and the cash section that fits the member's cash balance. */
    private JsonObject pointInformation(Call c) {
        JsonObject points = J.ob(st.member(c), "points");
        JsonObject out = J.ob(st.data, "pointInformation").deepCopy();
        out.remove(J.n(points, "cash") > 0 ? "pointNoCashNoPay" : "pointCashNoPay");
        out.addProperty("totalReductionPoint", J.s(points, "reduction"));
        return out;
    }

    // ---- campaigns ----

    static List<JsonObject> activeCampaigns(State st) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cp : J.objs(st.data, "campaigns")) {
            if (J.s(cp, "endDate").compareTo(today()) >= 0) {
                list.add(cp);
            }
        }
        return list;
    }

    static boolean entered(JsonObject member, JsonObject campaign) {
        return J.strs(member, "enteredCampaigns").contains(J.s(campaign, "campaignCode"));
    }

    static boolean hasUnseenCampaign(State st, JsonObject member) {
        List<String> seen = J.strs(member, "seenCampaigns");
        return activeCampaigns(st).stream().anyMatch(cp -> !entered(member, cp) && !seen.contains(J.s(cp, "campaignCode")));
    }

    static void markCampaignsSeen(State st, JsonObject member) {
        JsonArray seen = new JsonArray();
        activeCampaigns(st).forEach(cp -> seen.add(J.s(cp, "campaignCode")));
        member.add("seenCampaigns", seen);
    }

    /** Enters a running campaign once; unknown or ended campaigns are refused. */
    static JsonObject enter(State st, Call c, String code) {
        JsonObject member = st.member(c);
        for (JsonObject cp : activeCampaigns(st)) {
            if (J.s(cp, "campaignCode").equals(code)) {
                if (!entered(member, cp)) {
                    J.a(member, "enteredCampaigns").add(code);
                }
                return J.o("campaignCode", code, "shortStepEntryDoneMsg", J.s(cp, "shortStepEntryDoneMsg"));
            }
        }
        throw new Call.Fail(State.INPUT_ERROR);
    }

    private JsonObject campaigns(Call c) {
        JsonObject member = st.member(c);
        JsonArray entered = new JsonArray();
        JsonArray notEntered = new JsonArray();
        for (JsonObject cp : activeCampaigns(st)) {
            JsonObject view = cp.deepCopy();
            view.remove("targetService");
            (entered(member, cp) ? entered : notEntered).add(view);
        }
        markCampaignsSeen(st, member);
        return J.o("enteredCampaignList", entered, "notEnteredCampaignList", notEntered,
                "categoryList", J.a(st.data, "campaignCategories").deepCopy(),
                "noCampaignExistsMessage", J.ob(st.data, "noCampaignExistsMessage").deepCopy());
    }

    private JsonObject relatedCampaignBanner(Call c) {
        JsonObject member = st.member(c);
        for (JsonObject cp : activeCampaigns(st)) {
            if (String.valueOf(c.str("targetService")).equals(J.s(cp, "targetService")) && !entered(member, cp)) {
                return J.o("campaignName", J.s(cp, "campaignName"), "campaignCode", J.s(cp, "campaignCode"),
                        "targetUrl", J.s(cp, "targetUrl"), "iconUrl", J.s(cp, "imageUrl"), "openInternalBrowserFlag", "1");
            }
        }
        return new JsonObject();
    }

    // ---- net cashing ----

    private static final long CASHING_STEP = 10000;

    /** What may be borrowed now (the cash limit less the open cash advances, in steps of 10,000 yen) and when it may be paid in. */
    static JsonObject netCashingInformation(JsonObject card) {
        long utilizable = Long.parseLong(J.s(utilizableLimit(card), "cashingUtilizableAmount"));
        LocalDate from = LocalDate.now().plusDays(1);
        JsonObject bank = J.ob(card, "bank");
        JsonArray methods = new JsonArray();
        methods.add(J.o("paymentMethodNumber", "1", "paymentMethodName", "1回払い"));
        methods.add(J.o("paymentMethodNumber", "2", "paymentMethodName", "リボ払い"));
        return J.o("cashAdvanceUtilizableAmount", str(utilizable), "loanAmountFrom", str(CASHING_STEP),
                "loanAmountTo", str(utilizable / CASHING_STEP * CASHING_STEP), "loanAmountStep", str(CASHING_STEP),
                "initialLoanAmount", str(CASHING_STEP), "transferDateFrom", slashes(from), "transferDateTo", slashes(from.plusDays(30)),
                "initialTransferDate", slashes(from), "paymentMethod", "1", "paymentMethodList", methods,
                "destinationAccount", J.o("bankName", J.s(bank, "bankName"), "branchName", J.s(bank, "bankBranchName"),
                        "accountNo", J.s(bank, "accountNo"), "accountType", "普通", "accountHolderNameKana", ""));
    }

    /** Books a cash advance into the open month when the card's PIN, the amount and the date are valid. */
    static JsonObject registerNetCashing(JsonObject card, Call c) {
        JsonObject info = netCashingInformation(card);
        long amount;
        try {
            amount = Long.parseLong(String.valueOf(c.str("loanAmount")));
        } catch (NumberFormatException e) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        String date = String.valueOf(c.str("transferDate"));
        if (!J.s(card, "pin").equals(c.str("passCode"))) {
            throw new Call.Fail(State.PIN_ERROR);
        }
        if (amount < CASHING_STEP || amount % CASHING_STEP != 0 || amount > J.n(info, "loanAmountTo")
                || date.compareTo(J.s(info, "transferDateFrom")) < 0 || date.compareTo(J.s(info, "transferDateTo")) > 0) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        JsonObject month = State.currentMonth(card);
        String seq = "N" + J.s(month, "ym").substring(2) + J.objs(month, "items").size();
        J.a(month, "items").add(J.o("seq", seq, "date", date.replace("/", ""), "shop", "キャッシング",
                "amount", str(amount), "method", "2".equals(c.str("paymentMethod")) ? "revolving" : "cash"));
        return new JsonObject();
    }

    private static String slashes(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    // ---- login and screens ----

    Object login(Call c) {
        JsonObject member = st.member(String.valueOf(c.str("userId")));
        String pwd = c.str("pwd") != null ? c.str("pwd") : c.str("password");
        // the legacy second-password screen sends it as authCode with the login's ID and password
        String second = c.str("secondPwd") != null ? c.str("secondPwd") : c.str("authCode");
        // The legacy login's second factor (its callers send other values there too) counts when it is the second password;
        // the widget's login (a biometric login type with no biometric key, WidgetLogic) sends its second password there.
        boolean widget = "2".equals(c.str("loginType")) && c.str("biometricKey") == null;
        if (second == null && member != null && (widget || String.valueOf(c.str("secondFactor")).equals(J.s(member, "secondPassword")))) {
            second = c.str("secondFactor");
        }
        if (member == null || !J.s(member, "password").equals(pwd)) {
            throw new Call.Fail(State.LOGIN_ERROR);
        }
        if (second != null && !second.isEmpty() && !second.equals(J.s(member, "secondPassword"))) {
            throw new Call.Fail(State.SECOND_PASSWORD_ERROR);
        }
        // A card member not yet registered for the web service registers with the card's data first (riaBelriFenRegistrationService).
        if (!J.flag(member, "webRegistered")) {
            throw new Call.Fail(State.WEB_UNREGISTERED);
        }
        // A member who asked for the second password at login and has not chosen to skip it gives it too.
        if (J.flag(member, "secondPwdAtLogin") && !J.flag(member, "skipSecondPwdFlag") && (second == null || second.isEmpty())) {
            throw new Call.Fail(State.SECOND_PASSWORD_NEEDED);
        }
        State.Session s = st.newSession(member);
        c.session = s;
        JsonObject body = common(st, c);
        String id = s.memberId;
        body.add("accessToken", J.v(s.token));
        body.add("refreshToken", J.v(State.hash("refresh", s.token)));
        body.add("userName", J.v(J.s(member, "name")));
        body.add("eeid", J.v(State.hash("eeid", id)));
        body.add("needSkipSecondPwdSetting", J.v(member.has("secondPassword") && !J.flag(member, "skipSecondPwdFlag") ? "1" : "0"));
        body.add("needCardSelectionFlag", J.v(J.objs(member, "cards").size() > 1 ? "1" : "0"));
        return Call.Reply.json(body).cookie("session=" + s.token + "; Path=/; HttpOnly");
    }

    private JsonObject setSkipSecondPassword(Call c) {
        JsonObject member = st.member(c);
        // Skipping the second password ("1") needs it; asking for it again ("0") does not.
        if ("1".equals(c.str("skipSecondPwdFlag")) && !String.valueOf(c.str("secondPwd")).equals(J.s(member, "secondPassword"))) {
            throw new Call.Fail(State.LOGIN_ERROR);
        }
        member.addProperty("skipSecondPwdFlag", flag(c, "skipSecondPwdFlag"));
        return new JsonObject();
    }

    private List<JsonObject> messages(JsonObject member, boolean important) {
        List<String> seen = J.strs(member, "seenMessages");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : J.objs(st.data, "messages")) {
            if (J.flag(m, "important") == important && J.s(m, "endDate").compareTo(today()) >= 0) {
                list.add(J.o("messageBoxId", J.s(m, "id"), "messageBoxName", J.s(m, "name"), "title", J.s(m, "title"),
                        "startDate", J.s(m, "startDate"), "endDate", J.s(m, "endDate"),
                        "newerFlag", seen.contains(J.s(m, "id")) ? "0" : "1"));
            }
        }
        return list;
    }

    /** Lists the running messages; those not listed before are flagged new, once. */
    private JsonObject messageBox(Call c) {
        JsonObject member = st.member(c);
        JsonObject body = J.ob(st.data, "messageBox").deepCopy();
        body.add("importantMessages", J.v(messages(member, true)));
        body.add("additionalMessages", J.v(messages(member, false)));
        JsonArray seen = new JsonArray();
        J.objs(st.data, "messages").forEach(m -> seen.add(J.s(m, "id")));
        member.add("seenMessages", seen);
        return body;
    }

    private JsonObject header(Call c) {
        JsonObject member = st.member(c);
        JsonObject p = J.ob(member, "points");
        long all = J.n(p, "fixed") + J.n(p, "limited");
        return J.o("pointData", J.o("allPoint", str(all), "fixedPoint", J.s(p, "fixed"), "limitedPoint", J.s(p, "limited"),
                        "tempPoint", J.s(p, "temporary"), "rakutenCash", J.s(p, "cash"), "rakutenRank", J.s(p, "rank"),
                        "usedPoint", J.s(p, "used", "0"), "spuPoint", J.s(p, "future")),
                "emergencyBannerList", J.a(st.data, "emergencyBanners").deepCopy(),
                "importantMessages", messages(member, true), "additionalMessages", messages(member, false));
    }

    /** The home screen: per card its current bill, not-entered campaigns and points. */
    static JsonObject home(State st, Call c) {
        JsonObject member = st.member(c);
        JsonArray cards = new JsonArray();
        for (JsonObject card : J.objs(member, "cards")) {
            JsonObject cur = State.currentMonth(card);
            JsonObject bank = J.ob(card, "bank");
            JsonArray campaigns = new JsonArray();
            for (JsonObject cp : activeCampaigns(st)) {
                if (!entered(member, cp)) {
                    campaigns.add(J.o("campaignCode", J.s(cp, "campaignCode"), "imageUrl", J.s(cp, "imageUrl"), "targetUrl", J.s(cp, "targetUrl")));
                }
            }
            JsonObject view = cardData(member, card);
            view.add("cardBrandImageUrl", J.v(J.s(card, "cardIconUrl")));
            view.add("statement", J.o("yearMonth", J.s(cur, "ym"), "currentMonthTotalAmount", str(State.monthTotal(card, cur)),
                    "statementDivision", J.s(cur, "division"), "statementDivisionName", DIVISION_NAMES.get(J.s(cur, "division")),
                    "paymentYearMonthDay", J.s(cur, "paymentDay"), "bankName", J.s(bank, "bankName"),
                    "bankBranchName", J.s(bank, "bankBranchName"), "accountNo", J.s(bank, "accountNo"),
                    "directDebitFlag", "1", "accountRegisteredFlag", bank.has("accountNo") ? "1" : "0"));
            view.add("campaignList", campaigns);
            view.add("pickupList", J.a(st.data, "pickups").deepCopy());
            view.add("earnedPoint", J.v(J.s(J.ob(member, "points"), "fixed")));
            view.add("pointPayment", J.ob(st.data, "pointPayment").deepCopy());
            homeServices(member, card, view, J.ob(st.data, "homeServices"));
            cards.add(view);
        }
        // The app shows the first card advertisement: a list is sent only when it holds one.
        JsonObject ads = J.ob(st.data, "advertiseCard").deepCopy();
        ads.entrySet().removeIf(e -> e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() == 0);
        return J.o("cardList", cards, "advertiseCard", ads,
                // the points taken off this month's bill, by the server's clock
                "totalReductionPoint", J.o("yearMonth", today().substring(0, 6),
                        "totalPoint", J.s(J.ob(member, "points"), "reduction", "0")),
                "panSuspendFlag", "0");
    }

    /**
     * The card's service blocks: the card, group, security, option and tap-to-pay services that every card offers,
     * a security or option service marked registered when the member's state has it on, and the way to
     * raise the available amount for a card that may shop.
     */
    private static void homeServices(JsonObject member, JsonObject card, JsonObject view, JsonObject services) {
        for (String key : new String[] {"cardService", "groupService", "securityService", "optionService", "nfcServiceDetails"}) {
            view.add(key, J.ob(services, key).deepCopy());
        }
        for (String key : new String[] {"securityServiceDetails", "optionServiceDetails"}) {
            JsonArray details = new JsonArray();
            for (JsonObject d : J.objs(services, key)) {
                JsonObject detail = d.deepCopy();
                detail.addProperty("registeredFlag", registered(member, card, J.s(d, "actionKey")) ? "1" : "0");
                details.add(detail);
            }
            view.add(key, details);
        }
        if (J.n(card, "shoppingLimit") > 0) {
            view.add("increaseAvailableAmount", J.ob(services, "increaseAvailableAmount").deepCopy());
        }
    }

    private static boolean registered(JsonObject member, JsonObject card, String actionKey) {
        switch (String.valueOf(actionKey)) {
            case "payment-auto-revolving":
                return J.flag(card, "autoRevolving");
            case "card-number":
                return J.a(member, "panDevices").size() > 0;
            case "card-use-notice":
                JsonObject devices = J.ob(J.ob(member, "push"), "devices");
                return devices.entrySet().stream().anyMatch(e -> J.flag(e.getValue().getAsJsonObject(), "cardUseNoticeFlag"));
            default:
                return false;
        }
    }

    private JsonObject topBanners(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject b : J.objs(st.data, "topBanners")) {
            if (J.s(b, "screenPath").equals(c.str("screenPath"))) {
                JsonObject view = b.deepCopy();
                view.remove("screenPath");
                list.add(view);
            }
        }
        return J.o("resultDivision", list.size() == 0 ? "0" : "1", "patternCode", "1", "topBanners", list);
    }

    /** One post serves every static file; the file's path is the request's one path-like parameter (its key name is not in the app). */
    private JsonObject staticFile(Call c) {
        JsonObject files = J.ob(st.data, "staticFiles");
        for (Map.Entry<String, com.google.gson.JsonElement> e : c.param.entrySet()) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (files.has(v)) {
                return J.o("content", J.s(files, v));
            }
        }
        throw new Call.Fail(State.INPUT_ERROR);
    }

    // ---- push, PAN, wallet ----

    JsonObject pushPermission(Call c) {
        JsonObject device = J.ob(J.ob(J.ob(st.member(c), "push"), "devices"), String.valueOf(c.str("deviceToken")));
        return J.o("deviceToken", c.str("deviceToken"), "deviceName", J.s(device, "deviceName", ""),
                "cardUseNoticeFlag", J.s(device, "cardUseNoticeFlag", "0"), "cardInfoNoticeFlag", J.s(device, "cardInfoNoticeFlag", "0"));
    }

    JsonObject setPushPermission(Call c) {
        JsonObject device = J.ob(J.ob(J.ob(st.member(c), "push"), "devices"), String.valueOf(c.str("deviceToken")));
        device.addProperty("cardUseNoticeFlag", flag(c, "cardUseNoticeFlag"));
        device.addProperty("cardInfoNoticeFlag", flag(c, "cardInfoNoticeFlag"));
        return pushPermission(c);
    }

    private boolean panRegistered(Call c) {
        return J.strs(st.member(c), "panDevices").contains(c.str("innerDeviceName"));
    }

    /** Years around the member's birth year, each with its Japanese era name, for the birth-year picker. */
    static JsonArray birthYears(JsonObject member) {
        int birth = Integer.parseInt(J.s(member, "birthday").substring(0, 4));
        JsonArray years = new JsonArray();
        for (int y = birth - 5; y <= birth + 5; y++) {
            String era = y >= 2019 ? "令和" + (y - 2018) : y >= 1989 ? "平成" + (y - 1988) : "昭和" + (y - 1925);
            years.add(J.o("birthYear", String.valueOf(y), "japaneseCalendar", era));
        }
        return years;
    }

    private JsonObject panStatus(Call c) {
        return J.o("panStatus", panRegistered(c) ? "1" : "0", "passcodeSuspendFlag", "0", "birthYearList", birthYears(st.member(c)));
    }

    /** Registers this device for full card numbers when the birthday and the SMS code both match. */
    private JsonObject panRegister(Call c) {
        JsonObject member = st.member(c);
        String key = "pan:" + c.session.memberId + ":" + c.str("innerDeviceName");
        if (!J.s(member, "birthday").equals(c.str("birthday")) || st.codes.get(key) == null || !st.codes.get(key).equals(c.str("otp"))) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        st.codes.remove(key);
        J.a(member, "panDevices").add(c.str("innerDeviceName"));
        return new JsonObject();
    }

    private JsonObject panInfo(Call c) {
        if (!panRegistered(c)) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        JsonObject member = st.member(c);
        JsonArray list = new JsonArray();
        for (JsonObject card : J.objs(member, "cards")) {
            String[] exp = J.s(card, "expiry").split("-");
            list.add(J.o("cardName", J.s(card, "cardName"), "cardIconUrl", J.s(card, "cardIconUrl"),
                    "cardIdHash", State.hash("seq", J.s(card, "cardId")), "cardNo", J.s(card, "cardNo"),
                    "name", J.s(member, "nameRoman"), "expirationYear", exp[0], "expirationMonth", exp[1], "cvv", J.s(card, "cvv")));
        }
        return J.o("cardPanList", list);
    }

    private JsonObject wallet(Call c) {
        return J.ob(J.ob(st.member(c), "wallet"), String.valueOf(c.str("deviceId")));
    }

    private JsonObject walletStatus(Call c) {
        JsonObject w = wallet(c);
        JsonObject card = st.card(c);
        boolean eligible = J.flag(card, "walletEligible");
        // the screen's text and button: an eligible card is offered the wallet registration, another none
        JsonObject screen = J.o("buttonAction", eligible ? "1" : "0",
                "body", eligible ? "このカードをウォレットに追加できます。" : "このカードはウォレットに追加できません。",
                "pageName", eligible ? "wallet_unregistered" : "wallet_not_eligible");
        return J.o("cardEligibility", eligible ? "1" : "0", "mfaStatus", J.flag(w, "mfa") ? "1" : "0",
                "cvvLockout", J.n(w, "cvvFailures") >= 3 ? "1" : "0", "cardImageUrl", J.s(card, "cardIconUrl"),
                "paymentRegistrationScreen", screen);
    }

    private JsonObject walletOtp(Call c) {
        String key = "pay:" + c.session.memberId + ":" + c.str("deviceId");
        if (st.codes.get(key) == null || !st.codes.get(key).equals(c.str("otp"))) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        st.codes.remove(key);
        wallet(c).addProperty("mfa", "1");
        return new JsonObject();
    }

    /** Three wrong security codes lock the device out. */
    private JsonObject walletCvv(Call c) {
        JsonObject w = wallet(c);
        if (J.n(w, "cvvFailures") >= 3) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        if (!J.s(st.card(c), "cvv").equals(c.str("cvv"))) {
            w.addProperty("cvvFailures", String.valueOf(J.n(w, "cvvFailures") + 1));
            throw new Call.Fail(State.INPUT_ERROR);
        }
        w.addProperty("cvvFailures", "0");
        w.addProperty("cvvOk", "1");
        return J.o("cvvLockout", "0");
    }

    private JsonObject walletOpc(Call c) {
        JsonObject w = wallet(c);
        if (!J.flag(w, "mfa") || !J.flag(w, "cvvOk")) {
            throw new Call.Fail(State.INPUT_ERROR);
        }
        String opc = J.s(st.card(c), "cardId") + ":" + c.str("deviceId") + ":" + st.newToken();
        return J.o("opcData", Base64.getEncoder().encodeToString(opc.getBytes(StandardCharsets.UTF_8)));
    }
}
