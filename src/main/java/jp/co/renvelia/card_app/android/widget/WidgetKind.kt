package jp.co.renvelia.card_app.android.widget

/**
 * The name the widget providers give the widget type.
 */
typealias WidgetKind = WidgetType
