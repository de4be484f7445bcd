package jp.co.renvelia.card_app.android.common.utils;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;

/**
 * ウィジェットへの通知と画面表示の計測
 */
public final class WidgetUtils {

    private WidgetUtils() {
    }

    /**
     * ウィジェットIDを付けてインテントをウィジェットへ送る
     *
     * @param flags インテントに加えるフラグ
     */
    public static void sendWidgetIntent(Context context, int widgetId, Intent intent, int flags) {
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        intent.addFlags(flags);
        context.sendBroadcast(intent);
    }

    /**
     * ウィジェットIDのプロバイダーへアクションを送る(プロバイダーが無ければ送らない)
     */
    public static void sendWidgetAction(Context context, int widgetId, String action, int flags) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId);
        if (info == null) {
            return;
        }
        sendWidgetIntent(context, widgetId, new Intent(action).setComponent(info.provider), flags);
    }

    /**
     * 画面名を計測する
     */
    public static void trackPage(Application application, String pageName) {
        if (application instanceof AppContext) {
            ((AppContext) application).getRatService().logPageView(pageName, AnalyticsConstants.AnalyticsCategory.login);
        }
    }
}
