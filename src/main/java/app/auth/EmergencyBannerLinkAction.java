/*
 * Tap callback for the emergency banner: when invoked, it passes the banner's target URL,
 * internal-browser flag and sign-on flag to MainActivity's emergency link opener.
 */
package app.auth;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidcontext.ActivityExtensionsKt;

final class EmergencyBannerLinkAction extends Lambda implements Function0 {
    final BaseAuthFragment2 fragment;
    final EmergencyBanner banner;
    EmergencyBannerLinkAction(BaseAuthFragment2 fragment, EmergencyBanner banner) {
        super(0);
        this.fragment = fragment;
        this.banner = banner;
    }

    /**
     * Does nothing when the fragment is not hosted by MainActivity. A null target URL is sent as
     * an empty string, while the two flags are passed through as they are.
     */
    public final void openEmergencyBannerLink() {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this.fragment);
        if (mainActivity != null) {
            String targetUrl = this.banner.getTargetUrl();
            if (targetUrl == null) {
                targetUrl = "";
            }
            String ssoLoginFlag = this.banner.getSsoLoginFlag();
            mainActivity.openEmergencyLink(targetUrl, this.banner.getOpenInternalBrowserFlag(), ssoLoginFlag);
        }
    }

    @Override
    public Object invoke() {
        openEmergencyBannerLink();
        return Unit.INSTANCE;
    }
}
