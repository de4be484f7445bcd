/*
 * Close-for-period callback for the emergency banner view: when invoked, it saves a dismissal of
 * its banner through the shared view model with the flag false, where the close-forever action
 * passes true.
 */
package app.auth;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmergencyBannerPeriodCloseAction extends Lambda implements Function0 {
    final BaseAuthFragment2 fragment;
    final EmergencyBanner banner;
    EmergencyBannerPeriodCloseAction(BaseAuthFragment2 fragment, EmergencyBanner banner) {
        super(0);
        this.fragment = fragment;
        this.banner = banner;
    }

    public final void closeBannerForPeriod() {
        fragment.getSharedViewModel().saveBannerDismissal(banner, false);
    }

    @Override
    public Object invoke() {
        closeBannerForPeriod();
        return Unit.INSTANCE;
    }
}
