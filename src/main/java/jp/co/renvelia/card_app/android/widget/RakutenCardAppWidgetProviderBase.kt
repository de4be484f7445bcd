package jp.co.renvelia.card_app.android.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.data.widget.WidgetResult
import jp.co.renvelia.card_app.android.views.sp.widget.WidgetAvailableAmountLoginSpActivity
import jp.co.renvelia.card_app.android.views.sp.widget.WidgetChargeAmountLoginSpActivity
import jp.co.valvilio.kc.rakutencardapp.android.R

/**
 * Home-screen amount widget: its title and a button that asks for the amount. The kind's show
 * action starts its AmountLoader; the updated action shows the amount (or, when the server asks
 * for it, opens the kind's login screen, which sends the show action again); hide and cancel
 * go back to the button.
 */
abstract class RakutenCardAppWidgetProviderBase(
    val kind: WidgetKind,
    private val loaderClass: Class<out AmountLoaderBase>
) : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            show(context, appWidgetId, null, null)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        when (intent.action) {
            kind.actionAmountShow -> {
                show(context, appWidgetId, context.getString(R.string.loading_label), null)
                context.startService(Intent(context, loaderClass).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            }
            kind.actionAmountHide, kind.actionAmountCancel -> show(context, appWidgetId, null, null)
            kind.actionAmountUpdated -> onAmount(context, appWidgetId, intent)
            else -> super.onReceive(context, intent)
        }
    }

    private fun onAmount(context: Context, appWidgetId: Int, intent: Intent) {
        when (intent.getStringExtra(EXTRA_STATUS)) {
            WidgetResult.ResultStatus.SUCCESS.name -> show(context, appWidgetId, StringUtils.formatAmount(intent.getStringExtra(EXTRA_AMOUNT)), kind.actionAmountHide)
            WidgetResult.ResultStatus.NEED_LOGIN.name -> {
                show(context, appWidgetId, context.getString(R.string.widget_login_note, context.getString(kind.titleResId)), null)
                when (kind) {
                    WidgetType.AVAILABLE_AMOUNT -> WidgetAvailableAmountLoginSpActivity.launch(context, appWidgetId, kind.actionAmountShow, kind.actionAmountCancel)
                    WidgetType.CHARGE_AMOUNT -> WidgetChargeAmountLoginSpActivity.launch(context, appWidgetId, kind.actionAmountShow, kind.actionAmountCancel)
                }
            }
            WidgetResult.ResultStatus.CANCELED.name -> show(context, appWidgetId, null, null)
            else -> show(context, appWidgetId, context.getString(R.string.widget_amount_error), null)
        }
    }

    /**
     * The widget's views: the title, the text (none before the amount is asked for) and a button
     * that sends the next action (show, or hide once the amount stands).
     */
    private fun show(context: Context, appWidgetId: Int, text: String?, nextAction: String?) {
        val info = WidgetInfo(context, kind, R.layout.widget_amount, this)
        val views = RemoteViews(info.context.packageName, info.resId)
        views.setTextViewText(R.id.widget_title, info.context.getString(info.type.titleResId))
        views.setTextViewText(R.id.widget_amount, text ?: "")
        views.setViewVisibility(R.id.widget_amount, if (text == null) View.GONE else View.VISIBLE)
        val action = nextAction ?: kind.actionAmountShow
        views.setTextViewText(R.id.widget_button, context.getString(if (action == kind.actionAmountHide) R.string.widget_amount_hide else R.string.widget_amount_show))
        val tap = Intent(context, javaClass).setAction(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        views.setOnClickPendingIntent(R.id.widget_button,
            PendingIntent.getBroadcast(context, appWidgetId, tap, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }

    companion object {
        const val EXTRA_STATUS = "EXTRA_WIDGET_STATUS"
        const val EXTRA_AMOUNT = "EXTRA_WIDGET_AMOUNT"
    }
}
