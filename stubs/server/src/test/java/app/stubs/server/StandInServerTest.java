// Stand-in for the card members' server, used for runs and tests: checks of its rules over real HTTP.
package app.stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StandInServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> send(String path, String body, String... headers) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + path));
        if (headers.length > 0) {
            b.headers(headers);
        }
        return http.send(body == null ? b.GET().build() : b.POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** Posts the app's envelope: {"header": ..., "parameter": {accessToken, ...body keys}}. */
    private JsonObject post(String path, String token, Object... kv) throws Exception {
        JsonObject param = J.o(kv);
        param.addProperty("accessToken", token == null ? "" : token);
        String body = J.o("header", J.o("platformTypeKey", "android"), "parameter", param).toString();
        return JsonParser.parseString(send(path, body).body()).getAsJsonObject();
    }

    private String login() throws Exception {
        return J.s(post("/card-ria/v2/authorization/login", null, "userId", "member01", "pwd", "pass1234"), "accessToken");
    }

    private JsonObject month(String token, String ym) throws Exception {
        JsonObject r = post("/card-ria/v2/statement/search", token, "statementGetType", "3", "targetYearMonthList", List.of(ym));
        return r.getAsJsonArray("statementDataList").get(0).getAsJsonObject();
    }

    @Test
    public void loginChecksIdAndPassword() throws Exception {
        assertEquals("EAS01", J.s(post("/card-ria/v2/authorization/login", null, "userId", "member01", "pwd", "wrong"), "resultCode"));
        assertEquals("EAP02", J.s(post("/card-ria/v2/authorization/login", null, "userId", "member02", "pwd", "secret99", "secondPwd", "0000"), "resultCode"));
        HttpResponse<String> ok = send("/card-ria/v2/authorization/login",
                J.o("parameter", J.o("userId", "member01", "pwd", "pass1234")).toString());
        JsonObject body = JsonParser.parseString(ok.body()).getAsJsonObject();
        assertNull(J.s(body, "resultCode"));
        assertEquals("1", J.s(body, "needCardSelectionFlag"));
        assertTrue(ok.headers().firstValue("Set-Cookie").orElse("").startsWith("session=" + J.s(body, "accessToken")));
    }

    @Test
    public void callsNeedALiveSession() throws Exception {
        assertEquals("EAF01", J.s(post("/card-ria/v2/statement/search", null), "resultCode"));
        assertEquals("EAF01", J.s(post("/prefix/statementWebService/searchStatement", "unknown"), "resultCode"));
        assertEquals(401, send("/engine/api/MemberInformation/GetPoint/20160519", null).statusCode());
        String token = login();
        assertEquals("1200", J.s(JsonParser.parseString(send("/engine/api/MemberInformation/GetPoint/20160519", null,
                "Authorization", "OAuth2 " + token).body()).getAsJsonObject(), "fixedPoint"));
        post("/card-ria/v2/authorization/invalidate-token", token);
        assertEquals("EAF01", J.s(post("/card-ria/v2/screen/home", token), "resultCode"));
    }

    @Test
    public void statementSearchReturnsTheGivenMonth() throws Exception {
        JsonObject april = month(login(), "202404");
        assertEquals("202404", J.s(april, "statementYearMonth"));
        assertEquals(2, april.getAsJsonArray("monthlyStatementList").size());
        assertEquals("40200", J.s(april, "monthlyTotalAmount"));
    }

    @Test
    public void revolvingRegistrationChangesLaterSearches() throws Exception {
        String token = login();
        assertEquals("73000", J.s(month(token, "202405"), "monthlyTotalAmount"));
        JsonObject done = post("/ws/revolvingWebService/registerRevolving", token, "cardHash", "C0001",
                "revolvingTargetList", List.of(J.o("salesSequenceNumber", "S0502")));
        assertEquals("48000", J.s(done, "revolvingPaymentChangedAmount"));
        JsonObject may = month(token, "202405");
        assertEquals("30000", J.s(may, "monthlyTotalAmount"));
        JsonObject item = may.getAsJsonArray("monthlyStatementList").get(1).getAsJsonObject();
        assertEquals("5", J.s(item, "payMethodDivision"));
        assertEquals("0", J.s(item, "paymentChangeableFlag"));
        assertEquals("EZZ03", J.s(post("/ws/revolvingWebService/registerRevolving", token,
                "revolvingTargetList", List.of(J.o("salesSequenceNumber", "S0502"))), "resultCode"));
        assertEquals("EZZ03", J.s(post("/ws/revolvingWebService/registerRevolving", token,
                "revolvingTargetList", List.of(J.o("salesSequenceNumber", "S0401"))), "resultCode"));
    }

    @Test
    public void automaticRevolvingAppliesToOpenPurchases() throws Exception {
        String token = login();
        post("/card-ria/v2/revolving/modify-auto-revolving-payment", token, "autoRevoStatus", "1");
        assertEquals("1", J.s(post("/card-ria/v2/revolving/auto-revolving-status", token), "autoRevoStatus"));
        assertEquals("25000", J.s(month(token, "202405"), "monthlyTotalAmount"));
        assertEquals("40200", J.s(month(token, "202404"), "monthlyTotalAmount"));
        assertEquals("EZZ03", J.s(post("/card-ria/v2/revolving/modify-auto-revolving-payment", token, "autoRevoStatus", "x"), "resultCode"));
    }

    @Test
    public void assistPicksPurchasesUntilTheBillFits() throws Exception {
        JsonObject r = post("/ws/revolvingWebService/getSelectedRevolvingStatementsFromAssist", login(), "payableAmountLimitThousands", "30");
        assertEquals("[{\"salesSequenceNumber\":\"S0502\"}]", r.getAsJsonArray("revolvingTargetList").toString());
    }

    @Test
    public void householdSyncStoresUploadsForTheNextDownload() throws Exception {
        String token = login();
        JsonObject record = J.o("editFlag", "ADD", "id", "L1", "date", "20240512", "name", "昼食", "categoryId", "1", "amount", "1500");
        JsonObject up = post("/ws/hhaWebService/UPLOAD_HHA_DATA", token, "updatedData", J.o("specific", List.of(record, J.o("id", "L2", "date", "x"))));
        JsonArray answers = up.getAsJsonObject("updateResult").getAsJsonArray("specific");
        String serverId = J.s(answers.get(0).getAsJsonObject(), "serverId");
        assertNotNull(serverId);
        assertEquals("EZZ03", J.s(answers.get(1).getAsJsonObject(), "resultCode"));
        JsonObject page = post("/ws/hhaWebService/getHhaList", token, "targetMonths", List.of(J.o("month", "202405"))).getAsJsonObject("specific");
        JsonObject stored = page.getAsJsonArray("monthList").get(0).getAsJsonObject().getAsJsonArray("statement").get(0).getAsJsonObject();
        assertEquals("昼食", J.s(stored, "name"));
        post("/ws/hhaWebService/uploadHhaData", token, "updatedData", J.o("specific", List.of(J.o("editFlag", "DELETE", "serverId", serverId))));
        page = post("/ws/hhaWebService/GET_HHA_LIST", token).getAsJsonObject("specific");
        assertEquals(0, page.getAsJsonArray("monthList").size());
    }

    @Test
    public void enteringACampaignMovesItToTheEnteredList() throws Exception {
        String token = login();
        assertEquals("true", J.s(post("/card-ria/v2/campaign/new-badge-flag", token), "dispFlag"));
        JsonObject before = post("/card-ria/v2/screen/campaign", token);
        assertEquals(2, before.getAsJsonArray("notEnteredCampaignList").size());
        assertEquals("false", J.s(post("/card-ria/v2/campaign/new-badge-flag", token), "dispFlag"));
        assertEquals(200, send("/campaign-entry?campaignCode=CP001&accessToken=" + token, null).statusCode());
        assertEquals(200, send("/campaign-entry?campaignCode=CP002", null, "Cookie", "session=" + token).statusCode());
        JsonObject after = post("/card-ria/v2/screen/campaign", token);
        assertEquals(0, after.getAsJsonArray("notEnteredCampaignList").size());
        assertEquals(2, after.getAsJsonArray("enteredCampaignList").size());
        assertEquals(400, send("/campaign-entry?campaignCode=CP900&accessToken=" + token, null).statusCode());
    }

    @Test
    public void analyticsEventsAreCounted() throws Exception {
        assertEquals(200, send("/analytics/", "cpkg_none=[{\"etype\":\"pv\",\"acc\":1}, {\"etype\":\"click\"}]").statusCode());
        assertEquals(1, server.analyticsEventCount("pv"));
        assertEquals(2, server.analyticsEventCount(null));
        assertEquals(400, send("/analytics", "cpkg_none=[oops").statusCode());
    }

    @Test
    public void discoverListsTheOtherAppsForThePlatform() throws Exception {
        JsonArray apps = JsonParser.parseString(send("/discover/android/app.sample.points/1.0?lang=en", null).body()).getAsJsonArray();
        assertEquals(1, apps.size());
        assertEquals("Bank", J.s(apps.get(0).getAsJsonObject(), "name"));
        assertFalse(apps.get(0).getAsJsonObject().has("platforms"));
    }

    @Test
    public void openingAPageClearsItsMissionOnceAndItsPointsAreReceivedOnce() throws Exception {
        String token = login();
        String ws = "/prefix/missionWebService/";
        assertEquals("A2102", J.s(post(ws + "getMissionAdvertisement", token, "screen", "statement"), "resultCode"));
        assertEquals("35", J.s(post(ws + "getPointMissionList", token), "acquirablePoint"));
        JsonObject first = post(ws + "getMissionAdvertisement", token, "screen", "statement");
        assertEquals("10", J.s(first.getAsJsonObject("mission"), "point"));
        assertNull(post(ws + "getMissionAdvertisement", token, "screen", "statement").get("mission"));
        JsonObject list = post(ws + "getPointMissionList", token);
        assertEquals("25", J.s(list, "acquirablePoint"));
        assertEquals(1, list.getAsJsonArray("clearedAppMissionList").size());
        assertEquals("statement", J.s(first.getAsJsonObject("mission"), "missionId"));
        // Its points are received once.
        assertEquals("10", J.s(post(ws + "getAutoDisplayMission", token, "missionId", "statement"), "receivedPoint"));
        assertEquals("A2108", J.s(post(ws + "getAutoDisplayMission", token, "missionId", "statement"), "resultCode"));
    }
}
