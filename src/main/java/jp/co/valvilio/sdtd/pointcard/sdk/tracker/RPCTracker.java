package jp.co.valvilio.sdtd.pointcard.sdk.tracker;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

/**
 * Sends the point card screens' click events as local broadcasts, for the host's analytics to
 * pick up: event "_rpc_click" with the page name (pgn) and the click target.
 */
public class RPCTracker {
    private static final String EVENT_ACTION = "jp.co.valvilio.sdtd.analytics.ExternalEvent";
    private static final String EVENT_CLICK = "_rpc_click";

    private final Context mContext;

    public RPCTracker(@NonNull Context context) {
        mContext = context.getApplicationContext();
    }

    private void click(String page, String target) {
        HashMap<String, String> data = new HashMap<>();
        data.put("pgn", page);
        data.put("target", target);
        Intent intent = new Intent(EVENT_ACTION);
        intent.putExtra("event-name", EVENT_CLICK);
        intent.putExtra("event-data", data);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    public void clickAgree(boolean mailMagazine) {
        click("rpc_tnc", mailMagazine ? "agree_mail_maga" : "agree");
    }

    public void clickLimitedPointDetail() {
        click("rpc_barcode", "limited_point_detail");
    }

    public void clickPointHideOrUnHide(boolean hide) {
        click("rpc_barcode", hide ? "point_hide" : "point_unhide");
    }

    public void clickPointHint() {
        click("rpc_barcode", "point_hint");
    }

    public void clickPromotion() {
        click("rpc_barcode", "promotion");
    }

    public void clickCampaign(String trackingCode) {
        click("rpc_campaign", trackingCode);
    }
}
