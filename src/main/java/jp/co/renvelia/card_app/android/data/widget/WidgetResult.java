/*
 * Pairs a service result with two display strings and a widget type, and works out a status from
 * the result once, in the constructor. The getters only read these final fields.
 */
package jp.co.renvelia.card_app.android.data.widget;

import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

public class WidgetResult {

    public enum ResultStatus { ERROR, SUCCESS, CANCELED, NEED_LOGIN, NOT_SUPPORTED }

    private final ResultStatus status;
    private final ServiceErrorResult data;
    private final FixedStatus widgetType;
    private final String primaryText;
    private final String secondaryText;

    public WidgetResult(ServiceErrorResult data, String primaryText, String secondaryText, FixedStatus widgetType) {
        this.data = data;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.widgetType = widgetType;

        // The first matching check wins, so a result that is both AZZ02 and login-required becomes
        // CANCELED. Null and unmatched results give ERROR. Here E0114 gives NEED_LOGIN, whereas
        // WidgetLaunch maps it to NEED_SECOND_PWD.
        if (data == null) {
            status = ResultStatus.ERROR;
        } else if (data.isAZZ02()) {
            status = ResultStatus.CANCELED;
        } else if (data.isAuthFamilyError()) {
            status = ResultStatus.SUCCESS;
        } else if (data.isLoginRequired() ||
                data.isE0114() ||
                data.isE0405() ||
                data.isE0003Group() ||
                data.isEAF01()) {
            status = ResultStatus.NEED_LOGIN;
        } else if (data.isE0016()) {
            status = ResultStatus.NOT_SUPPORTED;
        } else {
            status = ResultStatus.ERROR;
        }
    }

    public String getPrimaryText() { return primaryText; }

    public String getWidgetTypeName() {
        // Returns the enum constant's name, or null when no widget type was given.
        return (widgetType != null) ? widgetType.name() : null;
    }

    public String getSecondaryText() { return secondaryText; }

    public ServiceErrorResult getData() { return data; }

    public ResultStatus getStatus() { return status; }
}
