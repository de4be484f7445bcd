/*
 * Enumerates the two widget kinds and gives each a title string resource, seven action name
 * strings and five analytics labels of the form widget:<segment>:<event>. The constructor takes
 * all thirteen positionally in field order, so a new constant must keep its arguments aligned with
 * the field list. Both constants share the same launch-app and message-show action strings, so
 * those two fields alone can't tell the kinds apart.
 */
package jp.co.renvelia.card_app.android.widget;

import androidx.annotation.StringRes;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public enum WidgetType {

    /**
     * Available-amount widget; its kind-specific actions carry the AVAILABLE segment and its
     * analytics labels the credit-limit segment.
     */
    AVAILABLE_AMOUNT(R.string.widget_available_amount_text,
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_AVAILABLE_APP_START",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_AVAILABLE_AMOUNT_SHOW",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_AVAILABLE_AMOUNT_HIDE",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_LAUNCH_APP",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_AVAILABLE_AMOUNT_CANCEL",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_AVAILABLE_AMOUNT_UPDATED",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_MESSAGE_SHOW",
            "widget:credit-limit:add",
            "widget:credit-limit:tap",
            "widget:credit-limit:login",
            "widget:credit-limit:open",
            "widget:credit-limit:app-open"
    ),
    /**
     * Charge-amount widget; mirrors AVAILABLE_AMOUNT argument by argument, with CHARGE in the
     * action names and billing-amount in the analytics labels.
     */
    CHARGE_AMOUNT(R.string.widget_charge_amount_text,
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_CHARGE_APP_START",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_CHARGE_AMOUNT_SHOW",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_CHARGE_AMOUNT_HIDE",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_LAUNCH_APP",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_CHARGE_AMOUNT_CANCEL",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_CHARGE_AMOUNT_UPDATED",
            "jp.co.renvelia.card_app.android.widget.WidgetType.ACTION_MESSAGE_SHOW",
            "widget:billing-amount:add",
            "widget:billing-amount:tap",
            "widget:billing-amount:login",
            "widget:billing-amount:open",
            "widget:billing-amount:app-open"
    );

    /**
     * Returns the string resource id for the widget title, checked by the StringRes lint
     * annotation.
     */
    @StringRes
    public int getTitleResId() {
        return titleResId;
    }

    private final int titleResId;
    /**
     * Action strings are public final fields; the five kind-specific ones are dotted names that
     * differ between kinds only in the AVAILABLE or CHARGE segment.
     */
    public final String actionAppStart;
    public final String actionAmountShow;
    public final String actionAmountHide;
    public final String actionLaunchApp;
    public final String actionAmountCancel;
    public final String actionAmountUpdated;
    public final String actionMessageShow;

    /**
     * Analytics labels follow widget:<segment>:<event>, with the events add, tap, login, open and
     * app-open in this field order.
     */
    public final String analyticsAdd;
    public final String analyticsTap;
    public final String analyticsLogin;
    public final String analyticsOpen;
    public final String analyticsAppOpen;

    WidgetType(@StringRes int titleResId, String actionAppStart, String actionAmountShow, String actionAmountHide, String actionLaunchApp, String actionAmountCancel, String actionAmountUpdated, String actionMessageShow, String analyticsAdd, String analyticsTap, String analyticsLogin, String analyticsOpen, String analyticsAppOpen) {
        this.titleResId = titleResId;
        this.actionAppStart = actionAppStart;
        this.actionAmountShow = actionAmountShow;
        this.actionAmountHide = actionAmountHide;
        this.actionLaunchApp = actionLaunchApp;
        this.actionAmountCancel = actionAmountCancel;
        this.actionAmountUpdated = actionAmountUpdated;
        this.actionMessageShow = actionMessageShow;
        this.analyticsAdd = analyticsAdd;
        this.analyticsTap = analyticsTap;
        this.analyticsLogin = analyticsLogin;
        this.analyticsOpen = analyticsOpen;
        this.analyticsAppOpen = analyticsAppOpen;
    }
}
