/*
 * Opens WebViewActivity with a Bundle of launch values: the portal URL, application id, token,
 * locale and whether the device supports eSIM. Optional strings go in only when non-empty, while
 * the eSIM flag is always set.
 */
package app.oneclick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import jp.co.valvilio.mobile.oneclicksdk.WebViewActivity;

public final class OneClickLauncher {

    private final ApplicationIdHolder config;

    public OneClickLauncher(final ApplicationIdHolder oneClickSdkConfig) {
        config = oneClickSdkConfig;
    }

    public final boolean isESimSupported(final Context context) {
        // A new EsimManager is created for each check; nothing is cached between launches.
        EsimManager esimManager = new EsimManager();
        return esimManager.isEsimSupported(context);
    }

    public final void launchWebView(final Context context,
            final String universalUrl,
            final String raeToken,
            final String locale) {

        Bundle portalUrl = new Bundle();
        Intent intent = new Intent(context, WebViewActivity.class);
        String applicationId = config.getApplicationId();

        if (!"".equals(universalUrl)) {
            portalUrl.putString("portalUrl", universalUrl);
        }

        // Null or empty values are left out, so the activity finds the key absent rather than
        // blank.
        if (applicationId != null && !"".equals(applicationId)) {
            portalUrl.putString("Application", applicationId);
        }

        if (raeToken != null && !"".equals(raeToken)) {
            portalUrl.putString("Rae Token", raeToken);
        }

        if (locale != null && !"".equals(locale)) {
            portalUrl.putString("Locale", locale);
        }

        portalUrl.putBoolean("eSIM supported", isESimSupported(context));

        intent.putExtras(portalUrl);
        // Starts the activity from the given context; no intent flags are added.
        context.startActivity(intent);
    }
}
