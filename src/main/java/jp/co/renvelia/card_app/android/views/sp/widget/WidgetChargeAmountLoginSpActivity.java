/*
 * Widget login screen for the charge-amount widget. The constructor fixes the widget type for the
 * base class, and launch passes the widget ID and the success and cancel action names to the
 * shared starter.
 */
package jp.co.renvelia.card_app.android.views.sp.widget;

import android.content.Context;

import jp.co.renvelia.card_app.android.views.base.widget.WidgetLoginActivity;
import jp.co.renvelia.card_app.android.widget.WidgetType;

public class WidgetChargeAmountLoginSpActivity extends WidgetLoginActivity {

    public WidgetChargeAmountLoginSpActivity() {
        super(WidgetType.CHARGE_AMOUNT);
    }

    public static void launch(Context context, int appWidgetId, String successAction, String cancelAction) {
        WidgetLoginActivity.startWidgetActivity(context, appWidgetId, successAction, cancelAction, WidgetChargeAmountLoginSpActivity.class);
    }
}
