package jp.co.renvelia.card_app.android.widget

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.IBinder
import jp.co.renvelia.card_app.android.data.widget.WidgetAmount
import jp.co.renvelia.card_app.android.logic.widget.WidgetLogic

/**
 * Loads one widget's amount off the main thread through WidgetLogic and hands the result back to
 * its provider as the kind's updated action (status and texts as extras).
 */
abstract class AmountLoaderBase(
    private val kind: WidgetKind,
    private val providerClass: Class<out RakutenCardAppWidgetProviderBase>
) : Service() {

    abstract fun selectAmount(logic: WidgetLogic): WidgetAmount

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        Thread {
            val amount = selectAmount(WidgetLogic(applicationContext, appWidgetId, System.currentTimeMillis()))
            sendBroadcast(Intent(this, providerClass).setAction(kind.actionAmountUpdated)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra(RakutenCardAppWidgetProviderBase.EXTRA_STATUS, amount.status.name)
                .putExtra(RakutenCardAppWidgetProviderBase.EXTRA_AMOUNT, amount.primaryText))
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }
}
