/*
 * Turns a service result into one of four outcomes for an app launch started from a widget, and
 * keeps that result for callers.
 */
package jp.co.renvelia.card_app.android.data.widget;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

public class WidgetLaunch {

    public enum LaunchStatus { ERROR, SUCCESS, CANCELED, NEED_SECOND_PWD }

    private final LaunchStatus status;
    private final ServiceErrorResult data;

    public WidgetLaunch(ServiceErrorResult data) {
        this.data = data;

        // The checks run in order and the first match wins; a null result and a result that
        // matches none of the three checks both give ERROR.
        if (data == null) {
            status = LaunchStatus.ERROR;
        } else if (data.isAZZ02()) {
            status = LaunchStatus.CANCELED;
        } else if (data.isAuthFamilyError()) {
            status = LaunchStatus.SUCCESS;
        } else if (data.isE0114()) {
            status = LaunchStatus.NEED_SECOND_PWD;
        } else {
            status = LaunchStatus.ERROR;
        }
    }

    public ServiceErrorResult getData() {
        return data;
    }

    public LaunchStatus getStatus() {
        return status;
    }
}
