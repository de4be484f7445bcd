package jp.co.renvelia.card_app.android.data.widget

/**
 * The name the widget providers give the result of an amount request.
 */
typealias WidgetAmount = WidgetResult
