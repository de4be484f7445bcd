/*
 * Holds in memory the widget type chosen by a widget launch, as one nullable field on this logic
 * object, with null meaning no selection. runStartup sets it, and clears it again in launch mode.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.widget.WidgetType;

public class WidgetSelection extends BaseLogic {
    @SuppressWarnings("unused")
    private static final String TAG = "b";

    private WidgetType selectedWidget;

    public WidgetSelection(RakutenCardApplication app) { super(app); }

    public void clearIfSelected() {
        if (hasSelection()) {
            clearSelection();
        }
    }

    public void clearSelection() {
        selectedWidget = null;
    }

    public WidgetType getSelectedWidget() {
        return selectedWidget;
    }

    public boolean hasSelection() {
        return (selectedWidget != null);
    }

    /**
     * Accepts null, which has the same effect as clearSelection.
     */
    public void setSelectedWidget(WidgetType widgetType) {
        selectedWidget = widgetType;
    }
}
