package jp.co.renvelia.card_app.android.services.analytics.ratservice;

import java.util.HashMap;
import java.util.Map;

import com.valvilio.tech.mobile.analytics.Event;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;

/**
 * 画面表示と操作を RAT(同梱の解析SDK)へ送る。
 * <p>
 * 画面表示は "pv"、操作は "click"、プッシュ通知の受信は "push" のイベントとして送る。
 * 解析SDKが初期化されていない場合は送らずにログだけ残す。
 * </p>
 */
public class RatService {

    private static final String TAG = "RatService";

    private static final String EVENT_PAGE_VIEW = "pv";
    private static final String EVENT_CLICK = "click";
    private static final String EVENT_PUSH = "push";

    private static final String PAGE_NAME_KEY = "pgn";
    private static final String REFERRER_KEY = "ref";
    private static final String ACTION_KEY = "target";
    private static final String CATEGORY_KEY = "cat";
    private static final String MESSAGE_TYPE_KEY = "push_type";
    private static final String MESSAGE_ID_KEY = "push_id";

    /** 直前に表示した画面名(次の画面表示の参照元) */
    private String lastPageName = null;

    /**
     * 操作イベント
     */
    public void logEvent(AnalyticsConstants.AnalyticsEvent2 event, AnalyticsConstants.AnalyticsCategory category) {
        trackEvent(event.getValue(), category);
    }

    /**
     * 操作イベント
     */
    public void trackEvent(String action, AnalyticsConstants.AnalyticsCategory category) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(ACTION_KEY, action);
        properties.put(CATEGORY_KEY, category.getValue());
        send(EVENT_CLICK, properties);
    }

    /**
     * 画面表示イベント
     */
    public synchronized void logPageView(String pageName, AnalyticsConstants.AnalyticsCategory category) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(PAGE_NAME_KEY, pageName);
        properties.put(CATEGORY_KEY, category.getValue());
        if (lastPageName != null) {
            properties.put(REFERRER_KEY, lastPageName);
        }
        lastPageName = pageName;
        send(EVENT_PAGE_VIEW, properties);
    }

    /**
     * プッシュ通知の受信
     */
    public void sendPushEvent(int messageType, String messageId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(MESSAGE_TYPE_KEY, messageType);
        properties.put(MESSAGE_ID_KEY, messageId);
        send(EVENT_PUSH, properties);
    }

    /**
     * 画面遷移の参照元を消去する(カード切替時)。
     */
    public synchronized void clearCache() {
        lastPageName = null;
    }

    private void send(String name, Map<String, Object> properties) {
        try {
            // RAT のイベント名は "rat." + 種別
            new Event("rat." + name, properties).send();
        } catch (RuntimeException e) {
            // 解析SDKの初期化前は送らない
            LogFacade.debugThrowable(TAG, e, "RAT event not sent: " + name);
        }
    }
}
