/*
 * Shared static helpers for the API layer and screens. They cover a table from page keys to screen
 * flags or fixed web addresses, card type and status checks against enum codes, dp-to-pixel
 * conversion, Gson JSON conversion and the common request envelope. getCommonApiHeader blocks to
 * fetch the Firebase installation id and builds a header. buildRequestBody and
 * buildRequestBodyWithHeader serialise that header into a {header, parameter} JSON object and
 * merge the caller's own body fields into parameter. The only shared state is the page table,
 * which getPageUrls hands out directly rather than copying.
 */
package app.util;

import android.content.res.Resources;

import com.google.firebase.installations.FirebaseInstallations;

import com.google.android.gms.tasks.Tasks;

import device.DeviceInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

import app.screen.Screen;

import config.BuildConfig;

import kotlin.text.StringsKt;

import model.cell.CardStatus;
import model.cell.CardType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.RequestBody;

import okio.Buffer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiHeader;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiParameter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiUtils {

    /**
     * Maps a page key either to the flag of a freshly built Screen object or to a fixed web
     * address string, so values are of mixed types and a caller must handle both; an unknown key
     * gives null from get.
     */
    private static final HashMap PAGE_URLS = MapsKt.hashMapOf(
            TuplesKt.to("point-details", new Screen.PointInformationScreen(0, null, 3, null).getFlag()),
            TuplesKt.to("payment-top", new Screen.MelreNiaScreen(0, null, 3, null).getFlag()),
            TuplesKt.to("creditlimit-availability", "https://www.card.example/e-navi/sd/members/credit-limit/availability/index.xhtml"),
            TuplesKt.to("net-cashing", new Screen.BelnoNorEntryScreen(0, null, 3, null).getFlag()),
            TuplesKt.to("mynu-point", "https://www.card.example/cashless/mynumbercard-point/"),
            TuplesKt.to("payment-auto-revolving", new Screen.MiteVanInputScreen(0, null, 3, null).getFlag()),
            TuplesKt.to("campaign", new Screen.CampaignScreen(0, 1, null).getFlag()),
            TuplesKt.to("payment-revolving", new Screen.PaymentRevolvingScreen(0, 1, null).getFlag()),
            TuplesKt.to("rpay", new Screen.MenuRpayScreen(0, null, 3, null).getFlag())
    );

    /**
     * Returns the shared map itself, so a put by any caller changes every later lookup.
     */
    public static final HashMap getPageUrls() {
        return PAGE_URLS;
    }



    /**
     * Intrinsics.areEqual accepts null, so a null cardType compares without throwing.
     */
    public static final boolean isBusinessCard(String cardType) {
        return Intrinsics.areEqual(cardType, CardType.BUSINESS.getCode());
    }

    /**
     * Tasks.await blocks the calling thread until the installation id arrives and throws if called
     * on the main thread. ExecutionException and InterruptedException are wrapped in
     * IllegalStateException.
     */
    public static final CommonApiHeader getCommonApiHeader() {
        String installationId;
        try {
            installationId = Tasks.await(FirebaseInstallations.getInstance().getId());
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Intrinsics.checkNotNullExpressionValue(installationId, "await(FirebaseInstallations.getInstance().id)");

        // Values go to the header constructor positionally: a fixed version string, the
        // installation id, an empty string, device name, OS release and the platform name.
        return new CommonApiHeader(
                "7.3.0",
                installationId,
                "",
                DeviceInfo.Companion.getDeviceName(),
                DeviceInfo.Companion.getOsRelease(),
                "android");
    }



    /**
     * Scales by densityDpi / 160, the baseline density: at 480 dpi the factor is 3, so 16 dp
     * becomes 48 px. It reads system resources, so it reflects the device display rather than a
     * per-context configuration.
     */
    public static final int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().densityDpi / 160f;
        return MathKt.roundToInt(dp * density);
    }

    /**
     * A null cardData is compared as a null card type rather than throwing.
     */
    public static final boolean isFamilyCard(CardData cardData) {
        return Intrinsics.areEqual(cardData != null ? cardData.getCardType() : null, CardType.FAMILY.getCode());
    }

    public static final boolean isNormalStatus(String status) {
        return Intrinsics.areEqual(status, CardStatus.NORMAL.getCode());
    }

    /**
     * Compares the all-round service flag, not a status field, with the stop-selling code; a null
     * cardData is compared as null.
     */
    public static final boolean isStopSelling(CardData cardData) {
        return Intrinsics.areEqual(cardData != null ? cardData.getAllRoundServiceFlag() : null, CardStatus.STOP_SELLING.getCode());
    }

    /**
     * Returns false for null as well as for the stop-selling code, so it is not simply the
     * negation of a stop-selling check.
     */
    public static final boolean isNotStopSelling(String status) {
        return !Intrinsics.areEqual(status, CardStatus.STOP_SELLING.getCode()) && status != null;
    }

    /**
     * True only in a debug build.
     */
    public static final boolean isDebuggable() {
        return BuildConfig.DEBUG;
    }

    /**
     * A non-null hash passes only if it contains each of the substrings cardhash, ACCS and REFR,
     * matched case-sensitively; their order and position are not checked.
     */
    public static final boolean isValidCardHash(String cardHash) {
        return cardHash != null && StringsKt.contains(cardHash, "cardhash", false) && StringsKt.contains(cardHash, "ACCS", false) && StringsKt.contains(cardHash, "REFR", false);
    }

    public static final boolean isDebugBuild() {
        return false;
    }

    /**
     * Compares with the flag of a newly built TutorialScreen, so the result follows whatever flag
     * that screen defines.
     */
    public static final boolean isRevolvingStatusCode(int statusCode) {
        return statusCode == new Screen.TutorialScreen(0, null, 3, null).getFlag();
    }

    /**
     * Builds a fresh Gson on each call; malformed JSON makes Gson throw its JsonSyntaxException.
     */
    public static final Object fromJson(String jsonString, Class classOfT) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        return new GsonBuilder().create().fromJson(jsonString, classOfT);
    }

    /**
     * Takes a reflect Type so generic targets such as a parameterised list can be read, which a
     * Class alone cannot express.
     */
    public static final Object fromJsonType(String jsonString, Type type) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        Intrinsics.checkNotNullParameter(type, "type");
        return new GsonBuilder().create().fromJson(jsonString, type);
    }

    /**
     * Default Gson settings leave out fields whose value is null.
     */
    public static final String toJson(Object obj) {
        return new GsonBuilder().create().toJson(obj);
    }

    /**
     * Copies the body's bytes into an in-memory okio Buffer and decodes them as UTF-8.
     */
    private static String bodyToString(RequestBody body) {
        String result = "";
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            result = buffer.readUtf8();
        } catch (IOException e) {
            // an unreadable body is treated as empty
        }
        return result;
    }

    /**
     * parameter starts with six fields from commonApiParameter, and then each top-level key of the
     * caller's JSON body is copied in, replacing any field of the same name. For example, a body
     * {"cardId":"B","x":1} overrides cardId and adds x. A body that is not a JSON object raises
     * JSONException, and the method then returns null.
     */
    public static final RequestBody buildRequestBody(CommonApiHeader commonApiHeader, CommonApiParameter commonApiParameter, RequestBody body) throws IOException {
        Intrinsics.checkNotNullParameter(commonApiHeader, "commonApiHeader");
        Intrinsics.checkNotNullParameter(commonApiParameter, "commonApiParameter");
        try {
            JSONObject parameterObj = new JSONObject();
            parameterObj.put("accessToken", commonApiParameter.getAccessToken());
            parameterObj.put("refreshToken", commonApiParameter.getRefreshToken());
            parameterObj.put("userHash", commonApiParameter.getUserHash());
            parameterObj.put("loginType", commonApiParameter.getLoginType());
            parameterObj.put("cardId", commonApiParameter.getCardId());
            parameterObj.put("latestCardInfoAcquisitionFlag", commonApiParameter.getLatestCardInfoAcquisitionFlag());
            // A contentLength of 0, or -1, which OkHttp uses for an unknown length, skips the
            // merge.
            if (body != null && body.contentLength() > 0) {
                JSONObject additionalParameterObj = new JSONObject(bodyToString(body));
                Iterator<String> keys = additionalParameterObj.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "additionalParameterObj.keys()");
                while (keys.hasNext()) {
                    String key = keys.next();
                    parameterObj.put(key, additionalParameterObj.get(key));
                }
            }
            JSONObject requestObj = new JSONObject();
            // Round-trips the header through Gson so its fields become a nested JSONObject rather
            // than a quoted string.
            requestObj.put("header", new JSONObject(new Gson().toJson(commonApiHeader)));
            requestObj.put("parameter", parameterObj);
            RequestBody.Companion companion = RequestBody.Companion;
            String requestJson = requestObj.toString();
            Intrinsics.checkNotNullExpressionValue(requestJson, "requestObj.toString()");
            // The new body keeps the original body's media type, or has none when body is null.
            return companion.create(requestJson, body != null ? body.contentType() : null);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the same envelope as buildRequestBody, but parameter holds only the caller's body
     * fields. With a null or empty body the result is {"header":{...},"parameter":{}}, and a
     * non-object body makes it return null.
     */
    public static final RequestBody buildRequestBodyWithHeader(CommonApiHeader commonApiHeader, RequestBody body) throws IOException {
        Intrinsics.checkNotNullParameter(commonApiHeader, "commonApiHeader");
        try {
            JSONObject parameterObj = new JSONObject();
            if (body != null && body.contentLength() > 0) {
                JSONObject additionalParameterObj = new JSONObject(bodyToString(body));
                Iterator<String> keys = additionalParameterObj.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "additionalParameterObj.keys()");
                while (keys.hasNext()) {
                    String key = keys.next();
                    parameterObj.put(key, additionalParameterObj.get(key));
                }
            }
            JSONObject requestObj = new JSONObject();
            requestObj.put("header", new JSONObject(new Gson().toJson(commonApiHeader)));
            requestObj.put("parameter", parameterObj);
            RequestBody.Companion companion = RequestBody.Companion;
            String requestJson = requestObj.toString();
            Intrinsics.checkNotNullExpressionValue(requestJson, "requestObj.toString()");
            return companion.create(requestJson, body != null ? body.contentType() : null);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Enforces only non-null; the string is returned unchanged without any format check.
     */
    public static final String requireUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return url;
    }

    /**
     * Rejects a null message, then logs it at error level through Logger.
     */
    public static final void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        StringsKt.equals("release", "release", true);
        Logger.logError(message);
    }
    /**
     * Integer variant of dpToPx with the same densityDpi / 160 factor: at 420 dpi, 10 dp gives
     * 26.25 and rounds to 26 px.
     */
    public static final int dpToPxInt(int dp) {
        return MathKt.roundToInt((float) dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }


    /**
     * Returns 1 as soon as any of eight fixed su binary paths exists, logging that path, and 0
     * when none does. The result is an int rather than a boolean, and only these paths are
     * checked.
     */
    public static final int isDeviceRooted() {
        for (String path : new String[]{"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"}) {
            if (new File(path).exists()) {
                Logger.logDebug("This device is rooted! ('" + path + "' is found).");
                return 1;
            }
        }
        return 0;
    }
}
